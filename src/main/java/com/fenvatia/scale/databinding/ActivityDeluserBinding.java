/*
 * Binds the activity_deluser layout, a RelativeLayout root with a SwipeListView, a LinearLayout
 * and a nested RelativeLayout, to typed fields. inflate builds the tree and passes it to bind,
 * which looks up all three children and builds the holder only when each is found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.SwipeListView;

public final class ActivityDeluserBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeListView listView;

    @NonNull
    public final LinearLayout rightLl;

    /**
     * A child RelativeLayout found by the titleBar ID, a different object from rootView even
     * though both share a type.
     */
    @NonNull
    public final RelativeLayout titleBar;

    private ActivityDeluserBinding(@NonNull RelativeLayout relativeLayout, @NonNull SwipeListView swipeListView, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.listView = swipeListView;
        this.rightLl = linearLayout;
        this.titleBar = relativeLayout2;
    }

    @NonNull
    public static ActivityDeluserBinding bind(@NonNull View view) {
        // Looks up listView, rightLl and titleBar in that order. id tracks the latest lookup, so a
        // missing rightLl stops the chain and the message names rightLl.
        int id = R.id.listView;
        SwipeListView swipeListView = (SwipeListView) view.findViewById(id);
        if (swipeListView != null) {
            id = R.id.rightLl;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.titleBar;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                if (relativeLayout != null) {
                    return new ActivityDeluserBinding((RelativeLayout) view, swipeListView, linearLayout, relativeLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDeluserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeluserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the inflated root for bind; attaching by hand when z is true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_deluser, viewGroup, false);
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
