/*
 * Binds the activity_rope_bridge_connect layout: a ConstraintLayout root holding three TextViews,
 * a CustomNestedScrollView and a PAGView from the libpag library. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up each of the five IDs in order and either
 * builds the instance or throws NullPointerException naming the first one that is missing.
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

public final class ActivityRopeBridgeConnectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final CustomNestedScrollView cvReConnect;

    /**
     * A PAGView from org.libpag. Its lookup is checked like the others, so the layout must hold an
     * element of that class or a subclass with this ID, or bind fails.
     */
    @NonNull
    public final PAGView searchView;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvState;

    private ActivityRopeBridgeConnectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnRetry, @NonNull CustomNestedScrollView cvReConnect,
            @NonNull PAGView searchView, @NonNull TextView titleName, @NonNull TextView tvState) {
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
    public static ActivityRopeBridgeConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeBridgeConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, bind receives the inflated root rather than parent. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_rope_bridge_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeBridgeConnectBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID that was not
        // found.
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

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRopeBridgeConnectBinding((ConstraintLayout) rootView, btnRetry,
                    cvReConnect, searchView, titleName, tvState);
        }
        // Converts the failed ID to its full resource name, so a missing tvState gives a message
        // ending in ":id/tvState".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
