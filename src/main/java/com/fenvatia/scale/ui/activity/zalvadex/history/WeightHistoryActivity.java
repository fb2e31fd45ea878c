/*
 * Shows a scrolling list of weight records and lets the user compare two of them or delete several
 * at once. The records belong to one of three people: the signed-in user, the family user held by
 * UserInfoUtil, or a relative or friend passed in by goFamily. init reads the intent, decides
 * which person is shown and wires a WeightHistoryAdapterController to the RecyclerView. It then
 * asks the presenter to load; the presenter answers through renderLoad or showNoDataView and reads
 * state back through getters such as getLastDate, getShowType and getShowDateNum. The pageStatus
 * integer is shared with the adapter and picks the mode: normal, compare, compare-ready or delete.
 * Selections come back from the adapter through onComplareWeight and onDelectWeight, and a
 * confirmed delete goes to the presenter, whose delectSucc callback resets the mode and reloads.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import app.util7.UserInfoUtil;
import app.widgets.EndlessScrollListener;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.scale.activity.family.FamilyMemberChecker;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryAdapterController;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryListItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryItem;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightComplarActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.detail.NewWeightHistoryDetailActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.versionguide.weight.GuideWeightCompare;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import app.locator.BodyLocator;
import core.CoreProvidedType;
import logging.Logger;

public class WeightHistoryActivity extends BaseMVPActivity<WeightHistoryContract.Presenter>
        implements WeightHistoryContract.View2, WeightHistoryAdapterController.OnItemClickListener {
    /**
     * Stays -1 when no DATE_NUM extra was given; -1 shows the time-of-day filter bar and lets the
     * user's own list page through loadHistory.
     */
    private int showDateNum = -1;  //显示日期的时间
    /**
     * Becomes 1 only when the activity is started through goFamily; isRelativeFamilyOrFriends
     * compares against that value.
     */
    private Integer familyMemberType = 0;  // 是否是亲友
    private FamilyMemberInfoBean familyMemberInfo = null;
    /**
     * Read only in relative mode, where it allows exactly one load-more request.
     */
    private boolean isFirstLoad = true;  //是否是第一次加载
    /**
     * Taken once, when the activity is built; getLastDate returns it while the adapter has no last
     * date.
     */
    private final Date defaultDate = DateUtil.getCurrentCalendar().getTime();

    private WeightHistoryAdapterController adapterController;
    /**
     * The last map reported by onDelectWeight, keyed as the adapter reports it; the delete dialog
     * and the presenter receive this same map.
     */
    private Map<Integer, WeightHistoryItem> selectedItems;
    /**
     * Set together with compareEndWeight, and only once two records are selected; start always
     * holds the earlier createTime of the pair.
     */
    private WeightInfo compareStartWeight;
    private WeightInfo compareEndWeight;
    /**
     * These values go to the adapter through applyPageStatus; COMPARE_ENABLE marks that two
     * records are selected.
     */
    public static final int WEIGHT_HISTORY_PAGE_STATUS_NORMAL = 0;
    public static final int WEIGHT_HISTORY_PAGE_STATUS_COMPARE = 1;
    public static final int WEIGHT_HISTORY_PAGE_STATUS_DELECT = 2;
    public static final int WEIGHT_HISTORY_PAGE_STATUS_COMPARE_ENABLE = 3;
    private int pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
    private String weightUnit;
    /**
     * Stays null for the signed-in user; it is filled from UserInfoUtil or built from the intent
     * bean, and is then handed to the detail screen.
     */
    private UserBase familyUserBase = null;
    // 上午，下午，晚上
    private int showType = 100;


    @BindView(R.id.ll_no_data)
    LinearLayout mNoWeightDataLayout;

    @BindView(R.id.weight_summary_detail_list)
    RecyclerView rvDetailList;

    @BindView(R.id.weight_summary_detail_pb)
    ProgressBar pbLoading;

    @BindView(R.id.iv_select)
    ConstraintLayout mSelectIv;

    @BindView(R.id.iv_delect)
    ImageView mDelectIv;

    @BindView(R.id.ll_select_complar)
    ConstraintLayout mComplarLayout;

    @BindView(R.id.ll_delect)
    LinearLayout mDelectLayout;

    @BindView(R.id.titleview_tv)
    TextView mTitleTv;

    @BindView(R.id.tv_cancle)
    TextView mCancleTv;

    @BindView(R.id.tv_complar_cancle)
    TextView mComplaCancleTv;

    @BindView(R.id.tv_start_date)
    TextView mStartDateTv;

    @BindView(R.id.tv_end_date)
    TextView mEndDateTv;

    @BindView(R.id.tv_start_weight)
    TextView mStartWeightTv;

    @BindView(R.id.tv_end_weight)
    TextView mEndWeightTv;

    @BindView(R.id.tv_complar_days)
    TextView mComplarDaysTv;

    @BindView(R.id.block_start)
    View mComplarStartBlock;

    @BindView(R.id.block_end)
    View mComplarEndBlock;

    @BindView(R.id.tv_delect_num)
    TextView mDelectNumTv;

    @BindView(R.id.tv_delect)
    TextView mDelectTv;

    @BindView(R.id.tv_complar_submit)
    TextView mComplarSubmitTv;

    @BindView(R.id.fl_select_type)
    FrameLayout mSelectTypeLayout;

    @BindView(R.id.type_rg)
    RadioGroup mTypeRg;

    /**
     * Opens the history for the signed-in user; dateNum is stored under DATE_NUM, and init treats
     * -1 as "no fixed date".
     */
    public static void go(Activity activity, int dateNum) {
        Intent intent = new Intent(activity, WeightHistoryActivity.class);
        intent.putExtra("DATE_NUM", dateNum);
        activity.startActivity(intent);
    }

    /**
     * Setting FAMILY_MEMBER_MEMBER to 1 switches the screen to relative mode; init reads the bean
     * back with getSerializableExtra.
     */
    public static void goFamily(Activity activity, int dateNum, FamilyMemberInfoBean bean) {
        Intent intent = new Intent(activity, WeightHistoryActivity.class);
        intent.putExtra("DATE_NUM", dateNum);
        intent.putExtra("FAMILY_MEMBER_MEMBER", 1);
        intent.putExtra("FAMILY_MEMBER_BEAN", bean);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before init, because init reads and changes the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true);
        init();
    }

    /**
     * The order inside matters: choose the person and the title first, then set up the adapter and
     * the scroll paging, start the first load, and only then attach the filter listener and the
     * guide.
     */
    private void init() {
        Intent lastIntent = getIntent();
        familyMemberType = lastIntent.getIntExtra("FAMILY_MEMBER_MEMBER", 0);
        familyMemberInfo = (FamilyMemberInfoBean) lastIntent.getSerializableExtra("FAMILY_MEMBER_BEAN");
        showDateNum = lastIntent.getIntExtra("DATE_NUM", -1);

        // The check also copies the family user into familyUserBase when that field is still null,
        // and it takes precedence over the relative extra.
        if (isFamilyMemberNew()) {
            familyUserBase = UserInfoUtil.getInstance().getFamilyUser();
            if (familyUserBase == null) {
                // Stops init before the list, the paging and the first load are set up.
                return;
            }
            mTitleTv.setText(R.string.weight_report_detail_history);
            // For a non-adult family member, judged from age and petMark, the compare icon is
            // hidden but still takes up its space.
            if (!FamilyMemberChecker.isAdult(familyUserBase.getAge(), familyUserBase.getPetMark())){
                mSelectIv.setVisibility(View.INVISIBLE);
            }
            if (showDateNum == -1) {
                mSelectTypeLayout.setVisibility(View.VISIBLE);
                // The click only checks the first radio button: the change listener is attached
                // further down, so this does not start a second load beside the one started below.
                mTypeRg.getChildAt(0).performClick();
            }else {
                mSelectTypeLayout.setVisibility(View.GONE);
            }
        } else if (isRelativeFamilyOrFriends()) {
            mSelectTypeLayout.setVisibility(View.GONE);
            mTitleTv.setText(R.string.family_weight_data_detail);
            familyUserBase = new UserBase();
            // Relative mode has no UserBase of its own, so one is built from the bean's height,
            // sex and birthday.
            familyUserBase.setHeight(familyMemberInfo.getHeight());
            familyUserBase.setSex(familyMemberInfo.getSex());
            // The difference of both values is divided by 10000, so the last four digits decide
            // whether the year has been completed. For example, 123450101 and 123000101 give 45.
            // Integer.parseInt throws NumberFormatException if the current date string is not all
            // digits.
            familyUserBase.setAge((Integer.parseInt(DateUtils2.getCurrentDateString()) - familyMemberInfo.getBirthday()) / 10000);
        }else {
            mTitleTv.setText(R.string.weight_report_detail_history);
            if (showDateNum == -1) {
                mSelectTypeLayout.setVisibility(View.VISIBLE);
                mTypeRg.getChildAt(0).performClick();
            }else {
                mSelectTypeLayout.setVisibility(View.GONE);
            }
        }
        // This unit name is appended as a suffix to every formatted weight in the compare panel.
        weightUnit = UserManager.getInstance().getUnitName();
        adapterController = new WeightHistoryAdapterController();
        rvDetailList.setAdapter(adapterController.getAdapter());
        adapterController.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDetailList.setLayoutManager(manager);
        // Load-more calls leave the list alone once the adapter reports there is no more data.
        EndlessScrollListener scrollListener = new EndlessScrollListener(manager) {

            @Override
            public void onLoadMore(int totalItemsCount, int pageNo, RecyclerView recyclerView) {
                Logger.debug("wenny", " onLoadMore ");
                if (!adapterController.isNoMoreData()) {
                    // Relatives get at most one extra load, on the first load-more, on top of the
                    // one started in init. The footer shows only while a load runs.
                    if (familyMemberType == 1) {
                        //家庭成员
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            adapterController.setData(adapterController.getWeightHistoryDetails(), true);
                            mPresenter.loadFamilyWeights();
                        }
                    } else {
                        // The signed-in user's list pages only when no fixed date was given; a
                        // DATE_NUM list loads once.
                        if (showDateNum == -1) {
                            adapterController.setData(adapterController.getWeightHistoryDetails(), true);
                            mPresenter.loadHistory();
                        }
                    }
                }
            }
        };
        scrollListener.setVisibleThreshold(2);
        rvDetailList.addOnScrollListener(scrollListener);

        // Relatives get no delete, cancel or compare controls, and their first load goes through a
        // different presenter call than the other two cases.
        if (familyMemberType == 1) {
            //家庭成员
            mDelectIv.setVisibility(View.GONE);
            mCancleTv.setVisibility(View.GONE);
            mSelectIv.setVisibility(View.GONE);
            mPresenter.loadFamilyWeights();
        } else {//正常
            mPresenter.loadData();
        }

        // Each filter change maps the chosen button to a showType code (all is 100, then 101 to
        // 103), which the presenter reads through getShowType.
        mTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_all) {
                    showType = 100;
                }else if (checkedId == R.id.rb_morning) {
                    showType = 101;
                }else if (checkedId == R.id.rb_noon) {
                    showType = 102;
                }else if (checkedId == R.id.rb_nignt) {
                    showType = 103;
                }
            // Clearing the paging state before reloading makes counting start over for the new
            // filter, so stale page numbers do not carry across.
            scrollListener.resetState();
            mPresenter.loadData();
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        // Runs last so that it sees the final visibility of the compare icon decided above.
        showCompareGuide();
    }

    /**
     * Turns the top delete and compare controls on or off together; disabled controls are dimmed
     * to 30% opacity.
     */
    private void setTopButtonsEnabled(boolean isEnable) {
        mDelectIv.setEnabled(isEnable);
        mSelectIv.setEnabled(isEnable);
        mDelectIv.setAlpha(isEnable ? 1f : 0.3f);
        mSelectIv.setAlpha(isEnable ? 1f : 0.3f);
    }

    @Override
    public boolean isRelativeFamilyOrFriends() {
        return familyMemberType == 1;
    }

    @Override
    public FamilyMemberInfoBean getFamilyMemberInfo() {
        return familyMemberInfo;
    }

    @Override
    public UserBase getFamilyUserBase() {
        return familyUserBase;
    }

    /**
     * This returns true whenever UserInfoUtil holds a family user, whatever the intent said. As a
     * side effect it fills familyUserBase the first time.
     */
    @Override
    public boolean isFamilyMemberNew() {
        UserBase currentUser = UserInfoUtil.getInstance().getFamilyUser();
        if (familyUserBase == null && currentUser != null) {
            familyUserBase = currentUser;
        }
        return currentUser != null;
    }

    @Override
    public Date getLastDate() {
        // The presenter reads this value; before the first page is stored it gets the creation
        // time held in defaultDate.
        Date lastDate = adapterController.getLastDate();
        return lastDate == null ? defaultDate : lastDate;

    }

    @Override
    public List<HistoryListItem> getLastHistoryData() {
        return adapterController.getWeightHistoryDetails();
    }

    @Override
    public Integer getShowDateNum() {
        return showDateNum;
    }

    @Override
    public  int getShowType() {
        return showType;
    }

    @Override
    public int getPageStatus() {
        return pageStatus;
    }
    private void setComplarLayoutVisible(boolean show){
        if (show){
            mComplarLayout.setVisibility(View.VISIBLE);
        }else {
            mComplarLayout.setVisibility(View.GONE);
        }
    }

    private void setDelectLayoutVisible(boolean show){
        if (show){
            mDelectLayout.setVisibility(View.VISIBLE);
        }else {
            mDelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The caller must set pageStatus first, because the true branch reads it to choose between the
     * delete setup and the compare setup. True also disables the filter radio buttons and dims
     * them to half opacity; false restores the normal top bar and re-enables the filter.
     */
    private void setSelectMode(boolean isSelect){
        if (isSelect){
            mCancleTv.setVisibility(View.VISIBLE);
            mSelectIv.setVisibility(View.GONE);
            mDelectIv.setVisibility(View.GONE);
            mTypeRg.setAlpha(0.5f);
            for (int i = 0; i < mTypeRg.getChildCount(); i++) {
                mTypeRg.getChildAt(i).setEnabled(false);
            }
            if (pageStatus == WEIGHT_HISTORY_PAGE_STATUS_DELECT){
                //删除取消
                updateDeleteButton(false, 0);
                mCancleTv.setText(getResources().getString(R.string.cancel));
            }else {
                //对比取消
                mCancleTv.setVisibility(View.GONE);
                setCompareSubmitEnabled(false);
                // Passing null resets the compare panel to its empty state and sets pageStatus
                // back to COMPARE.
                onComplareWeight(null);
                mCancleTv.setText(getResources().getString(R.string.weight_complare_cancle));
            }
        }else {
            //取消状态
            mCancleTv.setVisibility(View.GONE);
            setDelectLayoutVisible(false);
            setComplarLayoutVisible(false);

            updateDeleteButton(false, 0);
            mSelectIv.setVisibility(View.VISIBLE);
            mDelectIv.setVisibility(View.VISIBLE);
            setCompareSubmitEnabled(false);

            mTypeRg.setAlpha(1f);
            for (int i = 0; i < mTypeRg.getChildCount(); i++) {
                mTypeRg.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * One handler serves the compare, delete, cancel and submit controls.
     */
    @OnClick({R.id.iv_select, R.id.tv_complar_cancle, R.id.tv_complar_submit, R.id.iv_delect, R.id.tv_cancle, R.id.tv_delect})
    public void onClickEvent(View view) {
        // A click that ClickUtils refuses for this view id is dropped before any change of state.
        if (!ClickUtils.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_select:
                AnalyticsTracker.trackEvent("c_Historydata_compare_click");
                // pageStatus is set and pushed to the adapter before setSelectMode, which branches
                // on it.
                pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;
                applyPageStatus();

                setSelectMode(true);
                setComplarLayoutVisible(true);
                break;

            case R.id.iv_delect:
                AnalyticsTracker.trackEvent("c_Historydata_compare_click");
                pageStatus = WEIGHT_HISTORY_PAGE_STATUS_DELECT;
                applyPageStatus();

                setSelectMode(true);
                setDelectLayoutVisible(true);

                break;

            case R.id.tv_cancle:
            case R.id.tv_complar_cancle:
                //取消
                if (mDelectLayout.getVisibility() == View.VISIBLE) {
                    setDelectLayoutVisible(false);
                }else {
                    setComplarLayoutVisible(false);
                }
                pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
                applyPageStatus();
                setSelectMode(false);
                break;

            case R.id.tv_delect:
                // Does nothing unless at least one row is selected, because showDeleteDialog
                // returns on a null or empty map.
                showDeleteDialog(selectedItems, isFamilyMemberNew());
                break;

            case R.id.tv_complar_submit:
                //对比提交
                if (compareStartWeight == null || compareEndWeight == null) {
                    return;
                }
                WeightComplarActivity.to(this, compareStartWeight, compareEndWeight, false);
                break;
        }
    }


    /**
     * Must follow each change of pageStatus that the list should reflect, since the adapter keeps
     * its own copy.
     */
    private void applyPageStatus() {
        adapterController.setPageStatus(pageStatus);
    }


    @Override
    public void showNoDataView() {
        // Replaces the list and the spinner with the empty view and disables compare and delete,
        // since there is nothing to select.
        rvDetailList.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        mNoWeightDataLayout.setVisibility(View.VISIBLE);
        setTopButtonsEnabled(false);
    }

    @Override
    public void renderLoad(boolean isRefish, Date lastDate, List<HistoryListItem> zalvaDexDetails) {
        Logger.debug("wenny", "renderLoad  zalvaDexDetails = " + zalvaDexDetails.size()+isRefish);
        // Returns early when the progress bar view is not bound, so a late callback does not touch
        // views.
        if (pbLoading == null) {
            return;
        }
        if (pbLoading.getVisibility() == View.VISIBLE) {
            pbLoading.setVisibility(View.GONE);
        }
        mNoWeightDataLayout.setVisibility(View.GONE);
        if (rvDetailList.getVisibility() == View.GONE) {
            rvDetailList.setVisibility(View.VISIBLE);
        }
        setTopButtonsEnabled(true);

        if (isRefish) {
            adapterController.setData(zalvaDexDetails, false);
            if (lastDate != null) {
                adapterController.setLastDate(lastDate);
            }
            adapterController.setWeightHistoryDetails(zalvaDexDetails);
            adapterController.setNoMoreData(false);
        } else {
            adapterController.setData(adapterController.getWeightHistoryDetails(), false);
        }
        // Re-applied so that freshly bound rows show the current selection mode.
        applyPageStatus();
    }

    @Override
    public void onItemClick(WeightInfo weightInfo) {
        if (isFamilyMemberNew()) {
            NewWeightHistoryDetailActivity.Companion.start(this, weightInfo.entityToWeightChart(), familyUserBase, false);
        }else if (isRelativeFamilyOrFriends()) {
            NewWeightHistoryDetailActivity.Companion.start(this, weightInfo.entityToWeightChart(), familyUserBase, false);
        }else {
            NewWeightHistoryDetailActivity.Companion.start(this, weightInfo.entityToWeightChart(), UserManager.getInstance().getCurrentUser(), true);
        }
    }

    @Override
    public void onComplareWeight(List<WeightHistoryItem> list) {
        if (list == null || list.size() == 0){
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;
            //恢复未选中状态
            setCompareSubmitEnabled(false);
            mStartWeightTv.setText(getResources().getString(R.string.weight_history_select_no));
            mEndWeightTv.setText(getResources().getString(R.string.weight_history_select_no));
            mStartWeightTv.setTextColor(getResources().getColor(R.color.new_gray_color));
            mEndWeightTv.setTextColor(getResources().getColor(R.color.new_gray_color));
            mStartDateTv.setText("");
            mEndDateTv.setText("");
            mComplarDaysTv.setText("0"+getResources().getString(R.string.day));

            mComplarStartBlock.setVisibility(View.INVISIBLE);
            mComplarEndBlock.setVisibility(View.INVISIBLE);
            mComplarDaysTv.setTextColor(getResources().getColor(R.color.new_gray_color));
        }else if (list.size() == 1){
            setCompareSubmitEnabled(false);
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;

            WeightInfo selectedInfo = list.get(0).getWeightInfo();

            mStartWeightTv.setText(NumberUtils.formatWeightByUnit(UserManager.getInstance().getWeightUnit(), selectedInfo.getWeight(), 1) +weightUnit);
            mStartWeightTv.setTextColor(getResources().getColor(R.color.menstrual_text_color));
            mStartDateTv.setText(DateUtils2.formatDate(selectedInfo.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            mEndWeightTv.setText(getResources().getString(R.string.weight_history_select_no));
            mEndDateTv.setText("");
            mEndWeightTv.setTextColor(getResources().getColor(R.color.new_gray_color));
            mComplarDaysTv.setText("0"+getResources().getString(R.string.day));
            // The block colour follows whether the selected record counts as normal in the adapter
            // item.
            mComplarStartBlock.setBackground(getResources().getDrawable(list.get(0).isNormal() ? R.drawable.shape_weight_history_complar_left_normal : R.drawable.shape_weight_history_complar_left_unnormal));
            mComplarStartBlock.setVisibility(View.VISIBLE);
            mComplarEndBlock.setVisibility(View.INVISIBLE);
            mComplarDaysTv.setTextColor(getResources().getColor(R.color.new_gray_color));

        }else if (list.size() >= 2){
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE_ENABLE;
            setCompareSubmitEnabled(true);

            WeightInfo firstInfo = list.get(0).getWeightInfo();
            WeightInfo secondInfo = list.get(1).getWeightInfo();
            long firstTime = firstInfo.getCreateTime().getTime();
            long secondTime = secondInfo.getCreateTime().getTime();
            if ((firstTime - secondTime) > 0) {
                //1的日期大于2
                compareStartWeight = secondInfo;
                compareEndWeight = firstInfo;
            } else {
                compareStartWeight = firstInfo;
                compareEndWeight = secondInfo;
            }
            mStartWeightTv.setText(NumberUtils.formatWeightByUnit(UserManager.getInstance().getWeightUnit(), compareStartWeight.getWeight(), 1) + weightUnit);
            mStartWeightTv.setTextColor(getResources().getColor(R.color.menstrual_text_color));
            mStartDateTv.setText(DateUtils2.formatDate(compareStartWeight.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            mEndWeightTv.setText(NumberUtils.formatWeightByUnit(UserManager.getInstance().getWeightUnit(), compareEndWeight.getWeight(), 1) + weightUnit);
            mEndWeightTv.setTextColor(getResources().getColor(R.color.menstrual_text_color));
            mEndDateTv.setText(DateUtils2.formatDate(compareEndWeight.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            mComplarDaysTv.setTextColor(getResources().getColor(R.color.week_report_days_text));
            // The day gap is measured from the earlier record to the later one.
            mComplarDaysTv.setText(DateUtils2.getDaysBetweenText(this,compareStartWeight.getCreateTime(), compareEndWeight.getCreateTime()));
            // The reference comparison finds which list index became the start, so each colour
            // block takes its normal flag from the matching item: start from index 0 leaves the
            // end on index 1, and the reverse.
            mComplarStartBlock.setBackground(getResources().getDrawable(list.get(compareStartWeight == firstInfo ? 0 : 1).isNormal() ? R.drawable.shape_weight_history_complar_left_normal : R.drawable.shape_weight_history_complar_left_unnormal));
            mComplarEndBlock.setBackground(getResources().getDrawable(list.get(compareStartWeight == firstInfo ? 1 : 0).isNormal() ? R.drawable.shape_weight_history_complar_right_normal : R.drawable.shape_weight_history_complar_right_unnormal));

            mComplarStartBlock.setVisibility(View.VISIBLE);
            mComplarEndBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelectWeight(Map<Integer, WeightHistoryItem> items) {
        selectedItems = items;
        updateDeleteButton(items != null && items.size() > 0, items != null ? items.size() : 0);
    }

    private void setCompareSubmitEnabled(boolean isEnabled) {
        // For a non-adult family member this hides the compare icon instead of toggling submit, so
        // submit keeps its previous enabled state.
        if (isFamilyMemberNew() && familyUserBase != null && !FamilyMemberChecker.isAdult(familyUserBase.getAge(), familyUserBase.getPetMark())){
            mSelectIv.setVisibility(View.GONE);
        }else {
            mComplarSubmitTv.setEnabled(isEnabled);
        }
    }

    private void updateDeleteButton(boolean isEnabled, int num) {
        // A disabled delete button is dimmed to 20% opacity; the count is passed to the string
        // resource as text.
        mDelectTv.setEnabled(isEnabled);
        mDelectTv.setAlpha(isEnabled ? 1f : 0.2f);
        mDelectNumTv.setText(getResources().getString(R.string.weight_history_delect_num, "" + num));
    }

    @Override
    public WeightHistoryContract.Presenter createPresenter() {
        return new WeightHistoryPrestener(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_history;
    }

    private void doNothing() {

    }
    /**
     * The map captured here is the one deleted on confirm, even if the selection changes while the
     * dialog is open.
     */
    private void showDeleteDialog(Map<Integer, WeightHistoryItem> items, final boolean isFamilyMemberNew) {
        if (items== null || items.size() ==0){
            return;
        }
        //弹出是否确认删除弹框
        String wTitle = getResources().getString(R.string.weight_history_delect_dialog_title, "" + items.size());

        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                wTitle,
                StringUtils.getString(R.string.weight_history_delect_dialog_message, this));
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setNegativeButton(StringUtils.getString(R.string.btnCancel, this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            }
        });
        // The confirm button gets its own text colour, parsed as an ARGB string, and dismisses the
        // dialog before asking the presenter to delete.
        confirmDialog.setPositiveButton(StringUtils.getString(R.string.btnYes, this), Color.parseColor("#FFFE3D2F"), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                mPresenter.deleteWeights(items);
                SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void delectSucc( Map<Integer, WeightHistoryItem> items) {
        showToast(R.string.delete_success);
        BodyLocator.resolve(CoreProvidedType.Companion).refreshCurrentGoal(getApplicationContext());
        AccountLogicManager.getInstance().notifyUserAction(UserManager.getInstance().getCurrentUser(), AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA);
        EventMessages.WeightDataChangeEvent changeEvent = new EventMessages.WeightDataChangeEvent(null);
        changeEvent.setDeleted(true);
        EventBus.getDefault().post(changeEvent);
        pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
        applyPageStatus();
        setSelectMode(false);
        mPresenter.loadData();
    }

    /**
     * 显示体重对比引导层
     */
    private void showCompareGuide(){
        if (mSelectIv != null){
            if (mSelectIv.getVisibility() == View.VISIBLE) {
                mSelectIv.post(()->{
                    new GuideWeightCompare(getContext()).showGuide(mSelectIv);
                });
            }
        }
    }
}
