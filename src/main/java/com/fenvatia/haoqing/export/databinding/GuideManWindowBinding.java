/*
 * Holds typed references to the views of the guide_man_window layout, so callers can reach them
 * without their own lookups. inflate builds the layout and hands its root to bind. bind resolves
 * each required child by id in a fixed order and only then calls the private constructor. A
 * missing child aborts bind with a NullPointerException naming that id's resource, so a returned
 * binding has every field set. The root itself must be a ConstraintLayout, and it serves both as
 * getRoot's result and as guideManBgView.
 */
package com.fenvatia.haoqing.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class GuideManWindowBinding implements ViewBinding {
    /**
     * Same object as guideManBgView; kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline bubbleGuideLine;

    @NonNull
    public final ConstraintLayout guideManBgView;

    @NonNull
    public final TextView guideManBtnCancel;

    @NonNull
    public final TextView guideManBtnConfirm;

    @NonNull
    public final LinearLayout guideManBtnLayout;

    @NonNull
    public final ConstraintLayout guideManContentView;

    @NonNull
    public final CustomLottieView guideManSmallMan;

    @NonNull
    public final TextView guideManText;

    @NonNull
    public final BubbleLayout guideManTipsLayout;

    @NonNull
    public final ConstraintLayout guideManTipsOmitLayout;

    @NonNull
    public final TextView guideManTipsOmitText;

    private GuideManWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bubbleGuideLine,
            @NonNull ConstraintLayout guideManBgView, @NonNull TextView guideManBtnCancel,
            @NonNull TextView guideManBtnConfirm, @NonNull LinearLayout guideManBtnLayout,
            @NonNull ConstraintLayout guideManContentView, @NonNull CustomLottieView guideManSmallMan,
            @NonNull TextView guideManText, @NonNull BubbleLayout guideManTipsLayout,
            @NonNull ConstraintLayout guideManTipsOmitLayout, @NonNull TextView guideManTipsOmitText) {
        this.rootView = rootView;
        this.bubbleGuideLine = bubbleGuideLine;
        this.guideManBgView = guideManBgView;
        this.guideManBtnCancel = guideManBtnCancel;
        this.guideManBtnConfirm = guideManBtnConfirm;
        this.guideManBtnLayout = guideManBtnLayout;
        this.guideManContentView = guideManContentView;
        this.guideManSmallMan = guideManSmallMan;
        this.guideManText = guideManText;
        this.guideManTipsLayout = guideManTipsLayout;
        this.guideManTipsOmitLayout = guideManTipsOmitLayout;
        this.guideManTipsOmitText = guideManTipsOmitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static GuideManWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideManWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true: the parent still supplies
        // layout params, and the root is added by hand below. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.guide_man_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideManWindowBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, so the first
        // missing view in this order is the one reported.
        missingId: {
            id = R.id.bubble_guide_line;
            // ViewBindings.findChildViewById searches the root's descendants by id and returns
            // null when none matches; each check below turns that null into a break.
            Guideline bubbleGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (bubbleGuideLine == null) {
                break missingId;
            }

            // The background view needs no lookup because it is the root, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout guideManBgView = (ConstraintLayout) rootView;

            id = R.id.guide_man_btn_cancel;
            TextView guideManBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (guideManBtnCancel == null) {
                break missingId;
            }

            id = R.id.guide_man_btn_confirm;
            TextView guideManBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (guideManBtnConfirm == null) {
                break missingId;
            }

            id = R.id.guide_man_btn_layout;
            LinearLayout guideManBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideManBtnLayout == null) {
                break missingId;
            }

            id = R.id.guide_man_content_view;
            ConstraintLayout guideManContentView = ViewBindings.findChildViewById(rootView, id);
            if (guideManContentView == null) {
                break missingId;
            }

            id = R.id.guide_man_small_man;
            CustomLottieView guideManSmallMan = ViewBindings.findChildViewById(rootView, id);
            if (guideManSmallMan == null) {
                break missingId;
            }

            id = R.id.guide_man_text;
            TextView guideManText = ViewBindings.findChildViewById(rootView, id);
            if (guideManText == null) {
                break missingId;
            }

            id = R.id.guide_man_tips_layout;
            BubbleLayout guideManTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideManTipsLayout == null) {
                break missingId;
            }

            id = R.id.guide_man_tips_omit_layout;
            ConstraintLayout guideManTipsOmitLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideManTipsOmitLayout == null) {
                break missingId;
            }

            id = R.id.guide_man_tips_omit_text;
            TextView guideManTipsOmitText = ViewBindings.findChildViewById(rootView, id);
            if (guideManTipsOmitText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is cast again for the rootView
            // field.
            return new GuideManWindowBinding((ConstraintLayout) rootView, bubbleGuideLine,
                    guideManBgView, guideManBtnCancel, guideManBtnConfirm, guideManBtnLayout,
                    guideManContentView, guideManSmallMan, guideManText, guideManTipsLayout,
                    guideManTipsOmitLayout, guideManTipsOmitText);
        }
        // Turns the numeric id into its resource name, in the form package:id/name, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
