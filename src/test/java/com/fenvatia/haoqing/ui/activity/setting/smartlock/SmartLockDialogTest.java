package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBinding;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import applock.LockedAppsRepository;

/** Job 64, smart app lock: the Me tab's smart-lock sheet stores the calorie and fasting monitoring switches for the user as they are turned on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmartLockDialogTest {

    @Test
    public void theMonitoringSwitchesStoreTheirState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9690, "Lin");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartLockDialog dialog = SmartLockDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "SmartLockDialog");
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        LayoutSmartLockDisableSelectionBinding selection =
                DataBindingUtil.getBinding(dialog.getView().findViewById(R.id.layout_disable_selection));
        LockedAppsRepository repository = new LockedAppsRepository();
        Switch calorie = selection.switchCalorieExcessMonitoring;
        Switch fasting = selection.switchFastingPeriodMonitoring;

        calorie.performClick();
        fasting.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(repository.isCalorieExcessSwitchOn());
        assertTrue(repository.isFastingPeriodSwitchOn());

        calorie.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(repository.isCalorieExcessSwitchOn());
        assertTrue(repository.isFastingPeriodSwitchOn());
    }
}
