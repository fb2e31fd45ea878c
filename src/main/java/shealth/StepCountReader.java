/*
 * Reads today's Samsung Health step records and passes their summed step count to the offline step
 * API, reading again whenever the store reports a change to step data. startObserving registers
 * the observer and does a first read; each read selects records whose start time lies between
 * local midnight and now, and the result listener totals them. The observer skips reads while the
 * alert flag is set. The quarter-hour helpers round times down to 15-minute blocks.
 */
package shealth;

import android.database.Cursor;

import com.samsung.android.sdk.healthdata.HealthDataObserver;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import app.storage.AlertFacade;
import app.logging.FileLogger;
import app.locator.SettingsLocator;
import app.locator.OfflineStepApi;
import app.date.DateUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepCountReader {
    public static final String TAG = "step";
    public final HealthDataStore healthDataStore;
    /**
     * Sums count, calorie and distance over all rows but passes only the step total on; zero rows
     * give an update of 0, while a null cursor gives no update. The cursor is closed in finally
     * even if a column lookup throws.
     */
    public final HealthResultHolder.ResultListener<HealthDataResolver.ReadResult> readResultListener = new HealthResultHolder.ResultListener<HealthDataResolver.ReadResult>() {
        @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
        public void onResult(HealthDataResolver.ReadResult result) {
            Cursor cursor = null;
            try {
                cursor = result.getResultCursor();
                if (cursor != null) {
                    int count = 0;
                    double calorie = 0.0d;
                    float distance = 0.0f;
                    long allTime = 0L;
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                        calorie += cursor.getDouble(cursor.getColumnIndex("calorie"));
                        distance += cursor.getFloat(cursor.getColumnIndex("distance"));
                        int speed = cursor.getInt(cursor.getColumnIndex("speed"));
                        long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                        long endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                        StepCountReader.this.floorToQuarterHour(startTime);
                        // Total duration of all rows so far; it is used only in the log line.
                        allTime += endTime - startTime;
                        Date startDate = new Date(startTime);
                        Date endDate = new Date(endTime);
                        FileLogger.debug(StepCountReader.TAG, "step:count:" + count + " calorie:" + calorie + " distance" + distance + " speed:" + speed
                                + " start_date:" + DateUtils2.formatDate(startDate, null) + " end_date:" + DateUtils2.formatDate(endDate, null)
                                + " alltime:" + allTime);
                    }
                    // Called once after the loop with the day's total, not once per row.
                    SettingsLocator.resolve(OfflineStepApi.INSTANCE).updateSteps(count);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };
    /**
     * Fires on any change to step data; each event triggers a full re-read of today rather than an
     * incremental add.
     */
    public final HealthDataObserver stepObserver = new HealthDataObserver(null) {
        @Override // com.samsung.android.sdk.healthdata.HealthDataObserver
        public void onChange(String dataTypeName) {
            FileLogger.error(StepCountReader.TAG, "Observer receives a data changed event");
            if (AlertFacade.getAlertFlag()) {
                return;
            }
            StepCountReader.this.readSteps();
        }
    };

    public StepCountReader(HealthDataStore healthDataStore) {
        this.healthDataStore = healthDataStore;
    }

    /**
     * Returns the epoch millis of the given yyyy-MM-dd day at the current hour, with the current
     * minute rounded down to 0, 15, 30 or 45, or 0 if parsing fails. Example: at 14:37 the text
     * gets " 14:30" appended; the day comes from the argument and the time of day from now.
     */
    public final long parseQuarterHour(String date) {
        long todaytime = 0;
        Calendar cal = Calendar.getInstance();
        int min = cal.get(Calendar.MINUTE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        StringBuffer datebuf = new StringBuffer(date);
        datebuf.append(" " + hour + ":");
        if (min >= 0 && min < 15) {
            datebuf.append("00");
        } else if (15 <= min && min < 30) {
            datebuf.append("15");
        } else if (30 <= min && min < 45) {
            datebuf.append("30");
        } else if (45 <= min && min < 60) {
            datebuf.append("45");
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date today = null;
        try {
            today = sdf.parse(datebuf.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (today != null) {
            todaytime = today.getTime();
        }
        return todaytime;
    }

    // Start of the given time's day plus the whole 15-minute blocks elapsed since then.
    private long floorToQuarterHour(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long dayStart = cal.getTimeInMillis();
        // Elapsed time within a day fits in an int. Example: 10:37:20 is 38,240,000 ms after
        // midnight; dividing by 900,000 gives 42, and 42 × 900,000 is 37,800,000, which is 10:30.
        return dayStart + (int) (time - dayStart) / 900000 * 900000;
    }

    public final long getTodayStartMillis() {
        Calendar cal = Calendar.getInstance();
        // Local midnight of today.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * The filter uses start_time only, so a record that began before midnight is left out even if
     * it ended today.
     */
    private void readSteps() {
        HealthDataResolver resolver = new HealthDataResolver(this.healthDataStore, null);
        long ttt = getTodayStartMillis();
        HealthDataResolver.Filter filter = HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", ttt), HealthDataResolver.Filter.lessThanEquals("start_time", System.currentTimeMillis()));
        String[] properties = {"count", "calorie", "distance", "speed", "start_time", "end_time"};
        HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder().setDataType("com.samsung.health.step_count").setProperties(properties).setFilter(filter).build();
        try {
            // The result arrives later on readResultListener; a failure to submit the request is
            // only logged.
            resolver.read(request).setResultListener(this.readResultListener);
        } catch (Exception e) {
            FileLogger.error(TAG, e.getClass().getName() + " - " + e.getMessage());
            FileLogger.error(TAG, "Getting step count fails.");
        }
    }

    /**
     * The first read runs right away so the total is current without waiting for a change event.
     */
    public void startObserving() {
        HealthDataObserver.addObserver(this.healthDataStore, "com.samsung.health.step_count", this.stepObserver);
        readSteps();
    }

    /**
     * Seconds since the epoch of today's date at the current quarter-hour, or 0 if parsing fails.
     */
    public int getTodaySeconds() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return (int) (parseQuarterHour(sdf.format(new Date())) / 1000);
    }
}
