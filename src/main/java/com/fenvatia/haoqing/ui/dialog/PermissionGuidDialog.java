/*
 * Shows a dialog whose title, description, cancel text, confirm text and close button are stored
 * by chained setters and copied into the views only when show() runs. The constructor inflates the
 * layout and finds the views at once, so setters and buildView can touch them before the dialog is
 * created. onCreate puts that view into a full-screen window with a transparent background.
 * Confirm and cancel pass which 0 to the listener the caller supplied, or dismiss the dialog when
 * there is none. A supplied listener must therefore dismiss the dialog itself if it should close.
 * Setters called after show() take effect on the next show().
 */
package com.fenvatia.haoqing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import app.date.StringUtil;

public class PermissionGuidDialog extends Dialog {

    private View contentView;

    private TextView mTitleTv;
    private TextView mDescTv;
    private TextView mCancleTv;
    private TextView mGoTv;
    private FrameLayout mCloseFl;

    private String titleStr;
    private String descStr;
    private String cancleStr;
    private String sureStr;
    private boolean isShowCloseIv;

    private DialogInterface.OnClickListener mGoClickListener;
    private DialogInterface.OnClickListener mCancleListener;

    private View view;


    /**
     * Theme id 0 lets Dialog fall back to the default dialog theme of the context.
     */
    public PermissionGuidDialog(@NonNull Context context) {
        this(context, 0);
    }

    public PermissionGuidDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();

    }

    /**
     * hasValue decides each view, and this method only ever makes views visible, never hides them.
     * Whether an unset view starts hidden depends on the layout. Each call sets the three click
     * listeners again, replacing those from an earlier show.
     */
    private void buildView() {
        if (StringUtil.hasValue(titleStr)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(titleStr);
        }
        if (StringUtil.hasValue(descStr)) {
            mDescTv.setVisibility(View.VISIBLE);
            mDescTv.setText(descStr);
        }
        if (StringUtil.hasValue(cancleStr)) {
            mCancleTv.setText(cancleStr);
            mCancleTv.setVisibility(View.VISIBLE);
        }
        if (StringUtil.hasValue(sureStr)) {
            mGoTv.setVisibility(View.VISIBLE);
            mGoTv.setText(sureStr);
        }
        if (isShowCloseIv) {
            mCloseFl.setVisibility(View.VISIBLE);
        }
        PermissionGuidDialog dialog=this;
        mCloseFl.setOnClickListener(view -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mGoTv.setOnClickListener(view -> {
            // The listener gets which 0, not a DialogInterface button constant, and the dialog
            // stays open unless the listener dismisses it.
            if (mGoClickListener != null) {
                mGoClickListener.onClick(dialog, 0);
            } else {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mCancleTv.setOnClickListener(view -> {
            if (mCancleListener != null) {
                mCancleListener.onClick(dialog, 0);
            } else {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Runs from the constructor, before onCreate, so the view fields are never null when setters,
     * buildView or onCreate use them.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_permiss_guide, null);
        mTitleTv = contentView.findViewById(R.id.tv_title);
        mDescTv = contentView.findViewById(R.id.tv_desc);
        mGoTv = contentView.findViewById(R.id.tv_go);
        mCancleTv = contentView.findViewById(R.id.tv_cancel);
        mCloseFl = contentView.findViewById(R.id.fl_close);
    }

    /**
     * Only builds and configures the dialog; the caller still has to call show().
     */
    public static PermissionGuidDialog newDialogShow(Context context, String title
            , String desc) {
        PermissionGuidDialog dialog = new PermissionGuidDialog(context);
        dialog.setTitleStr(title);
        dialog.setDescStr(desc);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;

        // getAttributes returns the window's live parameters, so this overwrites the CENTER stored
        // in lp above, and setAttributes applies BOTTOM.
        getWindow().setGravity(Gravity.BOTTOM);


        Window dialogWindow = getWindow();
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // The transparent window background replaces the theme's dialog frame, so only the
        // inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * A null listener makes the cancel button simply dismiss; an empty or null text keeps the
     * button from being made visible.
     */
    public PermissionGuidDialog setCancleStr( String str, DialogInterface.OnClickListener clickListener) {
        this.cancleStr = str;
        this.mCancleListener = clickListener;
        return this;
    }

    public PermissionGuidDialog setDescStr(String str) {
        this.descStr = str;
        return this;
    }

    public PermissionGuidDialog setShowCloseIv(boolean showCloseIv) {
        isShowCloseIv = showCloseIv;
        return this;
    }

    /**
     * A null listener makes the confirm button simply dismiss the dialog.
     */
    public PermissionGuidDialog setSureStr(String str, DialogInterface.OnClickListener clickListener) {
        this.sureStr = str;
        this.mGoClickListener = clickListener;
        return this;
    }

    public PermissionGuidDialog setTitleStr(String str) {
        this.titleStr = str;
        return this;
    }

    @Override
    public void show() {
        // Views are filled before super.show(). On the first show, super.show() also triggers
        // onCreate, which installs contentView.
        buildView();
        super.show();
    }
}
