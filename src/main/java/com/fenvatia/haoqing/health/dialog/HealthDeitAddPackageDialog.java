/*
 * Lets the user name a food package built from foods passed in through the arguments, shows the
 * summed calories and nutrients, and submits the package to the server. newInstance packs the list
 * as JSON together with a compose id. onViewCreated then finds the views, parses the arguments,
 * wires the adapter and the name watcher, computes the totals, and attaches the click handlers.
 * Removing a row through the adapter callback shrinks the shared food list and recomputes the
 * totals and the submit state. A successful submission posts an AddPackageChangeEvent on the
 * default EventBus and closes the dialog.
 */
package com.fenvatia.haoqing.health.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.fenvatia.haoqing.common.LimitTextWatcher;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthDeitAddPackageBinding;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.lib.application.DimenUtils;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registers itself as the adapter's listener in initData, so row removals come back through
 * onRemove.
 */
public class HealthDeitAddPackageDialog extends BaseDialogFragment implements HealthAddPackageAdapter.OnAdapterListener {
    private DialogHealthDeitAddPackageBinding binding;

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    private static String RANK_COMPOSE_ID_KEY = "ADD_FOOD_RANK_COMPOSE_ID";
    private static String BEAN_LIST_KEY = "ADD_FOOD_BEAN_LIST";
    RecyclerView recyclerView;
    EditText edInputName;
    TextView tvAdd;
    TextView tvComponentsTotle;
    TextView tvComponentsProtein;
    TextView tvComponentsFat;
    TextView tvComponentsCarbohydrate;
    LinearLayout llClose;
    TextView tvInputNum;
    FrameLayout content;
    HealthAddPackageAdapter adapter;
    HealthModel healthRepository;
    /**
     * The one list behind the adapter, the totals and the submit request; onRemove edits it in
     * place, and initData never leaves it null.
     */
    private List<FoodAddBean> foodList;
    /**
     * Zero when absent from the arguments; above zero, totals use each food's values unscaled and
     * the success toast is suppressed.
     */
    private int rankComposeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthDeitAddPackageBinding.inflate(inflater, container, false);
        // The title feature has to be requested here, before the dialog's content is set, because
        // Window.requestFeature throws once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData reads the fields that initView fills, so the two must run in this order.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        bindClickListeners();
    }

    /**
     * The list travels as a JSON string, so initData rebuilds fresh item objects with FDJsonUtil
     * rather than sharing the caller's list.
     */
    public static HealthDeitAddPackageDialog newInstance(List<FoodAddBean> foodAddBeanList, int rankComposeId) {
        Bundle bundle = new Bundle();
        bundle.putString(BEAN_LIST_KEY, FDJsonUtil.toJson(foodAddBeanList));
        bundle.putInt(RANK_COMPOSE_ID_KEY, rankComposeId);
        HealthDeitAddPackageDialog dialog = new HealthDeitAddPackageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressLint("NonConstantResourceId")
    private void bindClickListeners() {
        // The close area, the background frame and the add button share one handler throttled at a
        // 1000 ms interval; the lambda returns null to satisfy the Unit-returning function type.
        ViewClickUtils.setOnClickListeners(new View[]{llClose, content, tvAdd}, 1000L, view -> {
            handleClick(view);
            return null;
        });
    }

    private void refreshSubmitState() {
        // Submitting is allowed only with a non-empty name and at least one food; otherwise the
        // button is dimmed to 30% opacity and disabled.
        boolean enable = StringUtils.isNotEmpty(edInputName.getText().toString()) && foodList != null && foodList.size() > 0;
        if (enable) {
            tvAdd.setAlpha(1.0f);
            tvAdd.setEnabled(true);
        } else {
            tvAdd.setAlpha(0.3f);
            tvAdd.setEnabled(false);
        }
    }

    private Unit handleClick(View v) {
        int id = v.getId();
        // Tapping the outer content frame dismisses the dialog just as the close button does.
        if (id == com.fenvatia.haoqing.health.R.id.ll_close || id == com.fenvatia.haoqing.health.R.id.content) {
            dismiss();
        } else if (id == com.fenvatia.haoqing.health.R.id.tv_add) {
            addPackage();
        }
        return null;
    }

    private void initView() {
        recyclerView = binding.recycle;
        edInputName = binding.edInputName;
        tvAdd = binding.tvAdd;
        tvComponentsTotle = binding.tvComponentsTotle;
        tvComponentsProtein = binding.tvComponentsProtein;
        tvComponentsFat = binding.tvComponentsFat;
        tvComponentsCarbohydrate = binding.tvComponentsCarbohydrate;
        llClose = binding.llClose;
        tvInputNum = binding.tvInputNum;
        content = binding.content;
    }

    private void initData() {
        // Missing arguments or an empty JSON string leave foodList null, and the next check
        // replaces it with an empty list so that the loops and the adapter never see null.
        if (getArguments() != null) {
            rankComposeId = getArguments().getInt(RANK_COMPOSE_ID_KEY, 0);
            String json = getArguments().getString(BEAN_LIST_KEY);
            if (StringUtils.isNotEmpty(json)) {
                foodList = FDJsonUtil.jsonToList(json, FoodAddBean.class);
            }
        }
        if (foodList == null) {
            foodList = new ArrayList<>();
        }
        healthRepository = new HealthModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HealthAddPackageAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setData(foodList);
        adapter.setEditable(true);
        adapter.setOnItemClickListener(this);
        // The name is capped at 12 characters. Each reported change updates the counter as
        // length/12 (for example, "Lunch" shows 5/12) and re-checks whether submitting is allowed.
        edInputName.addTextChangedListener(new LimitTextWatcher(edInputName, true, 12, new LimitTextWatcher.OnLimitChangeListener() {
            @Override
            public void onLimitChanged() {
                tvInputNum.setText(edInputName.getText().toString().length() + "/12");
                refreshSubmitState();
            }

            @Override
            public void onRemainingChanged(int remaining) {
            }
        }));
        // Runs once at setup so the totals and the add button's state match the initial list
        // before any edit.
        updateNutritionTotals();
    }

    public void addPackage() {
        Timber.e("jdoe addPackage " + foodList.toString());

        // Sends the typed name, the current list and the compose id; onComplete and onError only
        // defer to the base observer.
        healthRepository.addFoodPackage(edInputName.getText().toString(), foodList, rankComposeId)
                .subscribe(
                        new SimpleErrorToastDisposableObserver<HttpResponse<FoodPackageBean>>(getContext()) {
                            @Override
                            public void onNext(HttpResponse<FoodPackageBean>
                                                       data) {
                                super.onNext(data);
                                // The success toast appears only when no positive compose id was
                                // passed.
                                if (rankComposeId <= 0) {
                                    ToastHelper.ToastUtil.showToast(R.string.add_food_success);
                                }
                                // Other screens learn of the new package through this event. The
                                // dialog closes only after a successful response, so after a
                                // failure it stays open for another try.
                                EventBus.getDefault().post(new HealthEvents.AddPackageChangeEvent());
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
    public void onRemove(FoodAddBean foodBean, int position) {
        // Removes by adapter position, so the adapter's order must match foodList's order. The
        // whole list is re-set rather than a single row being notified, and then the totals and
        // the button state are recomputed.
        foodList.remove(position);
        adapter.setData(foodList);
        updateNutritionTotals();
    }

    private void updateNutritionTotals() {
        // The submit state is refreshed here because both setup and removal end in this method.
        refreshSubmitState();
        int totalCalories = 0;
        float totalProtein = 0;
        float totalFat = 0;
        float totalCarbohydrate = 0;

        if (foodList != null) {
            for (FoodAddBean foodAddBean : foodList) {
                float weight;
                FoodBean foodBean = foodAddBean.getFood();
                // Calories are summed directly and never scaled, while the three nutrients below
                // are scaled by weight.
                totalCalories += foodAddBean.getCalory();
                if (rankComposeId > 0) {
                    weight = 1.0f;
                } else {
                    // Scales per-default-portion values by the portion ratio. For example,
                    // quantity 200 with default quantity 100 gives weight 2, so a food with 3
                    // protein adds 6.
                    weight = foodAddBean.getQuantity() / foodBean.getDefaultQuantity();
                }
                totalProtein += foodBean.getProtein() * weight;
                totalFat += foodBean.getFat() * weight;
                totalCarbohydrate += foodBean.getCarbohydrate() * weight;
            }
        }
        // Calories show as a whole number; the other three values go through NumberUtils.round
        // with 1 as the second argument.
        tvComponentsTotle.setText(String.valueOf(totalCalories));
        tvComponentsProtein.setText(String.valueOf(NumberUtils.round(totalProtein, 1)));
        tvComponentsFat.setText(String.valueOf(NumberUtils.round(totalFat, 1)));
        tvComponentsCarbohydrate.setText(String.valueOf(NumberUtils.round(totalCarbohydrate, 1)));
    }

    @Override
    public void onItemClick(FoodAddBean foodBean, int position) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // The hardware acceleration flag is set on the window before the base class sets up the
        // dialog.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(arg0);
        Window window = getDialog().getWindow();
        // Height is the screen minus the status bar and 50 dp. For example, a 2400 px screen with
        // an 80 px status bar and 50 dp at 3x density (150 px) gives 2170 px.
        int height = (DensityUtils.getScreenHeight(getContext()) - StatusBarUtils.getStatusBarHeight(getLifecycleActivity())) - DimenUtils.dpToPx(50.0F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlParams = window.getAttributes();
        //显示在底部
        wlParams.gravity = Gravity.BOTTOM;
        // A full-width window anchored at the bottom over a transparent background, so only the
        // layout's own drawing shows.
        wlParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlParams.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.setAttributes(wlParams);
        // Sets the window's enter and exit animation style.
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);//设置弹窗的动画效果
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);//获取手机屏幕的大小
    }
}
