/*
 * Wraps an inflated tag label whose two background images pulse with scale animations. The child
 * images are looked up once inflation finishes. startAnimations starts the pulse and
 * cancelAnimations stops it, while clearViews releases the image references.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;

/**
 * 管理标签的view布局
 *
 */
public class CustomTagLabelLayout extends RelativeLayout {
    
    private static final String TAG = "CustomTagLabelLayout";
    
    private ImageView outerBgImage = null;
    private ImageView innerBgImage = null;
    private ImageView tagImage = null;
    private Animation scaleInAnimation = null;
    private Animation scaleOutAnimation = null;

    /**
     * After this, startAnimations does nothing until findViews runs again. The stored animations
     * are kept, so cancelAnimations still reaches them.
     */
    public void clearViews() {
	outerBgImage = null;
	innerBgImage = null;
	tagImage = null;
    }

    public void findViews() {
	outerBgImage = (ImageView) findViewById(R.id.hotgroup_edit_lefttag_type_img_bg1);
	innerBgImage = (ImageView) findViewById(R.id.hotgroup_edit_lefttag_type_img_bg);
	tagImage = (ImageView) findViewById(R.id.hotgroup_edit_lefttag_type_img);
    }

    /**
     * Each call loads fresh animations and replaces the stored ones, so cancelAnimations reaches
     * only the latest pair.
     */
    public void startAnimations() {
        if (outerBgImage != null) {
            scaleInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hotgroup_eidt_tag_scale_in);
            outerBgImage.setAnimation(scaleInAnimation);
            scaleInAnimation.start();
        }
        
        if (innerBgImage != null) {
            scaleOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hotgroup_eidt_tag_scale_out);
            innerBgImage.setAnimation(scaleOutAnimation);
            scaleOutAnimation.start();
        }
    }
    
    public void cancelAnimations() {
        if (scaleInAnimation != null) {
            scaleInAnimation.cancel();
        }
        if (scaleOutAnimation != null) {
            scaleOutAnimation.cancel();
        }
    }

    /**
     * Child lookup happens only here, so an instance built in code must call findViews itself once
     * its children are added.
     */
    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
	findViews();
    }

    public CustomTagLabelLayout(Context context) {
	super(context);
    }

    public CustomTagLabelLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public CustomTagLabelLayout(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }
}
