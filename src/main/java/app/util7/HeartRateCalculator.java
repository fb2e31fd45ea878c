/*
 * Returns 220 minus the current user's age, for example 190 at age 30.
 */
package app.util7;

public class HeartRateCalculator {
    public static int getMaxHeartRate() {
        int age = UserInfoUtil.getInstance().getCurrentUser().getAge();
        return (220 - age);
    }
}
