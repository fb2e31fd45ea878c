/*
 * Shows one week row of the report calendar, Sunday to Saturday, for the week `position` weeks
 * before the current one. On view creation it marks the day equal to selectDateNum and queries
 * that week's sport and diet records, which query() returns directly. It then sums them per day
 * and writes diet and sport calories into each day's TwoEllipseView. Tapping a day highlights it
 * here and posts a CalenderWeekEvent with its date number, which the month page and the calendar
 * host subscribe to.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.view.sportreport.TwoEllipseView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalenderWeekFragment extends AbstractBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private int position;
	private int selectDateNum;
	private SparseArray<SportDayBean> sportDays;
	/**
	 * Sunday-first, and indexes 0 to 6 are shared by loadWeekData, bindWeekData, bindDay and
	 * highlightDay.
	 */
	private TwoEllipseView[] views;
	/**
	 * Kept in its own field because it is the only view that gets day-of-month text here.
	 */
	private TwoEllipseView sunView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.item_sportreport_calender_week, null);
		initUI();
		loadWeekData();

		return rootView;
	}

	private void initUI() {
		// Same argument keys as the month page, defaulting to 0 when missing.
		position = getArguments().getInt("position", 0);
		selectDateNum = getArguments().getInt("selectDateNum", 0);
		sunView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewSun);
		TwoEllipseView monView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewMon);
		TwoEllipseView tueView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewTue);
		TwoEllipseView wedView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewWed);
		TwoEllipseView thuView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewThu);
		TwoEllipseView friView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewFri);
		TwoEllipseView satView = (TwoEllipseView) rootView.findViewById(R.id.twoEllipseViewSat);

		sunView.setOnClickListener(this);
		monView.setOnClickListener(this);
		tueView.setOnClickListener(this);
		wedView.setOnClickListener(this);
		thuView.setOnClickListener(this);
		friView.setOnClickListener(this);
		satView.setOnClickListener(this);

		views = new TwoEllipseView[]{sunView, monView, tueView, wedView,
				thuView, friView, satView};
	}

	/**
	 * 加载日历视图
	 */
	private void loadWeekData() {
		sportDays = null;
		Calendar calendarClick = Calendar.getInstance();
		// Moves back `position` weeks, sets the day to that week's Monday at 00:00, then steps
		// back one day to the Sunday before it. If today is Wednesday the 10th and position is 0,
		// Monday is the 8th and start is Sunday the 7th.
		calendarClick.add(Calendar.WEEK_OF_YEAR, -position);
		calendarClick.set(Calendar.HOUR_OF_DAY, 0);
		calendarClick.set(Calendar.MINUTE, 0);
		calendarClick.set(Calendar.SECOND, 0);
		calendarClick.set(Calendar.MILLISECOND, 0);
		calendarClick.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		calendarClick.add(Calendar.DAY_OF_MONTH, -1);

		long start = calendarClick.getTimeInMillis();
		// Each day is computed on a clone so calendarClick stays on Sunday, and only the day whose
		// date number equals selectDateNum is marked.
		for (int j = 0; j < 7; j++) {
			Calendar day = (Calendar) calendarClick.clone();
			day.add(Calendar.DAY_OF_MONTH, j);
			views[j].setDaySelected(DateUtil.toDateNum(day.getTime()) == selectDateNum);
		}
		sunView.setText(calendarClick.get(Calendar.DAY_OF_MONTH) + "");
		// Same weekday one week later, so end is exactly seven days after start.
		calendarClick.add(Calendar.WEEK_OF_YEAR, 1);
		long end = calendarClick.getTimeInMillis();

		//运动
		List<MySportVo> sportVos = new AsyncQueryTask(getActivity(), 8,
				new Object[]{11, start, end, UserManager.getInstance().getUserId()}).query(MySportVo.class);

		//饮食
		List<MySportVo> dietVos = new AsyncQueryTask(getActivity(), 8,
				new Object[]{10, start, end, UserManager.getInstance().getUserId()})
				.query(MySportVo.class);

		//将运动、饮食 按日期归类
		groupSportsByDate(sportVos);
		// Both lists go into the same sportDays before binding, and a null list is skipped.
		groupSportsByDate(dietVos);

		//刷新视图
		bindWeekData();
	}

	/**
	 * Walks Sunday to Saturday again. For each day it scans every grouped bean and compares the
	 * year, month and day parsed from the bean's date number: the first four digits are the year,
	 * the next two the month and the next two the day.
	 */
	private void bindWeekData() {
		// With no records at all, the views keep their empty state.
		if (sportDays == null) {
			return;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.WEEK_OF_YEAR, -position);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		for (int j = 0; j < 7; j++) {
			boolean isFind = false;
			int size = sportDays.size();
			//根据日期从缓存数据中找到当日的运动统计

			for (int i = 0; i < size; i++) {
				SportDayBean bean = sportDays.get(sportDays.keyAt(i));
				int dateNum = bean.getDateNum();
				String dateStr = dateNum + "";
				// A date number under eight digits ends the whole bind, leaving this day and every
				// later day as they were.
				if (dateStr.length() < 8) {
					return;
				}

				//获取dateStr年月日
				int year = Integer.valueOf(dateStr.substring(0, 4));
				int month = Integer.valueOf(dateStr.substring(4, 6));
				int day = Integer.valueOf(dateStr.substring(6, 8));

				int eYear = calendar.get(Calendar.YEAR);
				int eMonth = calendar.get(Calendar.MONTH) + 1;
				int eDay = calendar.get(Calendar.DAY_OF_MONTH);

				// A matching bean is sent to ObserverManager and bound; if no bean matches, the
				// day is bound with zeros and its own date number.
				if (year == eYear && month == eMonth && day == eDay) {
					isFind = true;
					ObserverManager.getInstance().dispatch(bean);
					bindDay(j, bean, dateNum);
					break;
				}
			}

			if (!isFind) {
				bindDay(j, null, DateUtil.toDateNum(calendar.getTime()));
			}

			// Advances to the next column's day; the loop runs seven times.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	/**
	 * Ignores indexes beyond 6, and shows zero diet and sport calories when there is no bean.
	 */
	private void bindDay(int position, SportDayBean bean, int dateNum) {
		if (position >= 7) {
			return;
		}
		if (bean != null) {
			views[position].setValues(bean.getDietsCalory(), bean.getSportCalory(), dateNum);
		} else {
			views[position].setValues(0.0F, 0.0F, dateNum);
		}
	}

	/**
	 * Same per-day grouping as the month page: type 11 counts as sport and any other type as diet,
	 * with calories summed per day.
	 */
	private void groupSportsByDate(List<MySportVo> list) {
		if (list == null) {
			return;
		}

		if (sportDays == null) {
			sportDays = new SparseArray<>();
		}

		int size = list.size();
		for (int i = 0; i < size; i++) {
			MySportVo vo = list.get(i);
			int dateNum = DateUtil.toDateNum(new Date(vo.getCreateDate()));
			SportDayBean bean = sportDays.get(dateNum);
			if (bean == null) {
				bean = new SportDayBean();
			}
			bean.setDateNum(dateNum);
			//运动
			if (vo.getType() == 11) {
				bean.getSports().add(vo);
				//计算消耗热量
				bean.setSportCalory(bean.getSportCalory() + vo.getCaloryCount());
			} else {
				//饮食
				bean.getDiets().add(vo);
				bean.setDietsCalory(bean.getDietsCalory() + vo.getCaloryCount());
			}

			sportDays.put(dateNum, bean);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Uses the same Monday anchor as loadWeekData but without the step back, so the offsets
		// are relative to Monday: Sunday is −1, Tuesday +1 and Saturday +5.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.WEEK_OF_YEAR, -position);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		switch (view.getId()) {
			case R.id.twoEllipseViewSun:
				highlightDay(R.id.twoEllipseViewSun);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				break;
			case R.id.twoEllipseViewMon:
				highlightDay(R.id.twoEllipseViewMon);
				break;
			case R.id.twoEllipseViewTue:
				highlightDay(R.id.twoEllipseViewTue);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				break;
			case R.id.twoEllipseViewWed:
				highlightDay(R.id.twoEllipseViewWed);
				calendar.add(Calendar.DAY_OF_MONTH, 2);
				break;
			case R.id.twoEllipseViewThu:
				highlightDay(R.id.twoEllipseViewThu);
				calendar.add(Calendar.DAY_OF_MONTH, 3);
				break;
			case R.id.twoEllipseViewFri:
				highlightDay(R.id.twoEllipseViewFri);
				calendar.add(Calendar.DAY_OF_MONTH, 4);
				break;
			case R.id.twoEllipseViewSat:
				highlightDay(R.id.twoEllipseViewSat);
				calendar.add(Calendar.DAY_OF_MONTH, 5);
				break;
		}

		// Posted with plain post, so only subscribers registered at this moment receive the tapped
		// day's date number.
		EventBus.getDefault().post(new EventMessages.CalenderWeekEvent( DateUtil.toDateNum(calendar.getTime()) ));
	}

	// Same order as views: the week starts on Sunday
	private final int[] viewIds = {R.id.twoEllipseViewSun, R.id.twoEllipseViewMon, R.id.twoEllipseViewTue,
			R.id.twoEllipseViewWed, R.id.twoEllipseViewThu, R.id.twoEllipseViewFri,
			R.id.twoEllipseViewSat};

	/**
	 * Selects only the view whose id matches and clears the other six, so one day is highlighted.
	 */
	private void highlightDay(int id) {
		for (int i = 0; i < viewIds.length; i++) {
			if (id == viewIds[i]) {
				views[i].setDaySelected(true);
			} else {
				views[i].setDaySelected(false);
			}
		}
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only reports the tap to VdsAgent; nothing else happens on item click.
		VdsAgent.onItemClick(this, parent, view, position, id);
	}
}
