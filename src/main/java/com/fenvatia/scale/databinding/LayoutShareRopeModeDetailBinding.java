/*
 * Gives typed access to the views of the rope-mode detail share layout, whose root is itself a
 * GeneralRoundConstraintLayout. inflate creates the layout as its own view tree, optionally adds
 * it to a parent, and binds that new root. bind casts the root, looks up six more views by ID and
 * throws a NullPointerException naming the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutShareRopeModeDetailBinding implements ViewBinding {

    /**
     * Typed as the layout's root class so getRoot can return it without a cast. It is the same
     * object as layoutShareModelDetail.
     */
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final GeneralRoundConstraintLayout layoutShareModelDetail;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvRopeRecordCount;

    @NonNull
    public final TextView tvRopeRecordCountUnit;

    @NonNull
    public final TextView tvRalviVoBurn;

    @NonNull
    public final TextView tvRalviVoDuration;

    @NonNull
    public final TextView tvRalviVoTimes;

    private LayoutShareRopeModeDetailBinding(@NonNull GeneralRoundConstraintLayout rootView,
            @NonNull GeneralRoundConstraintLayout layoutShareModelDetail, @NonNull View line,
            @NonNull TextView tvRopeRecordCount, @NonNull TextView tvRopeRecordCountUnit,
            @NonNull TextView tvRalviVoBurn, @NonNull TextView tvRalviVoDuration,
            @NonNull TextView tvRalviVoTimes) {
        this.rootView = rootView;
        this.layoutShareModelDetail = layoutShareModelDetail;
        this.line = line;
        this.tvRopeRecordCount = tvRopeRecordCount;
        this.tvRopeRecordCountUnit = tvRopeRecordCountUnit;
        this.tvRalviVoBurn = tvRalviVoBurn;
        this.tvRalviVoDuration = tvRalviVoDuration;
        this.tvRalviVoTimes = tvRalviVoTimes;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareRopeModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareRopeModeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so parent only supplies layout parameters. The view is then
        // added explicitly below, and the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.layout_share_rope_mode_detail, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareRopeModeDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            // The root must be the layout's top GeneralRoundConstraintLayout. A root of another
            // class fails here with a ClassCastException rather than the named-ID error.
            final GeneralRoundConstraintLayout layoutShareModelDetail = (GeneralRoundConstraintLayout) rootView;

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_rope_record_count;
            TextView tvRopeRecordCount = rootView.findViewById(id);
            if (tvRopeRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_rope_record_count_unit;
            TextView tvRopeRecordCountUnit = rootView.findViewById(id);
            if (tvRopeRecordCountUnit == null) {
                break missingId;
            }

            // The fields named tvRalviVo* are filled from the tv_rope_train_* IDs. Search by ID,
            // not by field name, when tracing them in the layout.
            id = R.id.tv_rope_train_burn;
            TextView tvRalviVoBurn = rootView.findViewById(id);
            if (tvRalviVoBurn == null) {
                break missingId;
            }

            id = R.id.tv_rope_train_duration;
            TextView tvRalviVoDuration = rootView.findViewById(id);
            if (tvRalviVoDuration == null) {
                break missingId;
            }

            id = R.id.tv_rope_train_times;
            TextView tvRalviVoTimes = rootView.findViewById(id);
            if (tvRalviVoTimes == null) {
                break missingId;
            }

            // rootView is cast again and passed twice, so getRoot and layoutShareModelDetail refer
            // to the same view.
            return new LayoutShareRopeModeDetailBinding((GeneralRoundConstraintLayout) rootView,
                    layoutShareModelDetail, line, tvRopeRecordCount, tvRopeRecordCountUnit,
                    tvRalviVoBurn, tvRalviVoDuration, tvRalviVoTimes);
        }
        // The failing numeric ID is resolved to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
