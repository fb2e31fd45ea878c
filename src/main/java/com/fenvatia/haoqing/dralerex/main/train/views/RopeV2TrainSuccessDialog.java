/*
 * Shows a success dialog with a trophy image and a light image that animate in after the dialog
 * appears. The constructors inflate the layout and widen the window to full width. showWithAnim
 * shows the dialog once, makes any tap on its decor view dismiss it, and schedules the trophy
 * animation at 100 ms and the light animation at 500 ms; the light animation then chains into a
 * second one.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RopeV2TrainSuccessDialog extends Dialog {

    private ImageView trophyImg;
    private ImageView lightImg;
    /**
     * Kept because initView runs inside the constructor and needs it for inflation; with a null
     * context initView returns at once and the dialog has no content view.
     */
    private Context mContext;

    public RopeV2TrainSuccessDialog(Context context) {
        super(context, com.fenvatia.haoqing.base.common.R.style.dialog);
        this.mContext = context;
        initView();
    }

    public RopeV2TrainSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    private ConstraintLayout contentLayout;

    private void initView() {
        if (mContext == null){
            return;
        }
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(com.fenvatia.haoqing.dralerex.R.layout.rope_v2_train_success_dialog, null);
        setContentView(rootView);
        contentLayout = (ConstraintLayout) findViewById(com.fenvatia.scale.R.id.rope_v2_train_success_dialog_content_layout);
        lightImg = findViewById(com.fenvatia.scale.R.id.rope_v2_train_success_dialog_light_img);
        trophyImg = findViewById(com.fenvatia.scale.R.id.rope_v2_train_success_dialog_trophy_img);

        // Only the width is changed after the content is set, so the height stays as the dialog
        // style gives it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
    
    public void showWithAnim(){
        // This guard keeps repeated calls from showing the dialog again or restarting the image
        // animations.
        if (isShowing()) return;
        show();

        // A tap anywhere on the decor view dismisses the dialog, in addition to the
        // cancel-on-outside setting above.
        getWindow().getDecorView().setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        
        Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), com.fenvatia.scale.R.anim.rotate_360_5000s);
        Animation trophyAnim = AnimationUtils.loadAnimation(getContext(), com.fenvatia.scale.R.anim.scale_out_anim);
        Animation lightAnim = AnimationUtils.loadAnimation(getContext(), com.fenvatia.scale.R.anim.scale_out_anim);

        // Each image is made visible only when its delayed animation starts, so it does not appear
        // early; the delays are posted through ActivityStack.
        ActivityStack.getInstance().postDelayed(()->{
            trophyImg.setVisibility(View.VISIBLE);
            trophyImg.startAnimation(trophyAnim);
        },100);

        ActivityStack.getInstance().postDelayed(()->{
            lightImg.setVisibility(View.VISIBLE);
            // The listener is attached before startAnimation so that when lightAnim ends, the
            // animation held in scaleAnim starts on the same image.
            lightAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lightImg.startAnimation(scaleAnim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            lightImg.startAnimation(lightAnim);
        },500);
    }
}
