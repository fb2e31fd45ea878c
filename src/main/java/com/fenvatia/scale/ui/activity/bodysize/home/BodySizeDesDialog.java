/*
 * Shows a body-size description as a bottom-anchored, full-screen dialog with a transparent
 * background and the plan_calendar_dialog_anim window animation. No text or image is set in code,
 * so the message and picture appear as the layout defines them. The dismiss text closes the
 * dialog.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

public class BodySizeDesDialog extends BaseDialogFragment {
    private View rootView;


    /**
     * Package-private, so other classes in this package can reach these views once onCreateView
     * has run.
     */
    TextView messageView;
    TextView dismissView;

    ImageView bodyImage;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this comes
        // before the super call.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);


        // Bottom gravity with MATCH_PARENT on both sides makes the layout fill the screen over the
        // transparent background.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim); //添加动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Because the parent is null, the layout root's own layout params are dropped, and the
        // window params decide the size.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_body_size_des, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        dismissView = (TextView) rootView.findViewById(R.id.tv_dismiss);
        bodyImage = (ImageView) rootView.findViewById(R.id.iv_body);
        dismissView.setOnClickListener(this::onDismissClick);
    }

    final void onDismissClick(View view) {
        dismiss();
    }
}
