/*
 * Binds the bbs_dynamic_heard_ask_date layout: a RelativeLayout root with a package image, a date
 * text and a tips text. bind finds the three children in order and builds the object only when all
 * exist; otherwise it throws, naming the first missing id. inflate creates the layout and passes
 * its root to bind.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BbsDynamicHeardAskDateBinding implements ViewBinding {

    @NonNull
    public final ImageView imgPackage;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAskDate;

    @NonNull
    public final TextView tvAskTips;

    private BbsDynamicHeardAskDateBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.imgPackage = imageView;
        this.tvAskDate = textView;
        this.tvAskTips = textView2;
    }

    @NonNull
    public static BbsDynamicHeardAskDateBinding bind(@NonNull View view) {
        // Each lookup reassigns id first, so a fall-through leaves it on the failing view; for
        // example, tv_ask_date when the date text is absent.
        int id = R.id.img_package;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tv_ask_date;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.tv_ask_tips;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    // The root is cast only after all three children are found.
                    return new BbsDynamicHeardAskDateBinding((RelativeLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BbsDynamicHeardAskDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbsDynamicHeardAskDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the RelativeLayout root itself; with z true it is then added
        // to viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.bbs_dynamic_heard_ask_date, viewGroup, false);
        if (z) {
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
