/*
 * Shows one category of exercises or foods as a list inside ExerciseDietActivity and loads it
 * lazily. The loadData hook of the LazyMviFragment base pushes a LoadIntent into a
 * BehaviorSubject, and the injected presenter reads that subject through loadDataIntent. States
 * come back through render, which toggles the progress bar, fills the list, toasts errors and
 * calls markLoaded after a success. Row clicks are split by entry class into exercise dialogs,
 * diet dialogs and brand lists on the host's ExerciseDietCallback, and pay clicks open the item's
 * pay URL. A dismissible slimming-food banner is shown only for that category, while AlertPrefs
 * allows it.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.R;
import app.util7.DisplayUtils;
import com.fenvatia.scale.common.mosby.LazyMviFragment;
import app.date.DensityUtils;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietCallback;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListBrandFoodData;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListController;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListItemData;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListSimpleItemData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import javax.inject.Inject;

public class ExerciseDietListFragment extends LazyMviFragment<ExerciseDietListView, ExerciseDietListPresenter> implements ExerciseDietListView {
    private static final String ARG_DATA_TYPE = "EXERCISE_DIET_DATA_TYPE";
    private static final String ARG_CATEGORY_NAME = "EXERCISE_DIET_CATEGORY_NAME";
    private static final String ARG_BMR = "BMR";

    @BindView(R.id.pb_exercise_diet_list)
    ProgressBar pbProgress;
    @BindView(R.id.rv_exercise_diet_list)
    RecyclerView rvList;

    @BindView(R.id.exercise_diet_ad_layout)
    RelativeLayout slimmingAdLayout;
    @BindView(R.id.exercise_diet_ad_close)
    AppCompatImageView slimmingAdClose;

    private Unbinder unbinder;

    private ExerciseDietListController controller;

    private CompositeDisposable disposables;

    /**
     * The BehaviorSubject keeps the latest LoadIntent, so a presenter that subscribes after
     * loadData has run still receives it, and so does a re-subscription after the view is
     * re-created. The field lives as long as the fragment, not the view.
     */
    private io.reactivex.subjects.BehaviorSubject<ExerciseDietListIntents.LoadIntent> loadSubject = io.reactivex.subjects.BehaviorSubject.create();

    private int dataType;
    private String categoryName;
    private int bmr;

    @Inject
    ExerciseDietListPresenter presenter;

    /**
     * The three arguments go into the Bundle so they survive fragment re-creation.
     * createContentView reads them back.
     */
    public static ExerciseDietListFragment newInstance(int dataType, String categoryName, int bmr) {
        ExerciseDietListFragment fragment = new ExerciseDietListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DATA_TYPE, dataType);//一级标签 比如 热门，单项...（id）
        args.putString(ARG_CATEGORY_NAME, categoryName);//二级标签 比如篮球，小食品...
        args.putInt(ARG_BMR, bmr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against container without attaching, so the layout params of the XML root
        // apply.
        View view = inflater.inflate(R.layout.fragment_exercise_diet_list, container, false);

        // Binding must come before every view access below. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // A new CompositeDisposable is made for each view, because the one disposed in
        // onDestroyView would at once dispose anything added to it.
        disposables = new CompositeDisposable();

        Bundle args = getArguments();//获取参数
        // Missing keys read as 0 and null. categoryName must be non-null for the banner check
        // below.
        dataType = args.getInt(ARG_DATA_TYPE);
        categoryName = args.getString(ARG_CATEGORY_NAME);
        bmr = args.getInt(ARG_BMR);

        // The controller supplies the adapter and the click streams that subscribeClicks needs, so
        // it must exist before that call.
        controller = new ExerciseDietListController();

        rvList.setAdapter(controller.getAdapter());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 添加分割线
        ItemDividerDecoration dividerDecoration = new ItemDividerDecoration(
                1, // 分割线高度
                DensityUtils.dip2px(getActivity(), 15.0F), // 左边填充距离
                0, // 右边填充距离
                0x19000000 // 分割线颜色
        );
        // The divider height is the literal 1, while the 15 dp left inset goes through dip2px.
        // 0x19000000 is black at alpha 25 of 255.
        rvList.addItemDecoration(dividerDecoration);

        // Subscribes before any data arrives, so clicks on the first rows shown are already
        // routed.
        subscribeClicks();

        // 爽身餐广告
        if (categoryName.equals(getString(R.string.exercise_diet_slimming_food))) {
            if (!AlertPrefs.isShowSlimmingAd()) {
                slimmingAdLayout.setVisibility(View.GONE);
            }
        } else {
            slimmingAdLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected void loadData() {
        // Each call emits a new intent built from the stored arguments, so calling loadData again
        // pushes another load request to the presenter.
        loadSubject.onNext(ExerciseDietListIntents.LoadIntent.builder()
                .dataType(dataType)
                .categoryName(categoryName)
                .bmr(bmr)
                .build());
    }

    @Override
    @NonNull
    public ExerciseDietListPresenter createPresenter() {
        ((ExerciseDietActivity) getActivity()).getExerciseDietComponent().inject(this);
        return presenter;
    }

    private void subscribeClicks() {
        // 注册点击事件的处理池子
        disposables.add(controller.getItemClickObservable()
                // 过滤非Exercise类型Item
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return isEntryExercise((ExerciseDietListEntry) o);
                    }

                    private boolean isEntryExercise(@io.reactivex.annotations.NonNull ExerciseDietListEntry entry) throws Exception {
                        return entry instanceof ExerciseDietListSimpleItemData;
                    }
                })
                .cast(ExerciseDietListSimpleItemData.class) // 类型转换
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
                        handleExerciseItem((ExerciseDietListSimpleItemData) o);
                    }

                    private void handleExerciseItem(ExerciseDietListSimpleItemData item) throws Exception {
                        // The click is dropped when the host does not implement
                        // ExerciseDietCallback.
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).showExerciseDialog(item.getExercise());
                        }
                    }
                }));

        // 注册点击事件的处理池子
        disposables.add(controller.getItemClickObservable()
                // 过滤非Diet类型Item
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return isEntryDiet((ExerciseDietListEntry) o);
                    }

                    private boolean isEntryDiet(@io.reactivex.annotations.NonNull ExerciseDietListEntry entry) throws Exception {
                        return entry instanceof ExerciseDietListItemData;
                    }
                })
                .cast(ExerciseDietListItemData.class) // 类型转换
                // 对错误事件处理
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
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).showDietDialog(item.getDiet());
                        }
                    }
                }));

        // 注册点击事件的处理池子
        disposables.add(controller.getItemClickObservable()
                // 过滤非Brand类型Item
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return isEntryBrand((ExerciseDietListEntry) o);
                    }

                    private boolean isEntryBrand(@io.reactivex.annotations.NonNull ExerciseDietListEntry entry) throws Exception {
                        return entry instanceof ExerciseDietListBrandFoodData;
                    }
                })
                .cast(ExerciseDietListBrandFoodData.class) // 类型转换
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleBrandItem((ExerciseDietListBrandFoodData) o);
                    }

                    private void handleBrandItem(ExerciseDietListBrandFoodData brandItem) throws Exception {
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).openBrandDietFragment(brandItem.getBrand());
                        }
                    }
                }));

        // 注册爽身餐的按钮点击事件的处理池子
        disposables.add(controller.getPayClickObservable()
                // 过滤非Diet类型Item
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return isEntryDiet((ExerciseDietListEntry) o);
                    }

                    private boolean isEntryDiet(@io.reactivex.annotations.NonNull ExerciseDietListEntry entry) throws Exception {
                        return entry instanceof ExerciseDietListItemData;
                    }
                })
                .cast(ExerciseDietListItemData.class) // 类型转换
                // 对错误事件处理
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
                        handlePayItem((ExerciseDietListItemData) o);
                    }

                    private void handlePayItem(ExerciseDietListItemData item) throws Exception {
                        // Opens the row's own pay URL as a web page, with the host activity as the
                        // Context.
                        DisplayUtils.openWeb((Context) getActivity(), item.getPayUrl(), 19);
                    }
                }));
    }

    @OnClick(R.id.exercise_diet_ad_layout)
    void onSlimmingAdLayouClick() {
        // Opens a fixed shop page, then hides the banner and stores the choice so that later views
        // of this category skip it.
        DisplayUtils.openWeb((Context) getActivity(), "https://shop.example/slimming", 19);

        slimmingAdLayout.setVisibility(View.GONE);
        AlertPrefs.setShowSlimmingAd(false);
    }

    @OnClick(R.id.exercise_diet_ad_close)
    void onSlimmingAdCloseClick() {
        // Closing hides the banner and stores the same flag as a click on the banner, without
        // opening anything.
        slimmingAdLayout.setVisibility(View.GONE);
        AlertPrefs.setShowSlimmingAd(false);
    }

    @Override
    public Observable<ExerciseDietListIntents.LoadIntent> loadDataIntent() {
        // Returns the subject itself, so every later loadData call reaches the presenter through
        // this stream.
        return loadSubject;
    }

    @Override
    public void render(ExerciseDietListState state) {
        // Success, Loading and Error are each handled. Any other state is ignored.
        if (state instanceof ExerciseDietListState.Success) {
            renderSuccess((ExerciseDietListState.Success) state);
        } else if (state instanceof ExerciseDietListState.Loading) {
            renderLoading((ExerciseDietListState.Loading) state);
        } else if (state instanceof ExerciseDietListState.Error) {
            renderError((ExerciseDietListState.Error) state);
        }
    }

    private void renderSuccess(ExerciseDietListState.Success success) {
        pbProgress.setVisibility(View.GONE);
        controller.setData(success.getData());
        // markLoaded runs only on Success, so Loading and Error leave the fragment unmarked.
        markLoaded();
    }

    private void renderLoading(ExerciseDietListState.Loading loading) {
        pbProgress.setVisibility(View.VISIBLE);
    }

    private void renderError(ExerciseDietListState.Error error) {
        pbProgress.setVisibility(View.GONE);
        // The state's error message is shown as a short toast after the progress bar hides.
        Toast toast = Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unbinding nulls the views, and disposal ends the click subscriptions. loadSubject is
        // kept, because it belongs to the fragment.
        disposables.dispose();
    }
}
