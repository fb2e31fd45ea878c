// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
package com.samsung.android.sdk.healthdata;

import android.database.Cursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads and writes records of the store. */
public class HealthDataResolver {

    /** A condition on record properties. */
    public static class Filter {
        private final String expression;

        private Filter(String expression) {
            this.expression = expression;
        }

        public static <T> Filter eq(String property, T value) {
            return new Filter(property + " = " + value);
        }

        public static <T extends Comparable<T>> Filter greaterThanEquals(String property, T value) {
            return new Filter(property + " >= " + value);
        }

        public static <T extends Comparable<T>> Filter lessThanEquals(String property, T value) {
            return new Filter(property + " <= " + value);
        }

        public static Filter and(Filter first, Filter... more) {
            StringBuilder sb = new StringBuilder("(").append(first.expression);
            for (Filter f : more) {
                sb.append(" AND ").append(f.expression);
            }
            return new Filter(sb.append(")").toString());
        }

        @Override
        public String toString() {
            return expression;
        }
    }

    public static class InsertRequest {
        private final String dataType;
        private final List<HealthData> data = new ArrayList<>();

        private InsertRequest(String dataType) {
            this.dataType = dataType;
        }

        public String getDataType() {
            return dataType;
        }

        public void addHealthData(HealthData item) {
            data.add(item);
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

        public String getDataType() {
            return dataType;
        }

        public List<String> getProperties() {
            return properties == null ? new ArrayList<>() : Arrays.asList(properties);
        }

        public Filter getFilter() {
            return filter;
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

    private final HealthDataStore store;

    public HealthDataResolver(HealthDataStore store, Handler handler) {
        this.store = store;
    }

    public HealthResultHolder<HealthResultHolder.BaseResult> insert(InsertRequest request) {
        store.checkConnected();
        return new ReadyResultHolder<>(new HealthResultHolder.BaseResult(HealthResultHolder.BaseResult.STATUS_FAILED, 0));
    }

    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        store.checkConnected();
        return new ReadyResultHolder<>(new ReadResult(HealthResultHolder.BaseResult.STATUS_FAILED, null));
    }
}
