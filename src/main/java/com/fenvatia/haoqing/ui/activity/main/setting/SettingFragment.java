/*
 * Drives a settings tab that shows the user's profile, Plus membership status, an invite banner, a
 * horizontal strip of statistics cards, an ad grid and two groups of SettingItemLayout rows. A
 * SettingPresenter created in onCreate loads data and calls back through the
 * SettingContract.SettingView methods such as showAdvertisements, showMedalList and showSkinInfo.
 * EventBus subscriptions and the AccountChangeNotifier listener trigger partial refreshes. Views
 * are bound once per inflated root in onCreateView; onViewCreated then builds the adapters and
 * starts the presenter, and onResume re-reads user, membership and invite state. Clicks pass
 * through onClick, which gates the visitor account before handleClick routes to other screens.
 */
package com.fenvatia.haoqing.ui.activity.main.setting;

import account.AccountChangeNotifier;
import account.UserChangeListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.ActivityStack;

import appevent.AppEvents;

import badge.SettingBadgeState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeShowInfoBean;
import com.fenvatia.haoqing.logic.advertisement.bean.InviteActivityBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType;
import com.fenvatia.haoqing.oblanor.hihealth.HwHealthManager;
import com.fenvatia.haoqing.statistics.StatisticsCardManagerActivity;
import com.fenvatia.haoqing.statistics.StatisticsModels;
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.MyQRCodeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.TypefaceSizeSpan;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;
import com.fenvatia.skin.lib.preferences.SkinPreference;
import com.fenvatia.utils.common.EnumDateFormatter;

import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DisplayUtils;
import app.date.StringUtil;



import app.logging.FileLogger;

import app.state.ToggleFlag;

import healthsync.HealthSyncNavigator;

import inject.InjectTarget;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import logging.Logger;

import medal2.MedalNavigator;

import model.holders.DataModels;

import mine.AdItemDecoration;
import mine.BaseFragment;
import ui.mine.ad.MineAdAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import reddot.SettingRedDot;



import skinevent.SkinEvents;

import smartlock.SmartLockManager;

import app.statistics.adapter.StatisticsCardAdapter;

import toast.ToastUtil;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import app.util7.SchemeRouter;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.registry.ServiceRegistry;

import com.fenvatia.haoqing.member.repository.HaoqingPlusMemberInstance;
import event.PlusMemberEvents;

import common.Containers;

import visitor.VisitorInterceptListener;

import com.fenvatia.haoqing.ui.activity.WebActivity;

/**
 * 我的（设置）页面fragment
 */
@InjectTarget
public class SettingFragment extends BaseFragment implements SettingContract.SettingView, View.OnClickListener, UserChangeListener {
    /**
     * Ad grid; initAdList gives it its layout manager and adapter, and initView calls initAdList
     * on every onViewCreated.
     */
    public RecyclerView adRecyclerView;
    public TextView tvPlusEndTime;
    public TextView tvPlusStatusDesc;
    public TextView tvPlusActionButton;
    public ImageView ivPlusStatusBg;
    public View inviteActivityLayout;
    public ImageDraweeView ivInviteActivityLogo;
    public TextView tvInviteActivityTitle;
    public TextView tvInviteActivitySubTitle;
    /**
     * Replaced by a new instance on every initAdList call; showAdvertisements and the span lookup
     * both skip work while it is null.
     */
    public MineAdAdapter adAdapter;
    /**
     * Filled by initSettingItems in layout order: children of itemList1 first, then those of
     * itemList2. Other methods address rows by fixed position: row 0 by the smart-lock methods, 1
     * by refreshNewTipItem, 5 by the skin methods, 6 by the medal methods and 7 by
     * refreshBadgeItem. Reordering the layout children changes which row each method updates.
     */
    public List<SettingItemLayout> settingItems;
    /**
     * Created in onCreate before super.onCreate, so every later lifecycle callback and event
     * handler uses it without a null check.
     */
    public SettingContract.Presenter presenter;
    /**
     * Written only by the account case in handleClick; it holds the last Intent built there.
     */
    public Intent intent;
    /**
     * Filled in onAttach through the fragment component. initView registers this fragment on it
     * and onDestroy removes it, and between those calls account changes arrive in resetUser.
     */
    @Inject
    public AccountChangeNotifier accountChangeNotifier;
    /**
     * Created anew in initStatisticsList. EventBus is registered in onCreateView, before
     * onViewCreated builds this adapter, which is why onHealthWeightWaitSync null-checks it.
     */
    public StatisticsCardAdapter statisticsAdapter;
    public AvatarView avatarView;
    public TextView tvUserName;
    public ImageDraweeView ivMedal;
    public TextView tvUserSign;
    public GeneralRoundConstraintLayout itemList1;
    public GeneralRoundConstraintLayout itemList2;
    public TextView tvUnreadMessage;
    public RecyclerView rvStatistics;
    public ImageView ivSetting;
    public ImageView ivReport;
    public ImageView ivQrCode;
    public TextView tvMedalName;
    public ConstraintLayout medalLayout;
    // 已上报曝光的广告
    public SparseArray<String> reportedAds = new SparseArray<>();
    // 邀请活动链接
    public String inviteLinkUrl = null;
    // 邀请活动是否已上报曝光
    public boolean inviteReported = false;

    /**
     * Debounces repeat taps by view id with ClickUtils.notFastClick, then routes each clickable
     * view to its screen. onClick has already applied the visitor gate, except for the settings
     * icon and the ICP recordation number, which reach here for every user.
     */
    private void handleClick(View view) {
        if (ClickUtils.notFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_hapqing_plus_status_bg: {
                    HaoqingPlusMemberInstance memberManager = HaoqingPlusMemberInstance.INSTANCE;
                    // A user who is neither active nor holding unclaimed benefits is sent to the
                    // first web page. Active members and members with benefits waiting both get
                    // the second page.
                    if (!memberManager.isActive() && !memberManager.isBenefitsInactive()) {
                        WebActivity.toActivity(getContext(),
                                "https://sq.vendor.example/AIWeightManagement_v3/buyMember/?hideNavbar=2", 45);
                        return;
                    }
                    WebActivity.toActivity(getContext(),
                            "https://sq.vendor.example/AIWeightManagement_v3/member/?hideNavbar=2", 45);
                    return;
                }
                case R.id.iv_setting_account:
                    intent = new Intent(getContext(), LoginAccountActivity.class);
                    getContext().startActivity(intent);
                    return;
                case R.id.iv_setting_qr_code:
                    MyQRCodeActivity.start(getContext());
                    return;
                case R.id.iv_setting_set:
                    SettingActivity.start(getContext());
                    return;
                case R.id.iv_user_arrow:
                case R.id.setting_user_avatar:
                case R.id.user_desc_layout:
                    // The user id is turned into a String by concatenating it with an empty
                    // literal. The profile opened is always the current user's own.
                    PersonalHomeActivity.goActivity(getContext(), "" + UserManager.getInstance().getUserId());
                    return;
                case R.id.layout_invite_activity:
                    // If refreshInviteActivity has loaded no link, the case breaks out and the tap
                    // does nothing.
                    if (StringUtil.isEmpty(inviteLinkUrl)) {
                        break;
                    }
                    WebActivity.toActivity(getContext(), inviteLinkUrl);
                    return;
                case R.id.main_report_iv:
                case R.id.unread_message_tv: {
                    Intent messageIntent = new Intent(getContext(), WeightMessageAcivity.class);
                    // The message screen is started from the top activity of ActivityStack rather
                    // than from this fragment's context.
                    ActivityStack.getInstance().getTopActivity().startActivity(messageIntent);
                    return;
                }
                case R.id.tv_icp_recordation_number:
                    WebActivity.toActivity(getContext(), "https://beian.miit.gov.cn/");
                    return;
                case R.id.tv_statistics_edit:
                    // The current card list is posted as a sticky event before the manager screen
                    // starts, so EventBus still holds it when that screen subscribes.
                    EventBus.getDefault().postSticky(new StatisticsModels.CardList(statisticsAdapter.getData()));
                    StatisticsCardManagerActivity.start(getContext());
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // @InjectTarget: the fragment component fills the @Inject fields, as a generated Hilt base would.
        ((ui.mine.ad.MineAdComponent) new dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent()).injectSettingFragment(this);
    }

    /**
     * Builds the horizontal statistics strip and its click handling. It runs on every
     * onViewCreated and creates a fresh adapter each time.
     */
    private void initStatisticsList() {
        statisticsAdapter = new StatisticsCardAdapter();
        rvStatistics.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvStatistics.setAdapter(statisticsAdapter);
        // The decoration is added only when none exists, so rebuilding on a reused RecyclerView
        // does not stack extra spacing.
        if (rvStatistics.getItemDecorationCount() == 0) {
            rvStatistics.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                        @NonNull RecyclerView.State state) {
                    // First card gets 16dp left and every other card 10dp; the last card gets 16dp
                    // right and the others 0; every card gets 16dp bottom. With three cards the
                    // left/right pairs are 16/0, 10/0 and 10/16; a single card gets 16/16.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = DensityUtil.dpToPx(16.0F);
                    } else {
                        outRect.left = DensityUtil.dpToPx(10.0F);
                    }
                    // The right inset reads the adapter field, so it follows whichever adapter
                    // initStatisticsList created last.
                    if (statisticsAdapter != null) {
                        if (parent.getChildAdapterPosition(view) == statisticsAdapter.getData().size() - 1) {
                            outRect.right = DensityUtil.dpToPx(16.0F);
                        } else {
                            outRect.right = 0;
                        }
                    }
                    outRect.bottom = DensityUtil.dpToPx(16.0F);
                }
            });
        }
        // Only the sync-tip view inside a card raises child clicks. Taps elsewhere on a card go to
        // the item click listener below.
        statisticsAdapter.addChildClickViewIds(R.id.layout_exist_sync_data_tip);
        statisticsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 游客账号需先登录
                if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    // User id 199999999 is treated as the visitor account throughout this class.
                    // The pass callback is empty and no view is passed, so for a visitor the tap
                    // only shows the login confirmation.
                    new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onVisitorPass(View view) {}
                    }.intercept(null);
                    return;
                }
                // The weight sync page opens only when the tapped child is the sync tip and the
                // tap is not a fast repeat.
                if (view.getId() == R.id.layout_exist_sync_data_tip && ClickUtils.notFastClick(view.getId())) {
                    HealthSyncNavigator.openSync(view.getContext(), HiHealthSyncType.WEIGHT);
                }
            }
        });
        statisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same visitor gate as the child-click listener above.
                if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onVisitorPass(View view) {}
                    }.intercept(null);
                    return;
                }
                // The bounds check rejects a position that no longer matches the current list
                // before getItem is called.
                if (!statisticsAdapter.getData().isEmpty() && position >= 0
                        && position < statisticsAdapter.getData().size()) {
                    StatisticsCardBean bean = statisticsAdapter.getItem(position);
                    // The click is recorded by card name before routing to the card's scheme URL.
                    SensorsTracker.getInstance().trackStatisticsCardClick(bean.getName());
                    SchemeRouter.handleSchemeUrl(bean.getScheme());
                }
            }
        });
    }

    /**
     * Runs on every onViewCreated, just before presenter.init. Both adapters must exist before the
     * presenter delivers lists to showAdvertisements and showStatisticsCards. refreshUserInfo
     * relies on settingItems, which onCreateView has already filled.
     */
    private void initView() {
        StatusBarUtils.setTranslucentStatus(getLifecycleActivity());
        StatusBarUtils.setLightMode(getLifecycleActivity(), true);
        accountChangeNotifier.addAccountListener(this);
        initAdList();
        initStatisticsList();
        refreshUserInfo();
        refreshPlusStatus();
        ClickUtils.expandTouchArea(ivSetting, 5);
    }

    @Override
    public void showSkinInfo(SkinBean bean) {
        // With five or fewer rows there is no row 5, so nothing is updated and no event is posted.
        if (5 >= settingItems.size()) {
            return;
        }
        SettingItemLayout layout = settingItems.get(5);
        int publishTime = bean.getPublishTime();
        // A skin published later than the time stored for this user counts as new. With 100 stored
        // and 120 in the bean, the dot shows, 120 is kept on the row and hasNewSkin becomes true.
        // With 100 in the bean, the dot hides and the flag becomes false.
        if (publishTime > SkinPreference.getInstance().getSkinPublishTime(UserManager.getInstance().getCurrentUser().getUserId())) {
            layout.redDot.setVisibility(View.VISIBLE);
            layout.setPublishTime(publishTime);
            FileLogger.log(SettingFragment.class.getSimpleName() + " newSkinTrigger");
            SensorsTracker.getInstance().trackNewSkin();
            SkinPreference.getInstance().setHasNewSkin(UserManager.getInstance().getCurrentUser().getUserId(), true);
        } else {
            layout.redDot.setVisibility(View.GONE);
            SkinPreference.getInstance().setHasNewSkin(UserManager.getInstance().getCurrentUser().getUserId(), false);
        }
        // Posted in both branches, so subscribers re-check the new-skin flag after every skin
        // load.
        EventBus.getDefault().post(new SkinEvents.NewSkinEvent());
    }

    @Override
    public void showStatisticsCards(List<StatisticsCardBean> list) {
        // setList replaces the whole list, so the positions that onHealthWeightWaitSync notifies
        // refer to this new list.
        statisticsAdapter.setList(list);
        HwHealthManager.readLatestHealthWeight();
    }

    @Override
    public void refreshBadgeItem() {
        // Row 7 has two states. With news, the red dot and description replace the arrow; without
        // news, only the arrow shows. The description text is set in both cases, even while it is
        // hidden.
        if (7 >= settingItems.size()) {
            return;
        }
        SettingItemLayout layout = settingItems.get(7);
        if (SettingBadgeState.hasNew()) {
            layout.redDot.setVisibility(View.VISIBLE);
            layout.arrow.setVisibility(View.GONE);
            layout.tvDesc.setVisibility(View.VISIBLE);
        } else {
            layout.redDot.setVisibility(View.GONE);
            layout.arrow.setVisibility(View.VISIBLE);
            layout.tvDesc.setVisibility(View.GONE);
        }
        layout.tvDesc.setText(SettingBadgeState.getDesc());
    }

    @Override
    public void setUnreadMessageCount(int count) {
        Logger.d("devlog", " setUnreadMessageCount = " + count);
        TextView unreadView = tvUnreadMessage;
        if (unreadView == null) {
            return;
        }
        // Zero or a negative count hides the badge. Above 99 shows an ellipsis, so 150 gives "..."
        // and 12 gives "12".
        if (count <= 0) {
            unreadView.setVisibility(View.GONE);
            return;
        }
        unreadView.setVisibility(View.VISIBLE);
        tvUnreadMessage.setText(count > 99 ? "..." : "" + count);
    }

    @Subscribe
    public void OnSmartLockEvent(AppEvents.SmartLockEvent event) {
        // Re-binds row 0 against the current top activity whenever a smart-lock event is posted.
        refreshSmartLockItem();
    }

    @Subscribe
    public void OnWearMedalEvent(DataModels.EmptyBeanF event) {
        // A wear-medal event only asks the presenter to reload user data.
        presenter.reloadUserData();
    }

    @Override
    public void showMedalList(MedalListBean bean) {
        // On row 6, a positive total shows the red dot and the waiting count and keeps the bean on
        // the row; zero or less clears the dot and the description and empties the text. For
        // example, a total of 3 fills medal_wait_receive with "3".
        if (6 >= settingItems.size()) {
            return;
        }
        SettingItemLayout layout = settingItems.get(6);
        int total = bean.getTotal();
        if (total > 0) {
            FileLogger.log(SettingFragment.class.getSimpleName() + " newMedal");
            SensorsTracker.getInstance().trackNewMedal(total);
            layout.redDot.setVisibility(View.VISIBLE);
            layout.tvDesc.setVisibility(View.VISIBLE);
            layout.tvDesc.setText(getResources().getString(R.string.medal_wait_receive, String.valueOf(total)));
            layout.setMedalListBean(bean);
            return;
        }
        layout.redDot.setVisibility(View.GONE);
        layout.tvDesc.setVisibility(View.GONE);
        layout.tvDesc.setText("");
    }

    @Override
    public void refreshPageData() {
        // Main page data is requested first, then the extra data.
        presenter.loadPageData();
        presenter.loadExtraData();
    }

    @Override
    public void showAdvertisements(List<AdvertisementChildBean> list) {
        // Does nothing until both the grid and its adapter exist. A null or empty list hides the
        // grid and still hands the adapter an empty list.
        View view = adRecyclerView;
        if (view != null && adAdapter != null) {
            view.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
            List<AdvertisementChildBean> ads = new ArrayList<>();
            if (list != null) {
                Iterator<AdvertisementChildBean> iterator = list.iterator();
                // 最多展示8个广告
                do {
                    // The loop checks for a next item before taking one and stops once eight are
                    // collected. With ten ads, the last two are neither shown nor reported; an
                    // empty list breaks on the first pass.
                    if (!iterator.hasNext()) {
                        break;
                    }
                    AdvertisementChildBean bean = iterator.next();
                    ads.add(bean);
                    // Exposure is tracked once per ad id. reportedAds remembers ids until
                    // onViewCreated or resetUser clears it, so re-delivering the same list reports
                    // nothing new.
                    if (reportedAds.indexOfKey(bean.getAdId()) < 0) {
                        reportedAds.put(bean.getAdId(), bean.getName());
                        SensorsTracker.getInstance().trackExposure("\u5e7f\u544a", bean.getName(), "tap\u6211\u7684");
                    }
                } while (ads.size() != 8);
            }
            // Exactly two ads drop the white rounded background; every other count sets it again.
            if (ads.size() == 2) {
                adRecyclerView.setBackground(null);
            } else {
                adRecyclerView.setBackground(ContextCompat.getDrawable(BaseApplication.mContext, R.drawable.shape_white_6_bg));
            }
            // Five ads get 4dp horizontal padding. Every other count resets the padding to zero,
            // undoing an earlier five-ad layout.
            if (ads.size() == 5) {
                adRecyclerView.setPadding(DensityUtil.dpToPx(4.0F), 0, DensityUtil.dpToPx(4.0F), 0);
            } else {
                adRecyclerView.setPadding(0, 0, 0, 0);
            }
            adAdapter.setList(ads);
        }
    }

    @Override
    public void refreshNewTipItem() {
        // Row 1 mirrors SettingRedDot.hasNewTip; refreshUserInfo calls this only for users who are
        // not the visitor.
        SettingItemLayout layout = settingItems.get(1);
        if (layout != null) {
            View redDot = layout.redDot;
            if (redDot != null) {
                redDot.setVisibility(SettingRedDot.hasNewTip() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Looks up every view once per inflated root and sets this fragment as the click listener. The
     * ids listened to here must match the cases in onClick and handleClick.
     */
    public final void bindViews(View view) {
        avatarView = (AvatarView) view.findViewById(R.id.setting_user_avatar);
        tvUserName = (TextView) view.findViewById(R.id.user_name_tv);
        ivMedal = (ImageDraweeView) view.findViewById(R.id.iv_medal);
        tvUserSign = (TextView) view.findViewById(R.id.user_sign_tv);
        itemList1 = (GeneralRoundConstraintLayout) view.findViewById(R.id.setting_normal_itemlist_1);
        itemList2 = (GeneralRoundConstraintLayout) view.findViewById(R.id.setting_normal_itemlist_2);
        tvUnreadMessage = (TextView) view.findViewById(R.id.unread_message_tv);
        rvStatistics = (RecyclerView) view.findViewById(R.id.rv_statistics_data);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting_set);
        ivReport = (ImageView) view.findViewById(R.id.main_report_iv);
        ivQrCode = (ImageView) view.findViewById(R.id.iv_setting_qr_code);
        tvMedalName = (TextView) view.findViewById(R.id.tv_medal_name);
        medalLayout = (ConstraintLayout) view.findViewById(R.id.medalLayout);
        adRecyclerView = (RecyclerView) view.findViewById(R.id.rv_ad_layout);
        tvPlusEndTime = (TextView) view.findViewById(R.id.tv_haoqing_plus_end_time);
        tvPlusStatusDesc = (TextView) view.findViewById(R.id.tv_haoqing_plus_status_desc);
        tvPlusActionButton = (TextView) view.findViewById(R.id.tv_haoqing_plus_action_button);
        ivPlusStatusBg = (ImageView) view.findViewById(R.id.iv_hapqing_plus_status_bg);
        inviteActivityLayout = view.findViewById(R.id.layout_invite_activity);
        ivInviteActivityLogo = (ImageDraweeView) view.findViewById(R.id.iv_invite_activity_logo);
        tvInviteActivityTitle = (TextView) view.findViewById(R.id.tv_invite_activity_title);
        tvInviteActivitySubTitle = (TextView) view.findViewById(R.id.tv_invite_activity_sub_title);
        view.findViewById(R.id.iv_setting_account).setOnClickListener(this);
        view.findViewById(R.id.user_desc_layout).setOnClickListener(this);
        view.findViewById(R.id.iv_user_arrow).setOnClickListener(this);
        view.findViewById(R.id.tv_statistics_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_icp_recordation_number).setOnClickListener(this);
        avatarView.setOnClickListener(this);
        tvUnreadMessage.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivQrCode.setOnClickListener(this);
        ivPlusStatusBg.setOnClickListener(this);
        inviteActivityLayout.setOnClickListener(this);
    }

    public final void initAdList() {
        adAdapter = new MineAdAdapter();
        // Uses 60 spans so that 1 to 5 ads split one row evenly: 1 ad gets 60 spans, 2 get 30, 3
        // get 20, 4 get 15 and 5 get 12. Six or more ads get 15 each, which is four per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 60);
        // 少于6个时平分一行，否则每行4个
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no adapter or no data, each item takes the full row.
                if (adAdapter == null) {
                    return 60;
                }
                int size = adAdapter.getData().size();
                if (size == 0) {
                    return 60;
                }
                if (size < 6) {
                    return 60 / size;
                }
                return 60 / 4;
            }
        });
        adRecyclerView.setLayoutManager(manager);
        // Added only once, so rebuilding on a reused view does not double the spacing.
        if (adRecyclerView.getItemDecorationCount() == 0) {
            adRecyclerView.addItemDecoration(new AdItemDecoration());
        }
        adRecyclerView.setAdapter(adAdapter);
        adAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A visitor gets the login confirmation, and the ad is neither opened nor counted.
                if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onVisitorPass(View view) {}
                    }.intercept(null);
                    return;
                }
                if (!adAdapter.getData().isEmpty() && position >= 0 && position < adAdapter.getData().size()) {
                    AdvertisementChildBean bean = adAdapter.getItem(position);
                    // Opens the ad link first, then records the click under the ad's name.
                    SchemeRouter.handleSchemeUrl(bean.getLinkUrl());
                    SensorsTracker.getInstance().trackAdClick(bean.getName(), "\u6211\u7684");
                }
            }
        });
    }

    /**
     * Each row's bind gets its running index across both groups, so the first child of itemList2
     * continues the count after the last child of itemList1. Every child of both groups must be a
     * SettingItemLayout, or the cast throws.
     */
    public final void initSettingItems() {
        settingItems = new ArrayList<>();
        for (int i = 0; i < itemList1.getChildCount(); i++) {
            SettingItemLayout childAt = (SettingItemLayout) itemList1.getChildAt(i);
            childAt.bind(settingItems.size(), getLifecycleActivity());
            settingItems.add(childAt);
        }
        for (int i = 0; i < itemList2.getChildCount(); i++) {
            SettingItemLayout childAt = (SettingItemLayout) itemList2.getChildAt(i);
            childAt.bind(settingItems.size(), getLifecycleActivity());
            settingItems.add(childAt);
        }
    }

    public final void refreshSmartLockItem() {
        if (settingItems.size() > 0) {
            // Needs a top activity from ActivityStack; with none, row 0 is left unchanged.
            SettingItemLayout layout = settingItems.get(0);
            if (layout != null) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    layout.refreshSmartLock(activity);
                }
            }
        }
    }

    public final void refreshSkinTag() {
        if (5 < settingItems.size()) {
            SettingItemLayout layout = settingItems.get(5);
            if (layout != null) {
                UserBase base = UserManager.getInstance().getCurrentUser();
                if (base != null) {
                    // The visitor never sees row 5's tag. Other users see it until SkinPreference
                    // records that they visited the skin center; with no current user, the tag is
                    // left as it is.
                    if (base.getUserId() == 199999999) {
                        layout.ivTag.setVisibility(View.GONE);
                        return;
                    }
                    boolean skinTagClicked = SkinPreference.getInstance().isSkinCenterVisited(base.getUserId());
                    layout.ivTag.setVisibility(!skinTagClicked ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public final void refreshInviteActivity() {
        UserBase base = UserManager.getInstance().getCurrentUser();
        // The banner shows only when a non-visitor user exists and the "home_show_info" config
        // parses with an invite activity whose show is 1 and whose day count is positive. In every
        // other case the banner hides and the Plus background returns to its normal drawable; a
        // visible banner pairs with the square background.
        if (base == null || base.getUserId() == 199999999) {
            View view = inviteActivityLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View statusBg = ivPlusStatusBg;
            if (statusBg != null) {
                statusBg.setBackgroundResource(R.drawable.ic_setting_haoqing_plus_status_bg);
            }
            return;
        }
        HomeShowInfoBean bean = FDJsonUtil.fromJson(ServiceRegistry.getInstance().getConfig().getStr("home_show_info"),
                HomeShowInfoBean.class);
        if (bean != null && bean.getInviteActivity() != null && bean.getInviteActivity().getShow() == 1
                && bean.getInviteActivity().getRegisteDays() > 0) {
            InviteActivityBean inviteActivity = bean.getInviteActivity();
            // Splits users by account age in seconds. With registeDays 7 the limit is 604800; an
            // account created 3 days ago is about 259200 seconds old, so it gets the new-user
            // texts. At 8 days it gets the inviter texts.
            long newUserSeconds = inviteActivity.getRegisteDays() * 24 * 3600L;
            long registeredSeconds = System.currentTimeMillis() / 1000L - base.getCreateTime();
            // handleClick reads this field when the banner is tapped.
            inviteLinkUrl = inviteActivity.getLinkUrl();
            // 注册天数内为新人，否则为邀请人
            boolean isNewUser = registeredSeconds <= newUserSeconds;
            String mainTitle = isNewUser ? inviteActivity.getNewMainTitle() : inviteActivity.getInviterMainTitle();
            String placeContent = isNewUser ? inviteActivity.getNewPlaceContent() : inviteActivity.getInviterPlaceContent();
            String subTitle = isNewUser ? inviteActivity.getNewSubTitle() : inviteActivity.getInviterSubTitle();
            String icon = isNewUser ? inviteActivity.getNewIcon() : inviteActivity.getInviterIcon();
            if (StringUtil.isNotEmpty(mainTitle) && StringUtil.isNotEmpty(placeContent)) {
                // placeContent is formatted into mainTitle, and its first occurrence is coloured
                // red. "Get %s now" with "7 days" gives "Get 7 days now", with the span from 4 to
                // 10. If placeContent does not appear in the result, indexOf is -1 and no colour
                // is applied.
                String title = String.format(mainTitle, placeContent);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(title);
                int indexOf = title.indexOf(placeContent);
                if (indexOf >= 0) {
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getAppColor(R.color.red_FE3D2F)), indexOf,
                            placeContent.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (tvInviteActivityTitle != null) {
                    tvInviteActivityTitle.setText(builder);
                }
            } else {
                if (tvInviteActivityTitle != null) {
                    // When either part is empty, the raw main title is shown, and it may itself be
                    // empty.
                    tvInviteActivityTitle.setText(mainTitle);
                }
            }
            if (tvInviteActivitySubTitle != null) {
                tvInviteActivitySubTitle.setText(subTitle);
            }
            if (ivInviteActivityLogo != null) {
                ivInviteActivityLogo.loadImage(icon);
            }
            if (ivPlusStatusBg != null) {
                ivPlusStatusBg.setBackgroundResource(R.drawable.ic_setting_haoqing_plus_status_bg_square);
            }
            if (inviteActivityLayout != null) {
                inviteActivityLayout.setVisibility(View.VISIBLE);
            }
            // Nothing in this class sets the flag back to false, so banner exposure is tracked at
            // most once per fragment instance. The label differs between new users and inviters.
            if (!inviteReported) {
                inviteReported = true;
                SensorsTracker.getInstance().trackExposure("\u9080\u8bf7",
                        isNewUser ? "\u65b0\u4eba\u6709\u793c" : "\u9080\u8bf7\u6709\u793c", "tap\u6211\u7684");
            }
        } else {
            Logger.d("\u9080\u8bf7\u6709\u793c\u6d3b\u52a8",
                    "\u65e0\u914d\u7f6e\u4fe1\u606f/\u672a\u5f00\u542f/\u65e0\u6ce8\u518c\u5929\u6570\u914d\u7f6e \u4e0d\u663e\u793a");
            if (inviteActivityLayout != null) {
                inviteActivityLayout.setVisibility(View.GONE);
            }
            if (ivPlusStatusBg != null) {
                ivPlusStatusBg.setBackgroundResource(R.drawable.ic_setting_haoqing_plus_status_bg);
            }
        }
    }

    @Override
    public void showWearMedal(MedalBean bean, int count) {
        // Skipped when the activity is gone or finishing. With no icon, the default image shows,
        // and the medal row hides only when the count is also zero or less.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            medalLayout.setVisibility(View.VISIBLE);
            if (bean != null && bean.getIcon() != null) {
                ivMedal.loadImageResized(bean.getIcon(), DensityUtil.dpToPx(20.0F));
            } else {
                if (count <= 0) {
                    medalLayout.setVisibility(View.GONE);
                }
                ivMedal.setImageResourceId(R.drawable.medal_img_default);
            }
            ivMedal.setVisibility(View.VISIBLE);
            // On API 28 and above, the count is drawn with the custom font at 13dp in the theme
            // colour; any exception is logged and the previous text stays. The span covers the
            // first length characters of the formatted text, which are the digits only if
            // medal_count begins with the number. For example, count 12 gives length 2 and a span
            // from 0 to 2.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    int length = String.valueOf(count).length();
                    if (length > 0) {
                        // 勋章数量使用自定义字体
                        TypefaceSizeSpan span = new TypefaceSizeSpan();
                        span.setTypeface(FontUtils.getTypeface(getLifecycleActivity()));
                        span.setTextSize(DensityUtil.dpToPx(13.0F));
                        span.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.theme_text_color));
                        SpannableStringBuilder builder = new SpannableStringBuilder(
                                String.format(getString(R.string.medal_count), Integer.valueOf(count)));
                        builder.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMedalName.setText(builder);
                    }
                } catch (Exception e) {
                    Logger.e(getTag(), "\u5b57\u4f53\u8bbe\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
                }
            } else {
                tvMedalName.setText(String.format(getString(R.string.medal_count), Integer.valueOf(count)));
            }
            UserBase base = UserManager.getInstance().getCurrentUser();
            // The listener captures the user read at this call, so it opens that user's medal page
            // until showWearMedal runs again.
            medalLayout.setOnClickListener(view -> MedalNavigator.openMedal(view.getContext(), base.getUserId(), 0, "\u52cb\u7ae0"));
        }
    }

    public final void refreshPlusStatus() {
        // Has three states. The visitor sees only the view button. An active member sees the end
        // date, the in-effect status and the view button. An inactive member sees the waiting
        // status and the receive button only while benefits are unclaimed, and otherwise only the
        // view button. With no current user, nothing changes.
        UserBase base = UserManager.getInstance().getCurrentUser();
        if (base != null) {
            if (base.getUserId() == 199999999) {
                if (tvPlusEndTime != null) {
                    tvPlusEndTime.setVisibility(View.GONE);
                }
                if (tvPlusStatusDesc != null) {
                    tvPlusStatusDesc.setVisibility(View.GONE);
                }
                if (tvPlusActionButton != null) {
                    tvPlusActionButton.setText(R.string.haoqing_plus_status_view_button);
                }
            } else {
                HaoqingPlusMemberInstance memberManager = HaoqingPlusMemberInstance.INSTANCE;
                long expireTime = memberManager.getEndTime();
                boolean canReceive = memberManager.isBenefitsInactive();
                if (memberManager.isActive()) {
                    if (tvPlusEndTime != null) {
                        tvPlusEndTime.setVisibility(View.VISIBLE);
                        // getEndTime is treated as seconds and multiplied by 1000 to build the
                        // Date.
                        Object[] args = {DateUtil.format(new Date(expireTime * 1000L), EnumDateFormatter.DATE_STR)};
                        tvPlusEndTime.setText(ResourceUtils.getFormattedString(R.string.vip_member_intro_end_date_title, args));
                    }
                    if (tvPlusStatusDesc != null) {
                        tvPlusStatusDesc.setVisibility(View.VISIBLE);
                        tvPlusStatusDesc.setText(R.string.haoqing_plus_status_effecting);
                    }
                    if (tvPlusActionButton != null) {
                        tvPlusActionButton.setText(ResourceUtils.getString(R.string.haoqing_plus_status_view_button));
                    }
                } else {
                    if (tvPlusEndTime != null) {
                        tvPlusEndTime.setVisibility(View.GONE);
                    }
                    if (tvPlusStatusDesc != null) {
                        tvPlusStatusDesc.setVisibility(canReceive ? View.VISIBLE : View.GONE);
                        // The text is set even while hidden, so it is already in place when the
                        // status becomes visible.
                        tvPlusStatusDesc.setText(R.string.haoqing_plus_status_wait_receive);
                    }
                    if (tvPlusActionButton != null) {
                        tvPlusActionButton.setText(ResourceUtils.getString(canReceive
                                ? R.string.haoqing_plus_status_receive_button
                                : R.string.haoqing_plus_status_view_button));
                    }
                }
            }
        }
    }

    public final void refreshSmartLockDesc() {
        // Sets row 0's description from the smart-lock permission state and shows its 24x12dp tag.
        // It registers itself as the dialog dismiss listener, so closing the smart-lock dialog
        // refreshes the description again. refreshUserInfo calls it for the visitor and for
        // logged-in users alike.
        if (settingItems.size() > 0) {
            SettingItemLayout layout = settingItems.get(0);
            if (layout != null) {
                layout.tvDesc.setText(SmartLockManager.INSTANCE.isPermissionEnabled()
                        ? getString(R.string.smart_lock_permission_request_enabled)
                        : getString(R.string.smart_lock_permission_request_not_enabled));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.ivTag.getLayoutParams();
                layoutParams.width = DisplayUtils.dip2px(getContext(), 24.0F);
                layoutParams.height = DisplayUtils.dip2px(getContext(), 12.0F);
                layout.ivTag.setVisibility(View.VISIBLE);
                layout.ivTag.setImageResource(R.drawable.ic_smart_lock_limited_free);
                layout.tvDesc.setVisibility(View.VISIBLE);
                layout.setSmartLockDialogDismissListener(() -> refreshSmartLockDesc());
            }
        }
    }

    public final void hideItemBadge(int index) {
        // Callers pass 5 and 6; an index at or past the list size is ignored.
        if (index >= settingItems.size()) {
            return;
        }
        SettingItemLayout layout = settingItems.get(index);
        layout.redDot.setVisibility(View.GONE);
        layout.tvDesc.setVisibility(View.GONE);
        layout.tvDesc.setVisibility(View.GONE);
    }

    public final void refreshUserInfo() {
        // With no current user, nothing is refreshed.
        UserBase base = UserManager.getInstance().getCurrentUser();
        if (base != null) {
            // The visitor branch shows a fixed name text and the visitor avatar and hides the
            // sign, the medal and the badges of rows 5 and 6. It then refreshes Plus status, the
            // skin tag and the smart-lock row, and returns before any logged-in fields are read.
            if (base.getUserId() == 199999999) {
                tvUserName.setText("\u7acb\u5373\u767b\u5f55");
                tvUserSign.setVisibility(View.GONE);
                avatarView.loadAvatar("", R.drawable.ic_visitor_default_avatar);
                hideItemBadge(5);
                hideItemBadge(6);
                ivMedal.setVisibility(View.GONE);
                refreshPlusStatus();
                refreshSkinTag();
                refreshSmartLockDesc();
                return;
            }
            refreshNewTipItem();
            tvUserSign.setVisibility(View.VISIBLE);
            // isBlank is checked after isEmpty, so a real name made only of spaces also falls back
            // to the user name.
            if (!StringUtil.isEmpty(base.getRealName()) && !StringsKt.isBlank(base.getRealName())) {
                tvUserName.setText(base.getRealName());
            } else {
                tvUserName.setText(base.getUserName());
            }
            if (StringUtil.isNotEmpty(base.getDescription())) {
                tvUserSign.setText(base.getDescription());
            } else {
                tvUserSign.setText(getString(R.string.hotgroup_my_sign_none));
            }
            String avatarUrl = !StringUtil.isEmpty(base.getAvatarUrl()) ? base.getAvatarUrl() : "";
            // Only sex 1 uses the male background; any other value gets the female background.
            boolean male = base.getSex() == Short.valueOf("1").shortValue();
            avatarView.loadAvatar(avatarUrl, male ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
            refreshSkinTag();
            refreshSmartLockDesc();
        }
    }

    @Override
    public void onClick(View view) {
        // The settings icon and the ICP recordation number always go straight to handleClick. For
        // the visitor, the profile, report, arrow and QR code views use the plain login intercept
        // through onClick, and every other view gets the login confirmation through intercept.
        // Only users who are not the visitor reach handleClick for the rest.
        if (view.getId() != R.id.iv_setting_set && view.getId() != R.id.tv_icp_recordation_number) {
            if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                if (view.getId() != R.id.user_desc_layout && view.getId() != R.id.setting_user_avatar
                        && view.getId() != R.id.main_report_iv && view.getId() != R.id.iv_user_arrow
                        && view.getId() != R.id.iv_setting_qr_code) {
                    new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onVisitorPass(View view) {}
                    }.intercept(view);
                } else {
                    new VisitorInterceptListener(VisitorInterceptType.LOGIN_INTERCEPT) {
                        @Override
                        public void onVisitorPass(View view) {}
                    }.onClick(view);
                }
            } else {
                handleClick(view);
            }
            return;
        }
        handleClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new SettingPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When rootView is already set, it is returned as is, so binding, row setup and EventBus
        // registration run only on first inflation.
        if (rootView == null) {
            bindViews(rootView = inflater.inflate(R.layout.hq_setting_layout, container, false));
            initSettingItems();
            // The check avoids registering the same subscriber twice, which EventBus rejects with
            // an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down in this order: presenter, EventBus registration, account listener.
        presenter.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        accountChangeNotifier.removeAccountListener(this);
    }

    @Subscribe
    public void onFollowChangeEvent(CommunityDataHolder.ResultItem event) {
        // Runs on the posting thread, since no threadMode is given, and only asks the presenter to
        // reload user data.
        presenter.reloadUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(Containers.Result2 event) {
        // Both Plus events are delivered on the main thread because refreshPlusStatus touches
        // views directly.
        refreshPlusStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusEvent(PlusMemberEvents.HaoqingPlusStatusEvent event) {
        refreshPlusStatus();
    }

    @Subscribe
    public void onHealthWeightWaitSync(ToggleFlag event) {
        // Runs on the posting thread. It marks the first card whose category equals "weight",
        // ignoring case, and notifies only that position with the flag as a payload so the adapter
        // can rebind partially. The loop stops at the first match.
        StatisticsCardAdapter adapter = statisticsAdapter;
        if (adapter != null) {
            List<StatisticsCardBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                StatisticsCardBean bean = list.get(i);
                if ("weight".equalsIgnoreCase(bean.getCategory())) {
                    boolean waitSync = event.isEnabled();
                    bean.setWaitSync(waitSync);
                    statisticsAdapter.notifyItemChanged(i, Boolean.valueOf(waitSync));
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPageVisible receives isVisible() at resume time. User info, presenter state and the
        // invite banner are then refreshed on every return to the page.
        setPageVisible(isVisible());
        refreshUserInfo();
        presenter.onResume();
        refreshInviteActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the view exists, the lists are built and the ad exposure memory is cleared, so ads
        // shown in this view are reported again. Only then is the presenter started.
        initView();
        reportedAds.clear();
        presenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyMedal(DataModels.EmptyBeanD event) {
        // A null event or a list without a row 6 leaves the row alone.
        if (event != null && 6 < settingItems.size()) {
            SettingItemLayout layout = settingItems.get(6);
            layout.redDot.setVisibility(View.GONE);
            layout.tvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetUser(UserBase userBase, USER_ACTION_TYPE actionType) {
        // The work is posted to the UI thread through ActivityStack. It runs only while the
        // activity is alive and not finishing, and it is skipped when a user is given together
        // with RESET_PRECISION. Otherwise the ad exposure memory is cleared, the user views are
        // refreshed and user data is reloaded.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()
                        && (userBase == null || actionType != USER_ACTION_TYPE.RESET_PRECISION)) {
                    reportedAds.clear();
                    refreshUserInfo();
                    presenter.reloadUserData();
                }
            }
        });
    }

    @Override
    public void showToast(String message) {
        // The toast is shown only while the fragment has a context.
        if (getContext() != null) {
            ToastUtil.INSTANCE.show(message);
        }
    }
}
