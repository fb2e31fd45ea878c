/*
 * Shows calorie and minute totals for one selected tab, fed by two EventBus streams. Daily events
 * store a base bean per type and reset the displayed copy of it. Overlay events add extra values
 * onto the base for that type. Both maps are keyed by type: tab position p shows type p+1, except
 * position 3, which shows types 4 and 5 summed. refreshPostion records the tab and repaints after
 * a 200 ms delay, while matching overlay events repaint at once. The view registers with EventBus
 * when built and stays registered until destory is called.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.emsmodule.databinding.EmsHomeTadaydataView1Binding;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;

import logging.Logger;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.date.NumberUtils;

import app.util7.FontCache;

import com.fenvatia.haoqing.ui.ActivityStack;

public class HomeTadayDataView extends RelativeLayout {

    private EmsHomeTadaydataView1Binding vb;

    TextView calorie_value;
    TextView time_value;
    /**
     * Selected tab index; the type it shows is position + 1, and position 3 also pulls in type 5.
     * It stays zero until refreshPostion sets it.
     */
    private int position;
    /**
     * Latest bean per type as received from DailyBeanEvent; handleDailyBeanAdd builds every
     * overlay sum from this base.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> homeDailyBeanList;
    /**
     * What is displayed: per type, either a clone of the base bean or the base plus the last
     * overlay event's values.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> overlayDailyBeanList;

    public HomeTadayDataView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    /**
     * The overlay is a clone of the base plus this event's calories and duration, stored as a
     * fresh clone. It is not added onto an earlier overlay, so a base of 100 kcal/600 s followed
     * by overlays of 20/120 and then 10/60 ends at 110/660, not 130/780. Types with no base bean
     * yet are ignored.
     */
    private void handleDailyBeanAdd(int type, EmsDailyBean dailyBean) {


        if (homeDailyBeanList.containsKey(type)) {

            EmsDailyBean baseDailyBean = homeDailyBeanList.get(type);
            try {
                EmsDailyBean overlayBean = baseDailyBean.clone();
                float oldCalor = overlayBean.getCalory();
                int oldDuration = overlayBean.getDuration();

                if (overlayBean.getOffline() == 1) {
                    Logger.log("tubage:handleDailyBeanAdd local offline:" + overlayBean.getCalory() + " duration:" + overlayBean.getDuration());
                    Logger.log("tubage:handleDailyBeanAdd dailyBean:" + dailyBean.getCalory() + " duration:" + dailyBean.getDuration());
                }
                overlayBean.setCalory(oldCalor + dailyBean.getCalory());
                overlayBean.setDuration(oldDuration + dailyBean.getDuration());
                overlayDailyBeanList.put(type, overlayBean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onFinishInflate, which runs after initView has assigned both TextViews.
     */
    private void initStatus() {
        Typeface boldTypeface = FontCache.getBoldTypeface(getContext());
        calorie_value.setTypeface(boldTypeface);
        time_value.setTypeface(boldTypeface);
    }

    private void initView(Context context) {
        vb = EmsHomeTadaydataView1Binding.inflate(LayoutInflater.from(context), this, true);
        calorie_value = vb.tadayCalorieValue;
        time_value = vb.tadayTimeValue;
        homeDailyBeanList = new ConcurrentHashMap<>();
        overlayDailyBeanList = new ConcurrentHashMap<>();
        // The guard keeps EventBus from throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Logger.log("tubage:Dailydataview initView ....");
    }

    /**
     * The owner must call this to undo the registration made in initView; until then EventBus
     * keeps a reference to this view.
     */
    public void destory() {
        Logger.log("tubage:Dailydataview destory ....");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsExportEventBusIds.DailyBeanEvent event) {
        if (event.getDailyBean() != null) {
            EmsDailyBean dailyBean = event.getDailyBean();
            int type = dailyBean.getType();
            int iytype = type;
            // A new base replaces the old one, and the overlay is reset to a copy of it, which
            // drops any overlay sum for that type.
            homeDailyBeanList.put(iytype, dailyBean);
            try {
                overlayDailyBeanList.put(iytype, dailyBean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            Logger.print("tubage:onDailyBeanEvent " + iytype + " bean: " + dailyBean.toString2() + " size:" + homeDailyBeanList.size());
            // Repaint only if this type is on screen: position p shows type p+1, and position 3
            // also depends on type 5.
            if (position + 1 == type || (position == 3 && type == 5)) {
                Logger.print("tubage:onDailyBeanEvent refreshPostion:" + position);
                refreshPostion(position);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initStatus();
    }


    /**
     * 将叠加的数据累加到当日数据上，并刷新当前选中的item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverlayDailyBeanEvent(EmsEventBusIds.OverlayDailyBeanEvent event) {
        if (event.getDailyBean() != null) {
            // Types above 5 are dropped here; types with no base bean are skipped inside
            // handleDailyBeanAdd.
            if (event.getType() <= 5) {

                handleDailyBeanAdd(event.getType(), event.getDailyBean());
                // Types 1 to 3 repaint immediately, with no delay, when they match the selected
                // tab.
                if (event.getType() == position + 1 && event.getType() < 4
                        && overlayDailyBeanList.containsKey(event.getType())) {
                    EmsDailyBean bean = overlayDailyBeanList.get(event.getType());
                    refreshView(bean.getCalory(), bean.getDuration());
                    Logger.print("tubage:onOverlayDailyBeanEvent " + event.getType());
                } else if (event.getType() >= 4 && position + 1 == 4
                        && overlayDailyBeanList.containsKey(4) && overlayDailyBeanList.containsKey(5)) {
                    // For position 3, an update to type 4 or 5 repaints the sum of both, but only
                    // once both types have entries; for example 120 kcal/600 s plus 30 kcal/300 s
                    // is shown as 150 kcal and 900 s.
                    EmsDailyBean bean1 = overlayDailyBeanList.get(4);
                    EmsDailyBean bean2 = overlayDailyBeanList.get(5);
                    float calory = bean1.getCalory() + bean2.getCalory();
                    int duration = bean1.getDuration() + bean2.getDuration();
                    Logger.print("tubage:onOverlayDailyBeanEvent：：calory1: " + bean1.getCalory() + " calory2:" + bean2.getCalory() + " duration1:" + bean1.getDuration() + " duration2:" + bean2.getDuration());
                    refreshView(calory, duration);
                    Logger.print("tubage:onOverlayDailyBeanEvent1111 " + event.getType());
                }
            }
        }
    }

    /**
     * 刷新当前选中的item
     */
    public void refreshPostion(int position) {
        // Stored so that later events know which type is on screen. The delayed task uses the
        // parameter captured now, so it still refreshes this position even if another call changes
        // the field first.
        this.position = position;

        //延迟200毫秒后刷新
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("tubage:Dailydataview refreshValueByPostion " + position);
                refreshValueAtPosition(HomeTadayDataView.this, position);
            }
        }, 200L);
    }

    /**
     * Position 3 checks only key 4; without key 5 it shows type 4 alone.
     */
    private void refreshValueByPostion(int position) {
        // Keys are 1-based types; positions above 3 match no branch and leave the text unchanged.
        int key = position + 1;
        if (overlayDailyBeanList.containsKey(key)) {
            if (position < 3) {
                EmsDailyBean dailyBean = overlayDailyBeanList.get(key);
                refreshView(dailyBean.getCalory(), dailyBean.getDuration());
            } else if (position == 3) {
                EmsDailyBean bean1 = overlayDailyBeanList.get(4);
                EmsDailyBean bean2 = overlayDailyBeanList.get(5);
                if (bean2 == null) {
                    refreshView(bean1.getCalory(), bean1.getDuration());
                    return;
                }
                float calory = bean1.getCalory() + bean2.getCalory();
                int duration = bean1.getDuration() + bean2.getDuration();
                refreshView(calory, duration);
            }
        }
    }

    /**
     * 调用此方法一定在主线程，且不要添加睡眠等耗时操作
     */
    private void refreshView(float calory, int dur) {
        // 秒转换为分钟
        int minutes = (int) NumberUtils.roundHalfUp(dur / 60.0f, 1);
        Logger.print("tubage: calory:" + calory + " duration:" + minutes + "分钟");
        calorie_value.setText("" + NumberUtils.roundFloatToInt(calory));
        // The minutes value came from dur/60 rounded by NumberUtils and then cast to int, so any
        // fraction left by that rounding is dropped before display.
        time_value.setText("" + minutes);
    }


    public HomeTadayDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTadayDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Static entry that the delayed Runnable in refreshPostion uses to reach the private refresh
     * method.
     */
    public static void refreshValueAtPosition(HomeTadayDataView dataView, int position) {
        dataView.refreshValueByPostion(position);
    }

}
