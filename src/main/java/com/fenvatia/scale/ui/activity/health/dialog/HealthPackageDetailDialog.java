/*
 * Shows a bottom-anchored dialog that lists the foods of one food package with its summed
 * calories, protein, fat and carbohydrate, and hands the package to a listener when the user taps
 * add. The caller sets the package with setFoodPackage, which also stores it in the arguments, and
 * may set the listener before showing the dialog. onCreate restores the package from the
 * arguments, onCreateView inflates and binds the layout and calls init to fill the list and
 * totals, and onActivityCreated then sizes and places the window. Tapping add, close or the
 * content area dismisses the dialog.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.activity.health.diet.HealthDietAddActivity;
import com.fenvatia.scale.ui.activity.target.ItemSpacingDecoration;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.NumberUtils;

import java.util.List;

public class HealthPackageDetailDialog extends BaseDialogFragment {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    private View rootView;

    @BindView(R.id.tv_package_name)
    TextView mPackageNameTv;

    @BindView(R.id.tv_add)
    TextView mSaveTv;

    /**
     * May be null; the add button still dismisses the dialog without a listener.
     */
    private HealthDietAddActivity.FoodActionListener addListener;


    @BindView(R.id.tv_components_totle)
    TextView mTotalCalorieTv;

    @BindView(R.id.tv_components_protein)
    TextView mTotalProteinTv;

    @BindView(R.id.tv_components_fat)
    TextView mTotalFatTv;

    @BindView(R.id.tv_components_carbohydrate)
    TextView mTotalCarbohydrateTv;


    @BindView(R.id.ll_close)
    LinearLayout mCloseLayout;

    @BindView(R.id.content)
    FrameLayout mContentLayout;


    HealthModel dietHelper;
    /**
     * Must be set before onCreateView runs, because init and calculateTotals dereference it
     * without a check.
     */
    private FoodPackageBean foodPackage;

    FoodPackageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_deit_package_detail, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {

        dietHelper = new HealthModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoodPackageAdapter(getContext());
        // Stops the list from dispatching nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The decoration is built with two 16dp values and the black_10 colour.
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(DensityUtil2.dp2px(16.0f), DensityUtil2.dp2px(16.0f), getResources().getColor(R.color.black_10));
        recyclerView.addItemDecoration(decoration);

        adapter.setData(foodPackage.getFoods());
        adapter.setEditable(false);
        mPackageNameTv.setText(foodPackage.getName());
        // The dialog is dismissed first, then the listener receives the package it was showing.
        mSaveTv.setOnClickListener(v -> {
            dismiss();
            if (addListener != null) {
                addListener.onAddPackage(foodPackage);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mCloseLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The content frame also dismisses, so a tap on it closes the dialog like the close
        // button.
        mContentLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        calculateTotals();
    }


    /**
     * Calories are summed from each entry's own value. Each entry's protein, fat and carbohydrate
     * are scaled by quantity divided by the food's default quantity. For example, a food with 10
     * protein at a default quantity of 100, eaten at 200, gives a factor of 2 and adds 20. An
     * empty food list leaves every total at zero.
     */
    private void calculateTotals() {
        float totalProtein = 0.0f;
        float totalFat = 0.0f;
        float totalCarbohydrate = 0.0f;
        int totalCalory = 0;

        List<FoodAddBean> foods = foodPackage.getFoods();
        for (FoodAddBean food : foods) {
            FoodBean foodBean = food.getFood();

            totalCalory += food.getCalory();

            float mul = food.getQuantity() / foodBean.getDefaultQuantity();
            totalProtein += foodBean.getProtein() * mul;
            totalFat += foodBean.getFat() * mul;
            totalCarbohydrate += foodBean.getCarbohydrate() * mul;
        }
        // 更新 UI
        mTotalCalorieTv.setText(String.valueOf(totalCalory));
        // The three float totals go through NumberUtils.round with 1 before display. Calories stay
        // a whole number.
        mTotalProteinTv.setText(String.valueOf(NumberUtils.round(totalProtein,1)));
        mTotalFatTv.setText(String.valueOf(NumberUtils.round(totalFat,1)));
        mTotalCarbohydrateTv.setText(String.valueOf(NumberUtils.round(totalCarbohydrate,1)));
    }

    /**
     * Call this before the fragment's state is saved, because setArguments on a fragment with
     * saved state throws.
     */
    public void setFoodPackage(FoodPackageBean foodPackage) {
        this.foodPackage = foodPackage;
        // Kept in the arguments too, so a dialog the system recreates still has its package.
        Bundle args = new Bundle();
        args.putSerializable("foodPackage", foodPackage);
        setArguments(args);
    }

    public void setAddListener(HealthDietAddActivity.FoodActionListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must run before super.onActivityCreated, which sets the dialog's content view. A window
        // feature requested after content is added throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Fills the screen except the status bar and a 50dp gap at the top. For example, on a
        // 2000px screen with an 80px status bar at density 3, the height is 2000 − 80 − 150 =
        // 1770px.
        int dialogHeight = DensityUtil2.getScreenHeight() - StatusBarUtil.getStatusBarHeight(getActivity()) - DensityUtil2.dp2px(50.0f);
        // Removes the default window background so only the inflated layout draws.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = dialogHeight;

        DisplayMetrics metrics = new DisplayMetrics();
        window.setAttributes(layoutParams);
        // 设置窗口动画
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the package after the system recreates the dialog, which keeps init from
        // reading a null package.
        if (getArguments() != null) {
            foodPackage = (FoodPackageBean) getArguments().getSerializable("foodPackage");
        }
    }

}
