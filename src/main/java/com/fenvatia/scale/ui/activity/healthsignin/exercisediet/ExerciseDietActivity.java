/*
 * Runs the screen where the user picks exercise or diet entries to add to one health check-in.
 * onCreate reads the check-in id, data type, recommended calories, punch time, BMR and the
 * already-added list item from the launching Intent. It then builds category tabs over a ViewPager
 * of list fragments, choosing aerobic, strength or food arrays by data type. User actions from the
 * add/edit dialogs, the long-press menu and the sign-in button become events on PublishSubjects or
 * Rx streams, returned by the view's *Intent() methods. Results come back through render(), the
 * show*Dialog callbacks, onError and onShowSuccess. Search, brand-diet and added-items panels are
 * stacked on top as back-stack fragments.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.prefs.AlertPrefs;
import app.util7.ViewUtil;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.di.HealthSignInComponent;
import com.fenvatia.scale.ui.activity.healthsignin.di.HealthSignInModule;
import com.fenvatia.scale.ui.activity.healthsignin.di.SignInRefresh;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.AddDietDialog;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.AddExerciseDialog;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignInSuccesDialog;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignMoreDialog;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.Unit;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListBrandDietFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.ExerciseDietSearchFragment;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the MVI view and as the callback target for its fragments and dialogs, so item clicks,
 * dialog requests and edit requests all arrive here and leave as subject events.
 */
public class ExerciseDietActivity extends BaseMviActivity<ExerciseDietView, ExerciseDietPresenter> implements
    ExerciseDietItemListener, ExerciseDietCallback, EditDialogHost, ExerciseDietView {

  /**
   * Intent extra keys; go() writes and onCreate reads each one, so a key changed in one place must
   * change in the other.
   */
  private static final String KEY_SIGN_IN_ID = "EXERCISE_DIET_SIGN_IN_ID";
  private static final String KEY_DATA_TYPE = "EXERCISE_DIET_DATA_TYPE";
  private static final String KEY_RECOMMEND_CALORIES = "RECOMMEND_CALORIES_KEY";
  private static final String KEY_HEALTH_SIGN_IN_ITEM = "HEALTH_SIGN_IN_LIST_ITEM";
  private static final String KEY_PUNCH_TIME_MILLIS = "PUNCH_TIME_MILLIS_KEY";
  private static final String KEY_BMR = "BMR_KEY";

  /**
   * Filled once in onCreate from the Intent; signInId and bmr default to 0, dataType and
   * recommendCalories to -1, and punchTimeMillis to 0 when the extra is absent.
   */
  private int signInId;
  private int dataType;
  private int recommendCalories;
  private HealthSignInListItem healthSignInListItem;
  private long punchTimeMillis;
  private int bmr;

  @BindView(R.id.sd_exercise_diet_sign_in_type)
  SimpleDraweeView sdSignInType;

  @BindView(R.id.tv_exercise_diet_sign_in_type_value)
  AppCompatTextView tvCalories;

  @BindView(R.id.tv_exercise_diet_sign_in_red_dot)
  AppCompatTextView tvRedDot;

  @BindView(R.id.tl_exercise_diet_category)
  TabLayout tlCategory;

  @BindView(R.id.vp_exercise_diet_category_list)
  ViewPager vpCategory;

  @BindView(R.id.btn_exercise_diet_sign_in_sign_in)
  AppCompatButton btnSignIn;

  @BindView(R.id.fl_exercise_diet_added_sign_in_list_parent_content)
  FrameLayout flListParentContent;

  @BindView(R.id.cl_exercise_diet_added_sign_in)
  ConstraintLayout clAddedSignIn;

  @BindView(R.id.v_exercise_diet_added_sign_in_list_bg)
  View vListBg;

  @BindView(R.id.ll_exercise_diet_search)
  LinearLayout llSearch;

  /**
   * Qualified shared subject; this activity pushes true into it after a successful sign-in so
   * other subscribers can reload.
   */
  @SignInRefresh
  @Inject
  PublishSubject<Boolean> refreshSubject;

  @BindView(R.id.search_tv)
    TextView tvSearchTips;
  @BindView(R.id.v_exercise_diet_sign_in_type_out_circle)
  View vOutCircle;

  /**
   * Holds only the delayed scale-animation subscriptions; disposed in onDestroy so a pending
   * animation never runs after the activity is gone.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Each subject carries one kind of user action; add events are untyped Object[] whose element
   * order differs between diet and exercise, so see showDietDialog and showExerciseDialog for the
   * layouts.
   */
  private PublishSubject<Object[]> addDietSubject = PublishSubject.create();
  private PublishSubject<Object[]> addExerciseSubject = PublishSubject.create();
  private PublishSubject<SignInItemEvent> removeItemSubject = PublishSubject.create();
  private PublishSubject<SignInItemEvent> copyItemSubject = PublishSubject.create();
  private PublishSubject<SignInItemEvent.EditDietEvent> editDietItemSubject = PublishSubject.create();
  private PublishSubject<SignInItemEvent.EditExerciseEvent> editExerciseItemSubject = PublishSubject.create();
  /**
   * Subcomponent built from the application-wide component plus a module bound to this activity;
   * created at most once per instance.
   */
  private HealthSignInComponent exerciseDietComponent;
  /**
   * Mirrors the last Success state; the diet fast-sign-in button uses it to decide whether to
   * confirm first.
   */
  private boolean signInEnabled = false;
  /**
   * True while the added-items fragment is on the back stack; onAddedSignInClick uses it to toggle
   * the panel.
   */
  private boolean addedSignInShown = false;
  /**
   * Views of the custom slimming tab; set only for food data types, so they stay null on exercise
   * screens.
   */
  private AppCompatTextView slimmingTitle;
  private AppCompatImageView slimmingImage;
  private View slimmingDot;

  @Inject
  ExerciseDietPresenter presenter;

  /**
   * Returns the Dagger-injected presenter, which is null until exerciseDietComponent.inject(this)
   * has run in onCreate.
   */
  @Override
  @NonNull
  public ExerciseDietPresenter createPresenter() {
    return presenter;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setStatusBarTextDark(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_excercise_diet);
    ButterKnife.bind(this);
    // Injection has to follow ButterKnife binding and precede any use of presenter or
    // refreshSubject.
    if (exerciseDietComponent == null) {
      exerciseDietComponent = ((MainApplication) getApplicationContext()).getHealthSignInComponent()
          .plus(new HealthSignInModule(this));
    }
    exerciseDietComponent.inject(this);
    Intent intent = getIntent();
    // Missing extras fall back to -1 for calories and type and 0 for id, time and BMR; a dataType
    // of -1 is not exercise, so it takes the diet branch below.
    recommendCalories = intent.getIntExtra(KEY_RECOMMEND_CALORIES, -1);
    signInId = intent.getIntExtra(KEY_SIGN_IN_ID, 0);
    dataType = intent.getIntExtra(KEY_DATA_TYPE, -1);
    punchTimeMillis = intent.getLongExtra(KEY_PUNCH_TIME_MILLIS, 0L);
    healthSignInListItem = (HealthSignInListItem) intent
        .getSerializableExtra(KEY_HEALTH_SIGN_IN_ITEM);
    bmr = intent.getIntExtra(KEY_BMR, 0);
    // Only the diet branch shows the right-hand fast sign-in button; exercise screens change just
    // the title and search hint.
    if (ExerciseDietUtils.isExerciseType(dataType)) {
      setTitleText(R.string.exercise_diet_add_exercise);
      tvSearchTips.setText(R.string.search_sport);
    } else {
      setTitleText(R.string.exercise_diet_add_diet);
      tvSearchTips.setText(R.string.search_food);
      rightButton.setVisibility(View.VISIBLE);
      rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      rightButton.setTextColor(0xFF42CECD);
      rightButton.setText(R.string.fast_sign_in_title);
      rightButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
          VdsAgent.onClick(this, view);
          // When the last rendered state enabled signing in, the user must confirm before leaving
          // for fast sign-in; otherwise the fast sign-in screen opens at once. Either path passes
          // null as the list item.
          if (signInEnabled) {
            DialogUtils
                .showFastSignInConfirmDialog(ExerciseDietActivity.this,
                    getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                      @Override
                      @Instrumented
                      public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        FastSignInActivity.go(ExerciseDietActivity.this, recommendCalories,
                            dataType, punchTimeMillis, null, signInId);
                      }
                    });
          } else {
            FastSignInActivity.go(ExerciseDietActivity.this, recommendCalories,
                dataType, punchTimeMillis, null, signInId);
          }
        }
      });
    }
    // Must run after dataType and bmr are read, because the adapter and icon arrays depend on
    // them.
    setupCategoryTabs();

    // Positions the red dot on the top-right edge of the outer circle once layout has sized it.
    // The listener removes itself, so it runs only on the first pre-draw. Example: circle at
    // screen x=100, width 80px, 16dp = 32px at density 2, gives x = 100 + 80 - 32 = 148. Returning
    // true lets that frame draw.
    vOutCircle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        vOutCircle.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] location = ViewUtil.getScreenLocation(vOutCircle);
        int redDotRadius = DensityUtils.dpToPx(ExerciseDietActivity.this, 16.0F);
        tvRedDot.setY(location[1]);
        tvRedDot.setX(location[0] + vOutCircle.getMeasuredWidth() - redDotRadius);
        return true;
      }
    });
  }

  /**
   * Intentionally empty; this screen shows no loading indicator.
   */
  @Override
  public void loading() {

  }

  /**
   * Offers copy and delete for a long-pressed added item. The chosen entry is matched by its
   * resolved string, so both the menu and the check must use the same string resources.
   */
  @Override
  public void onItemLongClicked(SignInItemEvent item) {
    List<String> list = new ArrayList<>();
    list.add(getResources().getString(R.string.exercise_diet_sign_in_option_copy));
    list.add(getResources().getString(R.string.delete));
    DialogUtils
        .showMoreDialog(getSupportFragmentManager(), list,
            new HealthSignMoreDialog.OnMenuItemClickListener() {
          @Override
          public void onMenuItemClick(int position, String text) {
            if (getResources().getString(R.string.delete).equals(text)) {
              removeItemSubject.onNext(item);
            } else if (getResources().getString(R.string.exercise_diet_sign_in_option_copy)
                .equals(text)) {
              copyItemSubject.onNext(item);
            }
          }
        });
  }

  /**
   * Returns one {selected, unselected} pair of drawable ids per tab. The size comes from the
   * selected array, so the "_off" array must be at least as long. A missing resource yields id 0.
   * Both TypedArrays are recycled before returning.
   */
  private int[][] loadExerciseIcons() {
    TypedArray selectedTypedArray = getResources()
        .obtainTypedArray(R.array.exercise_types_aerobic_exercise_icon);
    TypedArray unSelectedTypedArray = getResources()
        .obtainTypedArray(R.array.exercise_types_aerobic_exercise_icon_off);
    final int size = selectedTypedArray.length();
    final int[][] ids = new int[size][2];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = new int[]{selectedTypedArray.getResourceId(i, 0),
          unSelectedTypedArray.getResourceId(i, 0)};
    }
    selectedTypedArray.recycle();
    unSelectedTypedArray.recycle();
    return ids;
  }

  /**
   * Same pairing as loadExerciseIcons, read from the strength-training icon arrays.
   */
  private int[][] loadStrengthTrainingIcons() {
    TypedArray selectedTypedArray = getResources()
        .obtainTypedArray(R.array.exercise_types_strength_training_icon);
    TypedArray unSelectedTypedArray = getResources()
        .obtainTypedArray(R.array.exercise_types_strength_training_icon_off);
    final int size = selectedTypedArray.length();
    final int[][] ids = new int[size][2];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = new int[]{selectedTypedArray.getResourceId(i, 0),
          unSelectedTypedArray.getResourceId(i, 0)};
    }
    selectedTypedArray.recycle();
    unSelectedTypedArray.recycle();
    return ids;
  }

  /**
   * Same pairing as loadExerciseIcons, read from the food icon arrays.
   */
  private int[][] loadFoodIcons() {
    TypedArray selectedTypedArray = getResources()
        .obtainTypedArray(R.array.food_types_icon);
    TypedArray unSelectedTypedArray = getResources()
        .obtainTypedArray(R.array.food_types_icon_off);
    final int size = selectedTypedArray.length();
    final int[][] ids = new int[size][2];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = new int[]{selectedTypedArray.getResourceId(i, 0),
          unSelectedTypedArray.getResourceId(i, 0)};
    }
    selectedTypedArray.recycle();
    unSelectedTypedArray.recycle();
    return ids;
  }

  /**
   * Picks icons and tab names by type: aerobic, then strength, and any other type falls through to
   * food.
   */
  private void setupCategoryTabs() {

    int[][] stateIconArray;
    String[] categories;
    if (ExerciseDietUtils.isAerobicType(dataType)) {
      stateIconArray = loadExerciseIcons();
      categories = getResources().getStringArray(R.array.exercise_types_aerobic_exercise_names);
    } else if (ExerciseDietUtils.isStrengthType(dataType)) {
      stateIconArray = loadStrengthTrainingIcons();
      categories = getResources().getStringArray(R.array.exercise_types_strength_training_name);
    } else {
      stateIconArray = loadFoodIcons();
      categories = getResources().getStringArray(R.array.food_types_name);
    }

    ExerciseDietPagerAdapter adapter = new ExerciseDietPagerAdapter(getSupportFragmentManager(),
        categories, dataType, bmr);
    vpCategory.setAdapter(adapter);
    // Keeps up to four pages on each side of the current one alive, so switching between nearby
    // categories does not recreate their lists.
    vpCategory.setOffscreenPageLimit(4);
    tlCategory.setupWithViewPager(vpCategory);

    // Iterates over icon pairs, not titles; getTabAt returns null past the last tab, which is
    // skipped rather than failing.
    int length = stateIconArray.length;
    for (int index = 0; index < length; index++) {
      final int[] icon = stateIconArray[index];
      TabLayout.Tab tab = tlCategory.getTabAt(index);
      if (tab == null) {
        continue;
      }
      // Food lists show a custom view for the slimming tab
      if (index == 1 && !ExerciseDietUtils.isExerciseType(dataType)) {
        // A custom view replaces the icon on this tab, and its parts are kept in fields for the
        // selection listener. The new-feature dot stays visible until the stored tip flag is set.
        tab.setCustomView(R.layout.tab_slimming);
        slimmingTitle = (AppCompatTextView) tab.getCustomView()
            .findViewById(R.id.tab_slimming_title);
        slimmingImage = (AppCompatImageView) tab.getCustomView()
            .findViewById(R.id.tab_slimming_image);
        slimmingDot = (View) tab.getCustomView().findViewById(R.id.tab_slimming_dot);
        slimmingTitle.setText(categories[1]);
        slimmingImage.setBackgroundResource(R.drawable.food_slimming_default);
        if (AlertPrefs.isSlimmingTipShown()) {
          slimmingDot.setVisibility(View.GONE);
        }
        continue;
      }
      StateListDrawable sld = new StateListDrawable();
      sld.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(icon[0]));// 选中
      // The catch-all empty state set must be added last, because a StateListDrawable uses the
      // first state that matches and an empty set matches every state. Here the selected state
      // takes icon[0], from the selected array, and every other state takes icon[1], the "_off" one.
      sld.addState(new int[]{},
          getResources().getDrawable(icon[1]));// 非选中
      tab.setIcon(sld);
    }

    // The listener acts only on position 1 when it has a custom view, which holds only for food
    // screens.
    tlCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

        // Selecting the slimming tab turns it blue, swaps in the selected image and hides the dot.
        // It also stores the tip as shown, so the dot stays hidden on later visits.
        if (tab.getPosition() == 1 && tab.getCustomView() != null) {
          slimmingTitle.setTextColor(getResources().getColor(R.color.newmain_blue));
          slimmingImage.setBackground(null);
          slimmingImage.setBackgroundResource(R.drawable.food_slimming_selected);
          slimmingDot.setVisibility(View.GONE);
          if (!AlertPrefs.isSlimmingTipShown()) {
            AlertPrefs.setSlimmingTipShown(true);

          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

        // Restores the default colour and image; the dot is not shown again.
        if (tab.getPosition() == 1 && tab.getCustomView() != null) {
          slimmingTitle.setTextColor(getResources().getColor(R.color.black));
          slimmingImage.setBackgroundResource(R.drawable.food_slimming_default);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * Exposes the subcomponent built in onCreate; it is null before then.
   */
  public HealthSignInComponent getExerciseDietComponent() {
    return exerciseDietComponent;
  }

  /**
   * Starts this activity with every extra onCreate reads; the list item travels as a Serializable
   * extra and may be null.
   */
  public static void go(Activity activity, HealthSignInListItem item, int signInId,
      int dataType, int recommendCalories, long punchTimeMilis, int bmr) {
    Intent intent = new Intent(activity, ExerciseDietActivity.class);
    intent.putExtra(KEY_HEALTH_SIGN_IN_ITEM, item);
    intent.putExtra(KEY_SIGN_IN_ID, signInId);
    intent.putExtra(KEY_DATA_TYPE, dataType);
    intent.putExtra(KEY_RECOMMEND_CALORIES, recommendCalories);
    intent.putExtra(KEY_PUNCH_TIME_MILLIS, punchTimeMilis);
    intent.putExtra(KEY_BMR,bmr);
    activity.startActivity(intent);
  }

  /**
   * Emits [dataType, chosen object, quantity, portion, unit] on confirm; the presenter side must
   * read it in this order.
   */
  @Override
  public void showDietDialog(Food food) {
    DialogUtils.showAddDietDialog(getSupportFragmentManager(), getApplicationContext(),
        food, new AddDietDialog.DietConfirmListener() {
          @Override
          public void onConfirm(Object object, int quantity, int portion, Unit unit) {
            addDietSubject.onNext(new Object[]{dataType, object, quantity, portion, unit});
          }
        });
  }

  /**
   * Invalid exercises get an explanatory dialog and no add dialog. On confirm the event is
   * [object, selectedUnits, dataType, bmr], an order that differs from the diet event.
   */
  @Override
  public void showExerciseDialog(Exercise exercise) {
    if (ExerciseDietUtils.isValidExercise(exercise)) {
      DialogUtils
          .showAddExerciseDialog(getSupportFragmentManager(), getApplicationContext(), exercise,
              dataType,bmr,
              new AddExerciseDialog.ExerciseConfirmListener() {
                @Override
                public void onConfirm(Object object,
                    SparseArray<Pair<Integer, String>> selectedUnits) {
                  addExerciseSubject
                      .onNext(new Object[]{object, selectedUnits, dataType,bmr});
                }
              });
    } else {
      DialogUtils.showInvalidExerciseDialog(getApplicationContext(), getSupportFragmentManager());
    }
  }

  /**
   * Overlays the brand-diet list on the main content and adds it to the back stack, so Back
   * removes it. The VdsAgent call wraps the real add() for analytics.
   */
  @Override
  public void openBrandDietFragment(String fragmentKey) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    ExerciseDietListBrandDietFragment fragment = ExerciseDietListBrandDietFragment
        .newInstance(10000, fragmentKey, bmr);
    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_exercise_diet_fragment_content,
        fragment, fragmentTransaction.add(R.id.fl_exercise_diet_fragment_content, fragment));
    fragmentTransaction.addToBackStack("ExerciseDietListBrandDietFragment");
    fragmentTransaction.commit();
  }

  /**
   * Overlays search for the current data type in the same container and back-stack manner as the
   * brand-diet list.
   */
  @OnClick(R.id.search_tv)
  void onSearchClick() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    ExerciseDietSearchFragment fragment = ExerciseDietSearchFragment
        .newInstance(dataType);
    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_exercise_diet_fragment_content,
        fragment, fragmentTransaction.add(R.id.fl_exercise_diet_fragment_content, fragment));
    fragmentTransaction.addToBackStack("ExerciseDietSearchFragment");
    fragmentTransaction.commit();
  }

  /**
   * Acts as a toggle: a second tap pops the panel through onBackPressed, which also clears the
   * flag.
   */
  @OnClick({R.id.sd_exercise_diet_sign_in_type, R.id.tv_exercise_diet_sign_in_type_value})
  void onAddedSignInClick() {
    if (addedSignInShown) {
      onBackPressed();
      return;
    }
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    AddedSignInFragment fragment = AddedSignInFragment.newInstance(dataType, bmr);
    VdsAgent.onFragmentTransactionAdd(fragmentTransaction,
        R.id.fl_exercise_diet_added_sign_in_list_parent_content, fragment,
        fragmentTransaction.add(R.id.fl_exercise_diet_added_sign_in_list_parent_content, fragment));
    fragmentTransaction.addToBackStack("AddedSignInFragment");
    fragmentTransaction.commit();
    addedSignInShown = true;
  }

  /**
   * These intent methods return the hot subjects themselves, so events pushed before a subscriber
   * attaches are not replayed.
   */
  @Override
  public Observable<Object[]> addExerciseIntent() {
    return addExerciseSubject;
  }

  /**
   * Emits the data type once, then completes, so the initial load runs once per subscription.
   */
  @Override
  public Observable<Integer> loadDataIntent() {
    return Observable.just(dataType);
  }

  @Override
  public Observable<Object[]> addDietIntent() {
    return addDietSubject;
  }

  @Override
  public Observable<SignInItemEvent> removeItemIntent() {
    return removeItemSubject;
  }

  @Override
  public Observable<SignInItemEvent> copyItemIntent() {
    return copyItemSubject;
  }

  @Override
  public Observable<SignInItemEvent.EditDietEvent> editDietItemIntent() {
    return editDietItemSubject;
  }

  /**
   * throttleFirst passes the first tap and drops the rest within 300 ms, so taps at 0, 100 and 350
   * ms yield events at 0 and 350. Each event captures the id, type and punch time current at tap
   * time.
   */
  @Override
  public Observable<SignInItemEvent> signInClickIntent() {

    return RxView.clicks(btnSignIn)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .map(new Function<Object, SignInItemEvent>() {
          @Override
          public SignInItemEvent apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
            return SignInItemEvent.SignInBuilder
                .create()
                .setSignInId(signInId)
                .setDataType(dataType)
                .setPunchTimeMillis(punchTimeMillis)
                .build();
          }
        });
  }

  /**
   * Emits once the list item received from the Intent.
   */
  @Override
  public Observable<HealthSignInListItem> fillAlreadyAddedIntent() {
    return Observable.just(healthSignInListItem);
  }

  /**
   * Only Success states change the UI here; other state types are ignored in this method.
   */
  @Override
  public void render(ExerciseDietViewState state) {
    if (state instanceof ExerciseDietViewState.Success) {
      bindData((ExerciseDietViewState.Success) state);
    }
  }

  /**
   * One enabled flag drives the type icon, the added-items container, the sign-in button and the
   * red dot's visibility. Each Success that leaves the dot visible replays its bounce animation.
   */
  private void bindData(ExerciseDietViewState.Success success) {
    signInEnabled = success.isSignInEnabled();
    sdSignInType.setImageURI(Uri.parse(success.getImageUrl()));
    tvRedDot.setText(String.valueOf(success.getRedDotCount()));
    tvCalories.setText(success.getCaloriesText());
    updateSignInTypeEnabled(success.isSignInEnabled());
    clAddedSignIn.setEnabled(success.isSignInEnabled());
    btnSignIn.setEnabled(success.isSignInEnabled());
    tvRedDot.setVisibility(success.isSignInEnabled() ? View.VISIBLE : View.GONE);
    if (tvRedDot.getVisibility() == View.VISIBLE) {
      playScaleAnimation(tvRedDot);
    }
  }

  /**
   * Disabled state is shown at half opacity as well as disabled.
   */
  private void updateSignInTypeEnabled(boolean signInEnabled) {
    sdSignInType.setEnabled(signInEnabled);
    if (signInEnabled) {
      sdSignInType.setAlpha(1f);
    } else {
      sdSignInType.setAlpha(0.5f);
    }
  }

  /**
   * Shows the state's message as a short toast and reports the toast to VdsAgent.
   */
  private void showErrorToast(ExerciseDietViewState.Error error) {
    Toast toast = Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT);
    toast.show();
    VdsAgent.showToast(toast);
  }

  /**
   * Disposing after super.onDestroy cancels any animation still waiting on its 300 ms delay.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  @Override
  public void onError(String error) {
    Toast toast = Toast.makeText(this, error, Toast.LENGTH_SHORT);
    toast.show();
    VdsAgent.showToast(toast);
  }

  /**
   * Reuses the add-diet dialog for editing. The content pair identifies the entry being changed,
   * and the confirmed object is cast to Food.
   */
  @Override
  public void showEditDietDialog(final Pair<Integer, HealthSignInListItemContent> content,
      Food food) {
    DialogUtils.showAddDietDialog(getSupportFragmentManager(), getApplicationContext(),
        food, new AddDietDialog.DietConfirmListener() {
          @Override
          public void onConfirm(Object object, int quantity, int portion, Unit unit) {
            editDietItemSubject.onNext(
                SignInItemEvent.EditDietEvent.create()
                    .setFood((Food) object)
                    .setQuantity(quantity)
                    .setPortion(portion)
                    .setUnit(unit)
                    .setContent(content)
                    .setBmr(bmr)
                    .build());
          }
        });
  }

  @Override
  public Observable<SignInItemEvent.EditExerciseEvent> editExerciseItemIntent() {
    return editExerciseItemSubject;
  }

  /**
   * Reuses the add-exercise dialog for editing. The event carries the exercise passed in here, not
   * the dialog's confirmed object, together with the selected units.
   */
  @Override
  public void showEditExerciseDialog(final Pair<Integer, HealthSignInListItemContent> content,
      Exercise exercise) {
    DialogUtils
        .showAddExerciseDialog(getSupportFragmentManager(), getApplicationContext(), exercise,
            dataType,bmr,
            new AddExerciseDialog.ExerciseConfirmListener() {
              @Override
              public void onConfirm(Object object,
                  SparseArray<Pair<Integer, String>> selectedUnits) {
                editExerciseItemSubject.onNext(SignInItemEvent.EditExerciseEvent.create()
                    .setExercise(exercise)
                    .setSelectedValues(selectedUnits)
                    .setDataType(dataType)
                    .setContent(content)
                    .setBmr(bmr)
                    .build());
              }
            });
  }

  /**
   * Both dialog buttons request a refresh through refreshSubject.
   */
  @Override
  public void onShowSuccess(final SignInResult signInResult) {
    DialogUtils.showSignInSuccessDialog(getSupportFragmentManager(),signInResult.getName() ,signInResult.getType(),
        signInResult.getCalories(), signInResult.getDays(),
        signInResult.getGrowthValue(), new HealthSignInSuccesDialog.DialogClickListener() {
          @Override
          public void onSignInComplete() {
            refreshSubject.onNext(true);
          }

          @Override
          public void onPublishDynamics() {
            // Opens the publish page with the check-in's text before the refresh is requested.
            AppImageManager.getInstance().showSignInImage(ExerciseDietActivity.this, signInResult.getShareContent());
            refreshSubject.onNext(true);
          }
        });
  }

  /**
   * Clears the panel flag on any Back press before normal back handling, so the next type-icon tap
   * adds the panel again.
   */
  @Override
  public void onBackPressed() {
    if (addedSignInShown) {
      addedSignInShown = false;
    }
    super.onBackPressed();
  }

  /**
   * Waits 300 ms, then springs the view's X and Y scale from 0.5 to 1. A damping ratio of 0.5 is
   * below critical, so the view overshoots and settles with a short bounce; stiffness 200 sets its
   * speed.
   */
  private void playScaleAnimation(final View animationView) {
    disposables.add(Observable.just(true)
        .delay(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            SpringAnimation anim1 = new SpringAnimation(animationView, DynamicAnimation.SCALE_X,
                1.f);
            SpringAnimation anim2 = new SpringAnimation(animationView, DynamicAnimation.SCALE_Y,
                1.f);
            anim1.setStartValue(0.5f);
            anim2.setStartValue(0.5f);
            anim1.getSpring().setStiffness(200f);
            anim2.getSpring().setStiffness(200f);
            anim1.getSpring().setDampingRatio(0.5f);
            anim2.getSpring().setDampingRatio(0.5f);
            anim1.start();
            anim2.start();
          }
        }));
  }

  /**
   * Supplies one list fragment per category title, each built with the same data type and BMR.
   */
  private static class ExerciseDietPagerAdapter extends FragmentPagerAdapter {

    private int dataType;
    private String[] titles;
    /**
     * Per-position fragment cache so repeated getItem calls for a position return the same
     * instance.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private int bmr;

    ExerciseDietPagerAdapter(FragmentManager fm, String[] titles, int dataType,int bmr) {
      super(fm);
      this.dataType = dataType;
      this.titles = titles;
      this.bmr=bmr;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
      // A null entry means the page was never built, so a list fragment for that title is created
      // and cached.
      final Fragment fragment = fragmentCache.get(position);
      if (null != fragmentCache.get(position)) {
        return fragment;
      } else {
        final String title = titles[position];
        final ExerciseDietListFragment fragmentNew = ExerciseDietListFragment
            .newInstance(dataType, title,bmr);
        fragmentCache.put(position, fragmentNew);
        return fragmentNew;
      }

    }

    @Override
    public int getCount() {
      return titles.length;
    }

    /**
     * Logs each page teardown on top of the normal FragmentPagerAdapter behaviour.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      Timber.e("destroyItem");
    }
  }
}
