/*
 * Shows a title and a message, read from the arguments under "title" and "message", in a
 * full-screen transparent dialog anchored to the bottom and animated with a custom style. Tapping
 * the dismiss text closes it.
 */
package com.fenvatia.scale.ui.activity.main.body;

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
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

public class BodyDetailDialog extends BaseDialogFragment {

    private View contentView;

    private TextView titleView;
    private TextView messageView;
    private TextView dismissView;

    private String title;
    private String message;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature is requested before the superclass call because window features can
        // only be requested before content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not resolved
        // against a container.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_body_detail, null);
        initViews();
        return contentView;
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        dismissView = (TextView) contentView.findViewById(R.id.tv_dismiss);

        dismissView.setOnClickListener(this::onDismissClick);

        // getArguments must be non-null. A missing key yields null, which the TextView shows as
        // empty text.
        title = getArguments().getString("title");
        message = getArguments().getString("message");

        titleView.setText(title);
        messageView.setText(message);
    }

    final void onDismissClick(View v) {
        dismiss();
    }
}
