/*
 * Binds the food-correction-result dialog layout, a ConstraintLayout root with a divider View and
 * five TextViews exposed as final fields. bind resolves the six children in a fixed order and
 * either builds the binding or throws for the first one absent. The inflate overloads inflate the
 * layout and route it through bind, and getRoot returns the root that bind was given.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogFoodCorrectionResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCorrectionResultTip;
    @NonNull
    public final TextView tvCorrectionSuggestion;
    @NonNull
    public final TextView tvPostResult;
    @NonNull
    public final TextView tvSaveToCustom;

    private DialogFoodCorrectionResultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.line = view;
        this.tvComplete = textView;
        this.tvCorrectionResultTip = textView2;
        this.tvCorrectionSuggestion = textView3;
        this.tvPostResult = textView4;
        this.tvSaveToCustom = textView5;
    }

    @NonNull
    public static DialogFoodCorrectionResultBinding bind(@NonNull View view) {
        // i always holds the ID being looked up next, so when a lookup fails the exception below
        // names exactly that child.
        int i = R.id.line;
        View findViewById = view.findViewById(R.id.line);
        if (findViewById != null) {
            i = R.id.tv_complete;
            TextView textView = (TextView) view.findViewById(R.id.tv_complete);
            if (textView != null) {
                i = R.id.tv_correction_result_tip;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_correction_result_tip);
                if (textView2 != null) {
                    i = R.id.tv_correction_suggestion;
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_correction_suggestion);
                    if (textView3 != null) {
                        i = R.id.tv_post_result;
                        TextView textView4 = (TextView) view.findViewById(R.id.tv_post_result);
                        if (textView4 != null) {
                            i = R.id.tv_save_to_custom;
                            TextView textView5 = (TextView) view.findViewById(R.id.tv_save_to_custom);
                            if (textView5 != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a ConstraintLayout fails here with a
                                // ClassCastException.
                                return new DialogFoodCorrectionResultBinding((ConstraintLayout) view, findViewById, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Example: if line and tv_complete are found but tv_correction_result_tip is not, i still
        // equals that ID, and the message ends with its resource name, such as
        // ...:id/tv_correction_result_tip.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogFoodCorrectionResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFoodCorrectionResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // from it without attaching; attaching is then done by hand only when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_food_correction_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
