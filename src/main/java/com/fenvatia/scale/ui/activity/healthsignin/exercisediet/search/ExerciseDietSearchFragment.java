/*
 * Shows a search screen for exercise or diet entries, chosen by the integer type passed to
 * newInstance. It has a recommendation-and-history list and a search result list. As a Mosby MVI
 * view it gives the presenter four intent streams: the type once at start, debounced query text,
 * items to save as history, and history-delete requests. It draws each ViewState it gets back in
 * render. Taps from the two Epoxy controllers are split by payload type into Exercise and Food
 * streams, and each opens the matching dialog on the host activity. The host must be an
 * ExerciseDietActivity because several methods cast to it, and every stream lives in one
 * CompositeDisposable that ends with the view.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hannesdorfmann.mosby3.mvi.MviFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenvatia.scale.R;
import app.util7.DisplayUtils;
import app.util7.StatusBarUtils;
import logging.Logger;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.scale.logic.bean.sport.ExerciseDietHistory;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.ui.activity.healthsignin.di.ExerciseDietComponentModule;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietCallback;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietHistoryItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietSearchController;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietSearchResultItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.ExerciseDietSpacingDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ExerciseDietSearchFragment extends MviFragment<ExerciseDietSearchView, ExerciseDietSearchPresenter>
        implements ExerciseDietSearchView {

    public static final String TAG = "ExerciseDietSearchFragment";

    /**
     * Filled by the component injection in createPresenter, which then returns it; it stays null
     * until createPresenter runs.
     */
    @Inject
    ExerciseDietSearchPresenter presenter;

    @BindView(R.id.exercise_diet_search_layout)
    ConstraintLayout mMainLayout;
    @BindView(R.id.rv_exercise_diet_search_history_list)
    RecyclerView rvSearchHistoryList;
    @BindView(R.id.rv_exercise_diet_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.tv_exercise_diet_search_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.et_exercise_diet_search_input)
    AppCompatEditText etSearchInput;
    @BindView(R.id.ll_exercise_diet_search)
    LinearLayout llSearchLayout;
    @BindView(R.id.pb_exercise_diet_search)
    ProgressBar pbProgress;
    @BindView(R.id.ll_exercise_diet_recommend)
    AppCompatTextView recommendTextView;

    private Unbinder unbinder;
    /**
     * Backs rvSearchHistoryList and receives the recommendation-and-history data in render; it is
     * also the only source of delete-history clicks.
     */
    private ExerciseDietSearchController historyController;
    /**
     * Backs rvSearchList and receives search results in render; both controllers are the same
     * class, so each exposes the same click streams.
     */
    private ExerciseDietSearchController searchController;
    private CompositeDisposable disposables;

    /**
     * The exercise or diet type from the arguments; it is attached to every intent so the
     * presenter knows which list to work on.
     */
    private int dataType;
    /**
     * Set by the first onBackPressed so that later calls fall through to the host.
     */
    private boolean backHandled = false;
    /**
     * Receives both Exercise and Food objects, so both must be assignable to ExerciseDietHistory;
     * a PublishSubject does not replay, so items pushed before the presenter subscribes are lost.
     */
    private PublishSubject<ExerciseDietHistory> exerciseOrDietSaveSubject = PublishSubject.create();
    /**
     * Emits dataType only after the user confirms the delete dialog.
     */
    private PublishSubject<Integer> deleteHistorySubject = PublishSubject.create();

    /**
     * Stores the type under EXERCISE_DIET_DATA_TYPE, and onCreateView reads it back from
     * getArguments(); a fragment created without this factory has null arguments and crashes
     * there.
     */
    public static ExerciseDietSearchFragment newInstance(int exerciseDietDataType) {
        Bundle args = new Bundle();
        args.putInt("EXERCISE_DIET_DATA_TYPE", exerciseDietDataType);
        ExerciseDietSearchFragment fragment = new ExerciseDietSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_diet_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        dataType = getArguments().getInt("EXERCISE_DIET_DATA_TYPE");
        // 设置View数据和样式
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llSearchLayout.getLayoutParams();
        // Pushes the search bar below the status bar plus 6dp; with a 72px status bar and 6dp
        // converting to 18px, the margin is 90px.
        params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + DensityUtils.dip2px(getActivity(), 6);
        llSearchLayout.setLayoutParams(params);
        // The search list lays its items out in wrapping rows with a flexbox manager; the spacing
        // decoration takes the adapter and two 6dp gaps.
        searchController = new ExerciseDietSearchController();
        EpoxyControllerAdapter searchAdapter = searchController.getAdapter();
        rvSearchList.setAdapter(searchAdapter);
        rvSearchList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        rvSearchList.addItemDecoration(
                new ExerciseDietSpacingDecoration(searchAdapter, DensityUtils.dip2px(getActivity(), 6),
                        DensityUtils.dip2px(getActivity(), 6)));
        rvSearchList.addItemDecoration(new ItemDividerDecoration(1,
                0, 0, 419430400));
        // Touching either list hides the keyboard; returning false lets the list still handle the
        // touch, so scrolling and item clicks keep working.
        rvSearchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ExerciseDietActivity) getActivity()).hideSoftKeyboard();
                return false;
            }
        });
        historyController = new ExerciseDietSearchController();
        EpoxyControllerAdapter historyAdapter = historyController.getAdapter();
        rvSearchHistoryList.setAdapter(historyAdapter);
        rvSearchHistoryList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        rvSearchHistoryList.addItemDecoration(
                new ExerciseDietSpacingDecoration(historyAdapter, DensityUtils.dip2px(getActivity(), 6),
                        DensityUtils.dip2px(getActivity(), 6)));
        rvSearchHistoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ExerciseDietActivity) getActivity()).hideSoftKeyboard();
                return false;
            }
        });
        // 视图绑定
        disposables = new CompositeDisposable();
        // Must run after both controllers exist, because it subscribes to their click streams, and
        // after disposables is created, because it adds to it.
        bindStreams();
        // 延迟显示键盘
        disposables.add(Observable.just(true)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // delay emits off the main thread, so observeOn moves this back before the
                        // keyboard is touched; if the view is destroyed within the 300ms, the
                        // dispose in onDestroyView cancels the pending call.
                        showKeyboard((Boolean) o);
                    }

                    private void showKeyboard(Boolean obj) throws Exception {
                        ((ExerciseDietActivity) getActivity()).showSoftKeyboard(etSearchInput);
                    }
                }));
        return view;
    }

    private void bindStreams() {
        // Clicks from both controllers are merged, so an item tapped in either list takes the same
        // path.
        Observable<ExerciseDietSearchResultItem> searchRecommendObservable = Observable.merge(
                historyController.recommendAndHistoryObservable(), searchController.recommendAndHistoryObservable());
        // presenter: 保存运动数据    view: 显示运动弹框
        disposables.add(searchRecommendObservable.filter(new Predicate<ExerciseDietSearchResultItem>() {
            @Override
            public boolean test(@io.reactivex.annotations.NonNull ExerciseDietSearchResultItem exerciseDietSearchResultItem) throws Exception {
                // Keeps only Exercise taps; the Food stream below has the same shape with the
                // opposite filter, so each click goes into at most one of the two.
                return exerciseDietSearchResultItem.getData() instanceof Exercise;
            }
        }).map(new Function<ExerciseDietSearchResultItem, Exercise>() {
            @Override
            public Exercise apply(@io.reactivex.annotations.NonNull ExerciseDietSearchResultItem exerciseDietSearchResultItem) throws Exception {
                return (Exercise) exerciseDietSearchResultItem.getData();
            }
        }).mergeWith(Observable.merge(
                historyController.searchObservable(), searchController.searchObservable())
                        .filter(new Predicate<ExerciseDietHistoryItem>() {
                            @Override
                            public boolean test(@io.reactivex.annotations.NonNull ExerciseDietHistoryItem exerciseDietHistoryItem) throws Exception {
                                // Only items from searchObservable are sent to the save subject;
                                // taps arriving through recommendAndHistoryObservable open the
                                // dialog without saving.
                                return exerciseDietHistoryItem.getData() instanceof Exercise;
                            }
                        }).map(new Function<ExerciseDietHistoryItem, Exercise>() {
                    @Override
                    public Exercise apply(@io.reactivex.annotations.NonNull ExerciseDietHistoryItem exerciseDietHistoryItem) throws Exception {
                        return (Exercise) exerciseDietHistoryItem.getData();
                    }
                }).doOnNext(new Consumer<Exercise>() {
                    @Override
                    public void accept(Exercise exercise) throws Exception {
                        // doOnNext sits before observeOn, so the save intent is emitted on the
                        // emitting thread, before the dialog is shown.
                        exerciseOrDietSaveSubject.onNext(exercise);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Exercise>() {
                    @Override
                    public void accept(Exercise exercise) throws Exception {
                        // The instanceof test is false when getActivity() is null or the host
                        // lacks the callback, and the tap is then dropped.
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).showExerciseDialog(exercise);
                        }
                    }
                }));
        // presenter: 保存饮食数据    view: 显示饮食弹框
        disposables.add(Observable.merge(historyController.recommendAndHistoryObservable(), searchController.recommendAndHistoryObservable())
                .filter(new Predicate<ExerciseDietSearchResultItem>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull ExerciseDietSearchResultItem exerciseDietSearchResultItem) throws Exception {
                        // Same flow as the exercise stream, but for Food: the item is saved only
                        // when it came from searchObservable, then shown in the diet dialog.
                        return exerciseDietSearchResultItem.getData() instanceof Food;
                    }
                }).map(new Function<ExerciseDietSearchResultItem, Food>() {
                    @Override
                    public Food apply(@io.reactivex.annotations.NonNull ExerciseDietSearchResultItem exerciseDietSearchResultItem) throws Exception {
                        return (Food) exerciseDietSearchResultItem.getData();
                    }
                }).mergeWith(Observable.merge(
                        historyController.searchObservable(), searchController.searchObservable())
                                .filter(new Predicate<ExerciseDietHistoryItem>() {
                                    @Override
                                    public boolean test(@io.reactivex.annotations.NonNull ExerciseDietHistoryItem exerciseDietHistoryItem) throws Exception {
                                        return exerciseDietHistoryItem.getData() instanceof Food;
                                    }
                                }).map(new Function<ExerciseDietHistoryItem, Food>() {
                            @Override
                            public Food apply(@io.reactivex.annotations.NonNull ExerciseDietHistoryItem exerciseDietHistoryItem) throws Exception {
                                return (Food) exerciseDietHistoryItem.getData();
                            }
                        }).doOnNext(new Consumer<Food>() {
                            @Override
                            public void accept(Food food) throws Exception {
                                exerciseOrDietSaveSubject.onNext(food);
                            }
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Food>() {
                    @Override
                    public void accept(Food food) throws Exception {
                        if (getActivity() instanceof ExerciseDietCallback) {
                            ((ExerciseDietCallback) getActivity()).showDietDialog(food);
                        }
                    }
                }));
        // presenter: 删除搜索记录    view: 弹框确认后删除
        disposables.add(historyController.deleteSearchHistoryObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean needShowDialog) throws Exception {
                // The click can arrive after the fragment has left its activity; without this
                // check the dialog call below would dereference null.
                if (getActivity() == null) {
                    return;
                }
                // The boolean from the controller is ignored; the dialog always appears, and
                // nothing is deleted unless the user confirms.
                DialogUtils.showDeleteHistoryDialog(getActivity(), getActivity().getSupportFragmentManager(),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Asks the presenter to delete the history for the current type only.
                        deleteHistorySubject.onNext(dataType);
                    }
                });
            }
        }));
    }

    /**
     * Having a click listener makes the root clickable, so taps on empty space are consumed here
     * instead of reaching views behind the fragment.
     */
    @OnClick(R.id.exercise_diet_search_layout)
    void onMainLayoutClick() {
    }

    @OnClick(R.id.tv_exercise_diet_search_cancel)
    void onCancelClick() {
        ((ExerciseDietActivity) getActivity()).hideSoftKeyboard();
        // Hides the keyboard first, then hands the back press to the activity.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.ll_exercise_diet_recommend)
    void onRecommendClick() {
        Logger.debug(TAG, "onRecommendClick");
        // Opens the link stored in AlertPrefs; the same prefs supply the title shown in render.
        DisplayUtils.openWeb(getActivity(), AlertPrefs.getRecommendLink(), 19
        );
    }

    @Override
    public Observable<Integer> loadRecommendAndHistoryIntent() {
        // Emits the type once and then completes, so the initial recommendation-and-history load
        // is requested once per subscription.
        return Observable.just(dataType);
    }

    @Override
    public Observable<Pair<Integer, String>> searchIntent() {
        // textChanges also emits the current text on subscribe; debounce keeps only the last text
        // after 300ms of quiet, so typing r, ru and run within 300ms sends only (dataType, "run").
        return RxTextView.textChanges(etSearchInput).debounce(
                300, TimeUnit.MILLISECONDS).map(new Function<CharSequence, Pair<Integer, String>>() {
            @Override
            public Pair<Integer, String> apply(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                return Pair.create(dataType, charSequence.toString());
            }
        });
    }

    @Override
    public Observable<ExerciseDietHistory> saveExerciseOrDietHistoryIntent() {
        // Fed from bindStreams by taps on searchObservable items.
        return exerciseOrDietSaveSubject;
    }

    @Override
    public Observable<Integer> deleteExerciseOrDietHistoryIntent() {
        return deleteHistorySubject;
    }

    @Override
    public void render(ExerciseDietSearchViewState viewState) {
        // Branch order sets priority: an error wins over loading, loading wins over results, and
        // any other state shows recommendations and history.
        if (viewState.getError() != null) {
            pbProgress.setVisibility(View.GONE);
            // On error only the spinner is hidden; both lists keep their previous contents.
            Toast.makeText(getActivity(), viewState.getError(), Toast.LENGTH_SHORT).show();
        } else if (viewState.isLoading()) {
            // 加载中
            pbProgress.setVisibility(View.VISIBLE);
        } else if (viewState.isSearchResult()) {
            // 搜索列表
            pbProgress.setVisibility(View.GONE);
            // Only rvSearchList is shown or hidden here, and the history list's visibility is
            // never changed; the recommend link is hidden while results show.
            rvSearchList.setVisibility(View.VISIBLE);
            recommendTextView.setVisibility(View.GONE);
            searchController.setData(viewState.getSearchData());
        } else {
            // 推荐和搜索历史列表
            pbProgress.setVisibility(View.GONE);
            rvSearchList.setVisibility(View.GONE);
            // The link and its AlertPrefs title appear only for types where recommendation is not
            // disabled.
            if (!ExerciseDietUtils.isRecommendDisabled(dataType)) {
                recommendTextView.setVisibility(View.VISIBLE);
                recommendTextView.setText(AlertPrefs.getRecommendTitle());
            } else {
                recommendTextView.setVisibility(View.GONE);
            }
            historyController.setData(viewState.getRecommendAndHistoryData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, and disposing stops the click streams and the pending
        // keyboard call, so none of them reach the released views.
        unbinder.unbind();
        disposables.dispose();
    }

    @NonNull
    @Override
    public ExerciseDietSearchPresenter createPresenter() {
        ((ExerciseDietActivity) getActivity()).getExerciseDietComponent().plus(new ExerciseDietComponentModule()).inject(this);
        // The inject call on the activity's component sets the presenter field, which is then
        // returned; a host other than ExerciseDietActivity throws ClassCastException at the cast.
        return presenter;
    }

    public boolean onBackPressed() {
        // Pops the back stack once per fragment instance and reports the press as handled; every
        // later call returns false so the caller runs its own back handling.
        if (!backHandled) {
            getActivity().getSupportFragmentManager().popBackStack();
            backHandled = true;
            return true;
        }
        return false;
    }
}
