/*
 * Binds the fourteen views of the activity_diet_add_custom layout to final, non-null fields of a
 * ConstraintLayout-rooted binding. Callers either inflate the layout through inflate, which
 * forwards the inflated root to bind, or call bind on a root they already have. bind checks the
 * views one at a time in a fixed order, from ed_diet_calorie to unitTv. It builds the binding only
 * when all of them are found; the first absent one ends the search with a NullPointerException
 * naming its id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityDietAddCustomBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed ConstraintLayout because bind casts its argument to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and cannot be reassigned, so
     * replacing a view in the tree later does not update the binding.
     */
    @NonNull
    public final EditText edDietCalorie;

    @NonNull
    public final EditText edDietCarbohy;

    @NonNull
    public final EditText edDietFat;

    @NonNull
    public final EditText edDietName;

    @NonNull
    public final EditText edDietNum;

    @NonNull
    public final EditText edDietProtein;

    @NonNull
    public final EditText edDietUnit;

    @NonNull
    public final ImageView ivDelectImg;

    @NonNull
    public final ImageDraweeView ivDietImg;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvSelectKcal2;

    @NonNull
    public final ImageView unitImg;

    @NonNull
    public final LinearLayout unitLayout;

    @NonNull
    public final TextView unitTv;

    /**
     * Private, so the only way to get an instance is through bind, which never passes null here.
     */
    private ActivityDietAddCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edDietCalorie, @NonNull EditText edDietCarbohy,
            @NonNull EditText edDietFat, @NonNull EditText edDietName, @NonNull EditText edDietNum,
            @NonNull EditText edDietProtein, @NonNull EditText edDietUnit,
            @NonNull ImageView ivDelectImg, @NonNull ImageDraweeView ivDietImg,
            @NonNull CustomTitleView titleView, @NonNull TextView tvSelectKcal2,
            @NonNull ImageView unitImg, @NonNull LinearLayout unitLayout,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.edDietCalorie = edDietCalorie;
        this.edDietCarbohy = edDietCarbohy;
        this.edDietFat = edDietFat;
        this.edDietName = edDietName;
        this.edDietNum = edDietNum;
        this.edDietProtein = edDietProtein;
        this.edDietUnit = edDietUnit;
        this.ivDelectImg = ivDelectImg;
        this.ivDietImg = ivDietImg;
        this.titleView = titleView;
        this.tvSelectKcal2 = tvSelectKcal2;
        this.unitImg = unitImg;
        this.unitLayout = unitLayout;
        this.unitTv = unitTv;
    }

    /**
     * Gives back the exact root view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so layout params from a parent are not applied and nothing is attached.
     */
    @NonNull
    public static ActivityDietAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
     */
    @NonNull
    public static ActivityDietAddCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own, so the returned root is the layout's
        // ConstraintLayout even when a parent is given.
        View root = inflater.inflate(R.layout.activity_diet_add_custom, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root as the layout's own view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root that contains all fourteen ids. If the ids are all present but
     * the root has another type, the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityDietAddCustomBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Checks run top to bottom. If ed_diet_calorie, ed_diet_carbohy and ed_diet_fat exist
            // but ed_diet_name does not, the block exits at ed_diet_name, and that is the name in
            // the error.
            id = R.id.ed_diet_calorie;
            EditText edDietCalorie = rootView.findViewById(id);
            if (edDietCalorie == null) {
                break missingId;
            }

            id = R.id.ed_diet_carbohy;
            EditText edDietCarbohy = rootView.findViewById(id);
            if (edDietCarbohy == null) {
                break missingId;
            }

            id = R.id.ed_diet_fat;
            EditText edDietFat = rootView.findViewById(id);
            if (edDietFat == null) {
                break missingId;
            }

            id = R.id.ed_diet_name;
            EditText edDietName = rootView.findViewById(id);
            if (edDietName == null) {
                break missingId;
            }

            id = R.id.ed_diet_num;
            EditText edDietNum = rootView.findViewById(id);
            if (edDietNum == null) {
                break missingId;
            }

            id = R.id.ed_diet_protein;
            EditText edDietProtein = rootView.findViewById(id);
            if (edDietProtein == null) {
                break missingId;
            }

            id = R.id.ed_diet_unit;
            EditText edDietUnit = rootView.findViewById(id);
            if (edDietUnit == null) {
                break missingId;
            }

            id = R.id.iv_delect_img;
            ImageView ivDelectImg = rootView.findViewById(id);
            if (ivDelectImg == null) {
                break missingId;
            }

            id = R.id.iv_diet_img;
            ImageDraweeView ivDietImg = rootView.findViewById(id);
            if (ivDietImg == null) {
                break missingId;
            }

            // This id is looked up the same way as the rest; the error names it only if every
            // earlier view was found.
            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_select_kcal_2;
            TextView tvSelectKcal2 = rootView.findViewById(id);
            if (tvSelectKcal2 == null) {
                break missingId;
            }

            id = R.id.unitImg;
            ImageView unitImg = rootView.findViewById(id);
            if (unitImg == null) {
                break missingId;
            }

            id = R.id.unitLayout;
            LinearLayout unitLayout = rootView.findViewById(id);
            if (unitLayout == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = rootView.findViewById(id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups have succeeded.
            return new ActivityDietAddCustomBinding((ConstraintLayout) rootView, edDietCalorie,
                    edDietCarbohy, edDietFat, edDietName, edDietNum, edDietProtein, edDietUnit,
                    ivDelectImg, ivDietImg, titleView, tvSelectKcal2, unitImg, unitLayout, unitTv);
        }
        // id is left at the first id that failed, and getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view stops binding with an exception, so callers never see a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
