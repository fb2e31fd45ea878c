/*
 * Binds a RelativeLayout root to two typed children found by ID, a RelativeLayout and a
 * RecyclerView. inflate passes the inflated root to bind. bind is the only route to the private
 * constructor and throws NullPointerException naming the first ID it cannot find.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsSearchDeviceLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout emsSearchResultCloseLayout;
    @NonNull
    public final RecyclerView emsSearchResultRcy;

    private EmsSearchDeviceLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout emsSearchResultCloseLayout,
            @NonNull RecyclerView emsSearchResultRcy) {
        this.rootView = rootView;
        this.emsSearchResultCloseLayout = emsSearchResultCloseLayout;
        this.emsSearchResultRcy = emsSearchResultRcy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmsSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root itself. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ems_search_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsSearchDeviceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Checked in order: if ems_search_result_close_layout is missing, ems_search_result_rcy is
        // not looked up, and the message names the first one.
        missingId: {
            id = R.id.ems_search_result_close_layout;
            RelativeLayout emsSearchResultCloseLayout = rootView.findViewById(id);
            if (emsSearchResultCloseLayout == null) {
                break missingId;
            }

            id = R.id.ems_search_result_rcy;
            RecyclerView emsSearchResultRcy = rootView.findViewById(id);
            if (emsSearchResultRcy == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups have succeeded; any other
            // root type throws ClassCastException at this point.
            return new EmsSearchDeviceLayoutBinding((RelativeLayout) rootView,
                    emsSearchResultCloseLayout, emsSearchResultRcy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
