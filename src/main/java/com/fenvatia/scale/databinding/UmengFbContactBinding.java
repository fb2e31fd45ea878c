/*
 * Binds the umeng_fb_contact layout, a RelativeLayout root with a collapse image and a title view
 * found by id. The title is not kept as a view but wrapped in a nested
 * UmengFbReplyItemTextBinding, so its children are reached through that object. bind stops at the
 * first missing id with a NullPointerException naming it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView umengFbActionCollapse;

    /**
     * A nested binding rather than a view; callers reach the title's children through it.
     */
    @NonNull
    public final UmengFbReplyItemTextBinding umengFbContactTitle;

    private UmengFbContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView umengFbActionCollapse,
            @NonNull UmengFbReplyItemTextBinding umengFbContactTitle) {
        this.rootView = rootView;
        this.umengFbActionCollapse = umengFbActionCollapse;
        this.umengFbContactTitle = umengFbContactTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root; attaching to parent, which must then be
        // non-null, happens separately.
        View root = inflater.inflate(R.layout.umeng_fb_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbContactBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error below.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the view that was absent.
            id = R.id.umeng_fb_action_collapse;
            ImageView umengFbActionCollapse = rootView.findViewById(id);
            if (umengFbActionCollapse == null) {
                break missingId;
            }

            id = R.id.umeng_fb_contact_title;
            // Looked up only as a View because it is handed whole to the nested bind below, not
            // used directly.
            View umengFbContactTitle = rootView.findViewById(id);
            if (umengFbContactTitle == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a view;
            // anything it throws passes straight out of this method, not through the message
            // below.
            UmengFbReplyItemTextBinding binding_umengFbContactTitle = UmengFbReplyItemTextBinding.bind(umengFbContactTitle);

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new UmengFbContactBinding((RelativeLayout) rootView, umengFbActionCollapse, binding_umengFbContactTitle);
        }
        // Builds the error message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
