/*
 * Binds the activity_fascia_gun_connect layout, a ConstraintLayout root, to five typed child
 * views: three TextViews, a CustomNestedScrollView and a PAGView from the libpag library. Each
 * field matches its layout id exactly, e.g. btnRetry is found under R.id.btnRetry. inflate creates
 * the tree unattached, attaches it to the parent on request, then calls bind. bind checks the five
 * ids in a fixed order and throws a NullPointerException with the name of the first one missing,
 * so no returned binding holds a null view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;

import org.libpag.PAGView;

public final class ActivityGardaNiaConnectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view under this id must be a TextView or a subclass such as
     * Button, else the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final CustomNestedScrollView cvReConnect;

    @NonNull
    public final PAGView searchView;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvState;

    private ActivityGardaNiaConnectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry, @NonNull CustomNestedScrollView cvReConnect, @NonNull PAGView searchView, @NonNull TextView titleName, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.cvReConnect = cvReConnect;
        this.searchView = searchView;
        this.titleName = titleName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardaNiaConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_fascia_gun_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaConnectBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btnRetry;
            TextView btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.cvReConnect;
            CustomNestedScrollView cvReConnect = rootView.findViewById(id);
            if (cvReConnect == null) {
                break missingId;
            }

            id = R.id.searchView;
            PAGView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = rootView.findViewById(id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            return new ActivityGardaNiaConnectBinding((ConstraintLayout) rootView, btnRetry,
                    cvReConnect, searchView, titleName, tvState);
        }
        // id still holds the id tried last; with only tvState missing, all four earlier lookups
        // passed and the message names tvState.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
