/*
 * Shows a paged list of packaged foods from HealthModel inside HealthDietAddActivity, with an
 * optional header that opens the upload screen and an explanation dialog. onViewCreated registers
 * with EventBus and calls init, which builds the adapter, wires the row, delete and
 * pull-to-refresh handlers, and loads page one. Every load goes through loadFoodList, which reads
 * and advances the shared pageIndex. A PackageFoodUploadEvent resets pageIndex to 1 and reloads,
 * replacing the list. Tapping a row hands its FoodBean to the listener from setListener, and the
 * delete icon asks for confirmation before calling the server.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.diet.upload.PackageFoodUploadActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;

import appconfig.AppConfigManagerHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietAddUploadFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> {

    PullToRefreshRecyclerView listView;
    ProgressBar loadingBar;
    HealthModel foodRepository;
    /**
     * Set by the host through setListener and may stay null, in which case row taps do nothing.
     */
    HealthDietAddActivity.FoodSelectListener listener;
    private DietAddPackageFoodAdapter adapter;
    /**
     * 1-based page number of the next request. loadFoodList advances it only after a non-empty
     * page arrives, and pull-down or the upload event resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Read once in init from the remote config flag and decides whether the upload header is added
     * to the list.
     */
    private boolean uploadEnabled;
    /**
     * Lines shown by showDescriptionDialog, filled in init from a string array resource.
     */
    private List<String> descriptionLines = new ArrayList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The row click handler reads this field at tap time, so setting it after init still takes
     * effect.
     */
    public void setListener(HealthDietAddActivity.FoodSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy means the fragment stays registered while its view is
        // destroyed and recreated, which is why onViewCreated checks isRegistered first.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because loadFoodList touches the progress bar, the list and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageFoodUploadEvent(HealthEvents.PackageFoodUploadEvent event) {
        pageIndex = 1;
        loadFoodList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // for a new view while the earlier registration is still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are bound before init because init uses listView and, through loadFoodList,
        // loadingBar right away.
        listView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;

        init();
    }

    private void init() {
        // 加载说明文字内容
        String[] contents = getResources().getStringArray(R.array.punch_upload_package_food_desc_content);
        // Cleared first so a recreated view does not append the same lines a second time.
        descriptionLines.clear();
        descriptionLines.addAll(Arrays.asList(contents));

        // 获取开关状态
        uploadEnabled = AppConfigManagerHolder.getInstance().getPreferences()
                .getBoolean("AC_food_upload_enable");

        // 初始化
        foodRepository = new HealthModel();
        adapter = new DietAddPackageFoodAdapter();
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        listView.getRecyclerView().setAdapter(adapter);

        // 设置 header（根据开关状态）
        if (uploadEnabled) {
            // Added only when uploadEnabled is true, so without the config flag the list has no
            // upload entry.
            adapter.addHeaderView(createHeaderView());
        }

        // 列表点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (DietAddUploadFragment.this.listener != null) {
                    // The listener receives whatever FoodBean the adapter returns for the clicked
                    // position.
                    DietAddUploadFragment.this.listener.onFoodSelect(DietAddUploadFragment.this.adapter.getItem(position));
                }
            }
        });

        // 删除按钮事件
        adapter.addChildClickViewIds(R.id.iv_diet_delect);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps that ClickUtils.isValidClick rejects for this view id are dropped, so they
                // open no dialog.
                if (!ClickUtils.isValidClick(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.iv_diet_delect) {
                    FoodBean item = DietAddUploadFragment.this.adapter.getItem(position);
                    showDeleteConfirm(item, position);
                }
            }
        });

        // 下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                listView.setRefreshing(true);
                // Resetting to 1 before loading makes loadFoodList replace the adapter data
                // instead of appending to it.
                DietAddUploadFragment.this.pageIndex = 1;
                DietAddUploadFragment.this.loadFoodList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageIndex already points past the last loaded page, so this result is appended.
                DietAddUploadFragment.this.loadFoodList();
            }
        });

        pageIndex = 1;
        loadFoodList();
    }

    /**
     * 创建 header（上传包装食物入口）
     */
    private View createHeaderView() {
        // Inflated with the RecyclerView as parent but not attached, so it gets list layout params
        // while the adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.item_deit_add_custom_head, listView.getRecyclerView(), false);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        TextView ivExplain = headerView.findViewById(R.id.tv_punch_upload_explain);

        tvTitle.setText(R.string.punch_upload_package_food_title);
        // Made visible because this header uses it as the entry point to the description dialog.
        ivExplain.setVisibility(View.VISIBLE);

        // 点击 header 打开上传界面
        headerView.setOnClickListener(v -> {
            if (!ClickUtils.isValidClick(v.getId())) {
                return;
            }
            PackageFoodUploadActivity.start(v.getContext());
        });

        // 说明弹窗
        ivExplain.setOnClickListener(v -> {
            if (!ClickUtils.isValidClick(v.getId())) {
                return;
            }
            showDescriptionDialog(v.getContext());
        });

        return headerView;
    }

    /**
     * Requests page pageIndex of pageSize items. The spinner shows only for page 1, since later
     * pages already show the pull-to-refresh indicator. Both onError and onComplete hide the
     * spinner and end the refresh state.
     */
    private void loadFoodList() {
        if (pageIndex == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        foodRepository.getFoodList(pageIndex, pageSize).subscribe(new Observer<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<FoodBean> beans) {
                // An empty page leaves the list and pageIndex untouched, so the next pull-up asks
                // for the same page again. The toast appears only while the host reports tab index
                // 4.
                if (beans == null || beans.size() == 0) {
                    HealthDietAddActivity host = (HealthDietAddActivity) getLifecycleActivity();
                    if (host != null && host.getTabIndex() == 4) {
                        showToast(getResources().getString(R.string.no_moredata));
                    }
                } else {
                    if (pageIndex == 1) {
                        // Page 1 replaces all rows. This is how pull-down and the upload event
                        // show a fresh list.
                        adapter.setNewData(beans);
                    } else {
                        adapter.addData(beans);
                    }
                    // Example: after page 1 loads, pageIndex becomes 2 and the next pull-up
                    // requests page 2 with pageSize 30.
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {
                HealthDietAddActivity host = (HealthDietAddActivity) getLifecycleActivity();
                // The network error toast appears only while the host reports tab index 3. The
                // cast assumes the host is HealthDietAddActivity.
                if (host != null && host.getTabIndex() == 3) {
                    showToast(getResources().getString(R.string.network_connection_failed));
                }
                loadingBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }
        });
    }

    private void showDeleteConfirm(FoodBean item, int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(),
                getResources().getString(R.string.health_delect));
        dialog.setPositiveButton(getResources().getString(R.string.sure), (dialog1, which) -> {
            dialog1.dismiss();
            // Dismissed before the request starts, so a second tap on the same dialog cannot start
            // another delete.
            deleteFood(item, position);
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog12, which) -> dialog12.dismiss());
        // The dialog is built first but shown only if the activity is not finishing.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    private void deleteFood(FoodBean item, int position) {
        // Sends the item's id and record type. The row is removed only when the response reports
        // success.
        foodRepository.deleteFood(item.getId(), item.getRecordType())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<String> httpResponse) {
                        // When checkIsAskSuccess(true) returns false, nothing is removed and the
                        // row stays in the list.
                        if (httpResponse.checkIsAskSuccess(true)) {
                            DietAddUploadFragment.this.showToast(getResources().getString(R.string.delete_success));
                            // Removes by the position captured when the delete icon was tapped,
                            // not by looking the item up again.
                            adapter.removeAt(position);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parsed error is computed up front and supplies the fallback message
                        // in both branches below.
                        HttpExceptionHelper.ResponseThrowable error =
                                HttpExceptionHelper.parseError(BaseApplication.mContext, e);
                        if (e instanceof HttpResultError) {
                            HttpResultError resultError = (HttpResultError) e;
                            // Code 705 gets a fixed localized message. Other HttpResultErrors show
                            // their own msg when it is non-empty, and otherwise the parsed
                            // message.
                            if (resultError.getCode() == 705) {
                                ToastUtils.show(getString(R.string.health_del_custom_food_error), false);
                            } else if (StringUtils.isNotEmpty(resultError.getMsg())) {
                                DietAddUploadFragment.this.showToast(resultError.getMsg());
                            } else {
                                DietAddUploadFragment.this.showToast(error.getMsg());
                            }
                        } else {
                            DietAddUploadFragment.this.showToast(error.getMsg());
                        }
                    }
                });
    }

    private void showDescriptionDialog(Context context) {
        // Shows the lines loaded in init. Both callbacks are empty, so closing the dialog has no
        // further effect.
        new YmThemeColorDialog(context)
                .setTitle(ResourceUtils.getString(R.string.punch_upload_package_food_desc_title))
                .setPositiveText(ResourceUtils.getString(R.string.iknow))
                .setDescriptions(descriptionLines)
                .setCallback(new YmThemeColorDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }
}
