/*
 * View contract that supplies a non-null Context, switches between warn, normal and burn
 * heart-rate states, and stops the state check.
 */
package heartrate;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HeartRateView {
    @NonNull
    Context getContext();
    void startHeartRateWarn();
    void stopHeartRateStateCheck();
    void startHeartRateNormal();
    void startHeartRateBurn();
}
