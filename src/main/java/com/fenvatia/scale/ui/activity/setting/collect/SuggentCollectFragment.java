/*
 * Shows collected items of one type in a paged pull-to-refresh list, with a radio group that
 * switches the type. init reads tabType from the arguments, sets up the list, pull listeners and
 * radio group, and starts the first load. loadData asks AppHttpService for page pageIndex, 20 rows
 * at a time, for the current tabType, then replaces or extends the adapter's list. Checking
 * another radio button remaps tabType and restarts from page 1, and a FavoriteChangeEvent updates
 * the matching row in place.
 */
package com.fenvatia.scale.ui.activity.setting.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpSubscriber;
import com.fenvatia.scale.common.event.CommonEvents;
import com.fenvatia.scale.logic.http.app.AppHttpService;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.base.RetrofitHolder;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuggentCollectFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

  @BindView(R.id.recyclerView)
  PullToRefreshRecyclerView refreshRecyclerView;

  @BindView(R.id.null_data_layout)
  CustomListNoDataLayout mNoDataLayout;

  @BindView(R.id.loading_view)
  ProgressBar mLoadingView;

  @BindView(R.id.rg_type)
  RadioGroup mTypeRg;

  private CollectAdapter adapter;
  /**
   * Next page to request; the value 1 makes the response replace the list.
   */
  private int pageIndex = 1;
  /**
   * Type code sent with each request. It comes first from the tabType argument, and
   * onCheckedChanged then rewrites it to a value from 0 to 4.
   */
  int tabType;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    mainView = inflater.inflate(R.layout.fragment_setting_collect, container, false);
    bindButterknife(mainView);
    init();
    return mainView;
  }

  private void init() {
    // init runs on every onCreateView call, and e is called only when b returns false for this
    // fragment.
    if (!EventBus.getDefault().b(this)) {
      EventBus.getDefault().e(this);
    }
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Bundle.getInt returns 0 when the tabType key is missing.
      tabType = bundle.getInt("tabType");
    }
    adapter = new CollectAdapter(getContext(), 0);
    refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
    refreshRecyclerView.getRecyclerView().setAdapter(adapter);
    refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
    refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      // pull up: load the next page
      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData();
      }

      // pull down: reload from the first page
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Resetting pageIndex to 1 makes the coming result replace the list.
        refreshRecyclerView.setRefreshing(true);
        pageIndex = 1;
        loadData();
      }
    });
    mTypeRg.setOnCheckedChangeListener(this);
    // The loading view is shown here and hidden again in onComplete or onError of the request.
    mLoadingView.setVisibility(View.VISIBLE);
    // performClick on a RadioButton that is already checked does not change the selection, so
    // onCheckedChanged does not fire and the first load has to start here. Otherwise the click
    // fires onCheckedChanged, which replaces the tabType read from the arguments and loads page 1.
    boolean firstChecked = mTypeRg.getCheckedRadioButtonId() == mTypeRg.getChildAt(0).getId();
    mTypeRg.getChildAt(0).performClick();
    if (firstChecked) {
      loadData();
    }
  }

  private void loadData() {
    // An anonymous RetrofitHolder subclass supplies the AppHttpService; the page size is fixed at
    // 20.
    new RetrofitHolder(){}.getRetrofitService(AppHttpService.class)
        .getBodyDetailCollectList(tabType,pageIndex,20)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscriber<HttpResponse<JSONObject>>(getContext()) {
          @Override
          public void onNext(HttpResponse<JSONObject> response) {
            super.onNext(response);
            if (response != null && response.getData() != null) {
              JSONObject data = response.getData();
              // Without a rows key, neither the list nor pageIndex changes, so the next pull
              // repeats the same page.
              if (data.containsKey("rows")) {
                List<CollectBean> list = JSON.parseArray(data.getJSONArray("rows").toJSONString(), CollectBean.class);
                if (list == null || list.size() == 0) {
                  // An empty or null page shows the empty-state layout only for page 1; an empty
                  // later page keeps the rows already shown.
                  if (pageIndex == 1) {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                  }
                } else {
                  mNoDataLayout.setVisibility(View.GONE);
                  refreshRecyclerView.setVisibility(View.VISIBLE);
                  if (pageIndex == 1) {
                    adapter.setData(list);
                  } else {
                    // Later pages are appended by copying the adapter's current list, adding the
                    // new rows and passing the combined list back to setData. For example, 20
                    // shown rows plus 7 new ones give a 27-item list.
                    List<CollectBean> all = new ArrayList<>(adapter.getData());
                    all.addAll(list);
                    adapter.setData(all);
                  }
                }
                // pageIndex moves forward on every response that has rows, even an empty one.
                // After page 2 comes back empty, the next pull-up asks for page 3.
                pageIndex++;
              }
              // onRefreshComplete is repeated in onComplete and onError, so the indicator is reset
              // even when the data is null.
              refreshRecyclerView.onRefreshComplete();
            }
          }

          @Override
          public void onComplete() {
            super.onComplete();
            refreshRecyclerView.onRefreshComplete();
            mLoadingView.setVisibility(View.GONE);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            refreshRecyclerView.onRefreshComplete();
            mLoadingView.setVisibility(View.GONE);
          }
        });
  }

  @Override
  @SensorsDataInstrumented
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The ids rb_type_1 to rb_type_5 map to type codes 0 to 4. Any other id keeps the current
    // tabType but still reloads from page 1.
    if (checkedId == R.id.rb_type_1) {
      tabType = 0;
    } else if (checkedId == R.id.rb_type_2) {
      tabType = 1;
    } else if (checkedId == R.id.rb_type_3) {
      tabType = 2;
    } else if (checkedId == R.id.rb_type_4) {
      tabType = 3;
    } else if (checkedId == R.id.rb_type_5) {
      tabType = 4;
    }
    pageIndex = 1;
    loadData();
    // The selection is reported to the SensorsData SDK after the reload has already been started.
    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().g(this);
  }

  @Subscribe
  public void onCollectStatusChangeEvent(CommonEvents.FavoriteChangeEvent event){
    // The event id must be non-null, since equals is called on it.
    String id = event.getId();
    List<CollectBean> beans = adapter.getData();
    // Only the first row whose id matches is changed. The bean is updated in place, set back at
    // the same index and redrawn through notifyItemChanged.
    for (int i=0; i<beans.size(); i++) {
      CollectBean itemData = beans.get(i);
      if (id.equals(itemData.getId())) {
        itemData.setIsFavorite(event.getIsFavorite());
        beans.set(i, itemData);
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }


}
