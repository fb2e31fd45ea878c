/*
 * Holds typed references to the views of the activity_withbaby layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from handing an already inflated root straight to bind. bind resolves each of
 * the eight child ids under the root and builds the object only when all are present; otherwise it
 * throws, naming the first one that is absent. getRoot returns the RelativeLayout given to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityWithbabyBinding implements ViewBinding {

    /**
     * Root of the bound layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView imgTips;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvWeight;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the arguments follow field order with the root first.
     */
    private ActivityWithbabyBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = relativeLayout;
        this.btnSave = textView;
        this.imgTips = imageView;
        this.rootLayout = constraintLayout;
        this.tvDesc = textView2;
        this.tvResultTitle = textView3;
        this.tvTitle = textView4;
        this.tvUnit = textView5;
        this.tvWeight = textView6;
    }

    @NonNull
    public static ActivityWithbabyBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that came back null; for example, if img_tips is absent the exception names img_tips,
        // not btn_save.
        int id = R.id.btn_save;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.img_tips;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.root_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.tv_desc;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.tv_result_title;
                        TextView textView3 = (TextView) view.findViewById(id);
                        if (textView3 != null) {
                            id = R.id.tv_title;
                            TextView textView4 = (TextView) view.findViewById(id);
                            if (textView4 != null) {
                                id = R.id.tv_unit;
                                TextView textView5 = (TextView) view.findViewById(id);
                                if (textView5 != null) {
                                    id = R.id.tv_weight;
                                    TextView textView6 = (TextView) view.findViewById(id);
                                    if (textView6 != null) {
                                        // The root is cast only here, after all lookups succeed; a
                                        // root of another type throws ClassCastException rather
                                        // than the missing-view error.
                                        return new ActivityWithbabyBinding((RelativeLayout) view, textView, imageView, constraintLayout, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // NullPointerException message so the absent view can be identified.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityWithbabyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root stays detached and gets no parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithbabyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the inflater returns this layout's own root rather than
        // the parent, which bind needs; a given parent still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.activity_withbaby, viewGroup, false);
        if (z) {
            // Attaching is done by hand after inflation, and when z is true the parent must be
            // non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
