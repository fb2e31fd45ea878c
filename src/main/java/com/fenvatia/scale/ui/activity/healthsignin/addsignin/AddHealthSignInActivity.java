/*
 * Screen for choosing a new sign-in entry. It shows a four-column grid of exercise, diet, title
 * and habit rows built by AddHealthSignInController, and turns taps into navigation or habit
 * sign-in events. onCreate injects dependencies, reads the calorie and BMR extras, sets up the
 * grid and subscribes to three streams, all held in one CompositeDisposable that onDestroy
 * disposes. The presenter reads its input from loadDataIntent and habitSignIn and sends states
 * back through render, which passes item lists to the controller or shows an error toast. An
 * injected close signal lets other code finish this screen.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitDialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.AddHealthSignInController;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.AddHealthSignInDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.di.CloseAddSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.di.HealthSignInModule;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddHealthSignInActivity extends BaseMviActivity<AddHealthSignInView, AddHealthSignInPresenter>
    implements AddHealthSignInIntents, AddHealthSignInView {

  /**
   * Intent keys shared by go and onCreate; both must use the same strings for the values to
   * arrive.
   */
  private static final String EXTRA_RECOMMEND_CALORIES = "RECOMMEND_CALORIES";
  private static final String EXTRA_BMR = "BMR_KEY";

  @Inject
  AddHealthSignInPresenter presenter;

  @BindView(R.id.rv_add_health_sign_in_list)
  RecyclerView rvList;

  private AddHealthSignInController controller;
  private int recommendCalories;
  private int bmr;
  /**
   * Holds every subscription made in onCreate, so one dispose in onDestroy stops them all.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Links the habit dialog callback to the presenter: habitSignIn returns this subject, and each
   * confirmed habit dialog emits one event into it.
   */
  private PublishSubject<HSIItemEventData> habitSignInSubject = PublishSubject.create();

  @Inject
  @CloseAddSignIn
  PublishSubject<Boolean> finishSignal;

  /**
   * Starts this screen with the recommended calories and BMR, which onCreate reads back and passes
   * to ExerciseDietActivity on each item tap.
   */
  public static void go(Activity context, int recommendCalories, int bmr) {
    Intent intent = new Intent(context, AddHealthSignInActivity.class);
    intent.putExtra(EXTRA_RECOMMEND_CALORIES, recommendCalories);
    intent.putExtra(EXTRA_BMR, bmr);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setStatusBarTextDark(true);
    setEnableToolbarBack(false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_health_sign_in);
    ButterKnife.bind(this);
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(android.R.string.cancel);
    setTitleText(R.string.add_health_sign_in_title);
    leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        finish();
      }
    });

    // Injection must run before finishSignal is subscribed further down; the module is given this
    // activity.
    MainApplication app = (MainApplication) getApplicationContext();
    app.getHealthSignInComponent()
        .plus(new HealthSignInModule(this))
        .inject(this);
    Intent intent = getIntent();
    // Missing extras fall back to -1 for the calories and 0 for BMR, and these defaults are passed
    // on to ExerciseDietActivity unchanged.
    recommendCalories = intent.getIntExtra(EXTRA_RECOMMEND_CALORIES, -1);
    bmr = intent.getIntExtra(EXTRA_BMR, 0);
    controller = new AddHealthSignInController();
    // The controller's span count must match the grid's four columns, because its span lookup
    // sizes each row against that count. Exercise cells take 2 spans (two per row), diet cells
    // take 1 (four per row), and titles and habits take 4 (a full row).
    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
    controller.setSpanCount(4);
    layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
    rvList.setLayoutManager(layoutManager);
    rvList.setAdapter(controller.getAdapter());
    rvList.addItemDecoration(new AddHealthSignInDecoration(controller.getAdapter()));

    // Exercise and diet taps arrive as item ids. throttleFirst lets the first tap through and
    // drops any others within 300 ms, so a quick double tap opens the next screen only once.
    disposables.add(controller.getItemClickListener()
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer position) throws Exception {
            // The emitted value is the tapped item's id. It fills the position argument of go,
            // together with a new empty list item and the two extras.
            ExerciseDietActivity.go(AddHealthSignInActivity.this, new HealthSignInListItem(), 0, position, recommendCalories, 0L, bmr);
          }
        }));

    // Any emission on the shared close signal finishes this screen; the Boolean value is ignored.
    disposables.add(finishSignal.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            finish();
          }
        }));

    // Habit taps carry the habit id and name, are throttled the same way, and open the habit
    // dialog.
    disposables.add(controller.getHabitItemClickObservable()
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Pair<Integer, String>>() {
          @Override
          public void accept(Pair<Integer, String> integerStringPair) throws Exception {
            // 显示习惯打卡Dialog
            DialogUtils.showAddHabitDialog(getSupportFragmentManager(),
                integerStringPair.first,
                integerStringPair.second,
                false, new AddHabitDialogCallback() {
                  @Override
                  public void onHabitSignIn(int position, String title) {
                    // The dialog's chosen position becomes the punch type and its title becomes
                    // the name; copyToToday is hard-coded to false in this callback.
                    HSIItemEventData.HabitSignIn eventData = HSIItemEventData.HabitSignIn.builder()
                        .name(title)
                        .copyToToday(false)
                        .punchType(position)
                        .build();
                    habitSignInSubject.onNext(eventData);
                  }
                });
          }
        }));
  }

  @Override
  @NonNull
  public AddHealthSignInPresenter createPresenter() {
    return presenter;
  }

  @Override
  public Observable<Boolean> loadDataIntent() {
    // Emits a single true and completes, so each subscription gives the presenter one load
    // request.
    return Observable.just(true);
  }

  @Override
  public Observable<HSIItemEventData> habitSignIn() {
    return habitSignInSubject;
  }

  @Override
  public void render(AddHealthSignInState state) {
    // Only Data and Error states change the screen; any other state type is ignored.
    if (state instanceof AddHealthSignInState.Data) {
      AddHealthSignInState.Data data = (AddHealthSignInState.Data) state;
      showData(data);
    } else if (state instanceof AddHealthSignInState.Error) {
      AddHealthSignInState.Error s = (AddHealthSignInState.Error) state;
      showToast(s.getMessage());
    }
  }

  private void showToast(String msg) {
    Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
    toast.show();
    VdsAgent.showToast(toast);
  }

  private void showData(AddHealthSignInState.Data data) {
    // setData rebuilds the grid's models from the new list through the controller's buildModels.
    controller.setData(data.getItems());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops the click, close and habit subscriptions, so none of them run after the
    // activity is destroyed.
    disposables.dispose();
  }

  @Override
  public void finishActivity() {
    finish();
  }

  @Override
  public void onError(String message) {
    Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
    toast.show();
    VdsAgent.showToast(toast);
  }
}
