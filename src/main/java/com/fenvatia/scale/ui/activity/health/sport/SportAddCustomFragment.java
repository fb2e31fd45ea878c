/*
 * Shows the user's custom sports in a paged pull-to-refresh list, deletes an entry after
 * confirmation, and reloads when a SportSavedEvent arrives. pageIndex is the next page to request:
 * it starts at 1 and only moves forward after a non-empty page. Page 1 replaces the adapter's
 * data, and later pages are appended. The host must be a HealthSportAddActivity, and setCallback
 * must be called before onCreateView, because init hands the callback to the adapter only once.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportAddCustomFragment extends BaseFragment implements SportCustomAdapter.OnDeleteListener{
	/**
	 * Created in init; used for both the list and the delete calls.
	 */
	HealthModel sportRepository;

	@BindView(R.id.recyclerView)
	PullToRefreshRecyclerView refreshRecyclerView;
	@BindView(R.id.pd_loading)
	ProgressBar progressBar;

	private SportCustomAdapter adapter;

	private HealthSportAddActivity.SportActionListener callback;

	/**
	 * Pulling down resets this to 1, and each non-empty page moves it forward by one.
	 */
	private int pageIndex = 1;

	private int pageSize = 30;

	/**
	 * Holds the subscription of the most recent load, which onDestroy disposes.
	 */
	private Disposable loadDisposable;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);
		bindView(rootView);
		// The guard prevents registering twice if the view is created again before onDestroy
		// unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		init();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (loadDisposable != null) {
			loadDisposable.dispose();
		}
	}

	private void init() {
		sportRepository = new HealthModel();
		adapter = new SportCustomAdapter(getContext());
		refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
		refreshRecyclerView.getRecyclerView().setAdapter(adapter);
		adapter.setActionListener(callback);
		adapter.setOnDeleteListener(this);
		// BOTH turns on pull-down, which reloads from page 1, and pull-up, which requests the
		// current pageIndex.
		refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
			@Override
			public void onPullDown(PullToRefreshBase<RecyclerView> refreshView) {
				refreshRecyclerView.setRefreshing(true);
				pageIndex = 1;
				loadSports();
			}

			@Override
			public void onPullUp(PullToRefreshBase<RecyclerView> refreshView) {
				loadSports();
			}
		});
		loadSports();
	}

	private void loadSports() {
		// The spinner is shown only for first-page loads; the end of a load hides it again.
		if (pageIndex == 1) {
			progressBar.setVisibility(View.VISIBLE);
		}
		sportRepository.getCustomSports(pageIndex, pageSize)
				.subscribe(new Observer<List<com.fenvatia.scale.ui.activity.health.bean.SportBean>>() {
					@Override
					public void onSubscribe(Disposable d) {
						loadDisposable = d;
					}

					@Override
					public void onNext(List<com.fenvatia.scale.ui.activity.health.bean.SportBean> sportBeans) {
						// For example, page 1 returns 30 items, so the data is replaced and
						// pageIndex becomes 2. A pull-up that returns no items leaves pageIndex at
						// 2 and only shows a toast.
						if (null != sportBeans && sportBeans.size() != 0) {
							if (sportBeans != null) {
								if (pageIndex == 1) {
									adapter.setData(sportBeans);
								} else {
									adapter.addData(sportBeans);
								}
								pageIndex++;
							}
						} else {
							// Casts the host activity, and shows the empty-list toast only when
							// its tab index is 2.
							if (((HealthSportAddActivity)getActivity()).getTabIndex() == 2) {
								showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						if (((HealthSportAddActivity)getActivity()).getTabIndex() == 2) {
							showToast(getResources().getString(R.string.lsq_network_connection_failed));
						}
						// Both error and completion hide the spinner and end the refresh
						// animation, so the list never stays in a refreshing state.
						progressBar.setVisibility(View.GONE);
						refreshRecyclerView.onRefreshComplete();
					}

					@Override
					public void onComplete() {
						progressBar.setVisibility(View.GONE);
						refreshRecyclerView.onRefreshComplete();
					}
				});
	}

	@Override
	public void showDeleteConfirm(SportBean item, int index) {
		ConfirmDialog dialog = new ConfirmDialog(getContext(), getResources().getString(R.string.health_delect));
		dialog.setPositiveButton(getResources().getString(R.string.sure), (d, which) -> {
			d.dismiss();
			deleteSport(item, index);
			SensorsDataAutoTrackHelper.trackDialog(d, which);
		});
		dialog.setNegativeButton(getResources().getString(R.string.cancel), (d, which) -> {
			d.dismiss();
			SensorsDataAutoTrackHelper.trackDialog(d, which);
		});
		// The dialog is not shown while the host activity is finishing.
		if (getActivity().isFinishing()) {
			return;
		}
		dialog.show();
	}

	private void deleteSport(SportBean item, int index) {
		sportRepository.deleteCustomSport(item.getId())
				.subscribe(new ContextSubscriber<Boolean>(getContext()) {
					@Override
					public void onNext(Boolean success) {
						// Removes the item only when the server reports true; false gives neither
						// a toast nor a change to the list.
						if (success) {
							showToast(getResources().getString(R.string.delete_success));
							adapter.removeItem(item, index);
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
	 * Resets to page 1 and reloads, so the sport saved by SportAddCustomActivity shows up.
	 */
	@Subscribe
	public void saveSportSucc( HabitEvents.SportSavedEvent event){
		pageIndex = 1;
		loadSports();
	}

	public void setCallback(HealthSportAddActivity.SportActionListener callback) {
		this.callback = callback;
	}
}
