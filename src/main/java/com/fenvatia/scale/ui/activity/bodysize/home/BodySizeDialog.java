/*
 * Shows a tip for one of six body measurements as a full-screen dialog. bodyType picks an image
 * and a description from two parallel arrays. It has to be set before the view is created, and it
 * is carried across recreation through the saved instance state.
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

public class BodySizeDialog extends BaseDialogFragment {
    private View rootView;

    /**
     * Six drawables, one per measurement, in the order chest, waist, hip, arm, thigh, calf. Each
     * index must match the same position in descriptionIds.
     */
    private int[] bodyImageIds = {
            R.drawable.body_girth_chest,
            R.drawable.body_girth_waist,
            R.drawable.body_girth_hip,
            R.drawable.body_girth_arm,
            R.drawable.body_girth_thigh,
            R.drawable.body_girth_calf};

    /**
     * Uses the same order as bodyImageIds, so one index picks a matching picture and text.
     */
    private int[] descriptionIds = {
            R.string.body_size_Chest_desc,
            R.string.body_size_Waist_desc,
            R.string.body_size_Hip_desc,
            R.string.body_size_Arm_desc,
            R.string.body_size_Thigh_desc,
            R.string.body_size_Calf_desc};

    TextView messageView;
    TextView dismissView;

    ImageView bodyImage;

    /**
     * Index into both arrays, valid from 0 to 5. Any other value makes initViews throw
     * ArrayIndexOutOfBoundsException.
     */
    private int bodyType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this runs
        // ahead of super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);


        // Bottom gravity with MATCH_PARENT on both sides lets the layout cover the whole screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim); //添加动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_body_size_tip, null);
        // After recreation the saved value wins, and the current field is only the fallback when
        // the key is absent.
        if (savedInstanceState != null) {
            bodyType = savedInstanceState.getInt("bodyType", bodyType);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        dismissView = (TextView) rootView.findViewById(R.id.tv_dismiss);
        bodyImage = (ImageView) rootView.findViewById(R.id.iv_body);

        // For example, bodyType 2 selects body_size_Hip_desc and body_girth_hip.
        messageView.setText(getResources().getString(descriptionIds[bodyType]));
        bodyImage.setImageResource(bodyImageIds[bodyType]);
        dismissView.setOnClickListener(this::onDismissClick);
    }

    final void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "bodyType" key that onCreateView reads back.
        outState.putInt("bodyType", bodyType);
    }

    /**
     * Call this before the view is created, since initViews reads the value only once. It is a
     * plain field and is not stored in the arguments; it is kept in the saved instance state.
     */
    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }
}
