/*
 * Shows the foods of one food package in a bottom dialog, with nutrition totals and an add button
 * that passes the package to a listener. The package comes from setFoodPackage, or from the
 * fragment arguments after the system recreates the dialog. onViewCreated binds the views and then
 * calls init, which fills the list, the name and the totals and wires the buttons. foodPackage and
 * its food list must be set before the view is created, because init reads them directly.
 */
package com.fenvatia.haoqing.health.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthDeitPackageDetailBinding;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.view.CustomRecyDecoration;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import app.date.DensityUtils;
import com.fenvatia.maiwidget.ui.util.ScreenUtils;
import com.fenvatia.utils.common.NumberUtils;

public class HealthPackageDetailDialog extends BaseDialogFragment {

    /**
     * Not saved in the arguments, so after recreation it is null and the add button only
     * dismisses.
     */
    private HealthDietAddActivity.OnPackageSelectListener listener;

    RecyclerView recycler;
    HealthAddPackageAdapter adapter;
    TextView packageNameText;
    TextView addButton;

    LinearLayout closeLayout;
    FrameLayout contentLayout;

    private View rootView;
    DialogHealthDeitPackageDetailBinding binding;

    HealthModel service;

    private FoodPackageBean foodPackage;

    TextView componentsTotalText;
    TextView proteinText;
    TextView fatText;
    TextView carbohydrateText;

    public void setFoodPackage(FoodPackageBean foodPackage) {
        this.foodPackage = foodPackage;
        // Kept in the arguments too, so a dialog the system recreates still has its package.
        Bundle args = new Bundle();
        args.putSerializable("foodPackage", foodPackage);
        setArguments(args);
    }

    /**
     * Calories are summed straight from each entry's getCalory. Protein, fat and carbohydrate are
     * scaled by quantity over default quantity: 150 of a food listed per 100 with 10 protein adds
     * 15. Each nutrient total is passed with 1 to NumberUtils.H before display.
     */
    private void updateNutritionTotals() {
        int totalCalories = 0;
        float totalProtein = 0, totalFat = 0, totalCarbohydrate = 0;

        for (FoodAddBean foodAdd : foodPackage.getFoods()) {
            FoodBean food = foodAdd.getFood();
            totalCalories += foodAdd.getCalory();
            float ratio = foodAdd.getQuantity() / food.getDefaultQuantity();
            totalProtein += food.getProtein() * ratio;
            totalFat += food.getFat() * ratio;
            totalCarbohydrate += food.getCarbohydrate() * ratio;
        }

        componentsTotalText.setText(String.valueOf(totalCalories));
        proteinText.setText(String.valueOf(NumberUtils.H(totalProtein, 1)));
        fatText.setText(String.valueOf(NumberUtils.H(totalFat, 1)));
        carbohydrateText.setText(String.valueOf(NumberUtils.H(totalCarbohydrate, 1)));
    }

    private void init(){
        service = new HealthModel();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new HealthAddPackageAdapter(getContext());
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);

        recycler.addItemDecoration(new CustomRecyDecoration(DensityUtils.a(16.0F), DensityUtils.a(16.0F), getResources().getColor(R.color.black_10)));

        // The package's own food list goes to the adapter; adapter.h receives false.
        adapter.i(foodPackage.getFoods());
        adapter.h(false);

        packageNameText.setText(foodPackage.getName());


        // The dialog is dismissed before the listener gets the package, and the listener call is
        // skipped when none is set.
        addButton.setOnClickListener(v -> {
            dismiss();
            if( listener != null) {
                listener.a(foodPackage);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeLayout.setOnClickListener( v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap on contentLayout closes the dialog the same way as the close button.
        contentLayout.setOnClickListener( v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        updateNutritionTotals();
    }


    public HealthPackageDetailDialog() {
    }

    public void setListener(HealthDietAddActivity.OnPackageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(arg0);


        Window window = getDialog().getWindow();
        // The window height is ScreenUtils.c minus StatusBarUtils.g minus DensityUtils.b(50.0F);
        // with BOTTOM gravity this leaves the remainder above the dialog.
        int topHeight = StatusBarUtils.g(getLifecycleActivity());
        int realHeight =   ScreenUtils.c(getContext()) - topHeight - DensityUtils.b( 50.0F);


        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = realHeight;

        DisplayMetrics metric = new DisplayMetrics();
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
        ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the package saved by setFoodPackage under the key "foodPackage"; without
        // arguments the field keeps whatever the setter stored.
        if (getArguments() != null) {
            foodPackage = (FoodPackageBean) getArguments().getSerializable("foodPackage");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthDeitPackageDetailBinding.inflate(inflater, container, false);
        // requestFeature must come before content is added, so it runs before the root view is
        // returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycler = binding.recycle;
        packageNameText = binding.tvPackageName;

        addButton = binding.tvAdd;
        componentsTotalText = binding.tvComponentsTotle;
        proteinText = binding.tvComponentsProtein;
        fatText = binding.tvComponentsFat;
        carbohydrateText = binding.tvComponentsCarbohydrate;


        closeLayout = binding.llClose;
        contentLayout = binding.content;
        // init runs only after every view it touches has been assigned above.
        init();

    }
}
