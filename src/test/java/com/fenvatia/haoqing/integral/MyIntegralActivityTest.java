package com.fenvatia.haoqing.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 53, points: a flash-sale item the user's points (none yet) cannot pay for shows the "not enough points"
 * notice instead of the exchange; items not started, over or sold out only say so, and a tap on the item's cell
 * opens its page whatever its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyIntegralActivityTest {

    @Test
    public void aRunningItemDearerThanThePointsShowsTheNotEnoughNotice() throws Exception {
        MyIntegralActivity points = openPoints(9500);

        EventBus.getDefault().post(new SeckillEvents.ClickEvent(item(300, 5), 2, 0));
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog() instanceof YmDialogYesNo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(points).getNextStartedActivity());
    }

    @Test
    public void itemsNotStartedOverOrSoldOutOnlySaySoAndTheCellOpensThePage() throws Exception {
        MyIntegralActivity points = openPoints(9501);

        EventBus.getDefault().post(new SeckillEvents.ClickEvent(item(0, 5), 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(points.getString(R.string.integrall_seckill_tips_not_start), ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new SeckillEvents.ClickEvent(item(0, 5), 3, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(points.getString(R.string.integrall_seckill_tips_over), ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new SeckillEvents.ClickEvent(item(300, 0), 2, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(points.getString(R.string.integrall_seckill_tips_sell_out), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof YmDialogYesNo);
        assertNull(shadowOf(points).getNextStartedActivity());

        EventBus.getDefault().post(new SeckillEvents.ClickEvent(item(300, 5), 3, 1));
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(points).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/item/7", page.getStringExtra("webUrl"));
    }

    private static MyIntegralActivity openPoints(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Qian");
        ARouter.getInstance().build("/integralmodule/activity/myintegral").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MyIntegralActivity.class, intent).setup().get();
    }

    private static SeckillCommodityBean item(int credit, int quantity) {
        SeckillCommodityBean item = new SeckillCommodityBean();
        item.setId(7);
        item.setCredit(credit);
        item.setQuantity(quantity);
        item.setUrl("https://shop.example/item/7");
        return item;
    }
}
