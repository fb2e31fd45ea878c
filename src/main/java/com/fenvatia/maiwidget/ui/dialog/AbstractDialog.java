/*
 * Base for dialogs built by chained setters. Text setters take a String or a string resource id
 * and only store text, listeners and colors in protected fields, which a subclass reads when it
 * binds its views. Visibility and color setters act at once on view fields that a subclass fills,
 * and do nothing while those are null. createView inflates ResourceLayoutId only once
 * setLayoutViewId has set it to a nonzero value. showAndDissAuto posts a delayed dismiss to
 * TaskExecutor, and activityDestory removes that runnable from TaskExecutor's handler.
 */
package com.fenvatia.maiwidget.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import task.TaskExecutor;

/**
 * 对话框实现类
 *
 */
public class AbstractDialog extends Dialog {
    /**
     * Used to resolve string resource ids and to get the inflater and window services.
     */
    public Context context;
    protected String title = null;
    protected String message = null;
    protected String buttonYesText = null;
    protected String buttonNoText = null;
    /**
     * 按钮颜色设置
     */
    protected int textYesColor;
    /**
     * Both colors start at 0 and are set only by the three-argument text setters. A subclass
     * decides when to apply them.
     */
    protected int textNoColor;

    protected DialogInterface.OnClickListener btnYesClickListener;
    protected DialogInterface.OnClickListener btnNoClickListener;

    protected TextView titleView;
    protected TextView messageView;
    protected TextView dlgNoButton;
    protected TextView dlgYesButton;
    protected View buttonDivider;
    protected View contentView;

    /**
     * 设置消息体和title字体大小
     */
    protected int msgTextSize = -1;
    /**
     * -1 means no size was set, and a subclass keeps the layout's own size.
     */
    protected int titleTextSize = -1;
    /**
     * 消息体图片
     */
    protected ImageView image = null;

    /**
     * Dialog 的布局资源 ID
     */
    protected int ResourceLayoutId = 0;
    /**
     * An int tag that callers set and read back; nothing in this class acts on it.
     */
    private int action;

    public AbstractDialog(Context context, int dialogStyleId) {
        super(context, dialogStyleId);
        this.context = context;
    }

    public AbstractDialog(Context context, int dialogStyleId, int action) {
        super(context, dialogStyleId);
        this.context = context;
        this.action = action;
    }

    /**
     * One shared instance, so removeCallbacks in activityDestory can match the exact object posted
     * by showAndDissAuto.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public void activityDestory() {
        // Call this when the host is torn down, so a pending two-second auto-dismiss is dropped.
        TaskExecutor.getInstance().getHandler().removeCallbacks(dismissRunnable);
    }

    public int getAction() {
        return action;
    }

    /**
     * 创建Dialog
     */
    public AbstractDialog createDialog() {
        // The result is whatever getLayout returns, which is null unless a subclass overrides it.
        return getLayout();
    }

    /**
     * 由子类返回具体的对话框，基类返回 null
     */
    public AbstractDialog getLayout() {
        return null;
    }

    /**
     * 通过资源文件，创建dialog的layoutview
     */
    public void createView() {
        // With no layout id set, nothing is inflated and contentView stays null.
        if (ResourceLayoutId != 0) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; it is attached to the window only through setContentView.
            contentView = inflater.inflate(ResourceLayoutId, null);
            setContentView(contentView);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    public View getMessageView() {
        return messageView;
    }

    public View getYesBtnView() {
        return dlgYesButton;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * 设置反面的按钮文字
     */
    public AbstractDialog setBtnNoText(final Object buttonNoText, final DialogInterface.OnClickListener listener) {
        // A String is stored as is and an Integer is resolved as a string resource id. Any other
        // type, including null, throws IllegalArgumentException.
        if (buttonNoText instanceof String) {
            this.buttonNoText = (String) buttonNoText;
        } else if (buttonNoText instanceof Integer) {
            this.buttonNoText = context.getString((Integer) buttonNoText);
        } else {
            throw new IllegalArgumentException("IllegalArgumentException in AbstractDialog, please check it");
        }
        this.btnNoClickListener = listener;
        return this;
    }


    public AbstractDialog setBtnNoTextColor(final int textColor) {
        // Applied at once and not remembered, so it has no effect if called before the subclass
        // has looked up the button.
        if (dlgNoButton != null) {
            dlgNoButton.setTextColor(textColor);
        }
        return this;
    }

    /**
     * 设置反面的按钮可见
     */
    public AbstractDialog setBtnNoVisible(boolean show) {

        if (show && null != dlgNoButton) {
            dlgNoButton.setVisibility(View.VISIBLE);
            // The divider returns only when both buttons end up visible.
            if (buttonDivider != null && dlgYesButton != null && dlgYesButton.getVisibility() == View.VISIBLE) {
                buttonDivider.setVisibility(View.VISIBLE);
            }
            return this;
        }

        // Hiding also hides the shared button divider. Showing the button again brings the
        // divider back while the yes button is visible.
        if (!show && null != dlgNoButton) {
            dlgNoButton.setVisibility(View.GONE);
            if (buttonDivider != null) {
                buttonDivider.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 设置正面的按钮文字
     */
    public AbstractDialog setBtnYesText(final Object buttonYesText, final DialogInterface.OnClickListener listener) {
        if (buttonYesText instanceof String) {
            this.buttonYesText = (String) buttonYesText;
        } else if (buttonYesText instanceof Integer) {
            this.buttonYesText = context.getString((Integer) buttonYesText);
        } else {
            throw new IllegalArgumentException("IllegalArgumentException in AbstractDialog, please check it");

        }

        this.btnYesClickListener = listener;
        return this;
    }


    public AbstractDialog setBtnYesTextColor(final int textColor) {
        if (dlgYesButton != null) {
            dlgYesButton.setTextColor(textColor);
        }
        return this;
    }

    /**
     * 设置正面的按钮可见
     */
    public AbstractDialog setBtnYesVisible(boolean show) {
        // Unlike setBtnNoVisible, showing this button does not bring the divider back.
        if (show && null != dlgYesButton) {
            dlgYesButton.setVisibility(View.VISIBLE);
            return this;
        }
        if (!show && null != dlgYesButton) {
            dlgYesButton.setVisibility(View.GONE);
            if (buttonDivider != null) {
                buttonDivider.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public AbstractDialog setButtonYesListener(DialogInterface.OnClickListener yesbtnlistener) {
        this.btnYesClickListener = yesbtnlistener;
        return this;
    }

    /**
     * 设置图像是否可见
     */
    public AbstractDialog setImageVisible(boolean show) {
        if (null == image) {
            // Returns null rather than this when no image view is set, so a chained call must
            // check the result.
            return null;
        }
        if (show) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        return this;
    }

    public AbstractDialog setIsCanOutCanale(boolean isoutcanle) {
        // Covers only touches outside the window. Back-key cancelling keeps its own setting.
        this.setCanceledOnTouchOutside(isoutcanle);
        return this;
    }

    /**
     * setLayoutViewId.
     *
     */
    public AbstractDialog setLayoutViewId(int layoutresourceid) {
        this.ResourceLayoutId = layoutresourceid;
        return this;
    }

    public AbstractDialog setMessage(final String message) {
        this.message = message;
        return this;
    }

    public AbstractDialog setMessageTextSize(int textSize) {
        this.msgTextSize = textSize;
        return this;
    }

    public AbstractDialog setTitle(final String title) {
        this.title = title;
        return this;
    }

    public AbstractDialog setTitleTextSize(int titleSize) {
        this.titleTextSize = titleSize;
        return this;
    }

    /**
     * 设置标题可见
     */
    public AbstractDialog setTitleVisible(boolean show) {
        if (show && null != titleView) {
            titleView.setVisibility(View.VISIBLE);
            return this;
        }
        if (!show && null != titleView) {
            titleView.setVisibility(View.GONE);
            return this;
        }
        return this;
    }

    public void setWindowAlpha(float windowAlpha) {
        // Despite the parameter name, this sets dimAmount, the dimming behind the window, from 0
        // (none) to 1 (fully dark).
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.dimAmount = windowAlpha;
        this.getWindow().setAttributes(attributes);
    }


    public void setWindowFillScreen() {
        WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Only the width changes, to the full display width. The height keeps its current value,
        // and the window is centered.
        attributes.width = manage.getDefaultDisplay().getWidth();
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setAttributes(attributes);
    }


    /**
     * 展示对话框，2000ms后自动dismiss
     */
    public void showAndDissAuto() {
        this.show();
        // The dismiss runs 2000 ms after show unless activityDestory removes it first.
        TaskExecutor.getInstance().postDelayed(dismissRunnable, 2000L);
    }

    public AbstractDialog setBtnNoText(Object buttonNoText, int textNoColor, DialogInterface.OnClickListener listener) {
        if (buttonNoText instanceof String) {
            this.buttonNoText = (String) buttonNoText;
        } else if (buttonNoText instanceof Integer) {
            this.buttonNoText = context.getString((Integer) buttonNoText);
        } else {
            throw new IllegalArgumentException("IllegalArgumentException in AbstractDialog, please check it");
        }
        this.btnNoClickListener = listener;
        // Like the two-argument form, but it also stores the color that the subclass applies when
        // it binds the no button.
        this.textNoColor = textNoColor;

        return this;
    }


    /**
     * Sets the yes button. A textYesColor of 0 keeps the layout's color.
     */
    public AbstractDialog setBtnYesText(Object buttonYesText, int textYesColor, DialogInterface.OnClickListener listener) {
        if (buttonYesText instanceof String) {
            this.buttonYesText = (String) buttonYesText;
        } else if (buttonYesText instanceof Integer) {
            this.buttonYesText = context.getString((Integer) buttonYesText);
        } else {
            throw new IllegalArgumentException("IllegalArgumentException in AbstractDialog, please check it");
        }
        // Stored only. The subclass applies it when the dialog is shown.
        this.textYesColor = textYesColor;
        this.btnYesClickListener = listener;
        return this;
    }
}
