package heartrate;

import android.content.Context;

import annotations2.NonNull2;

/**
 * Callbacks a heart-rate screen implements to switch between its warning, normal and burn states.
 */
public interface HeartRateView {
    @NonNull2
    Context getContext();
    void startHeartRateWarn();
    void stopHeartRateStateCheck();
    void startHeartRateNormal();
    void startHeartRateBurn();
}
