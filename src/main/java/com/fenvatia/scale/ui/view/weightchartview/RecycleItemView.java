/*
 * Renders one week as seven day cells plus a RectView chart, filled from a RectBean. Inflation
 * runs bindViews and then initData, so the cell and chart references exist before any data is
 * bound. setData stores the bean and summary flag, switches the top row's layout, then reruns
 * initData. Each rebuild resets all seven cells, fills those whose weekday has a DayDetail, and
 * hands the list to the chart.
 */
package com.fenvatia.scale.ui.view.weightchartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import logging.Logger;
import colorutil.SkinManager;

public class RecycleItemView extends RelativeLayout {

	/**
	 * Indexed Monday at 0 to Sunday at 6, matching both bindViews and the weekday switch in
	 * initData; entries stay null until bindViews runs.
	 */
	private final EmojiView[] dayViews = new EmojiView[7];

	private RectView rectView;
	private LinearLayout topImageLayout;
	RectBean bean;
	private final Context context;
	Boolean showSummary;

	private float formatWeight(float weight, int retain) {
		return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getUserInfo().getUnit()),
				weight, retain);
	}

	/**
	 * Resets every cell first so a day with no DayDetail in the new bean shows the index-1 emoji
	 * and zero weight instead of values left from an earlier setData call.
	 */
	private void updateDayViews() {
		for (int i = 0; i < dayViews.length; i++) { // 初始化 7 天
			dayViews[i].setEmojiResource(EmojiResource.get(1));
			dayViews[i].setWeightText(0f);
			int index = DateUtils2.getDateOfIndex(i, bean.getDateUnix());
			highlightToday(dayViews[i], index);
		}
	}

	/**
	 * Emojis are shown only in single-line mode, where the top image row is 54dp tall and
	 * vertically centred; otherwise it is 30dp and pinned to the top centre.
	 */
	private void applyLayoutMode(boolean isSingleLine) {
		for (int i = 0; i < dayViews.length; i++) {
			if (dayViews[i] != null)
				dayViews[i].setIsShowEmoji(isSingleLine);
		}

		if (!isSingleLine) {
			ViewGroup.LayoutParams params = topImageLayout.getLayoutParams();
			params.height = DensityUtils.dp2px(30.0F);
			topImageLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			topImageLayout.setLayoutParams(params);
		} else {
			ViewGroup.LayoutParams params = topImageLayout.getLayoutParams();
			params.height = DensityUtils.dp2px(54.0F);
			topImageLayout.setGravity(Gravity.CENTER_VERTICAL);
			topImageLayout.setLayoutParams(params);
		}
	}

	/**
	 * Only the cell whose index equals today's gets the skin blue; every other cell is set back to
	 * black, so a rebuild also clears an older highlight.
	 */
	private void highlightToday(EmojiView view, int index) {
		if (index == DateUtils2.getDayIndex(System.currentTimeMillis())) {
			view.setWeightTextColor(SkinManager.getInstance().getColor(R.color.skin_integrall_normal_blue));
		} else {
			view.setWeightTextColor(getResources().getColor(R.color.home_weight_item_black));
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

	public void initData() {
		Logger.d("nadia", "initData bean =  " + (bean == null ? "null" : bean.toString()));
		// On the call from onFinishInflate the bean is normally still null, so nothing is bound
		// until setData supplies one.
		if (bean == null || this.dayViews == null || this.rectView == null) {
			return;
		}

		ArrayList<DayDetail> details = (ArrayList<DayDetail>) bean.getDetail();

		updateDayViews();

		if (details != null) {
			for (DayDetail d : details) {
				// Timestamps are in seconds and are scaled by 1000 to milliseconds for Date. If
				// two details fall on the same weekday, the later one in the list overwrites that
				// cell.
				switch (DateUtils2.getWeekday(new Date((long)(d.getTimestamp() * 1000l)))) {
					case Calendar.MONDAY:
						bindDayItem(dayViews[0], d);
						break;
					case Calendar.TUESDAY:
						bindDayItem(dayViews[1], d);
						break;
					case Calendar.WEDNESDAY:
						bindDayItem(dayViews[2], d);
						break;
					case Calendar.THURSDAY:
						bindDayItem(dayViews[3], d);
						break;
					case Calendar.FRIDAY:
						bindDayItem(dayViews[4], d);
						break;
					case Calendar.SATURDAY:
						bindDayItem(dayViews[5], d);
						break;
					case Calendar.SUNDAY:
						bindDayItem(dayViews[6], d);
						break;
					default:
						break;
				}
			}
			// The chart is updated only when details is non-null; with a null list the cells are
			// reset but the chart keeps its previous data.
			rectView.setDetails(details, showSummary, bean.getDateUnix());
		}
	}

	public void bindViews() {
		dayViews[0] = findViewById(R.id.day1);
		dayViews[1] = findViewById(R.id.day2);
		dayViews[2] = findViewById(R.id.day3);
		dayViews[3] = findViewById(R.id.day4);
		dayViews[4] = findViewById(R.id.day5);
		dayViews[5] = findViewById(R.id.day6);
		dayViews[6] = findViewById(R.id.day7);
		rectView = findViewById(R.id.rectview);
		topImageLayout = findViewById(R.id.top_img);
	}

	/**
	 * A zero weight always gets emoji index 0 whatever its emoji type; the weight is shown
	 * converted to the user's unit with 1 passed as retain.
	 */
	public void bindDayItem(EmojiView emojiView, DayDetail d) {
		if (d.getWeight() == 0) {
			emojiView.setEmojiResource(EmojiResource.get(0));
		} else {
			emojiView.setEmojiResource(EmojiResource.get(d.getEmojiType()));
		}
		emojiView.setWeightText(formatWeight(d.getWeight(), 1));

	}

	public void setData(RectBean weightRectBean, Boolean showSummary, boolean isShowEmoji) {
		this.bean = weightRectBean;
		this.showSummary = showSummary;
		applyLayoutMode(isShowEmoji);
		initData();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// bindViews must come first because initData returns early while rectView is still null.
		bindViews();
		initData();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
