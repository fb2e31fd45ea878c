/*
 * Binds the layout_bbs_exo_paly_control_view resource, a LinearLayout root holding playback
 * controls: position and duration TextViews, an ExoPlayer DefaultTimeBar and four ImageButtons.
 * inflate produces the view tree and passes it to bind. bind looks up all seven IDs in a fixed
 * order and creates the instance through the private constructor only if every one is found.
 * Fields are final, so a binding keeps the same view objects for as long as it is held.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.fenvatia.scale.R;

public final class LayoutBbsExoPalyControlViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFull;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    /**
     * Typed as ExoPlayer's DefaultTimeBar, so a view with this ID of any other class fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageButton exoShrink;

    /**
     * Only bind calls this, and only with views it has checked for null.
     */
    private LayoutBbsExoPalyControlViewBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
            @NonNull ImageButton exoFull, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoShrink) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFull = exoFull;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoShrink = exoShrink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBbsExoPalyControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBbsExoPalyControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, so the view returned here is the LinearLayout that bind
        // casts; the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_bbs_exo_paly_control_view, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBbsExoPalyControlViewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // id is set before every lookup, so a break leaves the failing ID in it. With exo_play and
        // exo_shrink both absent, the message names exo_play.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = rootView.findViewById(id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_full;
            ImageButton exoFull = rootView.findViewById(id);
            if (exoFull == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = rootView.findViewById(id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = rootView.findViewById(id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = rootView.findViewById(id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = rootView.findViewById(id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.exo_shrink;
            ImageButton exoShrink = rootView.findViewById(id);
            if (exoShrink == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; a root that is not a LinearLayout
            // throws here.
            return new LayoutBbsExoPalyControlViewBinding((LinearLayout) rootView, exoDuration, exoFull,
                    exoPause, exoPlay, exoPosition, exoProgress, exoShrink);
        }
        // Only the break path reaches this, turning id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
