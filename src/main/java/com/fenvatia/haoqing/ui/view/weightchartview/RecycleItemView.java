/*
 * Renders one week page. Seven EmojiView slots show each day's emoji and converted weight, and a
 * RectView receives the same week's details for drawing. bindBean stores the bean and flag and
 * sizes the top row for the emoji mode. bindData then resets every slot and fills it from the
 * bean's details. findViews must run before any binding, and onFinishInflate guarantees that.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.logging.FileLogger;
import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;

import chart.DayDetail;
import chart.EmojiHelper;

import colorutil.SkinManager;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;

public class RecycleItemView extends RelativeLayout {
    public final Context context;

    /**
     * Slot 0 receives Monday's detail and slot 6 Sunday's. resetEmojis dates slot i as the bean's
     * day plus i days.
     */
    public final EmojiView[] emojiViews = new EmojiView[7];

    public RectView rectView;

    public RectBean bean;

    public LinearLayout topImage;
    public Boolean flag;


    /**
     * Converts using the current user's unit setting and two-decimal preference, so the same
     * stored weight can display differently per user.
     */
    public final float convertWeight(float weight, int count) {
        EnumWeightUnit nunit;
        nunit = EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit());
        return NumberUtils.weightToFloat(nunit, weight, UserInfoUtil.getInstance().hasTwoDecimalPrecision());
    }

    public void bindData() {

        FileLogger.debug("jordan", "initData bean =  " + (bean == null ? "null" : bean.toString()));

        // Also guards the inflate-time call, when no bean has been bound yet.
        if (bean == null || emojiViews == null || rectView == null) return;
        ArrayList<DayDetail> details = (ArrayList<DayDetail>) bean.getDetail();

        // Clearing first means days with no detail show the default emoji and zero weight instead
        // of values left from a previous week.
        resetEmojis();
        if (details != null) {
            for (DayDetail detail : details) {
                // Calendar numbering starts at Sunday = 1, so the switch shifts it to Monday-first
                // slots: Monday (2) goes to slot 0 and Sunday (1) goes to slot 6. When two details
                // fall on the same day, the later one in the list is shown.
                int dayOfWeek = DateUtils2.getDayOfWeekCalendar(new Date(((long) detail.getTimestamp()) * 1000));
                switch(dayOfWeek) {
                    case 2:
                        bindEmoji(emojiViews[0], detail);
                        break;
                    case 3:
                        bindEmoji(emojiViews[1], detail);
                        break;
                    case 4:
                        bindEmoji(emojiViews[2], detail);
                        break;
                    case 5:
                        bindEmoji(emojiViews[3], detail);
                        break;
                    case 6:
                        bindEmoji(emojiViews[4], detail);
                        break;
                    case 7:
                        bindEmoji(emojiViews[5], detail);
                        break;
                    case 1:
                        bindEmoji(emojiViews[6], detail);
                        break;
                }
            }

            // The chart gets the whole detail list and the bean's start time, not the per-slot
            // mapping.
            rectView.setData(details, flag, bean.getDateUnix());
        }


    }
    public final void resetEmojis() {
        for (int i = 0; i < emojiViews.length; i++) {
            emojiViews[i].setEmojiResource(EmojiHelper.getEmojiResource(1));
            emojiViews[i].setWeight(0);
            // Slot i is dated i days after the bean's start; for example, slot 3 is three days
            // later. highlightToday compares against this date.
            int seconds = DateUtils2.plusDaysSeconds(i,bean.getDateUnix());
            highlightToday(emojiViews[i],seconds);
        }
    }

    /**
     * Populates the slots and views that bindData, resetEmojis and setEmojiVisibility later use;
     * rectView and topImage are used there without their own null checks.
     */
    public void findViews() {
        emojiViews[0] = findViewById(R.id.day1);
        emojiViews[1] = findViewById(R.id.day2);
        emojiViews[2] = findViewById(R.id.day3);
        emojiViews[3] = findViewById(R.id.day4);
        emojiViews[4] = findViewById(R.id.day5);
        emojiViews[5] = findViewById(R.id.day6);
        emojiViews[6] = findViewById(R.id.day7);
        rectView = findViewById(R.id.rectview);
        topImage = findViewById(R.id.top_img);
    }

    public final void setEmojiVisibility(boolean state) {
        for (int i = 0; i < emojiViews.length; i++) {
            if (emojiViews[i] != null) {
                emojiViews[i].setIsShowEmoji(state);
            }
        }

        // With emojis hidden, the top row shrinks to 30 dp and pins its content to the top. With
        // emojis shown, it grows by 24 dp to 54 dp and centres vertically.
        if (!state) {
            ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(30);
            topImage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            topImage.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(30+24);
            topImage.setGravity(Gravity.CENTER_VERTICAL);
            topImage.setLayoutParams(layoutParams);
        }
    }

    public void bindEmoji(EmojiView view, DayDetail detail) {
        // A zero weight always shows emoji 0, whatever emoji type the detail carries.
        if (detail.getWeight() == 0.0f) {
            view.setEmojiResource(EmojiHelper.getEmojiResource(0));
        } else {
            view.setEmojiResource(EmojiHelper.getEmojiResource(detail.getEmojiType()));
        }
        view.setWeight(convertWeight(detail.getWeight(), 1));
    }

    public void bindBean(RectBean rectBean, Boolean flag, boolean isShowEmoji) {
        this.bean = rectBean;
        this.flag = flag;
        setEmojiVisibility(isShowEmoji);
        bindData();
    }

    public final void highlightToday(EmojiView emojiView, int seconds) {
        // Both sides are start-of-day seconds, so only the slot dated exactly today matches and
        // gets the skin's blue. Every other slot is set back to black, which matters because page
        // views are reused for other weeks.
        int todaySeconds = DateUtils2.startOfDaySeconds(System.currentTimeMillis());
        if (seconds == todaySeconds) {
            emojiView.setWeightTextColor(SkinManager.getInstance().getColor(R.color.skin_integrall_normal_blue));
        } else {
            emojiView.setWeightTextColor(getResources().getColor(R.color.home_weight_item_black));
        }
    }

    public RecycleItemView(Context context) {
        this(context, null);
    }

    public RecycleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findViews must come before bindData. bindData returns early here because no bean has
        // been set yet.
        findViews();
        bindData();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
