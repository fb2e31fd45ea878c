package app.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One run's step record of a user (steps, distance in cm, calories in cal, duration in s). The
 * database setup only creates and drops its table.
 */
@DatabaseTable(tableName = "run_step_record")
public class RunStepVo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int userId;
    /** Start time of the run, in ms. */
    @DatabaseField
    private long startTime;
    @DatabaseField
    private int steps;
    @DatabaseField
    private float distance;
    @DatabaseField
    private double calorie;
    @DatabaseField
    private int duration;
}
