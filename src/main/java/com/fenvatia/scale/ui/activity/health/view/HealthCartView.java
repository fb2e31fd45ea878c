/*
 * Cart bar that inflates layout_health_add_cat into itself and, once inflation finishes, connects
 * its type icon, bar area and sign-in button to a CartListener. Tapping the icon or bar flips an
 * expanded flag and reports it through onOpenList, but only while the cart count is non-zero; the
 * button calls onSaveList when ClickUtils accepts the click. setPunchType chooses the label and
 * icon, and setCartSummary updates the red-dot count and the label-with-calories text.
 * setPunchType has to run before setCartSummary, otherwise the label part of that text is the
 * string null.
 */
package com.fenvatia.scale.ui.activity.health.view;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;

import unnamed.h5;
import unnamed.m5;

public class HealthCartView extends FrameLayout {
    /**
     * May be null; every use checks it first.
     */
    private CartListener cartListener;
    /**
     * Last count passed to setCartSummary; zero blocks toggling.
     */
    private int count;
    /**
     * The only record of the open state; collapseList resets it to false.
     */
    private boolean expanded;
    private ConstraintLayout signInLayout;
    private AppCompatButton signInButton;
    private AppCompatTextView redDotText;
    private AppCompatTextView typeValueText;
    private ImageView typeIcon;
    private String punchLabel;
    private String unit;

    public interface CartListener {
        void onOpenList(boolean open);

        void onSaveList();
    }

    // Springs the view's scale from 0.5 back to 1.
    private void bounceView(View view) {
        m5 scaleXAnimation = new m5(view, h5.p, 1.0f);
        m5 scaleYAnimation = new m5(view, h5.q, 1.0f);
        scaleXAnimation.t(0.5f);
        scaleYAnimation.t(0.5f);
        scaleXAnimation.B().i(200.0f);
        scaleYAnimation.B().i(200.0f);
        scaleXAnimation.B().g(0.5f);
        scaleYAnimation.B().g(0.5f);
        scaleXAnimation.w();
        scaleYAnimation.w();
    }

    /**
     * Called from onFinishInflate; until it runs the view fields are null and setPunchType or
     * setCartSummary would throw a NullPointerException.
     */
    private void initViews() {
        this.unit = getResources().getString(R.string.health_kcal);
        this.signInLayout = (ConstraintLayout) findViewById(R.id.cl_added_sign_in);
        this.typeIcon = (ImageView) findViewById(R.id.iv_circle_type);
        this.signInButton = (AppCompatButton) findViewById(R.id.btn_sign_in_sign_in);
        this.typeValueText = (AppCompatTextView) findViewById(R.id.tv_exercise_diet_sign_in_type_value);
        this.redDotText = (AppCompatTextView) findViewById(R.id.tv_exercise_diet_sign_in_red_dot);
        this.typeIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HealthCartView.this.onTypeIconClick(view);
                // Tracking runs after the handler for every tap, whether or not the tap changed
                // anything.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.signInLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HealthCartView.this.onSignInLayoutClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HealthCartView.this.onSignInButtonClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void toggleList() {
        // With an empty cart, taps are ignored and expanded keeps its value.
        if (this.count == 0) {
            return;
        }
        this.expanded = !this.expanded;
        boolean open = this.expanded;
        CartListener cartListener = this.cartListener;
        if (cartListener != null) {
            cartListener.onOpenList(open);
        }
    }

    private void onTypeIconClick(View view) {
        toggleList();
    }

    private void onSignInLayoutClick(View view) {
        toggleList();
    }

    private void onSignInButtonClick(View view) {
        CartListener cartListener = this.cartListener;
        if (cartListener != null) {
            // onSaveList fires only when ClickUtils.isValidClick accepts this button's id.
            if (ClickUtils.isValidClick(view.getId())) {
                this.cartListener.onSaveList();
            }
        }
    }

    private void setDietIcon() {
        this.typeIcon.setImageResource(R.drawable.hq_health_car_diet);
    }

    public void setCartSummary(int count, float calories) {
        this.redDotText.setText(String.valueOf(count));
        this.count = count;
        // 8 and 0 are View.GONE and View.VISIBLE, so the dot hides at zero.
        this.redDotText.setVisibility(count == 0 ? 8 : 0);
        // The dot bounces on every update with a non-zero count, even if the count is unchanged.
        if (this.redDotText.getVisibility() == 0) {
            bounceView(this.redDotText);
        }
        // A float prints with a decimal point, so 300f with the lunch label gives the label, then
        // a full-width bracket, "300.0", the unit string and a closing bracket.
        this.typeValueText.setText(this.punchLabel + "（" + calories + this.unit + "）");
    }

    /**
     * Always reports false, even when already collapsed and whatever the count is.
     */
    public void collapseList() {
        this.expanded = false;
        CartListener cartListener = this.cartListener;
        if (cartListener != null) {
            cartListener.onOpenList(false);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setCartClictListener(CartListener cartListener) {
        this.cartListener = cartListener;
    }

    public void setPunchType(int punchType) {
        // -1 selects the sport label and icon.
        if (punchType == -1) {
            this.punchLabel = getResources().getString(R.string.health_punch_home_sport);
            this.typeIcon.setImageResource(R.drawable.hq_health_car_sport);
            return;
        }
        // Codes 6 to 9 and 1006 to 1008 pick meal labels with the diet icon; any other code leaves
        // the label and icon unchanged, and the label stays null if none was ever set.
        switch (punchType) {
            case 6:
                this.punchLabel = getResources().getString(R.string.health_punch_breakfast);
                this.typeIcon.setImageResource(R.drawable.hq_health_car_diet);
                return;
            case 7:
                this.punchLabel = getResources().getString(R.string.health_punch_lunch);
                this.typeIcon.setImageResource(R.drawable.hq_health_car_diet);
                return;
            case 8:
                this.punchLabel = getResources().getString(R.string.health_punch_dinner);
                this.typeIcon.setImageResource(R.drawable.hq_health_car_diet);
                return;
            case 9:
                this.punchLabel = getResources().getString(R.string.health_punch_snack);
                // Uses the same drawable as the cases above, set through the helper.
                setDietIcon();
                return;
            default:
                switch (punchType) {
                    case 1006:
                        this.punchLabel = getResources().getString(R.string.recipe_morning_meal);
                        setDietIcon();
                        return;
                    case 1007:
                        this.punchLabel = getResources().getString(R.string.recipe_lunch_plus_meal);
                        setDietIcon();
                        return;
                    case 1008:
                        this.punchLabel = getResources().getString(R.string.recipe_late_meal);
                        setDietIcon();
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Every constructor ends in the three-argument one, so the layout is always inflated and the
     * state reset.
     */
    public HealthCartView(@NonNull Context context) {
        this(context, null);
    }

    public HealthCartView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HealthCartView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.expanded = false;
        this.count = 0;
        // Inflates with this view as the attached parent, so the children are added directly under
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_health_add_cat, this);
    }
}
