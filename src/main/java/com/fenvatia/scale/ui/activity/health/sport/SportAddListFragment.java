/*
 * Loads the full sport list once, when the view is created, and hands it to SportListAdapter, with
 * no paging or refresh. sportType and callback must be set before onCreateView, because init reads
 * each of them once when it builds the adapter.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class SportAddListFragment extends BaseFragment {
	HealthModel sportRepository;

	@BindView(R.id.recyclerView)
	PullToRefreshRecyclerView refreshRecyclerView;

	private SportListAdapter adapter;

	private HealthSportAddActivity.SportActionListener callback;

	private int sportType;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);
		bindView(rootView);
		init();
		return rootView;
	}

	private void init() {
		sportRepository = new HealthModel();
		// sportType is read here only, so a later setSportType does not change an existing
		// adapter.
		adapter = new SportListAdapter(sportType, getActivity());
		refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
		refreshRecyclerView.getRecyclerView().setAdapter(adapter);
		adapter.setActionListener(callback);
		loadSportList();
	}

	private void loadSportList() {
		sportRepository.getSportList()
				.subscribe(new ContextSubscriber<HttpResponse<List<SportBean>>>(getContext()) {
					@Override
					public void onNext(HttpResponse<List<SportBean>> response) {
						// A null response or null data leaves the adapter unchanged; error
						// handling is left to ContextSubscriber.
						if (response != null) {
							if (response.getData() != null) {
								adapter.setData(response.getData());
							}
						}
					}

					@Override
					public void onComplete() {
						super.onComplete();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Only takes effect if called before onCreateView runs init.
	 */
	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	/**
	 * Passed to the adapter in init, so it has to be set before the view is created.
	 */
	public void setCallback(HealthSportAddActivity.SportActionListener callback) {
		this.callback = callback;
	}
}
