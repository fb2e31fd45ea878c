/*
 * Shows a bind failure in a bottom-anchored, full-screen dialog with a title, a message and two
 * buttons whose texts and click handling the caller supplies. The caller sets the four strings
 * before the dialog's view is built. initViews copies each non-empty string into its inflated
 * TextView and otherwise leaves the layout's own text, then routes each button click to the
 * matching listener method.
 */
package com.fenvatia.scale.ui.activity.taldalix.bind;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.StringUtils2;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

public class BindTaldalixFailDialog extends BaseDialogFragment {
    private View rootView;
    private TextView titleView, messageView, leftView, rightView;
    /**
     * Caller-supplied texts, read only once in initViews, so setting them after the view exists
     * does not change what is shown.
     */
    private String titleText, messageText, leftText, rightText;

    private BindFailListener listener;

    public BindTaldalixFailDialog() {
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // The no-title feature is requested before super.onActivityCreated, because DialogFragment
        // sets the dialog's content view there and window features must be requested before
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout root's own params are ignored; the window
        // attributes set in onActivityCreated give it its full size.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_taldalix_bind_fail, null);

        initViews();

        return rootView;
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        leftView = (TextView) rootView.findViewById(R.id.tv_left);
        rightView = (TextView) rootView.findViewById(R.id.tv_right);

        if (StringUtils2.isNotEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (StringUtils2.isNotEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (StringUtils2.isNotEmpty(leftText)) {
            leftView.setText(leftText);
        }
        if (StringUtils2.isNotEmpty(rightText)) {
            rightView.setText(rightText);
        }

        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftClick(view);
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick(view);
            }
        });
    }

    /* package */final void onLeftClick(View view) {
        // With no listener the click does nothing, and the dialog never dismisses itself here, so
        // closing it is left to the listener.
        if (listener != null) {
            listener.onLeftClick();
        }
    }

    /* package */final void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick();
        }
    }

    public void setmTitleString(String mTitleString) {
        this.titleText = mTitleString;
    }

    public void setmMessageString(String mMessageString) {
        this.messageText = mMessageString;
    }

    public void setmLeftString(String mLeftString) {
        this.leftText = mLeftString;
    }

    public void setmRightString(String mRightString) {
        this.rightText = mRightString;
    }


    /**
     * Replaces any earlier listener; it may be set before or after the view exists, since the
     * click handlers read the field at click time.
     */
    public void setOnClickListenter(BindFailListener listenter) {
        this.listener = listenter;
    }


    public interface BindFailListener {
        void onLeftClick();

        void onRightClick();
    }
}
