/*
 * Holds the root FrameLayout of a small layout together with its single child found under
 * R.id.line. inflate builds the layout and passes it to bind, which returns the holder or throws
 * NullPointerException naming line if that child is absent; the root must be a FrameLayout for the
 * cast to succeed.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BbsMyFansItemBinding implements ViewBinding {
    @NonNull
    public final View line;
    @NonNull
    private final FrameLayout rootView;

    private BbsMyFansItemBinding(@NonNull FrameLayout frameLayout, @NonNull View view) {
        this.rootView = frameLayout;
        this.line = view;
    }

    @NonNull
    public static BbsMyFansItemBinding bind(@NonNull View view) {
        View findViewById = view.findViewById(R.id.line);
        if (findViewById != null) {
            // The child may be any View type, so it is not cast; only the root is.
            return new BbsMyFansItemBinding((FrameLayout) view, findViewById);
        }
        String resourceName = view.getResources().getResourceName(R.id.line);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BbsMyFansItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbsMyFansItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens below when the flag is
        // set, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbs_my_fans_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
