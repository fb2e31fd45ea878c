package app;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

import events.AppEventTypes;

/**
 * Lives with the main screen (NewMainActivity, MainListPresenter) and hears the user's target
 * changes until unregister(). Holds the screen weakly, so a leaked helper keeps no activity.
 */
public class ActivationHelper {
    private final WeakReference<Activity> activityRef;

    public ActivationHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppTargetEvent(AppEventTypes.AppTargetEvent event) {
        Activity activity = activityRef.get();
        // Once its screen is gone the helper stops listening.
        // NewMainActivity never calls unregister(), so the helper lets go when its screen is gone.
        if (activity == null || activity.isFinishing()) {
            unregister();
        }
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
