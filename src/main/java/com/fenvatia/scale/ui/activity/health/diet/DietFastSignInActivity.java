/*
 * Shows a list of fullness levels, each paired with a calorie figure scaled from the meal's
 * calorie quota, and records the chosen level for one meal. A caller starts it through go(), whose
 * extras onCreate reads back. The adapter reports taps through onCheck, which moves selectedIndex,
 * and the add button routes through punchCardClick to one of two HealthModel requests. With a
 * non-zero jumpType the selected item is sent as a food record; otherwise it is sent as a quick
 * record, after a confirm dialog when the meal already holds a card that is not a fast card. Each
 * successful request posts refresh events on EventBus and closes the screen.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.health.HealthCalculationHelper;
import com.fenvatia.scale.ui.activity.health.bean.FastSignInBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.scale.ui.activity.target.ItemSpacingDecoration;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.FoodEvents;

public class DietFastSignInActivity extends BaseMVPActivity implements FastSignInAdapter.OnCheckListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_add)
    TextView mAddTv;

    /**
     * Extra keys shared by go(), which writes them, and onCreate, which reads them back; changing
     * one side alone makes the value fall back to its default.
     */
    private static final String RECOMMEND_CALORIES_KEY = "RECOMMEND_CALORIES";

    private static final String PUNCH_TYPE_KEY = "PUNCH_TYPE_KEY";

    private static final String PUNCH_TIMEMILLIS_KEY = "PUNCH_TIMEMILLIS_KEY";

    private static final String DEFAULT_SELECTED_ITEM_NAME_KEY = "DEFAULT_SELECTED_ITEM_NAME_KEY";

    private static final String PUNCH_CARD_KEY = "PUNCH_CARD_KEY";

    private static final String JUMP_TYPE_KEY = "JUMP_TYPE_KEY";

    /**
     * Taken from the intent, -1 when the extra is missing, and turned into this meal's quota by
     * HealthCalculationHelper.getPunchQuota in buildFastSignInList.
     */
    private int recommendCalories;

    private int punchType;

    private int punchTimeMillis;

    /**
     * Id of the meal's existing card, left at 0 when no card was passed; sent with every quick
     * record.
     */
    private int foodsTypeId;

    private HealthHomeBean.FoodsTypeBean foodsType;

    /**
     * 0 selects the quick-record path in punchCardClick; any other value sends the choice as a
     * food record instead.
     */
    private int jumpType;

    /**
     * Index into fastSignInList of the chosen level. It starts at 2, so the third item is
     * submitted if the user never taps one, and it is checked against the list bounds before each
     * submit.
     */
    private int selectedIndex = 2;

    private FastSignInAdapter adapter;
    private List<FastSignInBean> fastSignInList;

    private HealthModel healthService;

    @Override
    public BasePresenter createPresenter() {
        // No presenter: requests go straight through healthService.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_diet_fast_punch;
    }


    private String defaultSelectedItemName;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.init(this);

        StatusBarUtil.setLightMode(this, true);

        Intent intent = getIntent();
        recommendCalories = getIntent().getIntExtra(RECOMMEND_CALORIES_KEY, -1);
        punchType = intent.getIntExtra(PUNCH_TYPE_KEY, 0);
        // Falls back to the current time from DateUtils2.getTimeInt when the caller passed no
        // punch time.
        punchTimeMillis = intent.getIntExtra(PUNCH_TIMEMILLIS_KEY, DateUtils2.getTimeInt(new Date()));
        defaultSelectedItemName = intent.getStringExtra(DEFAULT_SELECTED_ITEM_NAME_KEY);
        foodsType = (HealthHomeBean.FoodsTypeBean) intent.getSerializableExtra(PUNCH_CARD_KEY);
        jumpType = intent.getIntExtra(JUMP_TYPE_KEY, 0);
        if (foodsType != null) {
            foodsTypeId = foodsType.getId();
        }

        // The list must be built after the extras are read, since each item's calorie depends on
        // recommendCalories and punchType.
        fastSignInList = buildFastSignInList();
        adapter = new FastSignInAdapter(fastSignInList, this);
        adapter.setOnCheckListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtil2.dp(14.0f), DensityUtil2.dp(14.0f), getResources().getColor(R.color.black_10)));
        recyclerView.setAdapter(adapter);

        healthService = new HealthModel();
    }



    /**
     * 打卡点击
     */
    @OnClick(R.id.tv_add)
    public void punchCardClick() {
        // Returns at once when ClickUtils.canClick refuses a click on this id.
        if (!ClickUtils.canClick(R.id.tv_add)) {
            return;
        }

        if (jumpType != 0) {
            submitFoodAdd();
        } else {
            // A missing card, a card with id 0 or a card already marked fast is recorded straight
            // away. Any other card first goes through the confirm dialog, whose positive button
            // calls submitFastRecord.
            if (foodsType == null || foodsType.getId() == 0 || foodsType.isFastCard()) {
                submitFastRecord();
            } else {
                showChangeConfirmDialog();
            }
        }
    }


    /**
     * Starts the screen on the quick-record path by passing jumpType 0.
     */
    public static void go(Activity activity, int calories, int type, int punchTime, String defaultSelectedItemName, HealthHomeBean.FoodsTypeBean foodsTypeBean) {
        go(activity, calories, type, punchTime, defaultSelectedItemName, foodsTypeBean, 0);
    }


    /**
     * Packs every argument into an extra under the keys read in onCreate; foodsTypeBean is read
     * back with getSerializableExtra and may be null.
     */
    public static void go(Activity activity, int calories, int type, int punchTime, String defaultSelectedItemName, HealthHomeBean.FoodsTypeBean foodsTypeBean, int jumpType) {
        Intent intent = new Intent(activity, DietFastSignInActivity.class);
        intent.putExtra(RECOMMEND_CALORIES_KEY, calories);
        intent.putExtra(PUNCH_TYPE_KEY, type);
        intent.putExtra(PUNCH_TIMEMILLIS_KEY, punchTime);
        intent.putExtra(DEFAULT_SELECTED_ITEM_NAME_KEY, defaultSelectedItemName);
        intent.putExtra(PUNCH_CARD_KEY, foodsTypeBean);
        intent.putExtra(JUMP_TYPE_KEY, jumpType);
        activity.startActivity(intent);
    }


    /**
     * Builds one item per entry of fast_sign_in_how_full_array, pairing it by index with the tips
     * array and imgIds, from the fullest level down. Each calorie is quota × (level + 1) / 8: with
     * a quota of 800 and eight names, the first item gets 800, the second 700 and the third 600.
     */
    private List<FastSignInBean> buildFastSignInList() {
        String[] names = getResources().getStringArray(R.array.fast_sign_in_how_full_array);
        String[] messages = getResources().getStringArray(R.array.fast_sign_in_how_full_array_tips);
        int[] imgIds = new int[]{
                R.drawable.health_diet_fast_10,
                R.drawable.health_diet_fast_9,
                R.drawable.health_diet_fast_8,
                R.drawable.health_diet_fast_7,
                R.drawable.health_diet_fast_6,
                R.drawable.health_diet_fast_5,
                R.drawable.health_diet_fast_4,
                R.drawable.health_diet_fast_3,
                R.drawable.health_diet_fast_2,
                R.drawable.health_diet_fast_1};
        List<FastSignInBean> fastSignInList = new ArrayList<>();
        int punchCalorieQuota = HealthCalculationHelper.getPunchQuota(recommendCalories, punchType);
        int length = names.length;
        // Items are listed from the fullest level down, each level being an eighth of the quota
        int level = length - 1;
        for (int i = 0; i < length; i++) {
            // The int product is divided by 8.0f, so the division happens in float before
            // NumberUtils.round; quota 500 at level + 1 = 3 gives 187.5 before rounding.
            int calorie = NumberUtils.round(punchCalorieQuota * (level + 1) / 8.0f);
            String calorieStr = names[i];
            // Only the item whose level + 1 equals 8 uses the second calorie format string; every
            // other item uses the first.
            String title = level + 1 != 8 ? calorieStr + getString(R.string.fast_sign_in_how_full_calories, calorie) : calorieStr + getString(R.string.fast_sign_in_how_full_calories2, calorie);
            String message = messages[i];
            FastSignInBean fastSignInBean = new FastSignInBean();
            fastSignInBean.setCalorie(calorie);
            fastSignInBean.setTitle(title);
            fastSignInBean.setImgIds(imgIds[i]);
            fastSignInBean.setName(calorieStr);
            fastSignInBean.setMessage(message);
            fastSignInList.add(fastSignInBean);
            level--;
        }
        return fastSignInList;
    }

    /**
     * The disabled state both blocks clicks and dims the button to half opacity.
     */
    private void setAddButtonEnabled(boolean enabled) {
        if (enabled) {
            mAddTv.setEnabled(true);
            mAddTv.setAlpha(1f);
        } else {
            mAddTv.setEnabled(false);
            mAddTv.setAlpha(0.5f);
        }
    }

    /**
     * Sends the selected level as a quick record for this meal type, card id and time; an
     * out-of-range selectedIndex makes it return without a request or message.
     */
    private void submitFastRecord() {
        if (selectedIndex < 0 || selectedIndex >= fastSignInList.size()) {
            return;
        }
        FastSignInBean selectedSignIn = fastSignInList.get(selectedIndex);
        // 执行快速打卡逻辑...
        healthService.addFastRecord(punchType, selectedSignIn, foodsTypeId, punchTimeMillis)
                .subscribe(new HttpResponseObserver<HttpResponse<HealthHomeBean.FoodsTypeBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean.FoodsTypeBean> response) {
                        super.onNext(response);
                        // A null response or null data ends here silently, leaving the screen
                        // open.
                        if (response == null) return;
                        if (response.getData() == null) return;
                        // On success the medal check and data refresh run first. finish() only
                        // schedules the close, so the punch event after it is still posted with
                        // the returned card and punchType.
                        new MedalChecker().check(2);
                        EventBus.getDefault().post(new FoodEvents.DataRefreshEvent());
                        finish();
                        EventBus.getDefault().post(new HabitEvents.PunchSuccEvent(response.getData(), punchType));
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
     * Sends the selected level as a food record. buildFoodAddJson yields null for an out-of-range
     * selection, which shows an error toast instead of sending a request.
     */
    private void submitFoodAdd() {
        String foodAddData = buildFoodAddJson();
        if (StringUtils.isEmpty(foodAddData)) {
            showToast(R.string.health_fast_punch_card_error);
            return;
        }
        healthService.addFoodRecord(punchType, foodAddData, 1)
                .subscribe(new HttpResponseObserver<HttpResponse<BigDecimal>>(this) {
                    @Override
                    public void onNext(HttpResponse<BigDecimal> response) {
                        super.onNext(response);
                        if (response == null) return;
                        if (response.getData() == null) return;
                        // Unlike the quick record, success here posts AppendSuccEvent, and the
                        // returned BigDecimal is only checked for null.
                        new MedalChecker().check(2);
                        EventBus.getDefault().post(new FoodEvents.DataRefreshEvent());
                        EventBus.getDefault().post(new HabitEvents.AppendSuccEvent());
                        finish();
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
     * Wraps the selected item's toFoodAddBean() in a list, so the JSON is an array of one element.
     * It returns null when selectedIndex is outside the list.
     */
    private String buildFoodAddJson() {
        if (selectedIndex < 0 || selectedIndex >= fastSignInList.size()) {
            return null;
        }
        FastSignInBean selectedSignIn = fastSignInList.get(selectedIndex);
        List<Object> fastFoodAddBeans = new ArrayList<>();
        fastFoodAddBeans.add(selectedSignIn.toFoodAddBean());
        return JSON.toJSONString(fastFoodAddBeans);
    }


    /**
     * Asks for confirmation when the meal already has a card that is not a fast card. Confirming
     * dismisses the dialog, submits the quick record and logs the click; cancelling only dismisses
     * and logs.
     */
    private void showChangeConfirmDialog() {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(this, getResources().getString(R.string.health_fastsigin_change_dialog_message));
        mConfirmDialog.setPositiveButton(getResources().getString(R.string.sure), (dlg, which) -> {
            dlg.dismiss();
            submitFastRecord();

            AnalyticsTracker.trackClick("c_recordpunch_quickmark_click", "确认");
            SensorsDataAutoTrackHelper.trackDialog(dlg, which);
        });
        mConfirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dlg, which) -> {
            dlg.dismiss();
            AnalyticsTracker.trackClick("c_recordpunch_quickmark_click", "取消");
            SensorsDataAutoTrackHelper.trackDialog(dlg, which);
        });
        // A finishing activity gets neither the dialog nor the show event.
        if (isFinishing()) {
            return;
        }
        AnalyticsTracker.trackShow("s_recordpunch_quickmark_show");
        mConfirmDialog.show();
    }

    /**
     * Called by the adapter when a level is tapped: records the position, lets the adapter mark it
     * and enables the add button.
     */
    @Override
    public void onCheck(int position) {
        selectedIndex = position;
        adapter.setSelected(selectedIndex);
        setAddButtonEnabled(true);
    }
}
