/*
 * Shows a full-screen guide overlay with the dialog_home_guide_input_center layout over a dimmed
 * background. Tapping its root container dismisses it. Creation is logged through Logger under the
 * tag "kim".
 */
package com.fenvatia.scale.ui.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvatia.scale.R;
import logging.Logger;
import app.dialog.BaseDialogFragment;

public class GuideMainInputDialog extends BaseDialogFragment {
    
    private View rootView;
    private ImageView guideImg;
    private LinearLayout layout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The feature request has to come before super, which is where content gets attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Unlike a transparent background, the black_70 colour darkens the whole screen behind the
        // guide.
        window.setBackgroundDrawableResource(R.color.black_70);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the window's MATCH_PARENT settings decide the overlay's
        // size.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_guide_input_center, null);
        initViews();
        Logger.log("kim", "GuideMainInputDialog。。。。");
        return rootView;
    }

    private void initViews() {
        guideImg = (ImageView) rootView.findViewById(R.id.guide_input_img);
        layout = (LinearLayout) rootView.findViewById(R.id.layout);
        // The root container fills the overlay, so a tap anywhere on it closes the guide.
        layout.setOnClickListener(v -> {
            dismiss();
        });
    }

}
