/*
 * Shows a bind timeout in a full-screen dialog, anchored to the bottom on a transparent
 * background, with a single OK button. Clicking OK dismisses the dialog and then posts an
 * OriorBindDismissEvent on the default EventBus, so any subscribing screen can react to the user
 * closing it.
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
import unnamed.BleEvents;
import app.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class BindTaldalixTimeoutDialog extends BaseDialogFragment {
    private View rootView;
    private TextView okView;

    public BindTaldalixTimeoutDialog() {
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // Requested before super.onActivityCreated, where DialogFragment sets the content view;
        // requesting a window feature after that point is not allowed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_taldalix_bind_timeout, null);

        initViews();

        return rootView;
    }

    private void initViews() {
        okView = (TextView) rootView.findViewById(R.id.tv_ok);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });
    }

    /* package */final void onOkClick(View view) {
        // Dismissal is started before the event is posted, so subscribers handle the event with
        // the dialog already closing.
        dismiss();
        EventBus.getDefault().post(new BleEvents.OriorBindDismissEvent());
    }

}
