/*
 * Bottom-anchored dialog fragment offering exit, history and cancel actions. The caller sets the
 * complete flag and a ClickListener before showing it. initViews reads complete while building the
 * view and hides the exit option when it is true. Exit and history notify the listener, if one is
 * set, and each of the three buttons then dismisses the dialog.
 */
package com.fenvatia.scale.ui.activity.cydetor.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.R;

public class TrainMoreDialog extends DialogFragment {
    private View rootView;
    private TextView exitView;
    private TextView cancelView;
    private TextView historyView;
    /**
     * Read only in initViews, so changing it after the view is built leaves the exit option's
     * visibility unchanged.
     */
    private boolean complete;

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public interface ClickListener {
        void onExitClick();
        void onHistoryClick();
    }

    public ClickListener listener;

    public void setOnClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog content is installed, which is why these
        // window calls come before super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        final Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show through, and the attributes
        // below pin the window to the bottom edge at full width and content height.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the window attributes set in onActivityCreated decide
        // the dialog's size.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_train_more, null);
        initViews();
        return rootView;
    }

    public void show(FragmentTransaction ft) {
        // Shows the dialog under the tag trainMoreDialog and passes the commit id returned by
        // super.show to the GrowingIO agent.
        VdsAgent.showDialogFragment(this, ft, "trainMoreDialog", super.show(ft, "trainMoreDialog"));
    }

    private void initViews() {
        exitView = (TextView) rootView.findViewById(R.id.tv_exit);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        historyView = (TextView) rootView.findViewById(R.id.tv_history);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitClick2(v);
            }
        });
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHistoryClick2(v);
            }
        });


        if (complete) {
            exitView.setVisibility(View.GONE);
        } else {
            exitView.setVisibility(View.VISIBLE);
        }

    }

    final void onCancelClick(View view) {
        dismiss();
    }

    final void onExitClick2(View view) {
        if (listener != null) {
            listener.onExitClick();
        }
        // The dialog is dismissed whether or not a listener is set, so the button always closes
        // it.
        dismiss();
    }

    final void onHistoryClick2(View view) {
        if (listener != null) {
            listener.onHistoryClick();
        }
        dismiss();
    }
}
