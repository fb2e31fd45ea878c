/*
 * Bottom sheet of option rows. addView only queues ContentItems. onCreate then inflates the layout
 * and builds, in order, a 44 dp centered 16 sp row per item, with a 1 dp divider between rows but
 * none after the last. It then sets up the cancel row and anchors the window full width at the
 * bottom. Rows, the cancel flag and the outside-touch flag are read in onCreate, so they must be
 * set before the dialog is first created. Tapping an option calls its listener without dismissing,
 * while the cancel row always dismisses.
 */
package com.fenvatia.maiwidget.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.maiwidget.R;

import app.date.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部dialog列表,类似 底部选项dialog样式
 *
 */
public class BottomDialog extends Dialog {

    private List<ContentItem> contentChildViews;
    private TextView mCancelTv;
    private LinearLayout mContentLayout;
    /**
     * 0 selects the default gray, so a color value of exactly 0 cannot be requested for a row.
     */
    public static final int NORMAL_TEXT_COLOR = 0;
    private Context context;

    /**
     * Read only in onCreate, together with cancelTouchOutside.
     */
    private boolean isNeedCancel = true;
    private DialogInterface.OnClickListener cancelListener;
    private boolean cancelTouchOutside = true;

    public BottomDialog(Context context) {
        this(context, R.style.widget_dialog);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        contentChildViews = new ArrayList<>();
    }


    /**
     * isLast only suppresses the trailing divider. Every item still gets its row.
     */
    private void addChildView(ContentItem item, boolean isLast) {
        TextView textView = new TextView(context);
        textView.setText(ContentItem.textOf(item));
        textView.setOnClickListener(v -> {
            if (item.getClickListener() != null) {
                // The which argument is always 0 whatever the row's position, so each row needs
                // its own listener to tell rows apart.
                item.getClickListener().onClick(BottomDialog.this, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (item.getTextColor() == NORMAL_TEXT_COLOR) {
            textView.setTextColor(context.getResources().getColor(R.color.widget_gray33));
        } else {
            textView.setTextColor(item.getTextColor());
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(context, 44));
        mContentLayout.addView(textView, params);

        View view = new View(context);
        view.setBackgroundColor(context.getResources().getColor(R.color.widget_new_line_color));
        // The divider view is created for every row but added only between rows.
        if (!isLast) {
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, 1));
            mContentLayout.addView(view, lineParams);
        }
    }

    /**
     * Queues the item only. Items added after onCreate has run never appear.
     */
    public BottomDialog addView(String text, int textColor, DialogInterface.OnClickListener listener) {
        ContentItem contentItem = new ContentItem();
        contentItem.setClickListener(listener);
        contentItem.setText(text);
        contentItem.setTextColor(textColor);
        contentChildViews.add(contentItem);
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_dialog_bottom, null);
        setContentView(view);

        mContentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        mCancelTv = view.findViewById(R.id.tv_cancel);

        // Example: with three items, rows 0 and 1 get a divider after them and row 2 does not.
        for (int i = 0; i < contentChildViews.size(); i++) {
            ContentItem contentItem = contentChildViews.get(i);
            addChildView(contentItem, i == contentChildViews.size() - 1);
        }

        if (isNeedCancel) {
            mCancelTv.setVisibility(View.VISIBLE);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }

        // The cancel listener gets which -1 and runs before dismiss. The dialog dismisses even if
        // no listener is set.
        mCancelTv.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(BottomDialog.this, -1);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.y = 0;// 新位置Y坐标
        lp.x = 0;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(lp);
        // One flag drives both outside-touch and back-key cancelling.
        setCanceledOnTouchOutside(cancelTouchOutside);
        setCancelable(cancelTouchOutside);
    }

    public void isNeedCancel(boolean needCancel) {
        isNeedCancel = needCancel;
    }

    public void setOnCancelListener(DialogInterface.OnClickListener listener) {
        // Read at click time, so unlike the other setters it may be changed after the dialog is
        // shown.
        this.cancelListener = listener;
    }


    public void setCanceledTouchOutside(boolean cancel) {
        cancelTouchOutside = cancel;
    }

    /**
     * Plain holder for one option's text, color and listener; textOf reads the text field
     * directly.
     */
    public static class ContentItem {
        public DialogInterface.OnClickListener clickListener;
        public String text;
        public int textColor;

        public DialogInterface.OnClickListener getClickListener() {
            return clickListener;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public static String textOf(ContentItem contentItem) {
            return contentItem.text;
        }
    }
}
