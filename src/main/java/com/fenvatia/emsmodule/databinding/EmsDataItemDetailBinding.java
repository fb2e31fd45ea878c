/*
 * A view binding for the ems_data_item_detail layout. inflate builds the layout and passes it to
 * bind. bind looks up the two required TextViews by ID and wraps them with the root, throwing when
 * either one is absent.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsDataItemDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDate;

    private EmsDataItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData, @NonNull TextView tvDate
    ) {
        this.rootView = rootView;
        this.tvData = tvData;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmsDataItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsDataItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards, so bind always receives
        // the layout root; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.ems_data_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsDataItemDetailBinding bind(@NonNull View rootView) {
        // Looks up every required view; leaves the block at the first missing one.
        int id;
        missingId:
        {
            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new EmsDataItemDetailBinding((LinearLayout) rootView, tvData, tvDate
            );
        }
        // id still holds the ID that failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
