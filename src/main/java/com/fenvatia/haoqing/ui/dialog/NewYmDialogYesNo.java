/*
 * Builds a yes/no dialog from the new_ymdialog_yes_no layout, configured through chainable builder
 * methods that write straight to its views. The layout and views are created in the constructor,
 * so the builders can run any time before showDialog, which sets the content view and shows it
 * unless already showing. Both buttons share one click listener, wired only once
 * builderOnClickListener supplies it.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

import app.util7.ViewUtil;

public class NewYmDialogYesNo extends Dialog {

    private Context mContext;

    private AppCompatTextView mTitleTv = null;
    private AppCompatTextView mContentTv = null;
    private View mCenterDividerLine = null;
    private View mBlowCenterLine = null;
    private AppCompatTextView mLeftTv = null;
    private AppCompatTextView mRightTv = null;

    private View.OnClickListener mOnClickListener = null;
    private View mDialogView = null;

    public NewYmDialogYesNo(@NonNull Context context) {
        this(context, 0);
        mContext = context;
    }

    public NewYmDialogYesNo(@NonNull Context context, int themeResId) {
        super(context, com.fenvatia.haoqing.base.common.R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        mDialogView = ViewUtil.inflateView(mContext, null, R.layout.new_ymdialog_yes_no);
        mTitleTv = mDialogView.findViewById(R.id.id_title_tv);
        mContentTv = mDialogView.findViewById(R.id.id_content_tv);
        mCenterDividerLine = mDialogView.findViewById(R.id.id_center_divider_line);
        mBlowCenterLine = mDialogView.findViewById(R.id.id_below_center_line);
        mLeftTv = mDialogView.findViewById(R.id.id_left_tv);
        mRightTv = mDialogView.findViewById(R.id.id_right_tv);
        // At construction mOnClickListener is still null, so this call returns without wiring
        // anything; builderOnClickListener calls it again.
        initEvent();
    }

    private void initEvent() {
        if (mOnClickListener == null) return;
        mLeftTv.setOnClickListener(mOnClickListener);
        mRightTv.setOnClickListener(mOnClickListener);
    }

    public NewYmDialogYesNo builderTitleTvWord(String titleTv) {
        mTitleTv.setText(titleTv);
        return this;
    }

    public NewYmDialogYesNo builderContentTvWord(String contentTv) {
        // Makes the content view visible whenever text is set through this method.
        mContentTv.setVisibility(View.VISIBLE);
        mContentTv.setText(contentTv);
        return this;
    }

    public NewYmDialogYesNo builderLeftTvWord(String leftTv) {
        mLeftTv.setText(leftTv);
        return this;
    }

    public NewYmDialogYesNo builderRightTvWord(String rightTv) {
        mRightTv.setText(rightTv);
        return this;
    }

    /**
     * For a single-button dialog: hides the left button and mBlowCenterLine, leaving only the
     * right button.
     */
    public NewYmDialogYesNo builderSingleRightTvWord(String rightTv) {
        mRightTv.setText(rightTv);
        mLeftTv.setVisibility(View.GONE);
        mBlowCenterLine.setVisibility(View.GONE);
        return this;
    }

    public NewYmDialogYesNo builderTitleTvSize(int titleTvSize) {
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTvSize);
        return this;
    }

    /**
     * The argument goes straight to setVisibility, so it must be a View visibility constant such
     * as View.GONE.
     */
    public NewYmDialogYesNo builderRightTvVisibility(int rightTvSize) {
        mRightTv.setVisibility(rightTvSize);
        return this;
    }

    public NewYmDialogYesNo builderLeftTvCoolor(@ColorInt int leftTvColor) {
        mLeftTv.setTextColor(leftTvColor);
        return this;
    }

    public NewYmDialogYesNo builderRightTvCoolor(@ColorInt int rightTvColor) {
        mRightTv.setTextColor(rightTvColor);
        return this;
    }

    public void builderOnClickListener(View.OnClickListener listener) {
        // The same listener is set on both buttons, so it must tell them apart by the clicked
        // view; this method returns nothing, so it ends a builder chain.
        mOnClickListener = listener;
        initEvent();
    }
    public void dismissYesNoDialog(){
        if (this.isShowing()) {
            this.dismiss();
        }
    }
    public void showDialog() {
        if (this.isShowing()) return;
        // Sets the content view on every show; calling showDialog while the dialog is visible does
        // nothing.
        this.setContentView(mDialogView);
        show();
    }
}
