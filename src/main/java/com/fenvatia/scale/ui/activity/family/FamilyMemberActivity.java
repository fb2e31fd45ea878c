/*
 * Screen that lists family members and lets the user invite, bind, delete and open them, acting as
 * the view for FamilyMemberPresenter. onCreate binds the views, builds the loading dialog, sets up
 * the list and registers click, refresh and account listeners; onResume and pull-to-refresh ask
 * the presenter for data. The FamilyMemberView methods below fill the list, toggle the empty
 * layout and show dialogs and popups. The shared click and long-click listeners read
 * FamilyMemberInfoBean objects from view tags to pick the member. The isPaused flag makes most of
 * these methods return early while the screen is not in the foreground.
 */
package com.fenvatia.scale.ui.activity.family;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.AddMemberPopup;
import com.fenvatia.scale.ui.dialog.BaseDropDownPopup;
import com.fenvatia.scale.ui.dialog.BindMemberPopup;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.HintPopup;
import com.fenvatia.scale.ui.dialog.LoadingDialog;
import com.fenvatia.scale.ui.dialog.PopupController;
import com.fenvatia.scale.ui.dialog.PromptContent;
import com.fenvatia.scale.ui.dialog.SendSuccessPopup;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.registry.ServiceRegistry;
import unnamed.PullRefreshListener;

public class FamilyMemberActivity extends BaseMVPActivity implements FamilyMemberView, Observer,
        AccountLogicManager.AccountChangeListener2, PullRefreshListener {

    /**
     * Assigned only in createPresenter; onResume, onRefresh, the delete confirm button, the invite
     * listener and MemberCheckCallback all call it, so they rely on createPresenter having run.
     */
    private FamilyMemberPresenter presenter = null;
    private Unbinder unbinder = null;
    /**
     * picIds and nameList are replaced with new lists each time a popup is built, so a later popup
     * never changes the lists an earlier PromptContent holds.
     */
    private List<Integer> picIds = null;
    private List<String> nameList = null;
    private LoadingDialog loadingDialog = null;
    private ConfirmDialog deleteDialog = null;
    private BaseDropDownPopup hintPopup = null;
    private BaseDropDownPopup sendSuccessPopup = null;
    private PopupController popupController = null;
    private PromptContent promptContent = null;
    /**
     * Holds whichever popup showAddWindow built last, either an AddMemberPopup or a
     * BindMemberPopup; dismissAbsWindow, resetSendButton and onDestroy act on it.
     */
    private BaseDropDownPopup addPopup = null;
    /**
     * True from onPause or onDestroy until the next onResume; it is cleared again in onCreate and
     * onResume.
     */
    private boolean isPaused = false;

    @BindView(R.id.id_family_title_layout)
    CustomTitleView mCustomTitleView;
    @BindView(R.id.merge_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.id_add_family_tv)
    TextView mAddTv;

    @BindView(R.id.id_family_member_size_layout)
    CustomListNoDataLayout mFamilyMemberCountLayout;

    /**
     * A long press on a row opens the delete confirmation for the member stored under
     * tag_family_member_long_click; it returns true for every view, so the press is always
     * consumed and no click follows.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.id_item_layout) {
                Object obj = v.getTag(R.id.tag_family_member_long_click);
                if (obj != null) {
                    FamilyMemberInfoBean bean = (FamilyMemberInfoBean) obj;
                    showDeleteDialog(bean);
                }
            }
            return true;
        }
    };

    /**
     * Builds a new confirm dialog on each call, but returns first when paused or when the previous
     * delete dialog is still open, so repeated long presses give one dialog. An isIndependence of
     * 1, the bean's default, picks the family_member_not_phone_del text; any other value picks
     * family_member_del.
     */
    private void showDeleteDialog(final FamilyMemberInfoBean bean) {
        if (isPaused) {
            return;
        }

        if (null != deleteDialog && deleteDialog.isShowing()) {
            return;
        }

        deleteDialog = new ConfirmDialog(this, StringUtils.getString(R.string.menberDeltitle, FamilyMemberActivity.this), (bean.getIsIndependence() == 1) ? StringUtils.getString(R.string.family_member_not_phone_del, FamilyMemberActivity.this) : StringUtils.getString(R.string.family_member_del, FamilyMemberActivity.this));

        deleteDialog.setCanceledOnTouchOutside(true);

        deleteDialog.setNegativeButton(StringUtils.getString(R.string.btnCancel, FamilyMemberActivity.this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Deletion goes through the presenter; this activity does not remove the row itself.
        deleteDialog.setPositiveButton(StringUtils.getString(R.string.btnYes, FamilyMemberActivity.this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // 删除家庭成员
                presenter.deleteMember(bean);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        deleteDialog.show();
    }

    /**
     * One listener serves the close button, the hint icon, the red-dot area, the add button, the
     * per-row bind buttons and the row bodies, dispatching on view id; a click on any other id
     * still reaches the tracking call at the end but does nothing else.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_close_button) {
                finish();
            } else if (id == R.id.id_bind_prompt_iv) {
                showPromptWindow();
            } else if (id == R.id.id_family_red_layout) {
                // 关闭正在显示的红点
                ServiceRegistry.getInstance().getAppConfig().setFamilyRedDot(false);
                settingTitleBarStatus(0);
                FamilyMemberMessageActivity.startActivity(FamilyMemberActivity.this);
            } else if (id == R.id.id_add_family_tv) {
                showAddWindow(null);
            } else if (id == R.id.id_bind_tv) {
                // Bind buttons carry the member in their plain tag, unlike row bodies, which use
                // keyed tags; a non-null bean switches showAddWindow to the bind flow.
                Object obj = v.getTag();
                if (obj != null) {
                    FamilyMemberInfoBean familyMemberInfoBean = (FamilyMemberInfoBean) obj;
                    showAddWindow(familyMemberInfoBean);
                }
            } else if (id == R.id.id_item_layout) {
                Object obj = v.getTag(R.id.tag_family_member_click);
                if (obj != null) {
                    FamilyMemberInfoBean familyMemberInfoBean = (FamilyMemberInfoBean) obj;
                    FamilyMemberReportActivity.goFamilyReport(FamilyMemberActivity.this, familyMemberInfoBean);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Passed to BindMemberPopup.bindUser; it reloads the member list only when a non-null user
     * comes back without cancellation, and otherwise does nothing.
     */
    public class MemberCheckCallback implements MemberCheckListener {
        @Override
        public void onMemberChecked(UserBase userBase, boolean isCancel) {
            if (userBase == null) {
                return;
            }
            if (!isCancel) {
                presenter.loadMembers();
            }
        }
    }


    public interface MemberCheckListener {
        void onMemberChecked(UserBase userBase, boolean isCancel);
    }

    /**
     * Passes status 1 to the title view, the counterpart of the 0 sent when the red-dot area is
     * clicked.
     */
    @Override
    public void RefreshUIForRedDot() {
        if (null != mCustomTitleView && !isPaused) {
            mCustomTitleView.showMessageRedDot(1);
        }
    }

    @Override
    public void addFamilyResponse(String response) {
        if (isPaused) {
            return;
        }
        showToast(response);
    }

    /**
     * Keeps the presenter in a field as well as returning it, because this class calls
     * FamilyMemberPresenter methods on it directly.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new FamilyMemberPresenter(FamilyMemberActivity.this, this);
        return presenter;
    }

    @Override
    public void dismissAbsWindow() {
        if (isPaused) {
            return;
        }
        if (null != addPopup && addPopup.isShowing()) {
            addPopup.dismiss();
        }
    }

    @Override
    public View.OnClickListener getClickEvent() {
        return clickListener;
    }

    @Override
    public View.OnLongClickListener getLongClickEvent() {
        return longClickListener;
    }

    /**
     * Falls back to a lookup by id when the bound field is null, for example after unbind has
     * cleared it in onDestroy.
     */
    @Override
    public LRecyclerView getRecyclerView() {
        if (null == mRecyclerView) {
            mRecyclerView = (LRecyclerView) findViewById(R.id.merge_recycler_view);
        }
        return mRecyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    public void initData() {
        mRecyclerView.l();
        picIds = new ArrayList<>();
        nameList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(layoutManager);
        // onDraw paints the whole canvas one color beneath the rows, and getItemOffsets leaves a
        // 0.5dp gap under each row, so that color shows through as a thin divider.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#e8ecf0"));
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getLayoutManager() != null) {
                    outRect.bottom = DensityUtil.dpToPx(FamilyMemberActivity.this, 0.5f);
                }
            }
        });
        // Built once here and reused by showSendSuccessWindow, unlike the add and hint popups,
        // which are rebuilt on every show.
        sendSuccessPopup = new SendSuccessPopup(FamilyMemberActivity.this);

        // initEvent is called from here rather than from onCreate, so listeners are attached only
        // after the list is configured.
        initEvent();
    }

    @Override
    public void initEvent() {
        AccountLogicManager.getInstance().addListener(this);
        mAddTv.setOnClickListener(clickListener);
        mCustomTitleView.setBackOnClickListener(clickListener);
        mCustomTitleView.setFamilyClickListener(clickListener);
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        // showLoadingDialog uses this dialog without a null check, so it depends on initView
        // having run first.
        loadingDialog = new LoadingDialog.Builder(this).create(false);
    }

    /**
     * Order matters: ButterKnife binding must come before initData uses mRecyclerView, mAddTv and
     * mCustomTitleView, and initView builds the loading dialog before anything can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkText(this, true);
        isPaused = false;
        initView();
        initData();
    }

    /**
     * Dismisses the dialogs and popups still showing, before the views are unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != deleteDialog && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (null != sendSuccessPopup && sendSuccessPopup.isShowing()) {
            sendSuccessPopup.dismiss();
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (null != addPopup && addPopup.isShowing()) {
            addPopup.dismiss();
        }
        if (null != hintPopup && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
        // Set before unbinding, so later callbacks return early instead of touching the view
        // fields that are about to become null.
        isPaused = true;
        // unbind nulls the four bound view fields and throws IllegalStateException if it is called
        // a second time.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Runs on every resume, the first one included, so presenter.initData is called each time the
     * screen comes back, not once.
     */
    @Override
    public void onResume() {
        super.onResume();

        presenter.initData();
        isPaused = false;
    }

    @Override
    public void onRefresh() {
        presenter.loadMembers();
    }

    /**
     * Only an AddMemberPopup has a send button to reset; when the bind popup is showing, or no
     * popup is, this does nothing.
     */
    @Override
    public void resetSendButton() {
        if (isPaused) {
            return;
        }
        if (null != addPopup && addPopup.isShowing()) {
            BaseDropDownPopup basePopup = addPopup;
            if (basePopup instanceof AddMemberPopup) {
                AddMemberPopup addMemberPopup = (AddMemberPopup) basePopup;
                addMemberPopup.resetSendButton();
            }
        }
    }

    @Override
    public void settingTitleBarStatus(int status) {
        if (isPaused) {
            return;
        }
        mCustomTitleView.showMessageRedDot(status);
    }

    /**
     * A null bean means inviting a new member through AddMemberPopup, whose onInvite forwards the
     * chosen user and check type to presenter.sendInvite. A non-null bean opens BindMemberPopup
     * for that member, and MemberCheckCallback reloads the list unless the user cancels. The
     * title, the text and the single button label switch on the same null test.
     */
    @Override
    public void showAddWindow(FamilyMemberInfoBean familyMemberInfoBean) {
        if (isPaused) {
            return;
        }
        nameList = new ArrayList<>();

        promptContent = new PromptContent();
        promptContent.setTitle((familyMemberInfoBean == null) ?
                getString(R.string.family_add_member) :
                getString(R.string.alone_reg_title));
        promptContent.setContent((familyMemberInfoBean == null) ?
                getString(R.string.family_add_member_introduce) :
                getString(R.string.alone_reg_prompt));
        promptContent.setGravity(Gravity.CENTER);

        if (null == familyMemberInfoBean) {
            nameList.add(getString(R.string.family_send_add_request));

            promptContent.setButtonTexts(nameList);
            addPopup = new AddMemberPopup(FamilyMemberActivity.this, this, new AddMemberPopup.OnInviteListener() {
                @Override
                public void onInvite(UserBase user, int checkType) {
                    presenter.sendInvite(user, checkType);
                }
            });
        } else {
            nameList.add(getString(R.string.family_reg_and_bind));

            promptContent.setButtonTexts(nameList);
            addPopup = new BindMemberPopup(this);
            // Only the user id is copied into a fresh UserBase; the member's other fields are not
            // passed to the bind popup.
            UserBase userBase = new UserBase();
            userBase.setUserId(familyMemberInfoBean.getUserId());
            ((BindMemberPopup) addPopup).bindUser(new MemberCheckCallback(), userBase, false);
        }
        addPopup.setFocusable(true);
        popupController = new PopupController(addPopup);
        popupController.show(promptContent);
    }

    /**
     * Installs the given adapter and turns load-more off, so the list is filled in one go and only
     * pull-to-refresh reloads it.
     */
    @Override
    public void showFamilyMemberContent(RecyclerView.Adapter family_adapter) {
        if (isPaused) {
            return;
        }
        if (null != mRecyclerView) {
            mRecyclerView.setAdapter(family_adapter);
            mRecyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * Hiding is allowed while paused but showing is not, so a dialog opened before onPause can
     * still be closed when loading ends.
     */
    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isPaused && isShow) {
            return;
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Builds the hint popup with one image and one button on each call, replacing hintPopup so
     * that onDestroy dismisses the latest one.
     */
    @Override
    public void showPromptWindow() {
        if (isPaused) {
            return;
        }
        nameList = new ArrayList<>();
        picIds = new ArrayList<>();
        picIds.add(R.drawable.alone_me_family);
        nameList.add(getString(R.string.reportbtn));

        promptContent = new PromptContent();
        promptContent.setTitle(getString(R.string.family_hint_title));
        promptContent.setContent(getString(R.string.family_hint_introduce));
        promptContent.setImageIds(picIds);
        promptContent.setButtonTexts(nameList);
        promptContent.setGravity(Gravity.CENTER);

        hintPopup = new HintPopup(this);
        popupController = new PopupController(hintPopup);
        popupController.show(promptContent);
    }

    /**
     * The list and the empty-state layout are shown one at a time: false hides the list and shows
     * the empty layout, and true does the reverse. Nothing changes when paused or when the list
     * view is null.
     */
    @Override
    public void showRecyclerView(boolean isShow) {
        if (isPaused) {
            return;
        }
        if (null != mRecyclerView) {
            if (!isShow) {
                mRecyclerView.setVisibility(View.GONE);
                mFamilyMemberCountLayout.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mFamilyMemberCountLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSendSuccessWindow() {
        if (isPaused) {
            return;
        }
        // Shown only when not already visible, so repeated calls show it once.
        if (null != sendSuccessPopup && !sendSuccessPopup.isShowing()) {
            sendSuccessPopup.showBottom(0, 0, Gravity.CENTER);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
