/*
 * Shows a cart bar for health punch entries: a label with a total in kilocalories, a type icon, a
 * red count badge and a save button. Child views are looked up in onFinishInflate, so every method
 * touching them needs the view to have been inflated from XML first. Taps on the icon or the bar
 * flip the expanded flag, but only while the badge count is non-zero, and report it to the
 * CartClickListener. The save button calls onSaveList only when TouchAreaHelper grants the
 * button's id. setPunchType sets the label and icon that updateBadge then uses.
 */
package com.fenvatia.haoqing.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;

import app.util7.TouchAreaHelper;

public class HealthCartView extends FrameLayout {
    public interface CartClickListener {
        void onOpenList(boolean isOpen);

        void onSaveList();
    }

    public AppCompatTextView typeValueText;
    public AppCompatTextView redDotText;
    public ImageView icon;
    public AppCompatButton signInButton;
    public ConstraintLayout cartLayout;
    /**
     * May be null; every callback site checks it first.
     */
    public CartClickListener listener;
    public String label;
    public String unit;
    /**
     * Whether the list is open; only toggleList and collapseList change it, and both report the
     * new value.
     */
    public boolean expanded = false;
    /**
     * Last badge count passed to updateBadge; toggleList ignores taps while it is 0.
     */
    public int count = 0;

    public HealthCartView(@NonNull Context context) {
        this(context, null);
    }

    public HealthCartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthCartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this frame, so findViewById
        // can reach them later.
        LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.layout_health_add_cat, this);
    }

    /**
     * Two independent springs scale both axes from half size to full size. Low stiffness with
     * low-bouncy damping gives a slow, slightly overshooting pop.
     */
    public final void playPopAnimation(View view) {
        SpringAnimation scaleX = new SpringAnimation(view, DynamicAnimation.SCALE_X, 1f);
        SpringAnimation scaleY = new SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f);
        // 初始值 = 0.5，目标值 = 1（正常大小）
        scaleX.setStartValue(0.5f);
        scaleY.setStartValue(0.5f);
        // 弹簧刚度 & 阻尼
        scaleX.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        scaleY.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        scaleX.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        scaleY.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        // 播放
        scaleX.start();
        scaleY.start();
    }

    /**
     * For example, count 3 and value 250f set the badge to "3", make it visible, pop it and show
     * label + "（250.0" + unit + "）". A count of 0 hides the badge. The pop replays on every update
     * with a non-zero count, even if the count is unchanged.
     */
    public void updateBadge(int count, float value) {
        redDotText.setText(String.valueOf(count));
        this.count = count;
        redDotText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // Checks the visibility just set, so the animation only runs when the count is non-zero.
        if (redDotText.getVisibility() == View.VISIBLE) {
            playPopAnimation(redDotText);
        }
        typeValueText.setText(label + "（" + value + unit + "）");
    }

    /**
     * Forces the closed state and notifies the listener even if already closed or the count is 0.
     */
    public void collapseList() {
        this.expanded = false;
        if (listener != null) {
            listener.onOpenList(expanded);
        }
    }

    public final void bindViews() {
        // The unit text is read once here from resources, and updateBadge appends it to every
        // value.
        unit = getResources().getString(R.string.kilocalorie);
        cartLayout = findViewById(com.fenvatia.scale.R.id.cl_added_sign_in);
        icon = findViewById(com.fenvatia.scale.R.id.iv_circle_type);
        signInButton = findViewById(com.fenvatia.scale.R.id.btn_sign_in_sign_in);
        typeValueText = findViewById(com.fenvatia.scale.R.id.tv_exercise_diet_sign_in_type_value);
        redDotText = findViewById(com.fenvatia.scale.R.id.tv_exercise_diet_sign_in_red_dot);
        // The icon and the whole bar share the toggle action; each click is also passed to the
        // analytics auto-tracker after the action.
        icon.setOnClickListener(v -> {
            toggleList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cartLayout.setOnClickListener(v -> {
            toggleList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        signInButton.setOnClickListener(v -> {
            if (listener != null) {
                // When the helper refuses the id, the click is still tracked but onSaveList is
                // skipped. With no listener, only the tracking runs.
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.onSaveList();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * For example, with count 2 the first tap opens (true) and the second closes (false). With
     * count 0, taps change nothing and send no callback.
     */
    public final void toggleList() {
        if (count != 0) {
            expanded = !expanded;
            if (listener != null) {
                listener.onOpenList(expanded);
            }
        }
    }

    /**
     * All meal and snack types share this one diet icon.
     */
    public final void setDietIcon() {
        icon.setImageResource(com.fenvatia.haoqing.health.R.drawable.hq_health_car_diet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the children exist only once inflation is done.
        bindViews();
    }

    public void setCartClictListener(CartClickListener cartClictListener) {
        this.listener = cartClictListener;
    }

    /**
     * -1 selects the sport label and sport icon. 6 to 9 and 1006 to 1008 each select their own
     * meal or snack string with the diet icon. Any other value leaves the label and icon
     * unchanged. The icon must already be bound.
     */
    public void setPunchType(int type) {
        switch (type) {
            case -1:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_home_sport);
                icon.setImageResource(com.fenvatia.haoqing.health.R.drawable.hq_health_car_sport);
                break;
            case 6:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_breakfast);
                setDietIcon();
                break;
            case 7:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_lunch);
                setDietIcon();
                break;
            case 8:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_dinner);
                setDietIcon();
                break;
            case 9:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_snack);
                setDietIcon();
                break;
            case 1006:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_breakfast_snack);
                setDietIcon();
                break;
            case 1007:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_lunch_snack);
                setDietIcon();
                break;
            case 1008:
                label = getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_dinner_snack);
                setDietIcon();
                break;
        }
    }
}
