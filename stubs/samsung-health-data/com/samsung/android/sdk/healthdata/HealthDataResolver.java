// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads and writes records of the store, which keeps them in memory for the process's life. */
public class HealthDataResolver {

    /** A condition on record properties. */
    public static class Filter {
        private final String property;
        private final int sign;
        private final Comparable<?> value;
        private final List<Filter> all;

        private Filter(String property, int sign, Comparable<?> value, List<Filter> all) {
            this.property = property;
            this.sign = sign;
            this.value = value;
            this.all = all;
        }

        public static <T extends Comparable<T>> Filter greaterThanEquals(String property, T value) {
            return new Filter(property, 1, value, null);
        }

        public static <T extends Comparable<T>> Filter lessThanEquals(String property, T value) {
            return new Filter(property, -1, value, null);
        }

        public static Filter and(Filter first, Filter... more) {
            List<Filter> all = new ArrayList<>();
            all.add(first);
            for (Filter f : more) {
                all.add(f);
            }
            return new Filter(null, 0, null, all);
        }

        boolean matches(HealthData data) {
            if (all != null) {
                for (Filter f : all) {
                    if (!f.matches(data)) {
                        return false;
                    }
                }
                return true;
            }
            Object stored = data.get(property);
            if (!(stored instanceof Number) || !(value instanceof Number)) {
                return false;
            }
            int c = Double.compare(((Number) stored).doubleValue(), ((Number) value).doubleValue());
            return c == 0 || Integer.signum(c) == sign;
        }
    }

    public static class InsertRequest {
        private final String dataType;
        private final List<HealthData> data = new ArrayList<>();

        private InsertRequest(String dataType) {
            this.dataType = dataType;
        }

        public void addHealthData(List<HealthData> items) {
            data.addAll(items);
        }

        public static class Builder {
            private String dataType;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public InsertRequest build() {
                if (dataType == null) {
                    throw new IllegalStateException("No data type is set.");
                }
                return new InsertRequest(dataType);
            }
        }
    }

    public static class ReadRequest {
        private final String dataType;
        private final String[] properties;
        private final Filter filter;

        private ReadRequest(String dataType, String[] properties, Filter filter) {
            this.dataType = dataType;
            this.properties = properties;
            this.filter = filter;
        }

        public static class Builder {
            private String dataType;
            private String[] properties;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setProperties(String[] properties) {
                this.properties = properties;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public ReadRequest build() {
                if (dataType == null) {
                    throw new IllegalStateException("No data type is set.");
                }
                return new ReadRequest(dataType, properties, filter);
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult {
        private final Cursor cursor;

        public ReadResult(int status, Cursor cursor) {
            super(status, cursor == null ? 0 : cursor.getCount());
            this.cursor = cursor;
        }

        public Cursor getResultCursor() {
            return cursor;
        }
    }

    /** The platform's records by data type. */
    private static final Map<String, List<HealthData>> RECORDS = new HashMap<>();

    private final HealthDataStore store;

    /**
     * The handler is ignored in this stub, which delivers every result on the main thread through
     * ReadyResultHolder, unlike the SDK, which delivers results through the given handler.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
        this.store = store;
    }

    /** Keeps the request's records, then tells the observers of their type. */
    public HealthResultHolder<HealthResultHolder.BaseResult> insert(InsertRequest request) {
        // No write permission is checked here, unlike the SDK, which throws SecurityException when
        // the app has not been granted write access to the data type.
        store.checkConnected();
        synchronized (RECORDS) {
            List<HealthData> kept = RECORDS.get(request.dataType);
            if (kept == null) {
                kept = new ArrayList<>();
                RECORDS.put(request.dataType, kept);
            }
            kept.addAll(request.data);
        }
        HealthDataObserver.changed(store, request.dataType);
        return new ReadyResultHolder<>(new HealthResultHolder.BaseResult(HealthResultHolder.BaseResult.STATUS_SUCCESSFUL, request.data.size()));
    }

    /** The kept records of the request's type that pass its filter, one row each with the asked properties. */
    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        // Read permission is likewise not checked here, unlike the SDK, which throws
        // SecurityException without it.
        store.checkConnected();
        String[] columns = request.properties == null ? new String[0] : request.properties;
        MatrixCursor cursor = new MatrixCursor(columns);
        synchronized (RECORDS) {
            List<HealthData> kept = RECORDS.get(request.dataType);
            for (HealthData data : kept == null ? new ArrayList<HealthData>() : kept) {
                if (request.filter == null || request.filter.matches(data)) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = data.get(columns[i]);
                    }
                    cursor.addRow(row);
                }
            }
        }
        return new ReadyResultHolder<>(new ReadResult(HealthResultHolder.BaseResult.STATUS_SUCCESSFUL, cursor));
    }
}
