/*
 * Shows a bottom sheet listing the foods of one food package, together with the package name and
 * its summed calorie, protein, fat and carbohydrate totals, and lets the user add the whole
 * package. The caller supplies the package through setFoodPackage, which also stores it in the
 * arguments, and onCreate reads it back from there. onViewCreated binds the views and runs init to
 * fill the list and the totals, and onActivityCreated sizes the window to sit below the status
 * bar. The package must be set before the dialog is shown, because init dereferences it.
 */
package app.dialog4;

import app.dialog.BaseDialogFragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthDeitPackageDetailBinding;
import com.fenvatia.haoqing.health.dialog.HealthAddPackageAdapter;
import com.fenvatia.haoqing.health.view.GapDividerDecoration;

import app.diet.food.DietAddListener;

import app.date.NumberUtils;

import app.util7.StatusBarUtils;

import app.ui.ViewUtils;

import app.date.DensityUtils;

import display.DensityUtil;

public class FoodPackageDetailDialog extends BaseDialogFragment {

    /**
     * Created in onCreateView. onViewCreated copies its child views into the fields below, so
     * those fields stay null until then.
     */
    public DialogHealthDeitPackageDetailBinding binding;

    public View rootView;

    public RecyclerView recyclerView;

    public TextView nameText;

    public TextView addButton;

    public LinearLayout closeButton;

    public TextView caloryText;
    public TextView proteinText;
    public TextView fatText;
    public TextView carbText;


    public HealthRepository healthRepository;

    public HealthAddPackageAdapter adapter;

    public FoodPackageBean foodPackage;

    public FrameLayout contentLayout;

    /**
     * Called only from the add button, after the dialog has been dismissed. It may stay null, in
     * which case adding just closes the dialog.
     */
    public DietAddListener listener;

    public void setFoodPackage(FoodPackageBean foodPackage) {
        this.foodPackage = foodPackage;
        // Kept in the arguments too, so a dialog the system recreates still has its package.
        Bundle args = new Bundle();
        args.putSerializable("foodPackage", foodPackage);
        setArguments(args);
    }

    public void setListener(DietAddListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthDeitPackageDetailBinding.inflate(inflater,container,false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = binding.recycle;
        nameText = binding.tvPackageName;
        addButton = binding.tvAdd;
        caloryText = binding.tvComponentsTotle;
        proteinText = binding.tvComponentsProtein;
        fatText = binding.tvComponentsFat;
        carbText = binding.tvComponentsCarbohydrate;
        closeButton = binding.llClose;
        contentLayout = binding.content;
        init();
    }

    private void init(){

        healthRepository = new HealthRepository();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HealthAddPackageAdapter(getContext());
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Items are separated by a divider built from two 16dp values and the black_10 color.
        recyclerView.addItemDecoration(new GapDividerDecoration(DensityUtil.dpToPx(16.0f),DensityUtil.dpToPx(16.0f),getResources().getColor(R.color.black_10)) );
        adapter.setItems(foodPackage.getFoods());
        // Delete controls are hidden, so the listed foods cannot be removed from this dialog.
        adapter.setShowDelete(false);
        nameText.setText(foodPackage.getName());

        // The dialog is dismissed before the listener receives the package, so the listener runs
        // while the dialog is already closing.
        addButton.setOnClickListener(v -> {
            dismiss();
            if(listener != null){
                listener.onAdd(foodPackage);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap on the content layout also closes the dialog, just like the close button.
        contentLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        updateTotals();

    }

    /**
     * Calories are summed as given per item. Each nutrient is scaled from the food's
     * default-quantity value by the ratio of the item's quantity to that default; for example, an
     * item at 1.5 times the default quantity of a food with 10 protein adds 15 protein. The
     * nutrient sums are rounded half-up to two decimals only after the loop, so per-item rounding
     * does not accumulate. An empty package shows zeros everywhere.
     */
    private void updateTotals() {

        var calory = 0;
        var protein = 0.0f;
        var fat = 0.0f;
        var carbohydrate = 0.0f;

        for (FoodAddBean item : foodPackage.getFoods()) {
            FoodBean food = item.getFood();
            calory += item.getCalory();

            float rate = item.getQuantity() / food.getDefaultQuantity();
            protein += food.getProtein() * rate;
            fat += food.getFat() * rate;
            carbohydrate += food.getCarbohydrate() * rate;
        }

        protein = NumberUtils.roundHalfUp(protein, 2);
        fat = NumberUtils.roundHalfUp(fat, 2);
        carbohydrate = NumberUtils.roundHalfUp(carbohydrate, 2);


        caloryText.setText(String.valueOf(calory));
        proteinText.setText(ViewUtils.formatDecimal( protein));
        fatText.setText(ViewUtils.formatDecimal(fat));
        carbText.setText(ViewUtils.formatDecimal(carbohydrate));

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When setFoodPackage was never called there are no arguments, and the field keeps
        // whatever was assigned directly, or null on a fresh instance.
        if (getArguments() != null) {
            foodPackage = (FoodPackageBean) getArguments().getSerializable("foodPackage");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hardware-acceleration flag is set on the window before the superclass call runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        // 设置dialog宽度
        Window window = getDialog().getWindow();
        // The height leaves room for the status bar plus 50dp. For example, a 2000px screen with
        // an 80px status bar, where 50dp converts to 150px, gives 1770px.
        int maxHeight = DensityUtils.getScreenHeight(getContext()) - StatusBarUtils.getStatusBarHeight(getLifecycleActivity()) - DensityUtil.dipToPx(50.0f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = maxHeight;
        DisplayMetrics dm = new DisplayMetrics();
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

}
