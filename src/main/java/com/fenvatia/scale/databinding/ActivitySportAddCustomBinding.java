/*
 * Binds the activity_sport_add_custom layout: four EditText fields, two image views and a
 * CustomTitleView under a root ConstraintLayout. inflate builds the tree and hands it to bind.
 * bind checks all seven IDs in a fixed order and constructs the binding only when every one is
 * found; otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivitySportAddCustomBinding implements ViewBinding {
    /**
     * The binding only holds these four EditTexts. Any reading, parsing or checking of what users
     * type into them happens outside this class.
     */
    @NonNull
    public final EditText edSportCalorie;
    @NonNull
    public final EditText edSportName;
    @NonNull
    public final EditText edSportNum;
    @NonNull
    public final EditText edSportUnit;
    @NonNull
    public final ImageView ivDelectImg;
    /**
     * ImageDraweeView is cast like any other view, so bind fails with ClassCastException if
     * iv_diet_img refers to a view of another class.
     */
    @NonNull
    public final ImageDraweeView ivDietImg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomTitleView titleView;

    private ActivitySportAddCustomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSportCalorie, @NonNull EditText edSportName, @NonNull EditText edSportNum, @NonNull EditText edSportUnit, @NonNull ImageView ivDelectImg, @NonNull ImageDraweeView ivDietImg, @NonNull CustomTitleView titleView) {
        this.rootView = rootView;
        this.edSportCalorie = edSportCalorie;
        this.edSportName = edSportName;
        this.edSportNum = edSportNum;
        this.edSportUnit = edSportUnit;
        this.ivDelectImg = ivDelectImg;
        this.ivDietImg = ivDietImg;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySportAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for LayoutParams, and the root is attached with addView when asked,
     * so the return is the binding of the layout root rather than of the parent. Passing
     * attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivitySportAddCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sport_add_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportAddCustomBinding bind(@NonNull View rootView) {
        // i carries the ID under test into the final throw. For example, if ed_sport_calorie and
        // ed_sport_name are present but ed_sport_num is missing, the message names ed_sport_num
        // even if later IDs are also absent.
        int i = R.id.ed_sport_calorie;
        EditText edSportCalorie = (EditText) rootView.findViewById(i);
        if (edSportCalorie != null) {
            i = R.id.ed_sport_name;
            EditText edSportName = (EditText) rootView.findViewById(i);
            if (edSportName != null) {
                i = R.id.ed_sport_num;
                EditText edSportNum = (EditText) rootView.findViewById(i);
                if (edSportNum != null) {
                    i = R.id.ed_sport_unit;
                    EditText edSportUnit = (EditText) rootView.findViewById(i);
                    if (edSportUnit != null) {
                        i = R.id.iv_delect_img;
                        ImageView ivDelectImg = (ImageView) rootView.findViewById(i);
                        if (ivDelectImg != null) {
                            i = R.id.iv_diet_img;
                            ImageDraweeView ivDietImg = (ImageDraweeView) rootView.findViewById(i);
                            if (ivDietImg != null) {
                                i = R.id.title_view;
                                CustomTitleView titleView = (CustomTitleView) rootView.findViewById(i);
                                if (titleView != null) {
                                    // Reached only when all seven views were found. The cast of
                                    // the root to ConstraintLayout happens here, after the
                                    // lookups.
                                    return new ActivitySportAddCustomBinding((ConstraintLayout) rootView, edSportCalorie, edSportName, edSportNum, edSportUnit, ivDelectImg, ivDietImg, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check; getResourceName turns the numeric ID in i into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
