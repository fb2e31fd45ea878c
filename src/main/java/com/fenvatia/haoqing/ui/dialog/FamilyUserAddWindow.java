/*
 * Shows a full-screen popup where the user types a phone number, picks a family relation and
 * toggles a check box, then hands a new UserBase to the caller's OnUserAddListener. The call chain
 * is getLayout, then initView, then initData, then initEvent, so the views exist before data and
 * listeners are attached. Relation choice comes from a RelationPicker opened on the host
 * activity's window and is stored in relationName and relationIndex, which the send click reads.
 * showBottom also attaches a global layout listener that scrolls the content up while the soft
 * keyboard covers more than a quarter of the screen.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.family.PopupLifecycle;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.dialog.PopupWindowBean;

import jaldelio.JaldeLio;

import app.storage.AlertFacade;

import app.date.DensityUtils;
import app.date.DisplayUtil;
import app.date.KeyboardUtil;

import app.util7.FontCache;
import app.util7.TextFormatUtils;
import app.util7.ResourceUtils;

import app.account.login.EmojiTextFilter;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 家庭成员添加弹出窗口
 */
public class FamilyUserAddWindow extends AbstractPopupWindow implements PopupLifecycle {

    /**
     * Minimum digit count for a phone number, read once from an integer resource; the send click
     * compares the number with spaces removed against it.
     */
    public static final int PHONE_LENGTH = ResourceUtils.getInteger2(R.integer.length_phone);
    private Context dialogContext = null;

    private LayoutInflater layoutInflater = null;

    private AppCompatTextView titleView = null;  //标题

    private AppCompatTextView promptView = null;  //提示

    private ImageView avatarView = null;      //图片背景

    private AppCompatTextView sendTextView = null;  //发送

    private LinearLayout sendLayout = null;

    private ProgressBar sendProgressBar = null;

    private LinearLayout bgLayout = null;     //弹窗背景

    private LinearLayout hintLayout = null; //弹窗主界面

    private FrameLayout closeView = null;   //关闭键

    private Typeface typefaceRegular = null;

    private Typeface typefaceBold = null;       //粗体

    private EditText phoneEdit = null;   //手机号输入框

    private AppCompatTextView relationTextView = null;

    private View checkBox = null;

    private PopupWindowBean popupWindowBean = null;

    private UserBase userBase = null;

    private YmDialogLoading loadingDialog = null;  //加载动画

    private String[] relationNames = null; //关系数组

    /**
     * Set to the last array position in initData, to the wheel position on selection, or to 88
     * when the "others" relation is picked.
     */
    private short relationIndex = -1;   //关系下标

    /**
     * Stays null until the picker reports a choice, and send is refused while it is null, so the
     * user must open the picker at least once.
     */
    private String relationName = null; //关系名称

    private RelationPicker relationPicker = null;

    private Activity activity = null;

    /**
     * Callback the send click uses to pass the built UserBase and the follow mode taken from the
     * check box.
     */
    public interface OnUserAddListener {
        /**
         * @param user user
         * @param type 1同意邀请并开启关注；2同意邀请且不开启关注
         */
        void onUserAdd(UserBase user, int type);
    }

    private OnUserAddListener listener = null;

    /**
     * Stores the context, the activity the relation picker is anchored to, and the listener, then
     * runs init so the inflater, fonts and loading dialog exist before the layout is built.
     */
    @SuppressLint("WrongConstant")
    public FamilyUserAddWindow(Context context, Activity activity, OnUserAddListener listener) {
        super(context);
        this.dialogContext = context;
        this.activity = activity;
        this.listener = listener;
        init();
    }

    public FamilyUserAddWindow(Context context, int width) {
        super(context, width);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /** Closes the loading dialog if it is showing. */
    @Override
    public void release() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call inflates a fresh view tree through initView, which also fills data and wires
     * events.
     */
    @Override
    public View getLayout() {
        return initView();
    }

    @Override
    public void init() {
        // Popup covers the whole screen with a translucent black backdrop and accepts outside
        // touches.
        layoutInflater = LayoutInflater.from(context);

        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        setOutsideTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        typefaceRegular = FontCache.getBoldTypeface(dialogContext);
        typefaceBold = FontCache.getBoldTypeface(dialogContext);
        // Built with the argument false; showLoading and release only act on it when it is
        // non-null.
        loadingDialog = new YmDialogLoading.Builder(dialogContext).build(false);
    }

    @Override
    public void initData() {
        // Returns early with no bean, which also skips the relation setup and initEvent at the end
        // of this method.
        popupWindowBean = getPopupWindowBean();    //获取弹窗信息
        if (popupWindowBean == null) {
            return;
        }
        titleView.setText(popupWindowBean.getTitle() == null ? "" : popupWindowBean.getTitle());

        promptView.setText(popupWindowBean.getMessage() != null ? popupWindowBean.getMessage() : "");

        // Only the first color resource is used; with none, the image view is hidden.
        if (popupWindowBean.getColors() != null && popupWindowBean.getColors().size() > 0) {
            avatarView.setBackgroundResource(popupWindowBean.getColors().get(0));
        } else {
            avatarView.setVisibility(View.GONE);
        }

        if (popupWindowBean.getItems() != null && popupWindowBean.getItems().size() > 0) {
            sendTextView.setText(popupWindowBean.getItems().get(0));
        } else {
            sendTextView.setVisibility(View.GONE);
        }

        // When a user is set, the phone field is prefilled from AlertFacade for that user id.
        if (userBase != null) {
            phoneEdit.setText(AlertFacade.getPhoneShowInfo(userBase.getUserId()));
        }

        //关系数组
        relationNames = context.getResources().getStringArray(R.array.family_relation_name);
        // Starts at the last relation, for example 5 for a six-entry array, so the picker opens on
        // that entry.
        relationIndex = (short) (relationNames.length - 1);
        // Selected by default, which makes the send click report type 1 unless the user toggles it
        // off.
        checkBox.setSelected(true);
        initEvent();
    }

    /**
     * Restores the send label after a request and hides the spinner; it reads the first item, so
     * it expects a bean with at least one item as set in initData.
     */
    public void resetSendButton() {
        sendTextView.setText(popupWindowBean.getItems().get(0));
        sendProgressBar.setVisibility(View.GONE);
    }

    /**
     * Removes every space, so a formatted entry like "138 0013 8000" becomes the 11 characters
     * "13800138000".
     */
    private final String removeSpaces(String phone) {
        return phone.replaceAll(" ", "");
    }

    @Override
    public View initView() {
        // Views are looked up before initData because initData writes into them.
        View root = layoutInflater.inflate(R.layout.family_user_add_window, null);

        titleView = root.findViewById(R.id.id_title_tv);
        promptView = root.findViewById(R.id.id_prompt_tv);
        avatarView = root.findViewById(R.id.id_img_iv);
        sendTextView = root.findViewById(R.id.id_send_tv);
        bgLayout = root.findViewById(R.id.id_bg_layout);
        hintLayout = root.findViewById(R.id.id_hint_layout);
        closeView = root.findViewById(R.id.id_close_view);
        phoneEdit = root.findViewById(R.id.id_phone_et);
        relationTextView = root.findViewById(R.id.id_relation_tv);
        sendLayout = root.findViewById(R.id.id_send_layout);
        sendProgressBar = root.findViewById(R.id.id_send_progress_bar);
        checkBox = root.findViewById(R.id.id_check_box);


        initData();

        return root;
    }

    @Override
    public void initEvent() {
        // All five views share one click listener that branches on view id.
        sendLayout.setOnClickListener(clickListener);
        bgLayout.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        relationTextView.setOnClickListener(clickListener);
        checkBox.setOnClickListener(clickListener);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtil.showKeyboardDelayed(v);
                } else {
                    KeyboardUtil.hideKeyboardDelayed(v);
                }
            }
        });

        // Returns true for every touch so touches on the dialog body are consumed and not passed
        // on.
        hintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //手机号输入筛选
        phoneEdit.addTextChangedListener(new TextWatcher() {
                                             // Holds the text before each edit so the emoji filter
                                             // can compare it with the new text.
                                             private String previousText = "";   //避免初始化null
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count,
                                                                           int after) {
                                                 //保存手机号数字
                                                 previousText = s.toString();
                                             }

                                             // Runs the emoji check first and the phone formatting
                                             // second, both writing back into phoneEdit.
                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before,
                                                                       int count) {
                                                 //修改手机号数字
                                                 EmojiTextFilter.setTextIfNoEmoji(phoneEdit, s.toString(),
                                                         previousText);
                                                 //再做手机号格式处理
                                                 TextFormatUtils.setFormattedText(phoneEdit, s.toString(), start,
                                                         before);
                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {

                                             }
                                         }
        );

    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    @Override
    public void showBottom() {
        super.showBottom();
        // Bound after super.showBottom() so getContentView() returns the shown view. Each call
        // replaces the previous layout listener.
        bindKeyboardScroll(getContentView(), hintLayout, dialogContext);
    }

    /**
     * Kept so a later bindKeyboardScroll can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = null;

    //判断键盘高度
    public void bindKeyboardScroll(final View contentView, final View hintLayout, Context context) {
        // Removing the old listener stops two listeners from scrolling the same view.
        if (keyboardLayoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            //当键盘弹出隐藏的时候会 调用此方法。
            @Override
            public void onGlobalLayout() {
                Rect rootRect = new Rect();
                //获取根视图在窗口的可见区域
                contentView.getWindowVisibleDisplayFrame(rootRect);
                //获取根视图的高度
                int rootInvisibleHeight = contentView.getRootView().getHeight();
                //获取根视图在窗口的不可见高度
                int rootHeight = contentView.getRootView().getHeight() - rootRect.bottom;
                // rootHeight holds the height hidden below the visible frame and
                // rootInvisibleHeight holds the full root height.
                int scrollLength = 0;
                // Example: root 2000 px, visible bottom 1200, so 800 hidden exceeds 500 and counts
                // as keyboard shown; with a 1000 px dialog, 60 px status bar and 56 dp at 168 px,
                // the scroll is 800 - 500 + 60 - 168 = 192 px.
                if (rootHeight > (rootInvisibleHeight / 4)) {//不可见高度大于根视图高度的1/4则判定为键盘弹出
                    //计算根视图除对话框外的高度
                    int dialogHeight = rootInvisibleHeight - hintLayout.getHeight();
                    //计算滚动的距离
                    scrollLength = rootHeight - dialogHeight / 2 + DisplayUtil.getStatusBarHeight(context) - DensityUtils.dip2px(context, 56.0f);
                    //设置layout的偏移量
                    contentView.scrollTo(0, scrollLength);
                } else {//把layout归位
                    // Hidden height at or below a quarter returns the content to its unscrolled
                    // position.
                    contentView.scrollTo(0, 0);
                }

            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * 控件点击事件
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        //添加家人
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Every branch and every early return calls the tracking helper, so each click is
            // recorded once.
            int id = v.getId();
            if (id == R.id.id_send_layout) { //发送记录
                //去除空格
                String phone = removeSpaces(phoneEdit.getText().toString()).trim();
                // Checked after removing spaces and trimming, so formatting spaces do not count
                // toward the length.
                if (phone.length() < PHONE_LENGTH) {//如果字数不足
                    showToast(dialogContext.getString(R.string.alone_phone_count));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Send stops with a prompt until the picker has set a relation name.
                if (relationIndex == -1 || relationName == null) {
                    showToast(dialogContext.getString(R.string.family_input_member_relation));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UserBase userBase = new UserBase();
                userBase.setPhoneNo(phone);
                // Relations go out as array position plus one, e.g. position 2 becomes 3, while 88
                // for "others" is sent unchanged.
                userBase.setRelevanceName(relationIndex == 88 ? relationIndex : (short) (relationIndex + 1));
                // Type 1 when the check box is selected, 2 otherwise, matching the listener's
                // documented modes.
                listener.onUserAdd(userBase, checkBox.isSelected() ? 1 : 2);
                sendProgressBar.setVisibility(View.VISIBLE);
                // The label is swapped to a sending text with each "?" replaced by "..." and the
                // spinner is shown; resetSendButton reverses both.
                sendTextView.setText(dialogContext.getString(R.string.family_request_sending).replaceAll("\\?", "..."));

            } else if (id == R.id.id_close_view) { //关闭弹窗
                if (isShowing()) {
                    dismiss();
                }
                // Clearing userBase means a later initData no longer prefills the phone field.
                userBase = null;
            } else if (id == R.id.id_relation_tv) { //开启Relation选择器
                KeyboardUtil.hideKeyboardDelayed(phoneEdit);
                // Hides the keyboard, then builds and shows a new picker 150 ms later on the
                // activity's decor view; the picker starts on the stored relation name, or the
                // array entry at relationIndex when none is set.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relationPicker = new RelationPicker(context, relationName != null && !relationName.equals("") ? relationName : relationNames[relationIndex],
                                relationNames, relationIndex);
                        relationPicker.getPopupWindow().showAtLocation(activity.getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, 0);
                        relationPicker.setListener(new RelationPicker.OnRelationSelectedListener() {
                            @Override
                            public void onRelationSelected(String relation, short index) {
                                relationName = relation;
                                relationIndex = index;
                                // A relation matching the "others" string overrides the reported
                                // position with 88.
                                if (relation.equals(context.getResources().getString(R.string.familyRelationOthers))) {
                                    relationIndex = 88;
                                } else {
                                    relationIndex = index;
                                }
                                relationTextView.setText(relationName);
                            }
                        });
                    }
                }, 150);
            } else if (id == R.id.id_check_box) {
                // The check box has no checked state of its own; its selected flag is toggled and
                // read back on send.
                boolean isSelect = checkBox.isSelected();
                checkBox.setSelected(!isSelect);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


    };

    @Override
    public void showToast(String text) {
        JaldeLio.INSTANCE.makeShortToast(text);
    }


}
