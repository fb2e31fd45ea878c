/*
 * Binds the no-network placeholder layout to typed fields: an image, a message text and the
 * RelativeLayout root, which is also exposed as notworkView. Inflate produces the view and calls
 * bind, which looks up the two children and throws, naming the id, when one is absent.
 */
package com.fenvatia.haoqing.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.common.R;

public final class YmWebLayoutNotNetworkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView notNetworkTv;

    @NonNull
    public final RelativeLayout notworkView;

    private YmWebLayoutNotNetworkBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView notNetworkTv,
            @NonNull RelativeLayout notworkView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.notNetworkTv = notNetworkTv;
        this.notworkView = notworkView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmWebLayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmWebLayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the view is added to it afterwards, so
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ym_web_layout_not_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmWebLayoutNotNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // If imageView is missing, id is still its id at the break; if notNetworkTv is
            // missing, id was already replaced by notNetworkTv's.
            id = R.Ids.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.Ids.notNetworkTv;
            TextView notNetworkTv = ViewBindings.findChildViewById(rootView, id);
            if (notNetworkTv == null) {
                break missingId;
            }

            // The root itself rather than a found child, so it can never be missing and adds no
            // failure case.
            RelativeLayout notworkView = (RelativeLayout) rootView;

            // Both rootView and notworkView end up as the same RelativeLayout; the cast throws
            // ClassCastException for any other root type.
            return new YmWebLayoutNotNetworkBinding((RelativeLayout) rootView, imageView,
                    notNetworkTv, notworkView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
