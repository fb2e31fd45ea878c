/*
 * Binds a RelativeLayout root to four children found by ID: two ImageViews, a LinearLayout and a
 * SearchWaveView. Callers get an instance through inflate or bind. bind checks each ID in turn and
 * either returns an instance whose four fields are all non-null or throws NullPointerException
 * naming the first absent ID.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.SearchWaveView;

public final class EmsSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView emsAndroidPhone;
    @NonNull
    public final ImageView emsSearchClosebtn;
    @NonNull
    public final LinearLayout emsSearchTitleLayout;
    @NonNull
    public final SearchWaveView emsSearchWaveView;

    /**
     * Only bind calls this, so the four references it stores have already been checked for null.
     */
    private EmsSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emsAndroidPhone,
            @NonNull ImageView emsSearchClosebtn, @NonNull LinearLayout emsSearchTitleLayout,
            @NonNull SearchWaveView emsSearchWaveView) {
        this.rootView = rootView;
        this.emsAndroidPhone = emsAndroidPhone;
        this.emsSearchClosebtn = emsSearchClosebtn;
        this.emsSearchTitleLayout = emsSearchTitleLayout;
        this.emsSearchWaveView = emsSearchWaveView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, which leaves the root's layout_ attributes unresolved until the
     * view is added to a container.
     */
    @NonNull
    public static EmsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind needs.
        // Attaching is then done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.ems_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsSearchLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that the failure path knows which ID broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.ems_android_phone;
            ImageView emsAndroidPhone = rootView.findViewById(id);
            if (emsAndroidPhone == null) {
                break missingId;
            }

            id = R.id.ems_search_closebtn;
            ImageView emsSearchClosebtn = rootView.findViewById(id);
            if (emsSearchClosebtn == null) {
                break missingId;
            }

            id = R.id.ems_search_title_layout;
            LinearLayout emsSearchTitleLayout = rootView.findViewById(id);
            if (emsSearchTitleLayout == null) {
                break missingId;
            }

            // The generic return of findViewById is cast to SearchWaveView on assignment. If the
            // view with this ID has another type, this line throws ClassCastException instead of
            // the missing-view error.
            id = R.id.ems_search_wave_view;
            SearchWaveView emsSearchWaveView = rootView.findViewById(id);
            if (emsSearchWaveView == null) {
                break missingId;
            }

            return new EmsSearchLayoutBinding((RelativeLayout) rootView, emsAndroidPhone,
                    emsSearchClosebtn, emsSearchTitleLayout, emsSearchWaveView);
        }
        // Builds the message from the resource name of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
