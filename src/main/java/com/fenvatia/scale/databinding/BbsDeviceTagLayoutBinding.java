/*
 * Binds the bbs_device_tag_layout layout: a ConstraintLayout root with an ImageDraweeView for the
 * device image, a name text, two PAGView animation views, an inner ConstraintLayout and a tips
 * text. bind checks five children by id in order and builds the object only when all exist,
 * otherwise throwing with the first missing id's name. inflate builds the layout and delegates to
 * bind. The root serves as both rootView and deviceTagLayout.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class BbsDeviceTagLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageDraweeView deviceImg;

    /**
     * Same instance as rootView, and bind never looks it up by id.
     */
    @NonNull
    public final ConstraintLayout deviceTagLayout;

    @NonNull
    public final TextView deviceTagNameTv;

    @NonNull
    public final PAGView pagViewCat;

    @NonNull
    public final PAGView pagViewLight;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike deviceTagLayout, this inner ConstraintLayout is found through the stringLayout id.
     */
    @NonNull
    public final ConstraintLayout stringLayout;

    @NonNull
    public final TextView tipsText;

    private BbsDeviceTagLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageDraweeView imageDraweeView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull PAGView pagView, @NonNull PAGView pagView2, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.deviceImg = imageDraweeView;
        this.deviceTagLayout = constraintLayout2;
        this.deviceTagNameTv = textView;
        this.pagViewCat = pagView;
        this.pagViewLight = pagView2;
        this.stringLayout = constraintLayout3;
        this.tipsText = textView2;
    }

    @NonNull
    public static BbsDeviceTagLayoutBinding bind(@NonNull View view) {
        int id = R.id.deviceImg;
        ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(id);
        if (imageDraweeView != null) {
            // The root is cast as soon as deviceImg is found and before the remaining lookups, so
            // a root that is not a ConstraintLayout throws ClassCastException before later ids are
            // checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.deviceTagNameTv;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // The two PAGViews are checked one at a time, cat then light; if only pagViewLight
                // is absent, id ends on pagViewLight and the message names it.
                id = R.id.pagViewCat;
                PAGView pagView = (PAGView) view.findViewById(id);
                if (pagView != null) {
                    id = R.id.pagViewLight;
                    PAGView pagView2 = (PAGView) view.findViewById(id);
                    if (pagView2 != null) {
                        id = R.id.stringLayout;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(id);
                        if (constraintLayout2 != null) {
                            id = R.id.tipsText;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                // constraintLayout fills both rootView and deviceTagLayout, while
                                // constraintLayout2 is the inner stringLayout.
                                return new BbsDeviceTagLayoutBinding(constraintLayout, imageDraweeView, constraintLayout, textView, pagView, pagView2, constraintLayout2, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BbsDeviceTagLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbsDeviceTagLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the root ConstraintLayout itself; z true adds it to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.bbs_device_tag_layout, viewGroup, false);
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
