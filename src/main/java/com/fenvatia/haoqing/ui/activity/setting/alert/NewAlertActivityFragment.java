/*
 * Inflates the alert settings layout, binds its three time rows and gives each one its slot, which
 * loads that slot's stored state. The root view is published through a static field that the rows
 * use as the anchor for their picker popups. The remaining lifecycle overrides call super and then
 * report to the analytics fragment tracker.
 */
package com.fenvatia.haoqing.ui.activity.setting.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

public class NewAlertActivityFragment extends Fragment {


    public static final String TAG = "NewAlertActivityFragment";

	public CustomSelectTimeView morningTime;
	public CustomSelectTimeView nooningTime;
	public CustomSelectTimeView afternoonTime;
	/**
	 * Shared by every instance. It is null before onCreateView and after onDestroy, and a row tap
	 * at those times builds a popup that is never shown.
	 */
	public static View rootView = null;
	public NewAlertActivityFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_new_alert,
				container, false);

		morningTime = (CustomSelectTimeView)rootView.findViewById(R.id.morningtime);
		nooningTime = (CustomSelectTimeView)rootView.findViewById(R.id.nooningtime);
		afternoonTime = (CustomSelectTimeView)rootView.findViewById(R.id.aftenooningtime);
		// Works only after inflate, because each row binds its child views in onFinishInflate.
		morningTime.applyTimeviewType(CustomSelectTimeView.TimeviewType.morning);
		nooningTime.applyTimeviewType(CustomSelectTimeView.TimeviewType.nooning);
		afternoonTime.applyTimeviewType(CustomSelectTimeView.TimeviewType.aftenoon);
		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Cleared in onDestroy rather than onDestroyView, so between the two it still holds the
        // detached view.
        rootView = null;
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
