package com.fenvatia.haoqing.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;
import com.fenvatia.haoqing.integral.seckill.SeckillBean;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.mall.ui.YouzanMallActivity;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util7.TouchAreaHelper;

/**
 * Points: a flash-sale item the user's points (none yet) cannot pay for shows the "not enough points"
 * notice instead of the exchange; items not started, over or sold out only say so, and a tap on the item's cell
 * opens its page whatever its state (a shop link in the mall); the flash sale opens on the running sale, else the next one, else the last; the notification tip shows when switched on and its button follows its link; collecting the points bubbles page by
 * page adds each page's points once.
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

    @Test
    public void aShopItemOpensInTheMall() throws Exception {
        MyIntegralActivity points = openPoints(9506);
        SeckillCommodityBean shopItem = item(300, 5);
        shopItem.setUrl("https://shop.youzan.com/item/7");

        EventBus.getDefault().post(new SeckillEvents.ClickEvent(shopItem, 3, 1));
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(points).getNextStartedActivity();
        assertEquals(YouzanMallActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.youzan.com/item/7", page.getStringExtra("key_url"));
    }

    @Test
    public void theFlashSaleOpensOnTheFirstRunningSaleElseTheFirstComingElseTheLast() throws Exception {
        assertEquals(1, openedSaleTab(9502, 3, 2, 1));
        assertEquals(1, openedSaleTab(9503, 3, 1, 1));
        assertEquals(2, openedSaleTab(9504, 3, 3, 3));
    }

    @Test
    public void theNotificationTipShowsWhenSwitchedOnAndItsButtonFollowsTheLink() throws Exception {
        MyIntegralActivity points = openPoints(9505);
        points.showNotificationConfig(new IntegralNotificationBean(0, "Turn on reminders", "Open", "haoqing://web?url=https%3A%2F%2Fexample.org%2Fremind"));
        assertEquals(View.GONE, points.findViewById(R.id.fl_system_notification_tip).getVisibility());

        // What loadNotificationConfig shows when the server's switch is on.
        points.showNotificationConfig(new IntegralNotificationBean(1, "Turn on reminders", "Open", "haoqing://web?url=https%3A%2F%2Fexample.org%2Fremind"));
        assertEquals(View.VISIBLE, points.findViewById(R.id.fl_system_notification_tip).getVisibility());
        // The button takes one tap a second (counted from the clock's start, which the test clock is near).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        points.findViewById(R.id.tv_system_notification_open).performClick();

        Intent page = shadowOf(points).getNextStartedActivity();
        assertEquals("https://example.org/remind", page.getStringExtra("webUrl"));
    }

    @Test
    public void collectingTheBubblesPageByPageAddsEachPagesPointsOnce() throws Exception {
        MyIntegralActivity points = openPoints(9507);
        // What loadHomeData hands over: seven bubbles of 5 points, six on the first page, one on the second.
        List<HubbleBean> bubbles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            HubbleBean.CreditListBean credit = new HubbleBean.CreditListBean();
            credit.setLogId("log" + i);
            credit.setScopeUpdate(5);
            HubbleBean bubble = new HubbleBean();
            bubble.setGroup(i);
            bubble.setGroupDesc("Task " + i);
            bubble.setCreditList(new ArrayList<>(Arrays.asList(credit)));
            bubbles.add(bubble);
        }
        points.showHubble(bubbles);
        TextView shown = points.findViewById(R.id.tv_integral_num);
        try {
            // The collect button takes one tap a second (counted from the clock's start); a page's collect ends within 2.5 s.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            points.findViewById(R.id.fl_collect).performClick();
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            assertEquals("30", shown.getText().toString());

            points.findViewById(R.id.fl_collect).performClick();
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            assertEquals("35", shown.getText().toString());
        } finally {
            TouchAreaHelper.clearThrottleFlags();
        }
    }

    /** The page once the server's flash-sale banner (id 3) with sales of these states has arrived. */
    private static int openedSaleTab(int userId, int... states) throws Exception {
        MyIntegralActivity points = openPoints(userId);
        long now = System.currentTimeMillis() / 1000;
        List<SeckillBean> sales = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            SeckillBean sale = new SeckillBean();
            sale.setTitle((10 + 2 * i) + ":00");
            // A sale's own times agree with its state, so the page's clock keeps it.
            long start = states[i] == 1 ? now + 3600 : now - 7200;
            long end = states[i] == 3 ? now - 3600 : now + 7200;
            sale.setStartTime(DateUtils.formatDate(new Date(start * 1000), EnumDateFormatter.DATE_TIME_STR.getFormatter()));
            sale.setEndTime(DateUtils.formatDate(new Date(end * 1000), EnumDateFormatter.DATE_TIME_STR.getFormatter()));
            sale.setStatus(states[i]);
            sale.setType1CreditGoods(new ArrayList<>());
            sale.setType2CreditGoods(new ArrayList<>());
            sales.add(sale);
        }
        IntegranBannerBean banner = new IntegranBannerBean();
        banner.setId(3);
        banner.setTimestamp(now);
        banner.setItem(sales);
        points.showEden(Arrays.asList(banner));
        ShadowLooper.idleMainLooper();
        return ((ViewPager) points.findViewById(R.id.viewPager)).getCurrentItem();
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
