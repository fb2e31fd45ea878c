/*
 * Lists the ScalesBean devices returned by one HTTP request and reports a tap on any row. initData
 * builds a BindDeviceAdapter over deviceList and sends the request. DeviceScanCallback then hides
 * the loading view and, when data arrives, refills that same list with device rows and notifies
 * the adapter. A row tap only calls DeviceSelectListener.onDeviceChosen, without saying which
 * device was tapped. initViews must run before initData, because the callback hides the loading
 * view that initViews finds.
 */
package com.fenvatia.scale.ui.activity.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scale.yunmaihttpsdk.BaseResult;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.ScalesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.device.BindDeviceAdapterListener;
import com.fenvatia.scale.logic.device.BindDeviceItem;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.adapter.BindDeviceAdapter;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

public class RegisterHaveDeviceFragment extends AbstractBaseFragment {

	private final String tag = "RegisterHaveDeviceFragment";

	private View rootView;

	private ListView deviceListView;

	UserBase userBase;

	DeviceSelectListener deviceSelectListener;

	public static interface DeviceSelectListener {
		public void onDeviceChosen();
	}

	/**
	 * Optional; with no listener set, a row tap does nothing.
	 */
	public void setBtnClickListener(DeviceSelectListener listener) {
		this.deviceSelectListener = listener;
	}

	BindDeviceAdapter deviceAdapter;

	RotationLoadingView loadingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_guide_select_device, null);
		initViews();
		initData();
		return rootView;
	}

	private void initViews() {
		loadingView = (RotationLoadingView) rootView
				.findViewById(R.id.have_device_loading_view);
		deviceListView = (ListView) rootView
				.findViewById(R.id.have_device_list_view);
		// Shown until the request answers, whether it succeeds or fails.
		loadingView.setVisibility(View.VISIBLE);

	}

	ArrayList<BindDeviceItem> deviceList = null;
	
	private void initData() {
		userBase = UserManager.getUser(getActivity());
		// The callback fills this same list object in place and then notifies the adapter built
		// over it.
		deviceList = new ArrayList<BindDeviceItem>();
		deviceAdapter = new BindDeviceAdapter(getContext(), deviceList,
				clickListener);
		deviceListView.setAdapter(deviceAdapter);
		// The callback and the click listener are field initialisers created with the fragment, so
		// both exist before this runs.
		AppOkHttpManager.getInstance().send(305, scalesCallback, 800, null,
				CacheType.fromcached_network);
	}

	/**
	 * 设备列表请求回调
	 */
	private HttpCallback<ArrayList<ScalesBean>> scalesCallback = new DeviceScanCallback(this);


	BindDeviceAdapterListener clickListener = new DeviceSelectAdapterListener(this);

	/**
	 * The device list's answer: each device a row, the loading view hidden; a failed request
	 * leaves the list empty.
	 */
	private static class DeviceScanCallback extends HttpCallback<ArrayList<ScalesBean>> {
		private final RegisterHaveDeviceFragment fragment;

		DeviceScanCallback(RegisterHaveDeviceFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected void onSuccess(BaseResult<ArrayList<ScalesBean>> result) {
			fragment.loadingView.setVisibility(View.GONE);
			ArrayList<ScalesBean> devices = result.getData();
			// Null data leaves any earlier rows in place; the loading view is already hidden.
			if (devices == null) {
				return;
			}
			// The list is cleared first, so a second successful answer replaces the rows instead
			// of adding duplicates.
			fragment.deviceList.clear();
			for (ScalesBean scales : devices) {
				fragment.deviceList.add(new BindDeviceItem(BindDeviceItem.TYPE_DEVICE, scales));
			}
			fragment.deviceAdapter.notifyDataSetChanged();
		}

		@Override
		protected void onFailure(int code, String message) {
			// Only hides the loading view; the code and message are dropped and the list stays as
			// it was.
			fragment.loadingView.setVisibility(View.GONE);
		}
	}

	/** A tapped device tells the guide that the user chose one. */
	private static class DeviceSelectAdapterListener implements BindDeviceAdapterListener {
		private final RegisterHaveDeviceFragment fragment;

		DeviceSelectAdapterListener(RegisterHaveDeviceFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onBindDeviceClick(BindDeviceItem deviceItem) {
			// The tapped item is not passed on, only the fact that one was chosen.
			if (fragment.deviceSelectListener != null) {
				fragment.deviceSelectListener.onDeviceChosen();
			}
		}
	}

	
}
