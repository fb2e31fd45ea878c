/*
 * Binds the add-exercise dialog layout, a FrameLayout root with sixteen views found by ID, among
 * them close and collect controls, a cover image, a LinearLayout container and seven TextViews.
 * bind checks them in a fixed order and throws a NullPointerException naming the first absent ID.
 * The two inflate overloads funnel into bind, and getRoot returns the root. As in the add-diet
 * binding, the root fills two fields, rootView and clDialogFragmentAddExerciseParent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * The field set overlaps the add-diet binding and reuses its IDs, such as cl_add_diet_dialog_2 and
 * tv_add_diet_dialog_calories, but here all text fields are plain TextView and there is no
 * NumberPicker, RulerWheel or btnUpload.
 */
public final class DialogHealthAddExerciseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clAddDietDialog2;
    /**
     * Never found by ID; bind assigns the root FrameLayout to it.
     */
    @NonNull
    public final FrameLayout clDialogFragmentAddExerciseParent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageDraweeView ivCover;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llCollect;
    /**
     * Its children are not bound as fields, so any view inside it must be reached through this
     * container.
     */
    @NonNull
    public final LinearLayout llDialogFragmentAddExerciseNumberPickersParent;
    @NonNull
    public final ConstraintLayout llTitle;
    @NonNull
    public final TextView tvAddDietDialogCalories;
    @NonNull
    public final TextView tvAddDietDialogQuality;
    @NonNull
    public final TextView tvAddDietDialogTitle;
    @NonNull
    public final TextView tvAddDietDialogUnit;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDietNum;
    @NonNull
    public final TextView tvSure;

    /**
     * Argument order follows the field order; frameLayout and frameLayout2 receive the same object
     * from bind, and any change to the field list must be mirrored in the constructor call at the
     * end of bind.
     */
    private DialogHealthAddExerciseBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageDraweeView imageDraweeView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = frameLayout;
        this.clAddDietDialog2 = constraintLayout;
        this.clDialogFragmentAddExerciseParent = frameLayout2;
        this.ivClose = imageView;
        this.ivCollect = imageView2;
        this.ivCover = imageDraweeView;
        this.llClose = linearLayout;
        this.llCollect = linearLayout2;
        this.llDialogFragmentAddExerciseNumberPickersParent = linearLayout3;
        this.llTitle = constraintLayout2;
        this.tvAddDietDialogCalories = textView;
        this.tvAddDietDialogQuality = textView2;
        this.tvAddDietDialogTitle = textView3;
        this.tvAddDietDialogUnit = textView4;
        this.tvCollect = textView5;
        this.tvDietNum = textView6;
        this.tvSure = textView7;
    }

    @NonNull
    public static DialogHealthAddExerciseBinding bind(@NonNull View view) {
        // i names the lookup in progress; each branch updates it before calling findViewById so
        // that the final throw reports the right child.
        int i = R.id.cl_add_diet_dialog_2;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_add_diet_dialog_2);
        if (constraintLayout != null) {
            // The root cast comes after the first successful lookup, so a layout lacking
            // cl_add_diet_dialog_2 fails with the missing-view message before any
            // ClassCastException for a non-FrameLayout root.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.iv_close;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
            if (imageView != null) {
                i = R.id.iv_collect;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_collect);
                if (imageView2 != null) {
                    i = R.id.iv_cover;
                    // An iv_cover that is not an ImageDraweeView breaks here with
                    // ClassCastException instead of going down the missing-view path.
                    ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.iv_cover);
                    if (imageDraweeView != null) {
                        i = R.id.ll_close;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_close);
                        if (linearLayout != null) {
                            i = R.id.ll_collect;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_collect);
                            if (linearLayout2 != null) {
                                // Checked seventh; if it is missing, the nine IDs after it are
                                // never looked up.
                                i = R.id.ll_dialog_fragment_add_exercise_number_pickers_parent;
                                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_dialog_fragment_add_exercise_number_pickers_parent);
                                if (linearLayout3 != null) {
                                    i = R.id.ll_title;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.ll_title);
                                    if (constraintLayout2 != null) {
                                        i = R.id.tv_add_diet_dialog_calories;
                                        TextView textView = (TextView) view.findViewById(R.id.tv_add_diet_dialog_calories);
                                        if (textView != null) {
                                            i = R.id.tv_add_diet_dialog_quality;
                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_add_diet_dialog_quality);
                                            if (textView2 != null) {
                                                i = R.id.tv_add_diet_dialog_title;
                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_add_diet_dialog_title);
                                                if (textView3 != null) {
                                                    i = R.id.tv_add_diet_dialog_unit;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_add_diet_dialog_unit);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_collect;
                                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_collect);
                                                        if (textView5 != null) {
                                                            i = R.id.tv_diet_num;
                                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_diet_num);
                                                            if (textView6 != null) {
                                                                i = R.id.tv_sure;
                                                                TextView textView7 = (TextView) view.findViewById(R.id.tv_sure);
                                                                if (textView7 != null) {
                                                                    // Reached only when all sixteen lookups returned
                                                                    // non-null; the root is passed twice for the two
                                                                    // fields that share it.
                                                                    return new DialogHealthAddExerciseBinding(frameLayout, constraintLayout, frameLayout, imageView, imageView2, imageDraweeView, linearLayout, linearLayout2, linearLayout3, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with iv_close present and iv_collect absent, i was last set to iv_collect's ID,
        // and getResourceName turns it into a readable name ending in id/iv_collect for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogHealthAddExerciseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent and no attaching; the caller places getRoot() wherever
        // it is needed.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthAddExerciseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is handed to the inflater only for layout params; attaching is left to the
        // explicit branch below.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_add_exercise, viewGroup, false);
        // With z true the viewGroup must not be null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
