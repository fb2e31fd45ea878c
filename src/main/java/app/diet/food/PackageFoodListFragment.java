/*
 * Shows a paged list of packaged foods fetched from HealthRepository inside HealthDietAddActivity,
 * and lets the user pick, delete or upload one. The shared pageNo field drives paging:
 * loadFoodList sends it to the server, onNext replaces the list when it is 1 and appends
 * otherwise, then advances it. Pull-to-refresh, first view creation and a PackageFoodUploadEvent
 * all reset paging to page 1 and reload. Tapping a row forwards its FoodBean to the listener set
 * through setItemSelectListener. The delete icon goes through a confirm dialog, then the server
 * call, then removal of the row.
 */
package app.diet.food;

import observer.HttpObserver;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.diet.upload.PackageFoodUploadActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.registry.ServiceRegistry;
import app.date.StringUtil;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;

/**
 * 包装饮食
 */
public class PackageFoodListFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding> {

    /**
     * Next page to request; it only advances after a non-empty page arrives, so an empty or failed
     * load retries the same page.
     */
    public int pageNo = 1;

    /**
     * Sent as the page size with every request, so each page holds at most this many rows if the
     * server honours it.
     */
    public int pageSize = 30;

    public FoodImageAdapter adapter;
    public HealthRepository foodApi;
    public PullToRefreshRecyclerView refreshRecyclerView;
    public ProgressBar loadingBar;
    /**
     * May stay null; row taps are then ignored rather than failing.
     */
    public DietAddListener itemSelectListener;
    /**
     * Read from ServiceRegistry config in init; when true, the list gets a header that opens the
     * upload screen.
     */
    public boolean uploadEnabled;
    /**
     * Lines shown by showDescriptionDialog, filled from a string array resource each time init
     * runs.
     */
    public List<String> descriptionItems = new ArrayList<>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration is checked first because onViewCreated can run again on the same fragment
        // instance when its view is recreated, and registering twice would be rejected.
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These views must be bound before init, which configures them and starts the first load.
        refreshRecyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than onDestroyView, so upload events still reload the
        // list while the view is torn down and the fragment is kept.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageFoodUploadEvent(HealthEvents.PackageFoodUploadEvent event) {
        // Resetting to page 1 makes the reload replace the adapter contents so a newly uploaded
        // food appears.
        pageNo = 1;
        loadFoodList();
    }

    private void init() {
        String[] list = getResources().getStringArray(com.fenvatia.haoqing.health.R.array.punch_upload_package_food_desc_content);
        descriptionItems.addAll(Arrays.asList(list));
        uploadEnabled = ServiceRegistry.getInstance().getConfig().getBoolean("AC_food_upload_enable");
        foodApi = new HealthRepository();
        adapter = new FoodImageAdapter();

        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);

        // The header is added before any data arrives, so it sits above the first row.
        if (uploadEnabled) {
            adapter.addHeaderView(createHeaderView());
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Passes the tapped item to the listener; nothing happens if none is set yet.
                if (itemSelectListener != null) {
                    itemSelectListener.onFoodSelected(adapter.getItem(i));
                }
            }
        });

        adapter.addChildClickViewIds(com.fenvatia.haoqing.health.R.HealthIdRes.iv_diet_delect);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // A repeated tap on the same view id that TouchAreaHelper rejects is dropped
                // before any dialog opens.
                if (!TouchAreaHelper.tryAcquireDefault(view.getId())) return;
                int id = view.getId();
                if (id == com.fenvatia.haoqing.health.R.HealthIdRes.iv_diet_delect) {
                    showDeleteDialog(adapter.getItem(i), i);
                }

            }
        });


        // Mode BOTH, with listener methods a and b below: a restarts from page 1, b appends the
        // next page.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                // Sets pageNo to 1 so loadFoodList shows the loading bar and onNext calls setList
                // instead of appending.
                refreshRecyclerView.setRefreshing(true);
                pageNo = 1;

                loadFoodList();
            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                // Uses pageNo as already advanced by the previous onNext; after one full first
                // page of 30 it is 2, so page 2 is appended.
                loadFoodList();
            }
        });
        loadFoodList();
    }

    /**
     * create header view show add btn
     *
     * @return view
     */
    public final View createHeaderView() {
        // Inflated against the RecyclerView without attaching, so header layout params come from
        // the list while the adapter adds the view.
        View headView = getLayoutInflater().inflate(com.fenvatia.haoqing.health.R.layout.item_deit_add_custom_head, refreshRecyclerView
                .getRecyclerView(), false);
        TextView tvTitle = (TextView) headView.findViewById(com.fenvatia.haoqing.health.R.HealthIdRes.tv_title);
        final TextView tvExplain = (TextView) headView.findViewById(com.fenvatia.haoqing.health.R.HealthIdRes.tv_punch_upload_explain);
        tvTitle.setText(com.fenvatia.scale.R.string.punch_upload_package_food_title);
        // The explanation link is always made visible; tapping it opens the description dialog
        // instead of the upload screen.
        tvExplain.setVisibility(View.VISIBLE);
        headView.setOnClickListener(v -> {
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) return;
            PackageFoodUploadActivity.start(v.getContext());
        });
        tvExplain.setOnClickListener(v -> {
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) return;
            showDescriptionDialog(v.getContext());
        });
        return headView;
    }

    public final void showDeleteDialog(FoodBean foodBean, int position) {
        // The dialog's No button carries the confirm label and runs the delete, while the Yes
        // button carries the cancel label and only dismisses.
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(getContext(), this.getResources().getString(com.fenvatia.scale.R.string
                .health_delect));
        ymDialogYesNo.setBtnNoText(this.getResources().getString(com.fenvatia.haoqing.base.view.R.string
                .sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteFood(foodBean,position);
            }
        });

        ymDialogYesNo.setBtnYesText(this.getResources().getString(com.fenvatia.haoqing.base.view.R
                .string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Skips showing when the host activity is already finishing, since the dialog is built
        // from this fragment's context.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    private void deleteFood(FoodBean mBean, int position) {
        // Deletion is keyed by both id and record type; the row is removed only when the response
        // passes checkIsAskSuccess.
        foodApi.deleteCustomDiet(mBean.getId(), mBean.getRecordType())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<String> stringHttpResponse) {
                        if (stringHttpResponse.checkIsAskSuccess(true)) {
                            showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string
                                    .delete_success));
                            // Removes by the adapter position captured when the delete icon was
                            // tapped, so the list updates without a reload.
                            adapter.removeAt(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic message is computed first so it can be the fallback for both
                        // branches below.
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                        if (e instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            // Error code 705 gets a fixed string resource and returns without
                            // showing the server message.
                            if (httpResultError.getCode() == 705) {
                                ToastUtils.showToast(getString(com.fenvatia.scale.R.string.health_del_custom_food_error), false);
                                return;
                            }
                            // Prefers the server's message; an empty one falls back to the generic
                            // text from HttpExceptionHelper.
                            if (StringUtil.hasValue(httpResultError.getMsg())) {
                                showToast(httpResultError.getMsg());
                            } else {
                                showToast(responseThrowable.getMsg());
                            }
                        } else {
                            showToast(responseThrowable.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void loadFoodList() {
        // Only a first-page load shows the loading bar; loading more relies on the pull-to-refresh
        // indicator.
        if (pageNo == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        foodApi.getPackageFoodUploadList2(pageNo, pageSize).subscribe(new HttpObserver<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FoodBean> mFoodlist) {
                // A null or empty page leaves the list and pageNo unchanged; the no-more-data
                // toast only shows when the activity's tab index is 4.
                if (mFoodlist != null && mFoodlist.size() != 0) {
                    if (pageNo == 1) {
                        adapter.setList(mFoodlist);
                    } else {
                        adapter.addData(mFoodlist);
                    }
                    // Advanced only after rows were added, so the next load-more asks for the
                    // following page.
                    pageNo++;
                } else {
                    // Casts the host activity, so this fragment expects to be placed in
                    // HealthDietAddActivity.
                    if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 4) {
                        showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.no_moredata));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The network-failure toast depends on the activity's tab index being 3; in all
                // cases the loading bar and refresh indicator are reset.
                if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 3) {
                    showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.network_connection_failed));
                }
                loadingBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                // Both indicators are also cleared on success, so a refresh ends whether or not
                // the page had data.
                loadingBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }
        });
    }


    public void setItemSelectListener(DietAddListener provider) {
        this.itemSelectListener = provider;
    }

    /**
     * Lists descriptionItems in a themed dialog; both button callbacks are empty, so the dialog's
     * own handling just closes it.
     */
    public final void showDescriptionDialog(Context mContext) {
        YmThemeColorDialog dialog = new YmThemeColorDialog(mContext);
        String title = ResourceUtils.getString(com.fenvatia.scale.R.string.punch_upload_package_food_desc_title);
        dialog.setTitle(title).setYesBtnText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow))
                .setMultiContent(descriptionItems)
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    @Override
                    public void onYesClick() {
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
    }
}
