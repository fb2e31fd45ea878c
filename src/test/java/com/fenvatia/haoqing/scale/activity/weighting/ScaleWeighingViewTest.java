package com.fenvatia.haoqing.scale.activity.weighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;

import app.ble.ScaleConnectDispatcher;
import com.fenvatia.haoqing.logic.bean.UserBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;

/**
 * Job 9, weighing: a final reading from a broadcast scale reaches the main screen's weighing view and is stored;
 * a weight typed on the home card's keyboard is stored as the user's latest weighing; the keyboard drops a key that
 * goes over 150 kg and keeps one decimal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScaleWeighingViewTest {

    @Test
    public void aScaleReadingOnTheMainScreenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase child = SignedInUser.signIn(app, 9026, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // A child's first weighing is saved at once: the fat and pulse checks are for adults only.
        child.setBirthday(20150601);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // A broadcast scale's advertisement: a live reading (flag 1), then the final 70.60 kg (flag 3).
        String head = "000000000000000000000000000000" + "0A30" + "0000";
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:02", head + "01" + "1B94" + "0000");
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:02", head + "03" + "1B94" + "0000");
        WeightChart latest = null;
        for (int i = 0; i < 100 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9026);
        }
        assertNotNull(latest);
        assertEquals(70.6f, latest.getWeight(), 0.001f);
        // Leaving the main screen takes its weighing view off the shared scale dispatcher.
        main.pause().stop().destroy();
    }

    @Test
    public void aWeightTypedFromTheHomeCardIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9009, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("Main1");
        ShadowLooper.idleMainLooper();

        home.getView().findViewById(R.id.bubble_record_weight_guide).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InputWeightActivity.class.getName(), started.getComponent().getClassName());
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, started).setup().get();
        for (int key : new int[]{R.id.key_six, R.id.key_eight, R.id.key_dot, R.id.key_five}) {
            input.findViewById(key).performClick();
        }
        assertEquals("68.5", ((TextView) input.findViewById(R.id.tv_num)).getText().toString());
        input.findViewById(R.id.btn_save_Layout).performClick();

        WeightChart latest = null;
        for (int i = 0; i < 50 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9009);
        }
        assertNotNull(latest);
        assertEquals(68.5f, latest.getWeight(), 0.001f);
    }

    @Test
    public void theKeyboardDropsAKeyOver150AndKeepsOneDecimal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9024, "Chen");
        Intent intent = new Intent(app, InputWeightActivity.class).putExtra("fromType", 999);
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, intent).setup().get();
        TextView shown = input.findViewById(R.id.tv_num);
        for (int key : new int[]{R.id.key_one, R.id.key_five, R.id.key_one}) {
            input.findViewById(key).performClick();
        }
        assertEquals("15", shown.getText().toString());
        for (int key : new int[]{R.id.key_dot, R.id.key_two, R.id.key_seven}) {
            input.findViewById(key).performClick();
        }
        assertEquals("15.2", shown.getText().toString());
    }
}
