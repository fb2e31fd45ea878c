/*
 * Shows the already-added sign-in entries in a RecyclerView that slides up from the bottom, as a
 * Mosby MVI fragment. Its load intent emits the data type taken from its arguments, and render
 * draws the state's list through ExerciseDietSignInController. Item clicks are exposed as the
 * edit-dialog intent; showEditDietDialog and showEditExerciseDialog forward the result to the
 * activity when it implements EditDialogHost. Long clicks go straight to the activity as
 * ExerciseDietItemListener, and a tap outside the list triggers the activity's back press.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvi.MviFragment;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.di.AddedSignInModule;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.EditDialogHost;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietItemListener;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.SignInItemEvent;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter.ExerciseDietSignInController;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 描述：已添加打卡页选项卡
 */
public class AddedSignInFragment extends MviFragment<AddedSignInView, AddedSignInPresenter> implements AddedSignInEditView, AddedSignInView {

    /**
     * Stores dataType and bmr in the arguments Bundle, which the framework keeps across fragment
     * recreation; onCreateView reads both back.
     */
    public static AddedSignInFragment newInstance(int dataType, int bmr) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DATA_TYPE, dataType);
        bundle.putInt(KEY_BMR, bmr);
        AddedSignInFragment fragment = new AddedSignInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY_DATA_TYPE = "EXERCISE_DIET_DATA_TYPE_KEY";
    private static final String KEY_BMR = "BMR_KEY";
    private int dataType;
    private int bmr;

    private Unbinder unbinder;
    private ExerciseDietSignInController signInController;

    @BindView(R.id.fl_exercise_diet_added_sign_in_list_parent)
    FrameLayout flListParent;
    @BindView(R.id.rv_exercise_diet_added_sign_in_list)
    RecyclerView rvList;
    @BindView(R.id.pb_exercise_diet_added_sign_in_list)
    ProgressBar pbProgress;

    @Inject
    AddedSignInPresenter presenter;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments both values stay 0, so loadDataIntent emits 0 and the controller is
        // built with bmr 0.
        if (bundle != null) {
            dataType = bundle.getInt(KEY_DATA_TYPE);
            bmr = bundle.getInt(KEY_BMR);
        }


        View view = inflater.inflate(R.layout.fragment_added_sign_in_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created only after bmr has been read, because the controller takes it at construction. A
        // new controller and adapter are made every time the view is created.
        signInController = new ExerciseDietSignInController(bmr);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(signInController.getAdapter());
        rvList.addItemDecoration(new ItemDividerDecoration(1, DensityUtils.dp2px(getActivity(), 15f), 0, 0x19000000));
        // Long-click events are moved to the main thread and throttled to the first one in each
        // 300 ms window, so a burst of long presses reaches the activity once. The subscription
        // goes into disposables so it ends with the view.
        disposables.add(signInController.longClickObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) throws Exception {
                        handleLongClick((SignInItemEvent) event);
                    }

                    public void handleLongClick(SignInItemEvent event) throws Exception {
                        // The event is dropped when the fragment is detached (getActivity()
                        // returns null) or when the activity does not implement
                        // ExerciseDietItemListener.
                        if (getActivity() instanceof ExerciseDietItemListener) {
                            ((ExerciseDietItemListener) getActivity()).onItemLongClicked(event);
                        }
                    }
                }));
        return view;
    }


    /**
     * Casts the activity to ExerciseDietActivity without a check, so this fragment must be hosted
     * by that activity. The inject call fills the presenter field, which is then returned.
     */
    @NonNull
    @Override
    public AddedSignInPresenter createPresenter() {
        ((ExerciseDietActivity) getActivity()).getExerciseDietComponent().plus(new AddedSignInModule(this)).inject(this);
        return presenter;
    }

    /**
     * Item clicks from the controller serve as the presenter's intent to open an edit dialog.
     */
    @Override
    public Observable<Pair<Integer, HealthSignInListItemContent>> showEditItemDialog() {
        return signInController.clickObservable();
    }

    @Override
    public void onDestroyView() {
        // Unbinds views and clears the subscriptions made for this view.
        super.onDestroyView();
        unbinder.unbind();
        // clear leaves the container usable, so a recreated view can add new subscriptions; only
        // onDestroy disposes it for good.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription container for good.
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public Observable<Integer> loadDataIntent() {
        // Emits the data type once for each subscription.
        return Observable.just(dataType);
    }

    @Override
    public void render(AddedSignInViewState state) {
        pbProgress.setVisibility(View.GONE);
        List<HealthSignIn> signInList = state.getSignInList();
        int size = signInList.size();

        // 列表最多显示 6 项的高度，超出部分可滚动
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        // Each row counts as 60 dp. At a density of 3, that is 180 px per row: 4 items give 720
        // px, and 9 items are capped at 6 × 180 = 1080 px. An empty list gives height 0.
        if (size > 6) {
            lp.height = DensityUtils.dp2px(getActivity(), 60) * 6;
            rvList.setLayoutParams(lp);
        } else {
            lp.height = DensityUtils.dp2px(getActivity(), 60) * size;
            rvList.setLayoutParams(lp);
        }

        // The data is set before the animation, so the slide shows the new rows.
        signInController.setData(signInList);

        // 从底部滑动上来
        rvList.setTranslationY(lp.height);
        // The start offset equals the list height, so the list begins fully below its final top.
        // With height 0 the animation runs from 0 to 0.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(rvList, View.TRANSLATION_Y, lp.height, 0);
        translationAnim.setDuration(200);
        translationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnim.start();
    }

    @Override
    public void showEditDietDialog(Pair<Integer, HealthSignInListItemContent> pair, Food food) {
        // The null check is needed because unbind nulls pbProgress after onDestroyView, and the
        // presenter may answer later.
        if (pbProgress != null)
            pbProgress.setVisibility(View.GONE);
        // Without an EditDialogHost activity, or with no activity attached, the edit request is
        // dropped and only the progress bar is hidden.
        if (getActivity() instanceof EditDialogHost) {
            ((EditDialogHost) getActivity()).showEditDietDialog(pair, food);
        }
    }

    @Override
    public void showEditExerciseDialog(Pair<Integer, HealthSignInListItemContent> pair, Exercise exercise) {
        if (pbProgress != null)
            pbProgress.setVisibility(View.GONE);
        if (getActivity() instanceof EditDialogHost) {
            ((EditDialogHost) getActivity()).showEditExerciseDialog(pair, exercise);
        }
    }

    /**
     * The click is wired through the generated binding to the outer FrameLayout that wraps the
     * list.
     */
    @OnClick(R.id.fl_exercise_diet_added_sign_in_list_parent)
    void onListParentClicked() {
        // 当点击列表外面区域 关闭页面
        if (getActivity() != null)
            getActivity().onBackPressed();
    }
}
