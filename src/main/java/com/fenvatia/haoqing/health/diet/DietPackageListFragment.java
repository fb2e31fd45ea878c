/*
 * Shows the user's saved food packages as a paged list with pull-to-refresh at both ends. Tapping
 * a package opens a detail dialog, deleting one goes through a confirmation dialog, and a
 * FoodHolder event on the default EventBus reloads from page one. onViewCreated binds the list,
 * loading and empty views before init creates the repository and adapter and starts loadPackages.
 * Each load fills or extends the adapter and toggles the empty view, sharing pageIndex and
 * loadDisposables with the refresh listener, the event handler and the lifecycle callbacks.
 */
package com.fenvatia.haoqing.health.diet;

import observer.HttpObserver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog4.FoodPackageDetailDialog;
import app.diet.food.DietAddListener;
import app.health4.ResultHolders;
import app.util7.ResourceUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.view.GapDividerDecoration;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import display.DensityUtil;

public class DietPackageListFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding>
            implements DietPackageItemAdapter.OnPackageActionListener {
    /**
     * Unlike the custom-food list, this advances after every successful response, even an empty
     * one: if page 3 comes back empty it becomes 4, and the next pull-up requests page 4.
     */
    public int pageIndex = 1;
    public int pageSize = 30;

    public PullToRefreshRecyclerView recyclerView;
    public ProgressBar loadingBar;

    public DietPackageItemAdapter adapter;

    /**
     * Visible only after page one comes back empty; hidden by any non-empty page or by an empty
     * later page.
     */
    public TextView emptyView;
    public HealthRepository foodRepository;
    /**
     * Read each time showPackageDetail builds a dialog, so a new value applies to the next dialog
     * opened.
     */
    public DietAddListener callback;

    /**
     * Holds the current load's subscription so a new load or onDestroyView can cancel it.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();


    private void loadPackages(){
        // A pending load is dropped, so a pull-up still running cannot land after a reset page.
        loadDisposables.clear();
        if(pageIndex == 1){
            loadingBar.setVisibility(View.VISIBLE);
        }

        foodRepository.getDietPackageList2(pageIndex, pageSize).subscribe(new HttpObserver<List<FoodPackageBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets the clear calls in loadPackages and
                // onDestroyView cancel this request.
                loadDisposables.add(d);
            }

            @Override
            public void onNext(List<FoodPackageBean> list) {
                if(list != null && list.size() != 0){
                    emptyView.setVisibility(View.GONE);
                    // Page one replaces the packages; any later page is appended.
                    if(pageIndex == 1)
                        adapter.setPackages(list);
                    else
                        adapter.addPackages(list);

                }else{
                    // The cast assumes the host is a HealthDietAddActivity; the toast appears only
                    // while its tab index is 2.
                    if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 2)
                        showToast(ResourceUtils.getString(R.string.no_moredata));
                    // On page one an empty result clears the adapter and shows the empty view; on
                    // later pages existing rows stay and the empty view stays hidden.
                    if(pageIndex == 1){
                        adapter.setPackages(new ArrayList<>());
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }
                pageIndex++;
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onComplete does not follow onError, so the loading bar and the
                // refresh indicator are stopped here as well.
                if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 2)
                    showToast(ResourceUtils.getString(R.string.network_connection_failed));

                loadingBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }


        });


    }



    /**
     * Sets up the adapter, the divider (two 16dp sizes converted to pixels, plus the black_10
     * colour) and the refresh listener before the first load. The list views must be bound
     * already.
     */
    private void init(){
        foodRepository = new HealthRepository();

        adapter = new DietPackageItemAdapter(getContext());
        adapter.setListener(this);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.getRecyclerView().addItemDecoration(new GapDividerDecoration(DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F), getResources().getColor(R.color.black_10)));


        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // Resetting to page 1 makes loadPackages replace the rows and show the loading
                // bar.
                pageIndex = 1;
                loadPackages();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPackages();
            }
        });


        loadPackages();
        emptyView.setText(getResources().getString(com.fenvatia.scale.R.string.health_diet_package_nodata));
    }


    @Override
    public void onPackageClick(FoodPackageBean bean, int position) {
        showPackageDetail(bean);
    }

    @Override
    public void onPackageDelete(final FoodPackageBean bean, final int position) {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(getContext(), getResources().getString(com.fenvatia.scale.R.string.health_delect));
        // The confirming "sure" label sits on the dialog's No button and runs deletePackage; the
        // "cancel" label on the Yes button only dismisses.
        ymDialogYesNo.setBtnNoText(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePackage(bean, position);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        ymDialogYesNo.setBtnYesText(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // While the activity is finishing the dialog is never shown.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * The row is removed only when the repository emits true; false leaves it in place with no
     * message. Errors go to the base observer's onError.
     */
    public void deletePackage(final FoodPackageBean foodPackageBean, final int position){
        foodRepository.deletePackageDiet(foodPackageBean.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    showToast(ResourceUtils.getString(R.string.delete_success));
                    adapter.removePackage(foodPackageBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void setCallback(DietAddListener callback) {
        this.callback = callback;
    }

    /**
     * The dialog gets the callback and the package before the check, even a null package. It is
     * shown only when the activity is not finishing and the package and its food list are
     * non-null; otherwise it is discarded.
     */
    public final void showPackageDetail(FoodPackageBean packageBean){
        FoodPackageDetailDialog dialog = new FoodPackageDetailDialog();
        dialog.setListener(callback);
        dialog.setFoodPackage(packageBean);
        if (!getLifecycleActivity().isFinishing() && packageBean != null  && packageBean.getFoods() != null) {
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme);
            dialog.show(getChildFragmentManager(), "HealthPackageDetailDialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending load here keeps its callbacks from touching views that are being
        // destroyed.
        loadDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onViewCreated, which may run again for a
        // recreated view while the fragment stays registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        // All three views must be assigned before init uses them.
        emptyView = getBinding().tvNodata;
        init();
    }



    /**
     * Any FoodHolder event restarts the list from page one; the event's contents are ignored.
     */
    @Subscribe
    public void saveDietSucc(ResultHolders.FoodHolder foodHolder){
        pageIndex = 1;
        loadPackages();
    }

}
