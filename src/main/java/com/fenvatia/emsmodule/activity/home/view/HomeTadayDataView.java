/*
 * Shows today's calories and minutes for one body position, which is chosen through refreshPostion
 * and fed by EventBus events. A DailyBeanEvent stores its bean as the base for its type in
 * homeDailyBeanList and resets overlayDailyBeanList to a copy of that base. An
 * OverlayDailyBeanEvent replaces the overlay entry with the base plus the event's values. Position
 * p shows type p + 1, except position 3, which shows types 4 and 5 summed. The view registers with
 * EventBus when constructed, and only destory unregisters it.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.databinding.EmsHomeTadaydataView1Binding;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.NumberUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class HomeTadayDataView extends RelativeLayout {

    TextView calorie_value;
    TextView time_value;

    /**
     * Last bean received per type from a DailyBeanEvent; overlay values are always added to this
     * base.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> homeDailyBeanList;

    /**
     * Per-type values that are actually displayed: a copy of the base, or the base plus the latest
     * overlay event's values.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> overlayDailyBeanList;

    private EmsHomeTadaydataView1Binding vb;


    /**
     * Zero-based position: 0 to 2 map to types 1 to 3, and 3 maps to types 4 and 5 together. It is
     * 0 until refreshPostion is called.
     */
    private int position; // 部位

    public HomeTadayDataView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Does nothing for a type that has no base yet. Each call starts from a copy of the base, not
     * from the current overlay, so overlay events replace each other rather than accumulate. For
     * example, a base of 100 kcal and 600 s plus an event of 20 and 120 gives 120 and 720, and a
     * following event of 30 and 60 gives 130 and 660.
     */
    private void handleDailyBeanAdd(int type, EmsDailyBean dailyBean) {
        if (!homeDailyBeanList.containsKey(type)) {
            return;
        }
        EmsDailyBean tmpBean = homeDailyBeanList.get(type);
        EmsDailyBean cloneBean = null;
        try {
            cloneBean = tmpBean.clone();
            float calory = cloneBean.getCalory();
            int time = cloneBean.getDuration();
            // Offline beans only get extra logging; their values are added the same way.
            if (cloneBean.getOffline() == 1) {
                Timber.d("tubage:handleDailyBeanAdd local offline:" + cloneBean.getCalory() + " duration:" + cloneBean.getDuration());
                Timber.d("tubage:handleDailyBeanAdd dailyBean:" + dailyBean.getCalory() + " duration:" + dailyBean.getDuration());
            }
            cloneBean.setCalory(calory + dailyBean.getCalory());
            cloneBean.setDuration(time + dailyBean.getDuration());

            overlayDailyBeanList.put(type, cloneBean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void initStatus() {
        // Runs from onFinishInflate, so only views inflated from XML get this font.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
        calorie_value.setTypeface(typeface);
        time_value.setTypeface(typeface);

    }

    private void initView(Context context) {
        vb = EmsHomeTadaydataView1Binding.inflate(LayoutInflater.from(context),this,true);
        calorie_value = vb.tadayCalorieValue;
        time_value = vb.tadayTimeValue;

        homeDailyBeanList = new ConcurrentHashMap<>();

        overlayDailyBeanList = new ConcurrentHashMap<>();

        if(!EventBus.getDefault().isRegistered(HomeTadayDataView.this)){
            EventBus.getDefault().register(HomeTadayDataView.this);
        }

        Timber.d("tubage:Dailydataview initView ....");
    }

    /**
     * 刷新界面
     * @param position 需要刷新的部位
     */
    private void refreshValueByPostion(int position) {
        // Nothing is shown unless the overlay holds the position's type. For position 3 this
        // requires type 4, so type 5 alone is never shown here, and positions above 3 change
        // nothing.
        if (overlayDailyBeanList.containsKey(position + 1)) {
            if (position < 3) {
                EmsDailyBean dailyBean = overlayDailyBeanList.get(position + 1);
                refreshView(dailyBean.getCalory(), dailyBean.getDuration());
            } else if (position == 3) { // 大小腿 累加计算
                EmsDailyBean dailyBean1 = overlayDailyBeanList.get(4);
                EmsDailyBean dailyBean2 = overlayDailyBeanList.get(5);
                // Type 5 may be missing; in that case the legs show type 4 alone.
                if (dailyBean2 == null) {
                    refreshView(dailyBean1.getCalory(), dailyBean1.getDuration());
                } else {
                    refreshView(dailyBean1.getCalory() + dailyBean2.getCalory(),
                            dailyBean1.getDuration() + dailyBean2.getDuration());
                }
            }
        }
    }

    private void refreshView(float calory, int duration) {
        // Duration is in seconds. Minutes are rounded to one decimal and then truncated by
        // intValue, so 150 s gives 2.5 and shows 2.
        int showMinute = Float.valueOf( NumberUtils.round(( duration / 60.0f ),1)).intValue();
        Timber.e("tubage: calory:" + calory + " duration:" + showMinute + "分钟");
        calorie_value.setText("" + NumberUtils.roundToInt(calory));
        time_value.setText("" + showMinute);
    }

    /**
     * The owner must call this, because nothing else in this class unregisters; otherwise the view
     * keeps receiving events.
     */
    public void destory() {
        Timber.d("tubage:Dailydataview destory ....");
        EventBus.getDefault().unregister(HomeTadayDataView.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsEventBusIds.DailyBeanEvent dailyBeanEvent) {
        if (dailyBeanEvent.getDailyBean() == null) {
            return;
        }

        EmsDailyBean dailyBean = dailyBeanEvent.getDailyBean();
        int type = Integer.valueOf(dailyBean.getType());

        homeDailyBeanList.put(type, dailyBean);

        try {
            // The fresh copy resets any earlier overlay sum for this type back to the new base.
            overlayDailyBeanList.put(type, dailyBean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        Timber.e("tubage:onDailyBeanEvent " + type + " bean: " + dailyBean.toString2() + " size:" + homeDailyBeanList.size());

        // The legs position shows types 4 and 5, so both trigger a refresh here.
        if (position + 1 == type || (position == 3 && type == 5)) {
            Timber.e("tubage:onDailyBeanEvent refreshPostion:" + position);
            refreshPostion(position);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverlayDailyBeanEvent(EmsEventBusIds.OverlayDailyBeanEvent overlayDailyBeanEvent) {

        // Types above 5 are ignored here; types with no base are ignored later, in
        // handleDailyBeanAdd.
        if (overlayDailyBeanEvent.getDailyBean() == null || overlayDailyBeanEvent.getType() > 5) {
            return;
        }
        handleDailyBeanAdd(overlayDailyBeanEvent.getType(), overlayDailyBeanEvent.getDailyBean());

        // Types 1 to 3 update the display immediately, unlike a DailyBeanEvent, which waits 200
        // ms.
        if (overlayDailyBeanEvent.getType() == position + 1 && overlayDailyBeanEvent.getType() < 4
                && overlayDailyBeanList.containsKey(overlayDailyBeanEvent.getType())) {
            EmsDailyBean dailyBean = overlayDailyBeanList.get(overlayDailyBeanEvent.getType());
            refreshView(dailyBean.getCalory(), dailyBean.getDuration());
            Timber.e("tubage:onOverlayDailyBeanEvent " + overlayDailyBeanEvent.getType());
        } else if (overlayDailyBeanEvent.getType() >= 4 && position + 1 == 4
                && overlayDailyBeanList.containsKey(4) && overlayDailyBeanList.containsKey(5)) { // 大小腿展示的是总值
            // Unlike refreshValueByPostion, the legs refresh here only when both types 4 and 5
            // exist; with only one of them, the display stays unchanged.
            EmsDailyBean dailyBean1 = overlayDailyBeanList.get(4);
            EmsDailyBean dailyBean2 = overlayDailyBeanList.get(5);

            float calory = dailyBean1.getCalory() + dailyBean2.getCalory();
            int duration = dailyBean1.getDuration() + dailyBean2.getDuration();
            Timber.e("tubage:onOverlayDailyBeanEvent：：calory1: " + dailyBean1.getCalory() + " calory2:" + dailyBean2.getCalory()
                    + " duration1:" + dailyBean1.getDuration() + " duration2:" + dailyBean2.getDuration());
            refreshView(calory, duration);

            Timber.e("tubage:onOverlayDailyBeanEvent1111 " + overlayDailyBeanEvent.getType());

        }
    }

    /**
     * 传入部位
     */
    public void refreshPostion(final int position) {
        // The field is set at once, so events that arrive during the delay already match the new
        // position.
        this.position = position;
        ActivityStack activityStack = ActivityStack.getInstance();
        // The runnable uses the parameter, not the field, so each call refreshes the position it
        // was given after 200 ms.
        activityStack.postDelayed(new Runnable() {
            @Override
            public void run() {
                Timber.d("tubage:Dailydataview refreshValueByPostion " + position);
                refreshValueByPostion(position);
            }
        }, 200);
    }


    public HomeTadayDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTadayDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



}
