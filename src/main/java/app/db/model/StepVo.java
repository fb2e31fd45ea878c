package app.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One day's pedometer record of a user (steps, distance in cm, calories in cal). The database
 * setup only creates and drops its table.
 */
@DatabaseTable(tableName = "step_record")
public class StepVo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int userId;
    /** Start of the day, in ms. */
    @DatabaseField
    private long date;
    @DatabaseField
    private int steps;
    @DatabaseField
    private float distance;
    @DatabaseField
    private double calorie;
}
