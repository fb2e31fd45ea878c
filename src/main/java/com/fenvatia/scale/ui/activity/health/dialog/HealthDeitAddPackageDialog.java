/*
 * Bottom dialog that names and saves a food package built from a list of FoodAddBean. The caller
 * must pass the list through setFoodList before the view is created. init hands that same list to
 * FoodPackageAdapter and wires the close, name and add controls. Deleting an item removes it from
 * the shared list and recomputes the totals. The add button is enabled only while the name and the
 * list are both non-empty. addPackage sends the name and list to HealthModel and dismisses on a
 * response.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.common.LimitTextWatcher;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;

import timber.log.Timber;

public class HealthDeitAddPackageDialog extends BaseDialogFragment implements FoodPackageAdapter.FoodItemListener {
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.ed_input_name)
    EditText mNameEd;
    @BindView(R.id.tv_add)
    TextView mAddPackageTv;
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
    @BindView(R.id.tv_input_num)
    TextView mInputNumIv;
    @BindView(R.id.content)
    FrameLayout mContentLayout;

    private View rootView;
    /**
     * The same list reference is shared with the adapter and is changed in place by onItemDelete.
     */
    private List<FoodAddBean> foodList;
    FoodPackageAdapter adapter;
    HealthModel healthRepository;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated, because DialogFragment sets the
        // dialog's content view there.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        //设置dialog在底部显示
        Window win = getDialog().getWindow();
        // Window height is the screen height minus the status bar and 50dp in pixels. For example,
        // a 2000px screen with an 80px status bar at density 3 gives 2000 - 80 - 150 = 1770.
        int height = DensityUtil2.getScreenHeight() - StatusBarUtil.getStatusBarHeight(getActivity()) - DensityUtil2.dip2px(50f);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the dialog spans the full width.
        lp.width = -1;
        lp.height = height;
        DisplayMetrics metrics = new DisplayMetrics();
        win.setAttributes(lp);
        //设置弹框滑入和滑出的动画
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_deit_add_package, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * 更新添加按钮状态
     */
    private void updateAddButtonState() {
        // Both conditions must hold. An empty name or an empty or null list dims the button to 0.3
        // alpha and disables it.
        if (StringUtils.isNotEmpty(mNameEd.getText().toString()) && foodList != null && foodList.size() > 0) {
            mAddPackageTv.setAlpha(1.0f);
            mAddPackageTv.setEnabled(true);
        } else {
            mAddPackageTv.setAlpha(0.3f);
            mAddPackageTv.setEnabled(false);
        }
    }

    /**
     * Also refreshes the button state, so any change to the list updates both. A null list leaves
     * every total at zero.
     */
    private void updateTotals() {
        updateAddButtonState();
        float totalProtein = 0;
        float totalFat = 0;
        float totalCarbo = 0;
        int totalCal = 0;
        if (foodList != null) {
            for (FoodAddBean foodAddBean : foodList) {
                FoodBean food = foodAddBean.getFood();
                // Calories are summed straight from each item. Protein, fat and carbohydrate are
                // scaled by quantity over default quantity. For example, quantity 150 with default
                // 100 gives a ratio of 1.5, so 10 protein counts as 15.
                totalCal += foodAddBean.getCalory();
                float ratio = foodAddBean.getQuantity() / food.getDefaultQuantity();
                totalProtein += food.getProtein() * ratio;
                totalFat += food.getFat() * ratio;
                totalCarbo += food.getCarbohydrate() * ratio;
            }
        }
        mTotalCalorieTv.setText(String.valueOf(totalCal));
        // Macro totals are rounded to one decimal; calories stay an integer.
        mTotalProteinTv.setText(String.valueOf(NumberUtils.round(totalProtein, 1)));
        mTotalFatTv.setText(String.valueOf(NumberUtils.round(totalFat, 1)));
        mTotalCarbohydrateTv.setText(String.valueOf(NumberUtils.round(totalCarbo, 1)));
    }

    private void init() {
        healthRepository = new HealthModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoodPackageAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Requires setFoodList to have been called; otherwise the adapter gets null.
        adapter.setFoodList(foodList);
        adapter.setEditable(true);
        adapter.setFoodItemListener(this);
        mCloseLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the outer content frame also dismisses the dialog.
        mContentLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // LimitTextWatcher caps the name at 12 characters. On each change the counter shows the
        // current length, e.g. five characters gives "5/12", and the button state is re-checked.
        mNameEd.addTextChangedListener(new LimitTextWatcher(mNameEd, true, 12, new LimitTextWatcher.LimitCallback() {
            @Override
            public void onLimitExceeded(int totalNum) {

            }

            @Override
            public void onInputChanged() {
                mInputNumIv.setText(mNameEd.getText().toString().length() + "/12");
                updateAddButtonState();
            }
        }));
        mAddPackageTv.setOnClickListener(v -> {
            addPackage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Run once at setup, so the totals and the disabled state are correct before any edit.
        updateTotals();
    }

    @Override
    public void onItemSelected(FoodAddBean foodAddBean, int position) {
    }

    @Override
    public void onItemDelete(FoodAddBean foodAddBean, int position) {
        // position must be a valid index in foodList. The adapter is then given the same list
        // again and the totals are redone.
        foodList.remove(position);
        adapter.setFoodList(foodList);
        updateTotals();
    }

    /**
     * Any onNext after the base observer's handling counts as success. A null context means the
     * dialog is no longer attached, so neither the toast nor the dismiss runs. Errors are left to
     * HttpResponseObserver.
     */
    public void addPackage() {
        Timber.e("ava addPackage " + foodList.toString());

        healthRepository.addFoodPackage(mNameEd.getText().toString(), foodList)
                .subscribe(new HttpResponseObserver<HttpResponse<FoodPackageBean>>(getContext()){
                    @Override
                    public void onNext(HttpResponse<FoodPackageBean> foodPackageBeanHttpResponse) {
                        super.onNext(foodPackageBeanHttpResponse);
                        Context context = HealthDeitAddPackageDialog.this.getContext();
                        if (context == null) {
                            return;
                        }
                        Toast.makeText(context,R.string.add_food_success,Toast.LENGTH_SHORT).show();
                        HealthDeitAddPackageDialog.this.dismiss();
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

    /**
     * Must be called before the dialog's view is created, because init passes this list to the
     * adapter.
     */
    public void setFoodList(List<FoodAddBean> foodList) {
        this.foodList = foodList;
    }
}
