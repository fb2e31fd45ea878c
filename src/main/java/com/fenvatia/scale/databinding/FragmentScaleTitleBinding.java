/*
 * Wraps the fragment_scale_title layout in a typed holder. The children include a PAGView from the
 * libpag library and a PremissionTextView from the app's measure UI package. inflate creates the
 * view tree detached and optionally adds it to a parent, and bind resolves eight children in
 * order. Each lookup result is cast to its expected class, and the exception for a null lookup
 * names the ID that was not found. The root is cast to ConstraintLayout last and returned by
 * getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.measure.view.PremissionTextView;

import org.libpag.PAGView;

public final class FragmentScaleTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clScaleLayout;

    @NonNull
    public final ImageView imgScaleSwitch;

    @NonNull
    public final LinearLayout llSwitchLayout;

    /**
     * Declared as a PAGView, the view class of the libpag animation library imported above.
     */
    @NonNull
    public final PAGView pagvConnectState;

    @NonNull
    public final TextView tvNewConnectState;

    @NonNull
    public final TextView tvOldConnectState;

    /**
     * Typed as PremissionTextView rather than a plain TextView, so callers reach that class's own
     * members directly.
     */
    @NonNull
    public final PremissionTextView tvPermission;

    @NonNull
    public final TextView tvScaleName;

    private FragmentScaleTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull PAGView pagView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull PremissionTextView premissionTextView, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.clScaleLayout = constraintLayout2;
        this.imgScaleSwitch = imageView;
        this.llSwitchLayout = linearLayout;
        this.pagvConnectState = pagView;
        this.tvNewConnectState = textView;
        this.tvOldConnectState = textView2;
        this.tvPermission = premissionTextView;
        this.tvScaleName = textView3;
    }

    @NonNull
    public static FragmentScaleTitleBinding bind(@NonNull View view) {
        // id follows the lookup in progress. For example, if the first six children resolve but
        // tv_permission does not, the message names tv_permission.
        int id = R.id.cl_scale_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_scale_layout);
        if (constraintLayout != null) {
            id = R.id.img_scale_switch;
            ImageView imageView = (ImageView) view.findViewById(R.id.img_scale_switch);
            if (imageView != null) {
                id = R.id.ll_switch_layout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_switch_layout);
                if (linearLayout != null) {
                    id = R.id.pagv_connect_state;
                    // If a view with this ID exists but is not a PAGView, the cast throws
                    // ClassCastException instead of the missing-view exception.
                    PAGView pagView = (PAGView) view.findViewById(R.id.pagv_connect_state);
                    if (pagView != null) {
                        id = R.id.tv_new_connect_state;
                        TextView textView = (TextView) view.findViewById(R.id.tv_new_connect_state);
                        if (textView != null) {
                            id = R.id.tv_old_connect_state;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_old_connect_state);
                            if (textView2 != null) {
                                id = R.id.tv_permission;
                                // The cast works the same way as for the PAGView: a view of
                                // another class with this ID throws ClassCastException.
                                PremissionTextView premissionTextView = (PremissionTextView) view.findViewById(R.id.tv_permission);
                                if (premissionTextView != null) {
                                    id = R.id.tv_scale_name;
                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_scale_name);
                                    if (textView3 != null) {
                                        // The root is cast only after all eight children are
                                        // found. A root that is not a ConstraintLayout is reported
                                        // only when every child is present.
                                        return new FragmentScaleTitleBinding((ConstraintLayout) view, constraintLayout, imageView, linearLayout, pagView, textView, textView2, premissionTextView, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup falls through to here. Class mismatches fail earlier, at their casts.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentScaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root, which bind then casts.
        View inflate = layoutInflater.inflate(R.layout.fragment_scale_title, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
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
