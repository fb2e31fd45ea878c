/*
 * Inflates the new-alert layout and calls loadTimeType on its three CustomSelectTimeView widgets,
 * giving them the morning, nooning and aftenoon types in that order. The inflated root is stored
 * in a public static field, so every instance shares it and other code can reach it. The field is
 * cleared in onDestroy, not in onDestroyView.
 */
package com.fenvatia.scale.ui.activity.setting.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.WebCallbacks;

public class NewAlertActivityFragment extends WebCallbacks {
    private static final String TAG = "NewAlertActivityFragment";
	/**
	 * Static, so a second instance's onCreateView overwrites the view of the first, and any
	 * instance's onDestroy sets it back to null.
	 */
	public static View rootView;
	private CustomSelectTimeView morningView;
	private CustomSelectTimeView nooningView;
	private CustomSelectTimeView afternoonView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.fragment_new_alert, container, false);

		morningView = (CustomSelectTimeView) rootView
				.findViewById(R.id.morningtime);
		nooningView = (CustomSelectTimeView) rootView
				.findViewById(R.id.nooningtime);
		afternoonView = (CustomSelectTimeView) rootView
				.findViewById(R.id.aftenooningtime);

		morningView
				.loadTimeType(CustomSelectTimeView.TimeviewType.morning);
		nooningView
				.loadTimeType(CustomSelectTimeView.TimeviewType.nooning);
		afternoonView
				.loadTimeType(CustomSelectTimeView.TimeviewType.aftenoon);

		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		rootView = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	
}
