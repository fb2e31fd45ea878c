/*
 * Binds a layout whose contents are inflated straight into a caller-supplied parent. That parent
 * then serves as the binding root, which is why getRoot returns a plain View. The only inflate
 * overload requires a non-null parent: it inflates
 * layout_sport_plan_home_progress_view_keep_target into it and calls bind on the parent. bind
 * finds the target image and three text views by id in order, returning the binding only if all
 * are present and otherwise throwing with the first missing resource name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutSportPlanHomeProgressViewKeepTargetBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever view bind receives, for example the parent passed
     * to inflate, not a specific container class from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivSportPlanHomeProgressTarget;

    @NonNull
    public final TextView tvSportPlanHomeProgressTitle;

    @NonNull
    public final TextView tvSportPlanHomeProgressTitleUnit;

    @NonNull
    public final TextView tvSportPlanHomeProgressValue;

    private LayoutSportPlanHomeProgressViewKeepTargetBinding(@NonNull View rootView,
            @NonNull ImageView ivSportPlanHomeProgressTarget,
            @NonNull TextView tvSportPlanHomeProgressTitle,
            @NonNull TextView tvSportPlanHomeProgressTitleUnit,
            @NonNull TextView tvSportPlanHomeProgressValue) {
        this.rootView = rootView;
        this.ivSportPlanHomeProgressTarget = ivSportPlanHomeProgressTarget;
        this.tvSportPlanHomeProgressTitle = tvSportPlanHomeProgressTitle;
        this.tvSportPlanHomeProgressTitleUnit = tvSportPlanHomeProgressTitleUnit;
        this.tvSportPlanHomeProgressValue = tvSportPlanHomeProgressValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSportPlanHomeProgressViewKeepTargetBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Unlike the other bindings there is no unattached inflation path, so a parent is
        // required. Null is rejected up front with an exception naming parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated contents to parent because parent is
        // non-null, so no separate addView is needed.
        inflater.inflate(R.layout.layout_sport_plan_home_progress_view_keep_target, parent);
        // Binding starts from parent rather than the inflated view, so the child lookups search
        // within parent and parent becomes getRoot.
        return bind(parent);
    }

    @NonNull
    public static LayoutSportPlanHomeProgressViewKeepTargetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so an early break leaves the id of the missing child
            // for the error message below.
            id = R.id.iv_sport_plan_home_progress_target;
            ImageView ivSportPlanHomeProgressTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivSportPlanHomeProgressTarget == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_title;
            TextView tvSportPlanHomeProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressTitle == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_title_unit;
            TextView tvSportPlanHomeProgressTitleUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressTitleUnit == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_value;
            TextView tvSportPlanHomeProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressValue == null) {
                break missingId;
            }

            // The root is stored as given, with no cast, so any View containing the four children
            // is accepted.
            return new LayoutSportPlanHomeProgressViewKeepTargetBinding(rootView,
                    ivSportPlanHomeProgressTarget, tvSportPlanHomeProgressTitle,
                    tvSportPlanHomeProgressTitleUnit, tvSportPlanHomeProgressValue);
        }
        // getResourceName converts the numeric id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
