/*
 * Hosts a month-paging calendar for a sport and diet report, using a ViewPager over
 * WatchNetImgPagerAdapter pages where the last page is the current month and each step left goes
 * one month further back. A page position becomes a year and month by moving today back (count −
 * position − 1) months, which drives the title and the previous/next month labels on the arrow
 * buttons. Day and week clicks arrive over EventBus and push the selected date number into the
 * pager adapter, and day clicks are also forwarded to the CalenderChangeListener. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import unnamed.EventMessages;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.view.sportreport.TwoEllipseView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalenderFragment extends AbstractBaseFragment
		implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Shared by paging, title and event handling, and its getCount() sets how many months back can
	 * be reached.
	 */
	private WatchNetImgPagerAdapter pagerAdapter;
	private ViewPager vPager;
	private CalenderChangeListener changeListener;
	/**
	 * The last day view reported by a DayClickEvent, kept so it can be deselected when another day
	 * is tapped.
	 */
	private TwoEllipseView selectedWeekView;
	private LinearLayout lLPreMonth;
	private LinearLayout lLNextMonth;
	private LinearLayout lLExit;
	private TextView timePrevTv;
	private TextView timeNextTv;
	private TextView titleTv;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_sport_calender, null);
		// Guarded because onCreateView can run again for an instance that is still registered, and
		// EventBus throws when one subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		initUI();
		return rootView;
	}

	private void initUI() {
		vPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		pagerAdapter = new WatchNetImgPagerAdapter(getChildFragmentManager());
		vPager.setAdapter(pagerAdapter);
		// Opens on the last page, which refreshMonth treats as the current month (an offset of 0).
		vPager.setCurrentItem(pagerAdapter.getCount() - 1);
		vPager.addOnPageChangeListener(this);

		lLExit = (LinearLayout) rootView.findViewById(R.id.sport_diet_report_calendar_exit);

		lLPreMonth = (LinearLayout) rootView.findViewById(R.id.enter_month_previous);
		lLNextMonth = (LinearLayout) rootView.findViewById(R.id.enter_month_next);
		timePrevTv = (TextView) rootView.findViewById(R.id.month_report_previous);
		timeNextTv = (TextView) rootView.findViewById(R.id.month_report_next);
		titleTv = (TextView) rootView.findViewById(R.id.titleTV);

		lLExit.setOnClickListener(this);
		lLPreMonth.setOnClickListener(this);
		lLNextMonth.setOnClickListener(this);

		// Sets the title only if a listener is already attached; otherwise
		// setOnCalenderChangeListener sets it later.
		refreshMonth();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		// Calendar.MONTH is zero-based, hence the +1. The labels wrap around, so in December the
		// next label reads 1月 and the previous one 11月.
		int month = calendar.get(Calendar.MONTH) + 1;
		if (month == 12) {
			timeNextTv.setText(1 + "月");
		} else {
			timeNextTv.setText(month + 1 + "月");
		}

		if (month == 1) {
			timePrevTv.setText(12 + "月");
		} else {
			timePrevTv.setText(month - 1 + "月");
		}

		// Hidden because the first page shown is the newest month, and no page follows it.
		lLNextMonth.setVisibility(View.GONE);
	}

	/**
	 * Shows the navigation and title again after the exit click hid them, then reruns
	 * onPageSelected for the current page to reset the labels and arrows.
	 */
	public void reInit() {
		lLPreMonth.setVisibility(View.VISIBLE);
		lLExit.setVisibility(View.VISIBLE);
		titleTv.setVisibility(View.VISIBLE);
		if (timePrevTv != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new java.util.Date());
			int month = calendar.get(Calendar.MONTH);
			onPageSelected(vPager.getCurrentItem());
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int vId = v.getId();
		switch (vId) {
			case R.id.enter_month_previous:
				showPreviousMonth();
				break;
			case R.id.enter_month_next:
				showNextMonth();
				break;
			// Exit hides all month navigation and tells the listener with an empty title and true.
			case R.id.sport_diet_report_calendar_exit:
				lLPreMonth.setVisibility(View.GONE);
				lLNextMonth.setVisibility(View.GONE);
				lLExit.setVisibility(View.GONE);
				if (changeListener != null) {
					changeListener.onTitleChange("", true);
				}
				break;
			default:
				break;
		}
	}

	private void showPreviousMonth() {
		// Stops at page 0, the oldest month that can be reached.
		if (vPager.getCurrentItem() <= 0) {
			return;
		}
		vPager.setCurrentItem(vPager.getCurrentItem() - 1);
		refreshMonth();
	}

	private void showNextMonth() {
		// Stops at the last page, the current month.
		if (vPager.getCurrentItem() >= pagerAdapter.getCount() - 1) {
			return;
		}
		vPager.setCurrentItem(vPager.getCurrentItem() + 1);
		refreshMonth();
	}

	/**
	 * Mirrors a week-strip selection into the pager adapter so month pages mark the same day.
	 */
	@Subscribe
	public void onCalenderWeekClick(EventMessages.CalenderWeekEvent event) {
		pagerAdapter.setSelectDateNum(event.getDateNum());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onCalenderClick(EventMessages.DayClickEvent event) {
		// Events that carry no view are ignored.
		if (event.getView() != null) {
			if (selectedWeekView != null) {
				selectedWeekView.setDaySelected(false);
			}
			selectedWeekView = event.getView();

			int dateNum = event.getDateNum();
			if (pagerAdapter != null)
				pagerAdapter.setSelectDateNum(dateNum);
			if (changeListener != null) {
				changeListener.onClickCalender(event.getDateNum(), event.isSelected());
			}
		}
	}

	/**
	 * Offset example: with 12 pages and page 9 shown, the calendar moves back 12 − 9 − 1 = 2
	 * months from today. Nothing happens while no listener is set.
	 */
	private void refreshMonth() {
		if (changeListener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -(pagerAdapter.getCount() - vPager.getCurrentItem() - 1));
			setTitleText(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
		}
	}

	private void setTitleText(int year, int month) {
		if (titleTv != null) {
			// Title is the year, the year suffix, a space, the month and the month suffix, with
			// both suffixes taken from string resources.
			titleTv.setText(year + getString(R.string.tab2_year) + " " + month + getString(R.string.tab2_month));
		}
	}

	@Override
	public void onPageSelected(int position) {
		refreshMonth();

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -(pagerAdapter.getCount() - vPager.getCurrentItem() - 1));
		int month = calendar.get(Calendar.MONTH) + 1;

		Calendar callendarNow = Calendar.getInstance();
		callendarNow.setTime(new java.util.Date());
		int nowMonth = callendarNow.get(Calendar.MONTH);

		// The previous arrow hides on page 0 and the next arrow on the last page. The labels wrap
		// as in initUI but start from this page's month rather than today's.
		if (vPager.getCurrentItem() > 0) {
			lLPreMonth.setVisibility(View.VISIBLE);
		} else {
			lLPreMonth.setVisibility(View.GONE);
		}

		if (month == 1) {
			timePrevTv.setText(12 + "月");
		} else {
			timePrevTv.setText(month - 1 + "月");
		}

		if (vPager.getCurrentItem() == vPager.getAdapter().getCount() - 1) {
			lLNextMonth.setVisibility(View.GONE);
		} else {
			lLNextMonth.setVisibility(View.VISIBLE);
		}

		if (month == 12) {
			timeNextTv.setText(1 + "月");
		} else {
			timeNextTv.setText(month + 1 + "月");
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Refreshes the title at once, since refreshMonth skips while no listener is set. It needs
	 * initUI to have run, because refreshMonth reads pagerAdapter and vPager.
	 */
	public void setOnCalenderChangeListener(CalenderChangeListener changeListener) {
		this.changeListener = changeListener;
		refreshMonth();
	}

	/**
	 * Callbacks from this fragment to its host: day taps and the title change sent on exit.
	 */
	public interface CalenderChangeListener {

		/**
		 * 点击日回调
		 */
		void onClickCalender(int day, boolean event);

		void onTitleChange(String title, boolean isabIsmove);
	}
}
