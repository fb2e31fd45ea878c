/*
 * Yes/no confirmation dialog built from chained setters that store the title, message, button
 * labels, visibilities and click actions in fields. onCreateView inflates the layout, finds the
 * views and calls fitTogether, which copies those fields into the views. A setter used after that
 * changes only its field until fitTogether runs again. onActivityCreated makes the window fill the
 * screen over a translucent background and lets an outside touch cancel it. Showing and dismissing
 * come from BaseDialogFragment.
 */
package com.fenvatia.scale.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import logging.Logger;
import com.fenvatia.scale.R;

import org.apache.commons.lang.StringUtils;

public class YmDialogFragmentYesNo extends BaseDialogFragment {
    public Context context;

    private View rootView;
    protected TextView titleView;
    protected TextView messageView;
    private View centerDividerLine;
    protected TextView yesButton;
    protected TextView noButton;
    protected View buttonDivider;

    protected String title = null;
    protected String message = null;
    protected String yesText = null;
    protected String noText = null;

    protected Runnable yesClickListener;
    protected Runnable noClickListener;

    /**
     * Both default to 0, which equals View.VISIBLE, so the buttons show unless a setter hides
     * them.
     */
    private int noBtnVisible;
    private int yesBtnVisible;

    public YmDialogFragmentYesNo setTitle(String value) {
        this.title = value;
        return this;
    }

    public YmDialogFragmentYesNo setMessage(String value) {
        this.message = value;
        return this;
    }

    /**
     * Writes to the view at once rather than to a field, so the views must already exist, and a
     * later fitTogether resets the divider to the no button's visibility.
     */
    public YmDialogFragmentYesNo setButtonDividerVisibilty(int visibility) {
        buttonDivider.setVisibility(visibility);
        return this;
    }

    public YmDialogFragmentYesNo setButtonYesText(String s) {
        this.yesText = s;
        return this;
    }

    public YmDialogFragmentYesNo setBtnNoVisible(int visible) {
        this.noBtnVisible = visible;
        return this;
    }

    public YmDialogFragmentYesNo setBtnYesVisible(int visible) {
        this.yesBtnVisible = visible;
        return this;
    }

    public YmDialogFragmentYesNo setButtonNoText(String s) {
        this.noText = s;
        return this;
    }

    /**
     * The action only runs on click and does not dismiss the dialog; it is attached only if set
     * before fitTogether runs.
     */
    public void setBtnYesClickListener(Runnable yesClickListener) {
        this.yesClickListener = yesClickListener;
    }

    public void setBtnNoClickListener(Runnable noClickListener) {
        this.noClickListener = noClickListener;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onActivityCreated puts the content
        // view into the dialog, because Android rejects requestFeature once content has been
        // added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.black_70);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        getDialog().setCanceledOnTouchOutside(true);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ymdialogfragment_yesorno, null);
        initViews();
        Logger.debug("owen", "onCreateView。。。。");
        // fitTogether returns this, so its rootView is the view just inflated.
        return fitTogether().rootView;
    }

    private void initViews() {
        //初始化布局
        titleView = (TextView) rootView.findViewById(R.id.txtDlgTitle);
        messageView = (TextView) rootView.findViewById(R.id.txtDlgShowMsg);
        centerDividerLine = rootView.findViewById(R.id.center_divider_line);
        buttonDivider = rootView.findViewById(R.id.btnDivider);
        yesButton = (TextView) rootView.findViewById(R.id.txtDlgBtnYes);
        noButton = (TextView) rootView.findViewById(R.id.txtDlgBtnNo);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        super.setDismissListener(dismissListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    public YmDialogFragmentYesNo fitTogether() {

        // An empty or null title is replaced by the default, and the default is written back to
        // the field.
        title = StringUtils.isEmpty(title) ? "温馨提示" : title;
        if (this.titleView != null)
            this.titleView.setText(this.title);

        // A null message leaves whatever text the layout already has.
        if (this.messageView != null && this.message != null)
            this.messageView.setText(this.message);

        // Labels get one space on each side. The fields are left as set, so every further call to
        // fitTogether pads them only once.
        String shownYesText = StringUtils.isEmpty(yesText) ? " 是 " : " " + yesText + " ";
        String shownNoText = StringUtils.isEmpty(noText) ? " 否 " : " " + noText + " ";

        // Each button block is skipped while its view is null, that is, before onCreateView has
        // run.
        if (this.yesButton != null) {
            this.yesButton.setVisibility(yesBtnVisible);
            this.yesButton.setText(shownYesText);
            if (this.yesClickListener != null) {

                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        yesClickListener.run();
                    }
                });
            }
        }

        if (this.noButton != null) {
            this.noButton.setVisibility(noBtnVisible);

            // The divider between the buttons follows the no button, so hiding that button hides
            // the divider as well.
            if (this.buttonDivider != null) {
                this.buttonDivider.setVisibility(noBtnVisible);
            }

            this.noButton.setText(shownNoText);
            if (this.noClickListener != null) {
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        noClickListener.run();
                    }
                });
            }
        }



        return this;
    }

    public YmDialogFragmentYesNo setCenterDividerVisible(boolean isVisible) {
        if (centerDividerLine == null){
            // Before the views exist, this returns null rather than this and changes nothing.
            return null;
        }
        if(isVisible){
            centerDividerLine.setVisibility(View.VISIBLE);
        }else{
            centerDividerLine.setVisibility(View.GONE);
        }
        return this;
    }


    public View getDlgNoBtnView() {
        // Null until onCreateView has found the view.
        return noButton;
    }
}
