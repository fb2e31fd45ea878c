/*
 * Holds each setter's value in a field and applies them all in onCreate, which the platform runs
 * once, when the dialog is first shown, so values set after that do not reach the views. Every
 * setter returns this, so calls can be chained before show(). Text parts go through showText, and
 * the content list gets one plain TextView per line. The confirm click and every cancel path each
 * end at the same listener.
 */
package com.fenvatia.scale.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

import java.util.List;

/**
 * The older version's confirm dialog (older-version helper, written from its callers): an optional top
 * image, title, message, list of content lines, content and sub content, a confirm button and, once a
 * cancel text is set, a cancel button, and a close button. Each part shows only when it is set. Confirm
 * calls the listener's onConfirm, cancel and close its onCancel; each then dismisses the dialog.
 */
public class ConfirmDialog2 extends Dialog {

    /** Told which button closed the dialog. */
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    private CharSequence titleText;
    private CharSequence message;
    private CharSequence contentText;
    private CharSequence subContentText;
    private List<String> contentList;
    private CharSequence confirmText;
    private CharSequence cancelText;
    /**
     * Zero, the default, leaves the top image view untouched.
     */
    private int topImageRes;
    /**
     * Zero or less keeps the image view's size from the layout.
     */
    private int imageSizeDp;
    private int closeVisibility = View.VISIBLE;
    private ConfirmDialogListener listener;

    public ConfirmDialog2(Context context) {
        super(context, R.style.widget_dialog);
    }

    public ConfirmDialog2 setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfirmDialog2 setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog2 setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public ConfirmDialog2 setSubContentText(CharSequence subContentText) {
        this.subContentText = subContentText;
        return this;
    }

    public ConfirmDialog2 setContentList(List<String> contentList) {
        this.contentList = contentList;
        return this;
    }

    public ConfirmDialog2 setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog2 setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /** The drawable shown above the title. */
    public ConfirmDialog2 setTopImage(int drawableRes) {
        this.topImageRes = drawableRes;
        return this;
    }

    /** Width and height of the top image in dp. */
    public ConfirmDialog2 setImageSize(int sizeDp) {
        this.imageSizeDp = sizeDp;
        return this;
    }

    /** View.VISIBLE, INVISIBLE or GONE for the close button. */
    public ConfirmDialog2 setCloseVisibility(int visibility) {
        this.closeVisibility = visibility;
        return this;
    }

    public ConfirmDialog2 setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm2);
        Window window = getWindow();
        if (window != null) {
            // The dialog takes 80% of the screen width, for example 1080 px gives 864 px, and its
            // height wraps the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImageView topImage = findViewById(R.id.confirm2_top_image);
        if (topImageRes != 0) {
            topImage.setImageResource(topImageRes);
            if (imageSizeDp > 0) {
                // Converts dp to pixels and truncates, for example 40 dp at density 2.75 gives 110
                // px.
                int size = (int) (imageSizeDp * getContext().getResources().getDisplayMetrics().density);
                topImage.getLayoutParams().width = size;
                topImage.getLayoutParams().height = size;
            }
            topImage.setVisibility(View.VISIBLE);
        }
        // Empty or null texts leave their views at the visibility the layout gives them.
        showText(R.id.confirm2_title, titleText);
        showText(R.id.confirm2_message, message);
        showText(R.id.confirm2_content, contentText);
        showText(R.id.confirm2_sub_content, subContentText);

        LinearLayout listLayout = findViewById(R.id.confirm2_content_list);
        // A null or empty list leaves the list layout at its layout visibility. Lines are appended
        // to whatever the layout already holds.
        if (contentList != null && !contentList.isEmpty()) {
            for (String line : contentList) {
                TextView lineView = new TextView(getContext());
                lineView.setText(line);
                listLayout.addView(lineView);
            }
            listLayout.setVisibility(View.VISIBLE);
        }

        TextView confirmView = findViewById(R.id.confirm2_confirm);
        // Without a confirm text the button keeps its layout text, and it is wired up either way.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        // The dialog is dismissed before onConfirm runs. Dismissing does not fire the cancel
        // listener, so a confirm never reaches onCancel.
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        TextView cancelView = findViewById(R.id.confirm2_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
        }
        // cancel() dismisses the dialog and fires the listener set below, so onCancel runs after
        // the dialog closes.
        cancelView.setOnClickListener(v -> cancel());

        View closeView = findViewById(R.id.confirm2_close);
        // Applies the close button's visibility as set, VISIBLE unless setCloseVisibility changed
        // it.
        closeView.setVisibility(closeVisibility);
        closeView.setOnClickListener(v -> cancel());

        // Every cancel funnels through here: the cancel and close buttons, and also the back key
        // or any other route that cancels the dialog.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * Looks up the view only when there is text, then sets that text and makes the view visible.
     */
    private void showText(int viewId, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = findViewById(viewId);
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
