/*
 * Callback that receives an integer warning rate and a float current heart rate.
 */
package heartrate;

public interface HeartRateListener {
    void updateHeartWarningRate(int rate);
    void setHeartRate(float rate);
}
