package com.fenvatia.haoqing.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.util7.UserInfoUtil;

/** Job 62, settings: opened on the weight unit, the unit picker comes up; choosing pounds stores it for the user, shows it, and hides the kg-only precision row, also at the next opening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    @Test
    public void choosingPoundsStoresAndShowsItAndHidesPrecision() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9602, "Li");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(me, SettingTabEnum.WEIGHT_UNIT);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        WheelPicker wheel = picker.getContentView().findViewById(R.id.wheel_picker);
        wheel.getOnItemSelectedListener().onItemSelected(wheel, "lb", 2);
        picker.getContentView().findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(EnumWeightUnit.UNIT_LB.getVal(), UserInfoUtil.getInstance().getCurrentUser().getUnit());
        assertEquals(app.getString(R.string.setting_lb), ((TextView) settings.findViewById(R.id.tv_weight_unit)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

        SignedInUser.freshUserHolder(app);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.setting_lb), ((TextView) again.findViewById(R.id.tv_weight_unit)).getText().toString());
    }
}
