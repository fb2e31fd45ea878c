/*
 * Looks up the exercise/diet sign-in screen's views by id and assigns them to ExerciseDietActivity
 * fields. It also wires three debounced click listeners: the search row calls onSearchClick, while
 * the sign-in type image and the added-sign-in container both call onAddedSignInClick. Each
 * required lookup throws if its id is absent or has the wrong type, so the layout must contain
 * every one of them. The three clickable views are also held in this binding's own fields, because
 * unbind nulls the activity's fields before it detaches their listeners.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

/**
 * 描述：打卡，运动，饮食，打卡页
 */
public class ExerciseDietActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private ExerciseDietActivity target;

    private View llSearchView;

    private View sdSignInTypeView;

    private View clAddedSignInView;

    @UiThread
    public ExerciseDietActivity_ViewBinding(ExerciseDietActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseDietActivity_ViewBinding(final ExerciseDietActivity target, View source) {
        this.target = target;

        target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_exercise_diet_category, "field 'tlCategory'", TabLayout.class);
        target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_exercise_diet_category_list, "field 'vpCategory'", ViewPager.class);

        // The view is fetched untyped first so that one reference can be cast into the activity
        // field and also kept in llSearchView for listener cleanup; the description string appears
        // only in the error for a missing view.
        View llSearch = Utils.findRequiredView(source, R.id.ll_exercise_diet_search, "field 'llSearch' and method 'onSearchClick'");
        target.llSearch = Utils.castView(llSearch, R.id.ll_exercise_diet_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = llSearch;
        llSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });

        target.tvSearchTips = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'tvSearchTips'", TextView.class);
        target.flListParentContent = Utils.findRequiredViewAsType(source, R.id.fl_exercise_diet_added_sign_in_list_parent_content, "field 'flListParentContent'", FrameLayout.class);
        target.vListBg = Utils.findRequiredView(source, R.id.v_exercise_diet_added_sign_in_list_bg, "field 'vListBg'");

        // Uses the same pattern as the search row. This image and clAddedSignIn share
        // onAddedSignInClick, so a tap on either one runs the same handler.
        View sdSignInType = Utils.findRequiredView(source, R.id.sd_exercise_diet_sign_in_type, "field 'sdSignInType' and method 'onAddedSignInClick'");
        target.sdSignInType = Utils.castView(sdSignInType, R.id.sd_exercise_diet_sign_in_type, "field 'sdSignInType'", SimpleDraweeView.class);
        sdSignInTypeView = sdSignInType;
        sdSignInType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddedSignInClick();
            }
        });

        // Plain field bindings: each must exist in the layout and match the stated class, or
        // binding throws.
        target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_sign_in_red_dot, "field 'tvRedDot'", AppCompatTextView.class);
        target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_sign_in_type_value, "field 'tvCalories'", AppCompatTextView.class);
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_exercise_diet_sign_in_sign_in, "field 'btnSignIn'", AppCompatButton.class);

        View clAddedSignIn = Utils.findRequiredView(source, R.id.cl_exercise_diet_added_sign_in, "field 'clAddedSignIn' and method 'onAddedSignInClick'");
        target.clAddedSignIn = Utils.castView(clAddedSignIn, R.id.cl_exercise_diet_added_sign_in, "field 'clAddedSignIn'", ConstraintLayout.class);
        clAddedSignInView = clAddedSignIn;
        clAddedSignIn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddedSignInClick();
            }
        });
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.vOutCircle = Utils.findRequiredView(source, R.id.v_exercise_diet_sign_in_type_out_circle, "field 'vOutCircle'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseDietActivity target = this.target;
        // Reading the target into a local and nulling the field first means that a repeated call
        // throws here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCategory = null;
        target.vpCategory = null;
        target.llSearch = null;
        target.tvSearchTips = null;
        target.flListParentContent = null;
        target.vListBg = null;
        target.sdSignInType = null;
        target.tvRedDot = null;
        target.tvCalories = null;
        target.btnSignIn = null;
        target.clAddedSignIn = null;
        target.vOutCircle = null;

        // Listeners are removed through the stored view references, because the activity's own
        // fields were nulled just above.
        llSearchView.setOnClickListener(null);
        llSearchView = null;

        sdSignInTypeView.setOnClickListener(null);
        sdSignInTypeView = null;


        clAddedSignInView.setOnClickListener(null);
        clAddedSignInView = null;
    }
}
