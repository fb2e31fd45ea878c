/*
 * Screen where the user picks one quick sign-in entry from a list and submits it. The static
 * launcher puts its arguments into Intent extras, and onCreate reads them back, runs injection and
 * wires the list and its click stream. loadDataState and signInIntent expose the initial load and
 * the button-driven sign-in as intent streams, and render applies each resulting view state to the
 * list and button. Item taps are handled here to keep a single selection. After a successful
 * sign-in a dialog is shown, and either of its actions pushes true into the shared sign-in
 * subject.
 */
package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.di.FastSignInModule;
import com.fenvatia.scale.ui.activity.healthsignin.di.SignInComplete;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignInSuccesDialog;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.adapter.FastSignInController;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.adapter.FastSignInItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FastSignInActivity extends BaseMviActivity<FastSignInView, FastSignInPresenter> implements FastSignInResultView, FastSignInView {

    /**
     * Extra keys shared by go, which writes them, and onCreate, which reads them back; changing a
     * key on one side only makes onCreate fall back to that value's default.
     */
    private static final String KEY_RECOMMEND_CALORIES = "RECOMMEND_CALORIES";
    private static final String KEY_PUNCH_TYPE = "PUNCH_TYPE_KEY";
    private static final String KEY_PUNCH_TIMEMILLIS = "PUNCH_TIMEMILLIS_KEY";
    private static final String KEY_DEFAULT_SELECTED_ITEM_NAME = "DEFAULT_SELECTED_ITEM_NAME_KEY";
    private static final String KEY_PUNCH_ID = "PUNCH_ID_KEY";

    /**
     * Launch arguments copied from the Intent in onCreate and read later by loadDataState and
     * signInIntent when they build intents.
     */
    private int recommendCalories;
    private int punchType;
    private long punchTimeMillis;
    private String defaultSelectedItemName;
    private int punchId;

    @Inject
    FastSignInPresenter presenter;

    /**
     * Shared subject from the health sign-in component; onShowSuccess pushes true into it
     * whichever dialog action the user takes.
     */
    @Inject
    @SignInComplete
    PublishSubject<Boolean> signInSubject;

    @BindView(R.id.rv_fast_sign_in_list)
    RecyclerView rvList;

    @BindView(R.id.btn_fast_sign_in)
    AppCompatButton btnSignIn;

    /**
     * Holds the list data; the click handler and render both replace it, and signInIntent reads it
     * to find the selected entry.
     */
    private FastSignInController controller;

    private Unbinder unbinder;

    /**
     * Subscription to item clicks, kept so onDestroy can dispose it.
     */
    private Disposable clickDisposable;

    /**
     * Starts this screen, storing each argument under its matching key. A null default item name
     * is allowed and becomes an empty string in loadDataState.
     */
    public static void go(Activity activity, int recommendCalories, int punchType, long punchTimeMillis, String defaultSelectedItemName, int punchId) {
        Intent intent = new Intent(activity, FastSignInActivity.class);
        intent.putExtra(KEY_RECOMMEND_CALORIES, recommendCalories);
        intent.putExtra(KEY_PUNCH_TYPE, punchType);
        intent.putExtra(KEY_PUNCH_TIMEMILLIS, punchTimeMillis);
        intent.putExtra(KEY_DEFAULT_SELECTED_ITEM_NAME, defaultSelectedItemName);
        intent.putExtra(KEY_PUNCH_ID, punchId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fast_sign_in_layout);

        setTitleText(R.string.fast_sign_in_title);

        // Binding has to come after setContentView because it looks views up by id in the inflated
        // layout; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        MainApplication application = (MainApplication) getApplicationContext();
        // Injection fills presenter and signInSubject; createPresenter just returns the injected
        // field.
        application.getHealthSignInComponent().plus(new FastSignInModule(this)).inject(this);

        Intent intent = getIntent();
        // Missing extras fall back to -1 for calories and 0 for the other numbers, so a launch
        // that bypasses go still runs with these defaults.
        recommendCalories = getIntent().getIntExtra(KEY_RECOMMEND_CALORIES, -1);
        punchType = intent.getIntExtra(KEY_PUNCH_TYPE, 0);
        punchTimeMillis = intent.getLongExtra(KEY_PUNCH_TIMEMILLIS, 0);
        defaultSelectedItemName = intent.getStringExtra(KEY_DEFAULT_SELECTED_ITEM_NAME);
        punchId = intent.getIntExtra(KEY_PUNCH_ID, 0);

        controller = new FastSignInController();
        rvList.setAdapter(controller.getAdapter());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The 15dp value is converted to pixels for the current screen density before it is passed
        // to the divider.
        rvList.addItemDecoration(new ItemDividerDecoration(1, DensityUtils.dip2px(this, 15.0F), 0, 0x19000000));

        // throttleFirst keeps the first tap and drops any others in the next 300 ms. Results are
        // delivered on the main thread because the handler edits the list and the button.
        clickDisposable = controller.getItemClickObservable()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        List<ExerciseDietListEntry> data = controller.getCurrentData();
                        if (data != null) {
                            // Deselect the previously selected item, then toggle the clicked one
                            FastSignInItem unselectedItem = null;
                            // Finds the first selected entry and replaces it with an unselected
                            // copy. While only one entry is selected at a time, this clears the
                            // old choice.
                            for (int i = 0, size = data.size(); i < size; i++) {
                                unselectedItem = (FastSignInItem) data.get(i);
                                if (unselectedItem.isSelected()) {
                                    data.set(i, unselectedItem.withSelected(!unselectedItem.isSelected()));
                                    break;
                                }
                            }
                            // The clicked entry is read after the loop, so if it was the one just
                            // cleared it is toggled back on. Example: entry 2 is selected; tapping
                            // 2 clears it in the loop and re-selects it here, while tapping 4
                            // clears 2 and selects 4.
                            FastSignInItem selectedItem = (FastSignInItem) data.get(position);
                            selectedItem = selectedItem.withSelected(!selectedItem.isSelected());
                            data.set(position, selectedItem);
                            // The edited list is handed back so the controller rebuilds its models
                            // with the new checked states.
                            controller.setData(data);
                            // Enabled when the clicked entry ends up selected or differs from the
                            // one cleared. It is disabled only when the same entry was cleared and
                            // then left unselected.
                            if (unselectedItem == null || unselectedItem.getId() != selectedItem.getId() || selectedItem.isSelected()) {
                                btnSignIn.setEnabled(true);
                            } else {
                                btnSignIn.setEnabled(false);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<FastSignInIntent> loadDataState() {
        // Emits a single load intent. A null default item name is sent as an empty string.
        return Observable.just(FastSignInIntent.LoadData.builder()
                .recommendCalories(recommendCalories)
                .defaultSelectedItemName(defaultSelectedItemName == null ? "" : defaultSelectedItemName)
                .punchType(punchType)
                .build()
        );
    }

    @Override
    public Observable<FastSignInIntent> signInIntent() {
        // Each button tap, throttled to one per 300 ms, becomes a sign-in intent. It carries the
        // first selected entry's data and name plus the launch time, type and id.
        return RxView.clicks(btnSignIn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(new Function<Object, FastSignInIntent>() {
                    @Override
                    public FastSignInIntent apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        List<ExerciseDietListEntry> data = controller.getCurrentData();
                        FastSignInItem selectedItem = null;
                        if (data != null) {
                            for (ExerciseDietListEntry listEntry : data) {
                                FastSignInItem item = (FastSignInItem) listEntry;
                                if (item.isSelected()) {
                                    selectedItem = item;
                                    break;
                                }
                            }
                        }
                        if (selectedItem != null) {
                            return FastSignInIntent.SignIn.builder()
                                    .signInData(selectedItem.getSignInData())
                                    .signInTitle(selectedItem.getName())
                                    .punchTimeMillis(punchTimeMillis)
                                    .punchType(punchType)
                                    .punchId(punchId)
                                    .build();
                        } else {
                            return null;
                        }
                    }
                });
    }

    @Override
    public void render(FastSignInViewState fastSignInState) {
        // Replaces the list contents and button state with the presenter's view state, which
        // overrides any selection made by taps.
        controller.setData(fastSignInState.getItems());
        btnSignIn.setEnabled(fastSignInState.isSignInEnabled());
    }

    @NonNull
    @Override
    public FastSignInPresenter createPresenter() {
        // Returns the instance injected in onCreate, so this is null if it is called before
        // injection.
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and ends the click subscription so that neither outlives the
        // activity.
        unbinder.unbind();
        clickDisposable.dispose();
    }

    @Override
    public void onError(String errorMessage) {
        // Shows the message as a short toast and also hands the toast to VdsAgent.showToast.
        Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onShowSuccess(final SignInResult result) {

        // Opens the success dialog with the result's fields. Both callbacks emit true on
        // signInSubject, and the publish action first shows the share image built from the result.
        DialogUtils.showSignInSuccessDialog(getSupportFragmentManager(), result.getName(), result.getType(), result.getCalories(),
                result.getDays(), result.getGrowthValue(), new HealthSignInSuccesDialog.DialogClickListener() {
            @Override
            public void onSignInComplete() {
                signInSubject.onNext(true);
            }

            @Override
            public void onPublishDynamics() {
                AppImageManager.getInstance().showSignInImage(FastSignInActivity.this, result.getShareContent());

                signInSubject.onNext(true);
            }
        });
    }
}
