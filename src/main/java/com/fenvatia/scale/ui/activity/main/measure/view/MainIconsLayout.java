/*
 * Shows four function tiles on the main measure screen in a grid, sends taps on them to dialogs or
 * pages, and keeps two tile counters current: the weight text and the card count. Each child sits
 * centred in an equal-sized cell. When the layout bounds change, it posts the window rect of the
 * second child for an icon guide and tells the guide manager the layout is ready. Weight-data,
 * card-event and account listeners are registered when the view is inflated, removed on detach,
 * and registered again on a later attach, followed by a refresh. For a user type other than 0, the
 * challenge and sport tiles show a toast, and the card tile opens a student dialog instead.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenvatia.blesdk.bluetooh.BleSyncCallback;
import com.fenvatia.blesdk.bluetooh.BleSyncHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.StudentManager;
import com.fenvatia.scale.app.student.ui.activity.customWeb.CustomWebActivity;
import com.fenvatia.scale.data.BleUserSaver;
import com.fenvatia.scale.data.SignInManager;
import com.fenvatia.scale.common.CodeUtil;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.AppEvents;
import com.fenvatia.scale.common.lib.UrlConstants;
import com.fenvatia.scale.component.BaseDialog;
import com.fenvatia.scale.component.CommonDialog;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.weightcard.CardInteraction;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.weight.WeightDisplayHelper;
import com.fenvatia.scale.logic.card.CardEventManager;
import com.fenvatia.scale.logic.stat.tracker.EventTracker;
import com.fenvatia.scale.logic.challenge.ChallengeManager;
import com.fenvatia.scale.logic.httpmanager.basic.HttpTokenProvider;
import com.fenvatia.scale.logic.sync.UserDataSyncer;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.GuideLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.repository.callback.WeightDataListener;
import com.fenvatia.scale.repository.WeightDataManager;
import com.fenvatia.scale.ui.AppExecutor;
import com.fenvatia.scale.ui.dialog.WeightInputDialog;
import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActivity;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.VisitorActivity;
import com.fenvatia.scale.ui.activity.main.measure.TipsController;
import com.fenvatia.scale.ui.activity.main.measure.UserInfoFragment2;
import com.fenvatia.scale.ui.view.main.imagenumview.FunctionNumView;
import com.fenvatia.scale.ui.view.main.imagenumview.NewMainFunctionView;
import com.scale.yunmaihttpsdk.UrlParamBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as click handler for its own tiles, as a card-event listener and as an account listener, so
 * the singletons it registers with call straight into this view.
 */
public class MainIconsLayout extends GridLayout implements View.OnClickListener, CardEventManager.CardEventListener, AccountLogicManager.AccountListener {

    private NewMainFunctionView recordView;
    private NewMainFunctionView cardView;
    private NewMainFunctionView reportView;
    private NewMainFunctionView sportView;

    private FunctionNumView recordNumView;
    private FunctionNumView cardNumView;
    private SignInManager signInManager;

    private NoWeightSportDialog noWeightDialog;

    private UserInfoFragment2 userInfoFragment;
    private TipsController tipsController;
    private CommonDialog commonDialog;
    private GuideLogicManager guideLogicManager;
    /**
     * Set only in onDetachedFromWindow. The first attach after inflation therefore skips
     * re-registration, because onFinishInflate and initViews have already added all three
     * listeners, and each later attach adds them exactly once.
     */
    private boolean listenersDetached;

    public void setGuideLogicManager(GuideLogicManager guideLogicManager) {
        this.guideLogicManager = guideLogicManager;
    }

    public MainIconsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        // With no children, layout falls back to GridLayout's own logic.
        if (cCount == 0) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int columns = getColumnCount();
        int rows = getRowCount();

        // each child is centered inside its grid cell
        int cWidth = (r - l) / columns;
        // Cells are equal slices of the bounds, and children are placed in row-major order by
        // index, so GridLayout's per-child specs are ignored. Example: a width of 1080 with 2
        // columns gives cWidth 540; a 300-wide child at index 1 (row 0, col 1) gets padding 120
        // and left 540 + 120 = 660.
        int cHeight = (b - t) / rows;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            int row = i / columns;
            int col = i % columns;
            int w = childView.getMeasuredWidth();
            int h = childView.getMeasuredHeight();

            // These are fields, not locals, so after the loop they hold the offsets of the last
            // child laid out; getItemRect reads verticalPadding.
            horizontalPadding = (cWidth - w) / 2;
            verticalPadding = (cHeight - h) / 2;

            int cl = col * cWidth + horizontalPadding;
            int ct = row * cHeight + verticalPadding;
            childView.layout(cl, ct, cl + w, ct + h);
        }
        // The guide rect is only recomputed when the bounds changed. It is for child index 1, the
        // second child in inflation order.
        if (changed) {
            Rect rect = getItemRect(1);
            EventBus.getDefault().post(new AppEvents.GuideRectEvent(GuideLogicManager.ICON_GUIDE, rect));
            if (guideLogicManager != null) {
                guideLogicManager.onLayoutReady();
            }
        }
    }

    int horizontalPadding;
    int verticalPadding;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Used by the sport tile to check whether the current user has a sign-in record.
        signInManager = new SignInManager(MainApplication.mContext);
        // initViews must run first: refresh writes into the number views that initViews looks up.
        initViews();
        refresh();

        noWeightDialog = new NoWeightSportDialog(getContext());
        // Only the weight listener is added here; initViews adds the card and account listeners.
        WeightDataManager.getInstance(getContext()).addListener(weightListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listenersDetached) {
            listenersDetached = false;
            WeightDataManager.getInstance(getContext()).addListener(weightListener);
            CardEventManager.getInstance().addListener(this);
            AccountLogicManager.getInstance().addListener(this);
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, the singletons hold no reference to this view and send it no callbacks
        // until the next attach re-registers it.
        WeightDataManager.getInstance(getContext()).removeListener(weightListener);
        CardEventManager.getInstance().removeListener(this);
        AccountLogicManager.getInstance().removeListener(this);
        listenersDetached = true;
    }

    private void initViews() {
        recordView = (NewMainFunctionView) findViewById(R.id.main_record_ll);
        reportView = (NewMainFunctionView) findViewById(R.id.main_report_ll);
        cardView = (NewMainFunctionView) findViewById(R.id.main_card_ll);
        sportView = (NewMainFunctionView) findViewById(R.id.main_sport_ll);
        // These number views are the targets of refreshWeightCount and refreshCardCount.
        recordNumView = recordView.getFunctonNumView();
        cardNumView = cardView.getFunctonNumView();
        recordView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        cardView.setOnClickListener(this);
        sportView.setOnClickListener(this);
        CardEventManager.getInstance().addListener(this);
        AccountLogicManager.getInstance().addListener(this);

    }


    /**
     * Updates both counters; each one posts its UI write through AppExecutor.
     */
    public void refresh() {
        refreshCardCount();
        refreshWeightCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_record_ll: //填写
                showInputWeightDialog();
                EventTracker.track("c_home_setweight");
                break;
            case R.id.main_report_ll: //报告
                // Only user type 0 may enter the challenge page; any other type just gets the
                // toast.
                if (UserManager.getInstance().getUserType() != 0) {
                    Toast.makeText(getContext(), getResources().getString(R.string.mian_use_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The challenge manager is notified before the page opens; the extras are passed
                // to BBSActivity as they stand.
                ChallengeManager.getInstance().onEnterChallenge();
                Intent intent = new Intent(getContext(), BBSActivity.class);
                intent.putExtra("webUrl", com.fenvatia.scale.common.lib.UrlConstants.CHALLENGE_URL);
                intent.putExtra("use_native_webview", true);
                intent.putExtra("isMain", true);
                intent.putExtra("fromType", 1024);
                getContext().startActivity(intent);
                EventTracker.track("c_home_challengeeveryday");
                // A tips controller is optional and is only set through setTipsController.
                if (tipsController != null) {
                    tipsController.hideTips();
                }
                break;
            case R.id.main_card_ll:
                // Other user types get the student dialog, whose button resets user data and then
                // opens the same student page.
                if (UserManager.getInstance().getUserType() != 0) {
                    showStudentDialog();
                    return;
                }
                CustomWebActivity.toActivity(getContext(), getStudentUrl());
                EventTracker.track("c_home_personaltrainer");
                break;
            case R.id.main_sport_ll:
                if (UserManager.getInstance().getUserType() != 0) {
                    Toast.makeText(getContext(), getResources().getString(R.string.mian_use_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a sign-in record the no-weight dialog is shown instead. If that dialog
                // is already showing, the condition is false and the tap goes on to
                // HealthSignInActivity.
                if (signInManager.findRecord(UserManager.getInstance().getUserId()) == null && !noWeightDialog.isShowing()) {
                    showNoWeightDialog();
                    return;
                }
                // The context must be a NewMainActivity here, or the cast throws
                // ClassCastException.
                HealthSignInActivity.go((NewMainActivity) getContext());
                EventTracker.track("c_home_sportdiet");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the student page URL for the main user: a fresh code, plus a token that the anonymous
     * HttpTokenProvider derives from that code and the user id, fixed paging and region values,
     * and a separate second newCode value in t. The query string is appended straight to
     * STUDENT_URL. Being static, it needs no instance of this layout.
     */
    public static String getStudentUrl() {
        String url = UrlConstants.STUDENT_URL;
        HttpTokenProvider tokenProvider = new HttpTokenProvider() {
        };
        UrlParamBuilder urlParam = new UrlParamBuilder();
        String uid = "" + UserManager.getInstance().getMainUser().getUserId();
        String code = CodeUtil.newCode();
        String token = tokenProvider.getToken(code, uid);

        urlParam.put("userId", uid);
        urlParam.put("token", token);
        urlParam.put("code", code);
        urlParam.put("regionId", "10");
        urlParam.put("pageSize", "10");
        urlParam.put("pageNum", "1");
        urlParam.put("t", CodeUtil.newCode());
        url += urlParam.toQueryString();
        return url;
    }

    public void showNoWeightDialog() {
        noWeightDialog.show();
        // The yes-button listener is set again on every call, replacing the previous one. Pressing
        // it swaps this dialog for the weight input popup.
        noWeightDialog.findViewById(R.id.noweight_btnYes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                noWeightDialog.dismiss();
                showInputWeightDialog();
            }
        });
    }

    /**
     * A BaseDialog built with empty strings and the no-weight layout. Its content view is sized to
     * 310 by 380 dp, and its close image dismisses it.
     */
    public static class NoWeightSportDialog extends BaseDialog {



        public NoWeightSportDialog(Context context) {
            super(context, "", "", R.layout.noweight_enter_sport_dialog);
            // contentView is read after the super constructor, which has already set it up with
            // the given layout.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(310.0F);
            layoutParams.height = DensityUtil.dpToPx(380.0F);
            contentView.setLayoutParams(layoutParams);
            contentView.findViewById(R.id.close_dialog_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    /**
     * Opens the weight input popup only if the fragment tagged makeFragmentName(0) exists;
     * otherwise it does nothing. A context that is not a FragmentActivity, or a fragment that is
     * not a UserInfoFragment2, throws ClassCastException, which is caught and reported through
     * EventTracker.
     */
    public void showInputWeightDialog() {

        try {
            userInfoFragment = (UserInfoFragment2) ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag(AbstractBaseFragment.makeFragmentName(0));
            if (userInfoFragment != null) {
                WeightInputDialog weightInputDialog = new WeightInputDialog(getContext());
                weightInputDialog.getPopupWindow().showPopup();
                // The fragment's inputting flag stays true from showing the popup until its
                // dismiss listener clears it. Each entered weight is forwarded to the fragment
                // through setWeight.
                userInfoFragment.setInputting(true);
                weightInputDialog.setWeightInputListener(new WeightInputDialog.WeightInputListener() {
                    @Override
                    public void onWeightInput(WeightInfo weightInfo) {
                        userInfoFragment.setWeight(weightInfo);
                    }
                });
                weightInputDialog.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        userInfoFragment.setInputting(false);
                    }
                });
            }
        } catch (ClassCastException e) {
            EventTracker.trackError("mainIcons ClassCastException:" + e.getMessage(), -1f);
        }
    }

    /**
     * The card count is read inside the posted task, so it reflects the value when the task runs,
     * not when this method is called.
     */
    public void refreshCardCount() {
        AppExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                cardNumView.setNumString("" + UserManager.getInstance().getCardCount());
                cardNumView.invalidate();
            }
        });
    }


    public void refreshWeightCount() {
        // Unlike the card count, the weight text is computed on the calling thread and captured as
        // a final string before posting.
        WeightDisplayHelper weightDisplayHelper = new WeightDisplayHelper(getContext());

        final String weight = weightDisplayHelper.getWeightText(UserManager.getInstance().getUserId());

        AppExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                recordNumView.setNumString(weight);
                recordNumView.invalidate();
            }
        });
    }

    /**
     * Only card deletion and creation change the counter. The other card callbacks in this class
     * are left empty.
     */
    @Override
    public void cardDelete(CardsDetailBean b) {
        refreshCardCount();
    }

    @Override
    public void topicsCreate(String dateString) {
    }

    @Override
    public void cardCreate(String dateString) {
        refreshCardCount();
    }

    @Override
    public void cardZan(CardInteraction b) {
    }

    @Override
    public void cardCancelZan(CardInteraction b) {
    }

    @Override
    public void cardComment(CardInteraction b) {
    }

    @Override
    public void cardStatusChange(CardsDetailBean b) {
    }

    @Override
    public void onLikeChanged(int op, int result, boolean userCancel, int id) {

    }


    /**
     * Every weight-data callback first runs the base implementation and then recomputes the record
     * tile's weight text, so any kind of weight change refreshes it.
     */
    WeightDataListener<WeightInfo> weightListener = new WeightDataListener<WeightInfo>() {
        @Override
        public void onItemChanged(WeightInfo weightInfo) {
            super.onItemChanged(weightInfo);
            refreshWeightCount();
        }

        @Override
        public void onItemTypeChanged(WeightInfo weightInfo, WeightType weightType) {
            super.onItemTypeChanged(weightInfo, weightType);
            refreshWeightCount();
        }

        @Override
        public void onItemUpdated(WeightInfo weightInfo) {
            super.onItemUpdated(weightInfo);
            refreshWeightCount();
        }

        @Override
        public void onListChanged(List<WeightInfo> weightInfoList, WeightType weightType) {
            super.onListChanged(weightInfoList, weightType);
            refreshWeightCount();
        }

        @Override
        public void onListUpdated(List<WeightInfo> weightInfoList, WeightType weightType) {
            super.onListUpdated(weightInfoList, weightType);
            refreshWeightCount();
        }

        @Override
        public void onDataChanged() {
            super.onDataChanged();
            refreshWeightCount();
        }
    };

    /**
     * No refresh happens while VisitorActivity is the top activity, or for a user whose status is
     * 3.
     */
    @Override
    public void resetUser(UserBase user, AccountLogicManager.USER_ACTION_TYPE userActionType) {
        if (AppExecutor.getInstance().isTopActivity(getContext(), VisitorActivity.class)) {
            return;
        }
        if (user.getStatus() != 3) {
            refresh();
        }
    }

    @Override
    public void resetWeightData(WeightType user) {

    }


    public void setTipsController(TipsController tipsController) {
        this.tipsController = tipsController;
    }

    /**
     * Returns null when index has no child. The rect starts at the child's window location, and
     * its top is moved up by the tile's number-text height and by the verticalPadding left from
     * the last child in onLayout. Example: location (100, 800), text height 40, padding 20, size
     * 300 by 360 gives top 740, right 400 and bottom 740 + 360 - 40 = 1060.
     */
    public Rect getItemRect(int index) {
        View view = getChildAt(index);
        if (view == null) return null;
        Rect itemRect = new Rect();

        int[] local = new int[2];
        view.getLocationInWindow(local);
        itemRect.left = local[0];
        itemRect.top = local[1] - ((NewMainFunctionView) view).getTextNumHeight() - verticalPadding;
        // right and bottom are only filled in for NewMainFunctionView children; otherwise they
        // stay at Rect's default of 0.
        if (view instanceof NewMainFunctionView) {
            itemRect.right = itemRect.left + view.getWidth();
            itemRect.bottom = itemRect.top + view.getHeight() - ((NewMainFunctionView) view).getTextNumHeight();
        }
        return itemRect;
    }


    /**
     * The dialog is built on first use and then reused. A tap while it is already showing is
     * ignored.
     */
    private void showStudentDialog() {
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                return;
            }
            commonDialog.show();
        } else {
            commonDialog = new CommonDialog.CommonDialogBuilder(getContext())
                    .setButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses the dialog, makes the current user the reset target, and
                            // opens the student URL built after that reset.
                            commonDialog.dismiss();
                            resetUserData(UserManager.getInstance().getCurrentUser());
                            CustomWebActivity.toActivity(getContext(), getStudentUrl());
                        }
                    }).create();
            commonDialog.show();
        }
    }

    /**
     * Resets synced data and reinstalls userBase as the current user. It saves the user's info and
     * hands StudentManager the main user's registration type, phone and real name together with
     * the tokens of the now-current user. It then reloads sign-in data and announces the reset. A
     * BLE sync runs 50 ms later through AppExecutor.
     */
    private void resetUserData(final UserBase userBase) {
        UserDataSyncer userDataSyncer = new UserDataSyncer(getContext());
        userDataSyncer.reset(88888888);
        UserManager.getInstance().setCurrentUser(userBase);
        UserManager.getInstance().saveUserInfo(userBase.getUserId(), userBase.getPUId(), userBase.getUserName(), userBase.getRealName(), userBase.getUnit());
        // The current user is read back after setCurrentUser, so the tokens come from what
        // UserManager now holds.
        UserBase base = UserManager.getInstance().getCurrentUser();
        StudentManager.getInstance().updateUser(UserManager.getInstance().getUserId(), UserManager.getInstance().getMainUser().getRegisterType(),
                UserManager.getInstance().getMainUser().getPhoneNo(), UserManager.getInstance().getMainUser().getRealName(),
                base.getAccessToken(), base.getRandomKey(), base.getRefreshToken());
        // A failure while loading sign-in data or notifying listeners is only printed; the BLE
        // sync below is still scheduled.
        try {
            SignInManager signInManager = new SignInManager(getContext());
            signInManager.loadData(userBase.getUserId());
            // The reset is announced through AccountLogicManager with RESET as the action type.
            AccountLogicManager.getInstance().notifyResetUser(userBase, AccountLogicManager.USER_ACTION_TYPE.RESET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleSyncHelper.sync(getContext(), new BleSyncCallback() {

                    @Override
                    public void onResult(boolean isSuccess, int wareType) {
                        // Only when the callback reports wareType 2, whatever isSuccess is, is the
                        // user marked as synced and saved through BleUserSaver.
                        if (wareType == 2) {
                            userBase.setSyncBle(true);
                            BleUserSaver uSaver = new BleUserSaver(getContext());
                            uSaver.save(userBase);
                        }
                    }
                }, true, userBase.getBleUserbase());
            }
        }, 50);
    }

}
