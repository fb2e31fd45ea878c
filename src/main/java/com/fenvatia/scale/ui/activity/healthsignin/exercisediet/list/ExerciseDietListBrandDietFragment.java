/*
 * Shows the foods of one brand as a full-screen list with its own toolbar, titled with the
 * category name passed in. onCreateView reads the three arguments from newInstance, and
 * loadDataIntent sends them as one LoadIntent. The presenter is injected from the host
 * ExerciseDietActivity and answers with states, which render turns into progress bar visibility
 * and list content. Clicks on food rows go to the host's showDietDialog when the host implements
 * ExerciseDietCallback. The click subscriptions live in a CompositeDisposable that is created with
 * the view and disposed with it.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.mosby3.mvi.MviFragment;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListController;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListItemData;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import javax.inject.Inject;

public class ExerciseDietListBrandDietFragment extends MviFragment<ExerciseDietListView, ExerciseDietListPresenter> implements ExerciseDietListView {
    private static final String ARG_DATA_TYPE = "EXERCISE_DIET_DATA_TYPE";
    private static final String ARG_CATEGORY_NAME = "EXERCISE_DIET_CATEGORY_NAME";
    private static final String ARG_BMR = "BMR";

    @BindView(R.id.rv_exercise_diet_brand_diet_list)
    RecyclerView rvList;
    @BindView(R.id.base_toolbar_center_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.base_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.pb_exercise_diet_brand_diet)
    ProgressBar pbProgress;

    private Unbinder unbinder;

    private ExerciseDietListController controller;

    private CompositeDisposable disposables;

    private int dataType;
    private String categoryName;
    private int bmr;

    @Inject
    ExerciseDietListPresenter presenter;

    /**
     * The arguments go into the Bundle, which Android restores on re-creation, so onCreateView
     * reads them back from there.
     */
    public static ExerciseDietListBrandDietFragment newInstance(int dataType, String categoryName, int bmr) {
        ExerciseDietListBrandDietFragment fragment = new ExerciseDietListBrandDietFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DATA_TYPE, dataType);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putInt(ARG_BMR, bmr);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_diet_brand_diet_list, null);

        // Binding fills the four view fields and must come before any use of them. The Unbinder it
        // returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // A new CompositeDisposable is made for each view, because the one disposed in
        // onDestroyView would at once dispose anything added to it later.
        disposables = new CompositeDisposable();

        // 获取列表类型参数
        Bundle args = getArguments();
        // getArguments must be non-null here, which holds when the fragment was built through
        // newInstance. Missing keys read as 0 and null.
        dataType = args.getInt(ARG_DATA_TYPE);
        categoryName = args.getString(ARG_CATEGORY_NAME);
        bmr = args.getInt(ARG_BMR);

        // 设置状态栏高度
        LinearLayout.LayoutParams toolbarParams = (LinearLayout.LayoutParams) tbToolbar.getLayoutParams();
        // Moves the toolbar below the status bar by the bar's height. The cast requires the
        // toolbar's parent to be a LinearLayout.
        toolbarParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        tbToolbar.setLayoutParams(toolbarParams);

        // 设置标题
        tvTitle.setText(categoryName);

        // 返回按钮
        tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getActivity().onBackPressed();
            }
        });
        tbToolbar.setNavigationIcon(R.drawable.btn_title_g_back);

        // 初始化列表控制器
        controller = new ExerciseDietListController();

        // The controller owns the adapter. The rows arrive later, through controller.setData in
        // renderSuccess.
        rvList.setAdapter(controller.getAdapter());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 添加分割线
        ItemDividerDecoration dividerDecoration = new ItemDividerDecoration(
                DensityUtils.dip2px(getActivity(), 1.0F), // 分割线高度
                DensityUtils.dip2px(getActivity(), 15.0F), // 左边填充距离
                0, // 右边填充距离
                0x19000000 // 分割线颜色
        );
        // The divider is 1 dp high, inset 15 dp on the left and 0 on the right. 0x19000000 is
        // black at alpha 0x19, which is 25 of 255, about 10% opacity.
        rvList.addItemDecoration(dividerDecoration);

        // 注册点击事件的处理池子
        disposables.add(controller.getItemClickObservable()
                // 过滤非Diet类型Item
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // The click stream carries every entry type, so only
                        // ExerciseDietListItemData rows pass. The cast after this filter therefore
                        // cannot fail.
                        return isEntryDiet((ExerciseDietListEntry) o);
                    }

                    private boolean isEntryDiet(@io.reactivex.annotations.NonNull ExerciseDietListEntry entry) throws Exception {
                        return entry instanceof ExerciseDietListItemData;
                    }
                })
                .cast(ExerciseDietListItemData.class) // 类型转换
                .doOnError(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    private void handleError(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleDietItem((ExerciseDietListItemData) o);
                    }

                    private void handleDietItem(ExerciseDietListItemData item) throws Exception {
                        // If the host does not implement ExerciseDietCallback, the click is
                        // dropped. Otherwise getDiet supplies the food for the dialog.
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).showDietDialog(item.getDiet());
                        }
                    }
                }));
        return view;
    }

    /**
     * Mosby asks for the presenter here. Injection through the host's component fills the
     * presenter field, so it must run before the return. The cast requires the host to be
     * ExerciseDietActivity.
     */
    @Override
    @NonNull
    public ExerciseDietListPresenter createPresenter() {
        ((ExerciseDietActivity) getActivity()).getExerciseDietComponent().inject(this);
        return presenter;
    }

    @Override
    public Observable<ExerciseDietListIntents.LoadIntent> loadDataIntent() {
        // Observable.just emits a single LoadIntent from the stored arguments and then completes,
        // so each presenter subscription triggers one load. This relies on onCreateView having set
        // dataType, categoryName and bmr.
        return Observable.just(ExerciseDietListIntents.LoadIntent.builder()
                .dataType(dataType)
                .categoryName(categoryName)
                .bmr(bmr)
                .build());
    }

    @Override
    public void render(ExerciseDietListState state) {
        // Only Success and Loading change the view. Any other state, such as Error, leaves the
        // screen as it was.
        if (state instanceof ExerciseDietListState.Success) {
            renderSuccess((ExerciseDietListState.Success) state);
        } else if (state instanceof ExerciseDietListState.Loading) {
            renderLoading((ExerciseDietListState.Loading) state);
        }
    }

    private void renderSuccess(ExerciseDietListState.Success success) {
        pbProgress.setVisibility(View.GONE);
        // Hides the progress bar first, then hands the state's entries to the controller.
        controller.setData(success.getData());
    }

    private void renderLoading(ExerciseDietListState.Loading loading) {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unbinding nulls the view fields, and disposal ends the click subscriptions, so no click
        // handler outlives the view.
        disposables.dispose();
    }
}
