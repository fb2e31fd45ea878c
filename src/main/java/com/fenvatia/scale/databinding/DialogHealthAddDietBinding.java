/*
 * Binds the add-diet dialog layout, a FrameLayout root with twenty-two views found by ID: text
 * labels, close and collect controls, a cover image, two marker Views, a NumberPicker and a
 * RulerWheel. bind looks each one up in a fixed order, casting to the expected class, and stops at
 * the first missing ID with a NullPointerException that names it. The inflate overloads produce
 * the root view and always finish through bind, so an instance exists only when every child was
 * found. The root serves twice, as rootView and as clDialogFragmentAddExerciseParent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps fixed references
 * into one inflated view tree; a freshly inflated layout needs a new binding.
 */
public final class DialogHealthAddDietBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Must be a TextView or subclass in the layout, since bind casts the found view to that type.
     */
    @NonNull
    public final TextView btnUpload;
    @NonNull
    public final ConstraintLayout clAddDietDialog2;
    /**
     * Not looked up by ID: bind passes the root FrameLayout here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final FrameLayout clDialogFragmentAddExerciseParent;
    /**
     * detailView and lightView are held as plain Views; bind only checks that they exist.
     */
    @NonNull
    public final View detailView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageDraweeView ivCover;
    @NonNull
    public final ImageView ivDietMore;
    @NonNull
    public final View lightView;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final ConstraintLayout llTitle;
    @NonNull
    public final LinearLayout llWeightEstimate;
    /**
     * This NumberPicker is the one imported from com.fenvatia.haoqing.health.view, not
     * android.widget.NumberPicker, so its API is that class's own.
     */
    @NonNull
    public final NumberPicker npAddDietDialog;
    /**
     * Cast to RulerWheel from com.fenvatia.haoqing.component; bind has no fallback if the layout
     * holds a different class under this ID.
     */
    @NonNull
    public final RulerWheel rwAddDietDialog;
    /**
     * The four dialog text fields that follow are AppCompatTextView, a narrower type than the
     * plain TextViews used for tvCollect, tvDietNum, tvReviewing and tvSure.
     */
    @NonNull
    public final AppCompatTextView tvAddDietDialogCalories;
    @NonNull
    public final AppCompatTextView tvAddDietDialogQuality;
    @NonNull
    public final AppCompatTextView tvAddDietDialogTitle;
    @NonNull
    public final AppCompatTextView tvAddDietDialogUnit;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDietNum;
    @NonNull
    public final TextView tvReviewing;
    @NonNull
    public final TextView tvSure;

    /**
     * Parameter order matches the field order, not the lookup order in bind, and the root arrives
     * both as frameLayout and frameLayout2; any new child must be added at the same position in
     * the constructor call at the end of bind.
     */
    private DialogHealthAddDietBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageDraweeView imageDraweeView, @NonNull ImageView imageView3, @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout3, @NonNull NumberPicker numberPicker, @NonNull RulerWheel rulerWheel, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = frameLayout;
        this.btnUpload = textView;
        this.clAddDietDialog2 = constraintLayout;
        this.clDialogFragmentAddExerciseParent = frameLayout2;
        this.detailView = view;
        this.ivClose = imageView;
        this.ivCollect = imageView2;
        this.ivCover = imageDraweeView;
        this.ivDietMore = imageView3;
        this.lightView = view2;
        this.llClose = linearLayout;
        this.llCollect = linearLayout2;
        this.llTitle = constraintLayout2;
        this.llWeightEstimate = linearLayout3;
        this.npAddDietDialog = numberPicker;
        this.rwAddDietDialog = rulerWheel;
        this.tvAddDietDialogCalories = appCompatTextView;
        this.tvAddDietDialogQuality = appCompatTextView2;
        this.tvAddDietDialogTitle = appCompatTextView3;
        this.tvAddDietDialogUnit = appCompatTextView4;
        this.tvCollect = textView2;
        this.tvDietNum = textView3;
        this.tvReviewing = textView4;
        this.tvSure = textView5;
    }

    @NonNull
    public static DialogHealthAddDietBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so at any failure it still equals the ID that came
        // back null; the failure path below reads only this variable.
        int i = R.id.btnUpload;
        TextView textView = (TextView) view.findViewById(R.id.btnUpload);
        if (textView != null) {
            i = R.id.cl_add_diet_dialog_2;
            // The search covers the root's whole subtree, and findViewById also matches the root
            // itself if it carries this ID.
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_add_diet_dialog_2);
            if (constraintLayout != null) {
                // The root cast sits after the first two lookups, so a missing btnUpload or
                // cl_add_diet_dialog_2 is reported as a NullPointerException before a wrong root
                // type could surface as a ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                i = R.id.detail_view;
                View findViewById = view.findViewById(R.id.detail_view);
                if (findViewById != null) {
                    i = R.id.iv_close;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                    if (imageView != null) {
                        i = R.id.iv_collect;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_collect);
                        if (imageView2 != null) {
                            i = R.id.iv_cover;
                            // A view found under iv_cover that is not an ImageDraweeView throws
                            // ClassCastException here rather than taking the missing-view
                            // exception.
                            ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.iv_cover);
                            if (imageDraweeView != null) {
                                i = R.id.iv_diet_more;
                                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_diet_more);
                                if (imageView3 != null) {
                                    i = R.id.light_view;
                                    View findViewById2 = view.findViewById(R.id.light_view);
                                    if (findViewById2 != null) {
                                        i = R.id.ll_close;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_close);
                                        if (linearLayout != null) {
                                            i = R.id.ll_collect;
                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_collect);
                                            if (linearLayout2 != null) {
                                                i = R.id.ll_title;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.ll_title);
                                                if (constraintLayout2 != null) {
                                                    i = R.id.ll_weight_estimate;
                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_weight_estimate);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.np_add_diet_dialog;
                                                        NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.np_add_diet_dialog);
                                                        if (numberPicker != null) {
                                                            i = R.id.rw_add_diet_dialog;
                                                            RulerWheel rulerWheel = (RulerWheel) view.findViewById(R.id.rw_add_diet_dialog);
                                                            if (rulerWheel != null) {
                                                                i = R.id.tv_add_diet_dialog_calories;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_add_diet_dialog_calories);
                                                                if (appCompatTextView != null) {
                                                                    i = R.id.tv_add_diet_dialog_quality;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_add_diet_dialog_quality);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = R.id.tv_add_diet_dialog_title;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_add_diet_dialog_title);
                                                                        if (appCompatTextView3 != null) {
                                                                            i = R.id.tv_add_diet_dialog_unit;
                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_add_diet_dialog_unit);
                                                                            if (appCompatTextView4 != null) {
                                                                                i = R.id.tv_collect;
                                                                                TextView textView2 = (TextView) view.findViewById(R.id.tv_collect);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.tv_diet_num;
                                                                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_diet_num);
                                                                                    if (textView3 != null) {
                                                                                        // This ID is camelCase like btnUpload, unlike the
                                                                                        // snake_case IDs around it, and must be spelled
                                                                                        // exactly so in the layout.
                                                                                        i = R.id.tvReviewing;
                                                                                        TextView textView4 = (TextView) view.findViewById(R.id.tvReviewing);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_sure;
                                                                                            TextView textView5 = (TextView) view.findViewById(R.id.tv_sure);
                                                                                            if (textView5 != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded; frameLayout appears twice because the
                                                                                                // root fills both rootView and
                                                                                                // clDialogFragmentAddExerciseParent.
                                                                                                return new DialogHealthAddDietBinding(frameLayout, textView, constraintLayout, frameLayout, findViewById, imageView, imageView2, imageDraweeView, imageView3, findViewById2, linearLayout, linearLayout2, constraintLayout2, linearLayout3, numberPicker, rulerWheel, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, textView2, textView3, textView4, textView5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. Example: with the first seventeen views present and
        // tv_add_diet_dialog_unit absent, i holds that ID and the message ends in
        // ...:id/tv_add_diet_dialog_unit; the views after it in the chain are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogHealthAddDietBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to build
        // params from, and the view is left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthAddDietBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false so the view is added at most once, through the explicit
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_add_diet, viewGroup, false);
        // Setting z to true needs a non-null viewGroup, otherwise addView is called on null and
        // throws NullPointerException.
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
