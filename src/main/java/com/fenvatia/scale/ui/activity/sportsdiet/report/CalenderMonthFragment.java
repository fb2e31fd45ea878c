/*
 * Shows one month page of the report calendar as a seven-column GridView, with an adapter built
 * from the "position" (months back from now) and "selectDateNum" arguments. After the view is
 * made, it queries the month's sport records and then, inside that callback, the diet records,
 * folding both into sportDays by date number. The map goes to the adapter only after the second
 * result arrives. It follows week-strip selection through a sticky EventBus subscription
 * registered in onCreate and removed in onDestroy.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import unnamed.QueryCallback;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalenderMonthFragment extends AbstractBaseFragment implements AdapterView.OnItemClickListener {

	private GridView gridView;
	private int position;
	private CalenderMonthAdapter adapter;
	/**
	 * Per-day totals keyed by DateUtil date number. It stays null until at least one non-null
	 * result list has been grouped.
	 */
	private SparseArray<SportDayBean> sportDays;
	private int selectDateNum;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		gridView = new GridView(getActivity());
		rootView = gridView;
		initUI();
		loadSportData();

		return rootView;
	}

	private void initUI() {
		// Arguments must be set by whoever creates the fragment; missing keys default to 0.
		position = getArguments().getInt("position", 0);
		gridView.setNumColumns(7);
		gridView.setVerticalScrollBarEnabled(false);

		selectDateNum = getArguments().getInt("selectDateNum", 0);
		adapter = new CalenderMonthAdapter(position, selectDateNum);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Query range runs from 00:00 on the first day of the month `position` months back up to, but
	 * not including, the first day of the following month. For example, position 1 during March
	 * covers 1 Feb to 1 Mar.
	 */
	private void loadSportData() {
		// Cleared so that a reload counts from zero instead of adding to earlier totals.
		sportDays = null;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -position);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		long start = calendar.getTimeInMillis();
		calendar.add(Calendar.MONTH, 1);
		long end = calendar.getTimeInMillis();

		//运动
		AsyncQueryTask asyncQueryTask = new AsyncQueryTask(getActivity(), 8,
				new Object[]{11, start, end, UserManager.getInstance().getUserId()});
		asyncQueryTask.asyncQueryAll(MySportVo.class, new QueryCallback() {
			@Override
			public void onResult(Object obj) {
				if (obj != null) {
					List<MySportVo> sportVos = (List<MySportVo>) obj;
					groupSportsByDate(sportVos);
				}

				// The diet query is chained here so that both lists are grouped into the same
				// sportDays before the adapter is updated. It runs even when the sport result is
				// null.
				loadDietData();
			}
		});
	}

	private void loadDietData() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -position);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		long start = calendar.getTimeInMillis();
		calendar.add(Calendar.MONTH, 1);
		long end = calendar.getTimeInMillis();

		//饮食
		AsyncQueryTask asyncQueryTask = new AsyncQueryTask(getActivity(), 8, new Object[]{10, start, end, UserManager.getInstance().getUserId()});

		// Diet rows are also read as MySportVo, and groupSportsByDate sorts them by type.
		asyncQueryTask.asyncQueryAll(MySportVo.class, new QueryCallback() {
			@Override
			public void onResult(Object obj) {
				if (obj != null) {
					List<MySportVo> dietVos = (List<MySportVo>) obj;
					groupSportsByDate(dietVos);
				}

				// The adapter is left as it was when neither query returned records.
				if (sportDays != null) {
					adapter.setSportDays(sportDays);
					adapter.notifyDataSetChanged();
				}
			}
		});


	}

	/**
	 * 按日将运动和饮食进行统计
	 */
	private void groupSportsByDate(List<MySportVo> list) {
		if (list == null) {
			return;
		}
		// Created on first use and then shared by the sport and diet passes.
		if (sportDays == null) {
			sportDays = new SparseArray<>();
		}

		int size = list.size();
		for (int i = 0; i < size; i++) {
			MySportVo vo = list.get(i);
			int dateNum = DateUtil.toDateNum(new Date(vo.getCreateDate()));

			// An existing bean is reused so that several records on one day add up; sport records
			// of 120 and 80 give a sport total of 200.
			SportDayBean bean = sportDays.get(dateNum);
			if (bean == null) {
				bean = new SportDayBean();
			}
			bean.setDateNum(dateNum);

			//运动
			if (vo.getType() == 11) {
				// Type 11 adds to sport calories, and any other type adds to diet calories.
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

	/**
	 * With sticky delivery, EventBus can deliver a sticky event already at registration in
	 * onCreate, before onCreateView has built the adapter, hence the null check.
	 */
	@Subscribe(sticky = true)
	public void onCalenderWeekClick(EventMessages.CalenderWeekEvent event) {
		if (adapter == null) {
			return;
		}
		adapter.setSelectDateNum(event.getDateNum());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only reports the tap to VdsAgent; nothing else happens on item click.
		VdsAgent.onItemClick(this, parent, view, position, id);
	}
}
