/*
 * Bottom-anchored dialog where the user names a set of foods and saves it as a package, with live
 * totals of calories, protein, fat and carbohydrate. newInstance13 packs the food list as JSON,
 * together with a rankComposeId, into the arguments. onViewCreated then binds the views, reads
 * those arguments back, wires the list adapter and the name watcher, and sets the throttled
 * clicks, in that order. The dialog and its adapter share one foodList, so a delete edits it here
 * and then refreshes both the list and the totals. Saving goes through HealthRepository; on
 * success the dialog posts a PackageAddedEvent on the default EventBus and closes.
 */
package com.fenvatia.haoqing.health.dialog;

import app.dialog.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthDeitAddPackageBinding;

import jaldelio.JaldeLio;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewClickKt;
import app.ui.ViewUtils;

import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.MaxLengthTextWatcher;
import app.util7.StatusBarUtils;

import display.DensityUtil;

public class PackageAddDialog extends BaseDialogFragment implements HealthAddPackageAdapter.OnItemActionListener {
    /**
     * Argument keys for the JSON-encoded food list and the compose id, both read back in init.
     */
    public static String ARG_FOOD_BEAN_LIST = "ADD_FOOD_BEAN_LIST";
    public static String ARG_FOOD_RANK_COMPOSE_ID = "ADD_FOOD_RANK_COMPOSE_ID";

    private LinearLayout closeLayout;
    private RecyclerView recyclerView;
    private EditText nameInput;
    private TextView inputNumView;
    private HealthAddPackageAdapter adapter;
    private List<FoodAddBean> foodList;
    private TextView addButton;
    private FrameLayout contentLayout;
    private DialogHealthDeitAddPackageBinding binding;
    private TextView totalCaloriesView;
    private TextView proteinView;
    private TextView fatView;
    private TextView carbohydrateView;
    private HealthRepository presenter;
    /**
     * Stays 0 when the argument is missing. A value above 0 turns off quantity scaling in
     * updateTotals and suppresses the success toast after saving.
     */
    private int rankComposeId;

    @SuppressLint("NonConstantResourceId")
    private void bindClickListeners() {
        // All three views share one handler throttled at 1000 ms. Tapping the close row or the
        // content frame dismisses the dialog, and the add button submits. The lambda returns null
        // because the Kotlin function type expects a Unit result.
        ViewClickKt.setThrottledClickListeners(
                new View[]{closeLayout, contentLayout, addButton},
                1000L,
                v -> {
                    int vId = v.getId();
                    if (vId == R.id.ll_close || vId == R.id.content) {
                        dismiss();
                    } else if (vId == R.id.tv_add) {
                        submitPackage();
                    }
                    return null;
                }
        );
    }

    private void updateAddButtonState() {
        // The add button works only with a non-empty name and at least one food; otherwise it is
        // dimmed to 0.3 alpha and disabled. It is rechecked after every delete and from the name
        // watcher.
        if (StringUtil.hasValue(nameInput.getText().toString()) && foodList != null && foodList.size() > 0) {
            addButton.setAlpha(1.0f);
            addButton.setEnabled(true);
        } else {
            addButton.setAlpha(0.3f);
            addButton.setEnabled(false);
        }
    }

    public static PackageAddDialog newInstance13(List<FoodAddBean> data, int rankComposeId) {
        Bundle args = new Bundle();
        // The list travels as a JSON string, so FoodAddBean must round-trip through FDJsonUtil
        // serialization and parseList in init.
        args.putString(ARG_FOOD_BEAN_LIST, FDJsonUtil.toJsonString(data));
        args.putInt(ARG_FOOD_RANK_COMPOSE_ID, rankComposeId);
        PackageAddDialog fragment = new PackageAddDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            rankComposeId = getArguments().getInt(ARG_FOOD_RANK_COMPOSE_ID, 0);
            String foodBeanList = getArguments().getString(ARG_FOOD_BEAN_LIST);
            if (StringUtil.hasValue(foodBeanList)) {
                foodList = FDJsonUtil.parseList(foodBeanList, FoodAddBean.class);
            }
        }
        // Falls back to an empty list when the arguments or the JSON string are missing, or when
        // parsing yields null, so later code can iterate over and remove from foodList without
        // null checks.
        if (foodList == null) {
            foodList = new ArrayList<>();
        }
        presenter = new HealthRepository();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HealthAddPackageAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The adapter receives foodList itself, so removals in onItemDelete change what it shows.
        // showDelete is set before any row holder exists, because rows are laid out after this
        // method returns.
        adapter.setItems(foodList);
        adapter.setShowDelete(true);

        adapter.setListener(this);
        // The name input is capped at 12 characters. The counter label shows the current length
        // out of 12, e.g. 5/12 for a five-letter name, and it is refreshed, along with the button
        // state, only from onLimitReached.
        nameInput.addTextChangedListener(new MaxLengthTextWatcher(nameInput, true, 12, new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onRemainingCountChanged(int remaining) {

            }

            @Override
            public void onLimitReached() {
                inputNumView.setText("" + nameInput.getText().toString().length() + "/12");
                updateAddButtonState();
            }

        }));
        // Fills in the totals and sets the initial button state.
        updateTotals();

    }

    private void initView() {
        recyclerView = binding.recycle;
        nameInput = binding.edInputName;
        addButton = binding.tvAdd;
        totalCaloriesView = binding.tvComponentsTotle;
        proteinView = binding.tvComponentsProtein;
        fatView = binding.tvComponentsFat;
        carbohydrateView = binding.tvComponentsCarbohydrate;
        closeLayout = binding.llClose;
        inputNumView = binding.tvInputNum;
        contentLayout = binding.content;

    }

    public void submitPackage() {
        Logger.e("kiran addPackage " + foodList.toString());
        // Sends the typed name, the current foods and rankComposeId; errors fall through to the
        // SimpleErrorToastDisposableObserver handling in super.onError.
        presenter.saveDietPackage2(nameInput.getText().toString(), foodList, rankComposeId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodPackageBean>>(getContext()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResponse<FoodPackageBean> foodPackageHttpResponse) {
                        super.onNext(foodPackageHttpResponse);
                        // The success toast appears only when rankComposeId is 0 or less.
                        if (rankComposeId <= 0) {
                            JaldeLio.INSTANCE.makeShortToast(R.string.add_food_success);
                        }
                        // Lets EventBus subscribers react to the new package before the dialog
                        // closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.PackageAddedEvent());
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(FoodAddBean item, int position) {

    }

    @Override
    public void onItemDelete(FoodAddBean item, int position) {
        // Removes the food from the shared list by its adapter position. setItems then redraws
        // every row, so later positions shift down by one, and the totals and button state are
        // recalculated.
        foodList.remove(position);
        adapter.setItems(foodList);
        updateTotals();
    }

    /**
     * Calories are summed as each food gives them. Each food's protein, fat and carbohydrate are
     * scaled by quantity over default quantity, or taken as they are when rankComposeId is above
     * 0. For example, a food with default quantity 100, quantity 200 and protein 10 gets a ratio
     * of 2 and adds 20 protein.
     */
    public final void updateTotals() {
        updateAddButtonState();
        int totalCalories = 0;
        float totalProtein = 0;
        float totalFat = 0;
        float totalCarbohydrate = 0;
        if (foodList != null) {
            for (FoodAddBean foodBean : foodList) {
                FoodBean food = foodBean.getFood();
                totalCalories += foodBean.getCalory();
                float ratio = rankComposeId > 0 ? 1.0f : (foodBean.getQuantity() / food.getDefaultQuantity());
                totalProtein += (food.getProtein()) * ratio;
                totalFat += (food.getFat()) * ratio;
                totalCarbohydrate += (food.getCarbohydrate()) * ratio;

            }
        }
        // Macro totals are passed to roundHalfUp with scale 2 before formatting; calories stay an
        // integer.
        totalProtein = NumberUtils.roundHalfUp(totalProtein, 2);
        totalFat = NumberUtils.roundHalfUp(totalFat, 2);
        totalCarbohydrate = NumberUtils.roundHalfUp(totalCarbohydrate, 2);

        totalCaloriesView.setText(String.valueOf(totalCalories));
        proteinView.setText(ViewUtils.formatDecimal(totalProtein));
        fatView.setText(ViewUtils.formatDecimal(totalFat));
        carbohydrateView.setText(ViewUtils.formatDecimal(totalCarbohydrate));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Hardware acceleration is flagged on the dialog window before super.onActivityCreated
        // runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();

        int screenHeight = DensityUtils.getScreenHeight(getContext()); // 屏幕高度
        int statusBarHeight3 = StatusBarUtils.getStatusBarHeight(getActivity());
        // The dialog height is the screen height minus the status bar and a 50dp gap. For example,
        // a 2400px screen with an 80px status bar, where 50dp is 150px, gives 2170px.
        int dialogHeight = screenHeight - statusBarHeight3 - DensityUtil.dp2px(50);

        // Removes the default dialog background and anchors the window to the bottom edge at full
        // width.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;

        DisplayMetrics dm = new DisplayMetrics();
        window.setAttributes(params);
        // Enter and exit use the shared plan_calendar_dialog_anim style.
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
        WindowManager systemService = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        systemService.getDefaultDisplay().getMetrics(dm);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthDeitAddPackageBinding.inflate(inflater, container, false);
        // The title feature must be removed before the dialog's content is set, and DialogFragment
        // sets that content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initView must run first, because init and bindClickListeners use the views it assigns
        // from the binding.
        initView();
        init();
        bindClickListeners();
    }
}
