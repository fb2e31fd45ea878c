/*
 * Wraps the umeng_fb_activity_conversation layout, whose only bound view is its RelativeLayout
 * root. bind needs no id lookups: it rejects a null argument and uses the same view as both the
 * root and umengFbContainer.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbActivityConversationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because the layout's root is itself the container.
     */
    @NonNull
    public final RelativeLayout umengFbContainer;

    private UmengFbActivityConversationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout umengFbContainer) {
        this.rootView = rootView;
        this.umengFbContainer = umengFbContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.umeng_fb_activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbActivityConversationBinding bind(@NonNull View rootView) {
        // No findViewById call exists here to fail first, and casting null succeeds, so without
        // this check a binding with null fields could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a RelativeLayout.
        RelativeLayout umengFbContainer = (RelativeLayout) rootView;

        return new UmengFbActivityConversationBinding((RelativeLayout) rootView, umengFbContainer);
    }
}
