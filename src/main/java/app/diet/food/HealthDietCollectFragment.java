/*
 * Shows the user's collected foods as a paged list, loading from page one when the view is built,
 * when the refresh listener's a callback fires and when any IntFlagPair event arrives on EventBus.
 * loadData asks HealthRepository for page pageIndex of size pageSize. It then replaces the
 * adapter's list on page 1 or appends to it on later pages, and advances pageIndex after each
 * delivered list. The view must exist first: onViewCreated binds the widgets, registers with
 * EventBus and calls init. onDestroyView disposes pending requests and unregisters.
 */
package app.diet.food;

import observer.HttpObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.diet.DietAddItemAdapter;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthDietCollectFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding> {
    public PullToRefreshRecyclerView refreshLayout;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public HealthRepository dietService;
    public DietAddItemAdapter adapter;
    /**
     * Only the value held when init runs reaches the adapter, so setFoodListener must be called
     * before onViewCreated; a later call changes this field alone.
     */
    public DietAddListener foodListener;
    /**
     * Holds each in-flight list request so onDestroyView can dispose them all before the widgets
     * they update go away.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Next page to request, starting at 1; on page 1 the loading bar is shown and the adapter list
     * is replaced rather than appended to.
     */
    public int pageIndex = 1;
    /**
     * Sent as the page size with every request.
     */
    public int pageSize = 3;

    public static HealthDietCollectFragment newInstance() {
        HealthDietCollectFragment instance = new HealthDietCollectFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops a pending request from delivering results to emptyText, loadingBar
        // or the adapter after the view is gone.
        loadDisposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        emptyText = getBinding().tvNodata;

        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        init();
    }

    @Subscribe
    public void OnCollectChangeEvent(HealthDataHolder.IntFlagPair event) {
        pageIndex = 1;
        loadData();
    }

    private void init() {
        dietService = new HealthRepository();
        emptyText.setText(R.string.health_diet_collect_nodata);
        adapter = new DietAddItemAdapter(getLifecycleActivity());
        refreshLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        refreshLayout.getRecyclerView().setAdapter(adapter);
        adapter.setListener(foodListener);
        // Mode BOTH enables both callbacks below: a resets to page 1 and reloads, while b requests
        // the page at the current pageIndex and appends it.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                refreshLayout.setRefreshing(true);
                pageIndex = 1;
                loadData();
            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }

        });
        loadData();
    }


    /**
     * For example, after pages 1 and 2 have loaded, pageIndex is 3, so the next b callback asks
     * for page 3 and appends its items.
     */
    public final void loadData() {
        if (pageIndex == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        dietService.getDietCollectList2(pageIndex, pageSize).subscribe(new HttpObserver<List<FoodBean>>() {
            @Override
            public void onSubscribe( Disposable d) {
                loadDisposables.add(d);
            }

            @Override
            public void onNext(List<FoodBean> foodBeanList) {

                // An empty or null page on page 1 shows the empty text and clears the list; on
                // later pages the loaded items stay and the empty text is hidden.
                if (foodBeanList == null || foodBeanList.size() == 0) {
                    // The host activity must be a HealthDietAddActivity or this cast throws; the
                    // toast appears only while its getTabIndex returns 1.
                    if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 1) {
                        showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.no_moredata));
                    }

                    if (pageIndex == 1) {
                        emptyText.setVisibility(View.VISIBLE);
                        adapter.setFoods(new ArrayList<>());
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                } else {
                    emptyText.setVisibility(View.GONE);

                    if (pageIndex == 1) {
                        adapter.setFoods(foodBeanList);
                    } else {
                        adapter.addFoods(foodBeanList);
                    }

                }
                // Advances for every delivered list, empty ones included; onError skips this, so
                // the next load asks for the same page again.
                pageIndex++;
            }

            @Override
            public void onError( Throwable e) {
                if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 1) {
                    showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.network_connection_failed));
                }
                // The error and completion paths both hide the loading bar and end the refresh
                // state.
                loadingBar.setVisibility(View.GONE);
                refreshLayout.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                refreshLayout.onRefreshComplete();
            }
        });
    }

    public void setFoodListener(DietAddListener listener) {
        this.foodListener = listener;
    }
}
