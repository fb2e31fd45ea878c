/*
 * Binds the item_rope_search_devices layout, whose ConstraintLayout root is exposed twice: as the
 * private root and as the public fragmentContainer field. The inflate overloads create the layout
 * and hand its root to bind, which casts it, looks up one image view and two text views by ID, and
 * throws a NullPointerException naming the first one absent.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.R;

public final class ItemRopeSearchDevicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so changes made through either field affect the same
     * view.
     */
    @NonNull
    public final ConstraintLayout fragmentContainer;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private ItemRopeSearchDevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentContainer, @NonNull ImageView img,
            @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.img = img;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it;
     * inflate(inflater) always passes null and false.
     */
    @NonNull
    public static ItemRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rope_search_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRopeSearchDevicesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The cast to ConstraintLayout comes before any lookup, so a root of another type throws
        // ClassCastException at once, even if img, tv_name and tv_status are all present.
        missingId: {
            // The root layout itself serves as the fragment container.
            ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

            id = R.ViewId.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.ViewId.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewId.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemRopeSearchDevicesBinding((ConstraintLayout) rootView, fragmentContainer,
                    img, tvName, tvStatus);
        }
        // Reached only by a break, so id is one of img, tv_name or tv_status; the root needs no
        // such check because it is the argument itself.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
