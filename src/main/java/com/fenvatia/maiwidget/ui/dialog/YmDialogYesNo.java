/*
 * Yes/no confirmation dialog. The constructor stores the title and message, inflates the given
 * layout or a default one, and looks up the title, message, divider and button views. That is why
 * setters that touch views work right after construction. Text, sizes, colors and listeners stored
 * through the base setters reach the views only in fitTogether, which show runs before every
 * display, so changes made between shows take effect. An empty title gets a default text, an empty
 * message hides the message view, and button labels are padded with a space on each side.
 */
package com.fenvatia.maiwidget.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.maiwidget.R;

/**
 * 对话框实现类，带有"是，否"按钮的对话框
 *
 */
public class YmDialogYesNo extends AbstractDialog {

    private final int gravity;
    private final boolean isShowTitle;

    /**
     * 带有：是，否按钮 及标题 的提示框
     */
    public YmDialogYesNo(Context context, String message) {
        this(context, null, message);
    }

    /**
     * 带有：是，否按钮 及标题 的提示框
     */
    public YmDialogYesNo(Context context, String title, String message) {
        this(context, title, message, 0);
    }

    /**
     * 带有：是，否按钮 及标题 的提示框
     */
    public YmDialogYesNo(Context context, int title, int message) {
        // Both ids are resolved here, so they must be valid string resources.
        this(context, context.getString(title), context.getString(message), 0);
    }

    /**
     * 带有：是，否按钮 及标题 的提示框
     */
    public YmDialogYesNo(Context context, String title, String message, int layoutId) {
        super(context, R.style.widget_dialog);
        this.title = title;
        this.message = message;

        gravity = 0;
        isShowTitle = true;
        // A layoutId of 0 selects the default yes/no layout.
        if (0 == layoutId) {
            layoutId = R.layout.widget_ymdialog_yesorno;
        }
        // The id must be set before createView, which inflates only a nonzero id, and initView
        // needs the contentView it produces.
        setLayoutViewId(layoutId);
        createView();// 创建视图
        initView();
    }

    protected View centerDividerLine = null;

    public AbstractDialog setCenterDividerVisible(boolean show) {
        if (null == centerDividerLine) {
            // Returns null, not this, when the layout has no center divider.
            return null;
        }
        if (show) {
            centerDividerLine.setVisibility(View.VISIBLE);
        } else {
            centerDividerLine.setVisibility(View.GONE);
        }

        return this;
    }


    @Override
    public AbstractDialog getLayout() {
        // Returning this makes the inherited createDialog hand back this dialog.
        return this;
    }

    /**
     * 将base 的属性，和子类属性 二合一 （使得ResourceLayoutId成为脚手架模样） 此方法供其他子类父类调用
     */
    public AbstractDialog fitTogether() {
        // A null or empty title is replaced here, so the title view always shows some text.
        if (TextUtils.isEmpty(title)) {
            title = "温馨提示";
        }

        if (titleView != null) {
            titleView.setText(title);

            if (titleTextSize != -1) {
                // setTextSize with a bare number uses sp units, and -1 leaves the layout's size.
                titleView.setTextSize(titleTextSize);
            }
        }

        if (messageView != null) {
            if (msgTextSize != -1) {
                messageView.setTextSize(msgTextSize);
            }

            // Empty or null hides the message view entirely, not just its text.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }

        }

        final String yesText;
        if (TextUtils.isEmpty(buttonYesText)) {
            yesText = " 是 ";
        } else {
            // Example: buttonYesText "OK" becomes " OK ", and an empty value gives " 是 ".
            yesText = " " + buttonYesText + " ";
        }

        final String noText;
        if (TextUtils.isEmpty(buttonNoText)) {
            noText = " 否 ";
        } else {
            noText = " " + buttonNoText + " ";
        }

        if (dlgYesButton != null) {
            dlgYesButton.setText(yesText);

            // 0, the default, keeps the color from the layout.
            if (textYesColor != 0) {
                dlgYesButton.setTextColor(textYesColor);
            }

            // This runs inside the yes-button block, so the no color is applied only when the yes
            // button also exists.
            if (textNoColor != 0 && dlgNoButton != null) {
                dlgNoButton.setTextColor(textNoColor);
            }

            // 设置是的按钮事件
            if (btnYesClickListener != null) {
                dlgYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The click only forwards to the listener, with which -1, and leaves
                        // dismissing to it. Without a listener this code installs no click
                        // handler.
                        YmDialogYesNo.this.btnYesClickListener.onClick(YmDialogYesNo.this, -1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        if (dlgNoButton != null) {
            dlgNoButton.setText(noText);

            // 设置否按钮事件
            if (btnNoClickListener != null) {
                dlgNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The no button also passes -1, which is DialogInterface.BUTTON_POSITIVE,
                        // so a listener shared by both buttons cannot tell them apart by which.
                        YmDialogYesNo.this.btnNoClickListener.onClick(YmDialogYesNo.this, -1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        return this;
    }

    /**
     * 初始化相应的系列控件
     */
    public void initView() {
        // findViewById returns null for an id missing from the layout. Most setters check for
        // that, but setTitleColor and setMessageColor do not.
        titleView = (TextView) contentView.findViewById(R.id.txtDlgTitle);
        messageView = (TextView) contentView.findViewById(R.id.txtDlgShowMsg);

        centerDividerLine = (View) contentView.findViewById(R.id.center_divider_line);
        buttonDivider = (View) contentView.findViewById(R.id.btnDivider);

        dlgYesButton = (TextView) contentView.findViewById(R.id.txtDlgBtnYes);
        dlgNoButton = (TextView) contentView.findViewById(R.id.txtDlgBtnNo);
    }

    @Override
    public void show() {
        // Binding runs before the dialog appears, on every show, so values changed since the last
        // show are applied.
        fitTogether();
        super.show();
    }

    /**
     * 设置标题颜色
     */
    public AbstractDialog setTitleColor(final int textColor) {
        // Requires the layout to contain the title view, since there is no null check.
        titleView.setTextColor(textColor);
        return this;
    }

    /**
     * 设置内容颜色
     */
    public AbstractDialog setMessageColor(final int textColor) {
        messageView.setTextColor(textColor);
        return this;
    }

    /**
     * 直接通过gravity 判断
     */
    public void setTextGravity(int gravity) {
        // 0 is ignored. The gravity applies at once, and fitTogether does not apply it again.
        if (gravity != 0 && messageView != null) {
            messageView.setGravity(gravity);
        }
    }

    public View getDlgNoBtnView() {
        return dlgNoButton;
    }
}
