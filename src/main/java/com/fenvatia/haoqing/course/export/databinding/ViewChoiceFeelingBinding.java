/*
 * Binds the view_choice_feeling layout to typed fields: three CustomLottieView children, four
 * TextView children and the ConstraintLayout root. Both inflate overloads inflate the layout and
 * hand it to bind. bind looks up each child by ID and builds the binding through the private
 * constructor only when all seven children are found. Callers either inflate a fresh layout or
 * call bind on a view they already hold, and every field is final and set once.
 */
package com.fenvatia.haoqing.course.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ViewChoiceFeelingBinding implements ViewBinding {
    @NonNull
    public final CustomLottieView ltFeedbackCommon;
    @NonNull
    public final CustomLottieView ltFeedbackHard;
    @NonNull
    public final CustomLottieView ltFeedbackSimple;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCommon;
    @NonNull
    public final TextView tvHard;
    @NonNull
    public final TextView tvSimple;
    @NonNull
    public final TextView tvTitle;

    private ViewChoiceFeelingBinding(@NonNull ConstraintLayout rootView, @NonNull CustomLottieView ltFeedbackCommon, @NonNull CustomLottieView ltFeedbackHard, @NonNull CustomLottieView ltFeedbackSimple, @NonNull TextView tvCommon, @NonNull TextView tvHard, @NonNull TextView tvSimple, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ltFeedbackCommon = ltFeedbackCommon;
        this.ltFeedbackHard = ltFeedbackHard;
        this.ltFeedbackSimple = ltFeedbackSimple;
        this.tvCommon = tvCommon;
        this.tvHard = tvHard;
        this.tvSimple = tvSimple;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewChoiceFeelingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewChoiceFeelingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false and adds the view itself when z is true; in that
        // case viewGroup must be non-null, or the addView call throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.view_choice_feeling, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ViewChoiceFeelingBinding bind(@NonNull View rootView) {
        // Children are checked in a fixed order and id is updated before each lookup, so when a
        // child is missing, the exception below names the first missing ID; findChildViewById
        // searches the children of rootView.
        int id = R.id.lt_feedback_common;
        CustomLottieView customLottieView = (CustomLottieView) ViewBindings.findChildViewById(rootView, id);
        if (customLottieView != null) {
            id = R.id.lt_feedback_hard;
            CustomLottieView customLottieView2 = (CustomLottieView) ViewBindings.findChildViewById(rootView, id);
            if (customLottieView2 != null) {
                id = R.id.lt_feedback_simple;
                CustomLottieView customLottieView3 = (CustomLottieView) ViewBindings.findChildViewById(rootView, id);
                if (customLottieView3 != null) {
                    id = R.id.tv_common;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.tv_hard;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.tv_simple;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.tv_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    // The cast requires rootView to be a ConstraintLayout; any
                                    // other root type throws ClassCastException.
                                    return new ViewChoiceFeelingBinding((ConstraintLayout) rootView, customLottieView, customLottieView2, customLottieView3, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID goes into the
        // message, so the missing view can be traced in the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
