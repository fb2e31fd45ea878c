/*
 * Holds direct references to the views of the theme skin layout, so callers can reach them without
 * doing their own lookups. Callers start with one of the inflate overloads, which inflate
 * R.layout.activity_theme_skin and pass the tree to bind, or they call bind directly on a tree
 * that is already inflated. bind looks up each required id in a fixed order. It either builds an
 * instance through the private constructor or throws, naming the first id it could not find, so
 * every public field of a returned instance is non-null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityThemeSkinBinding implements ViewBinding {

    /**
     * Outermost view of the layout. It is private and exposed through getRoot, and it is typed as
     * ConstraintLayout because bind casts the tree it receives to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flStartReceive;

    @NonNull
    public final ImageDraweeView iv1;

    @NonNull
    public final ImageDraweeView iv2;

    @NonNull
    public final ProgressBar pbStartReceive;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final Guideline startGuideLine;

    @NonNull
    public final NestedScrollView targetHomeScrollview;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvReceiveHint;

    @NonNull
    public final TextView tvSkinDesc;

    @NonNull
    public final TextView tvStartReceive;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view,
     * so each final field is assigned once here.
     */
    private ActivityThemeSkinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flStartReceive,
            @NonNull ImageDraweeView iv1, @NonNull ImageDraweeView iv2, @NonNull ProgressBar pbStartReceive,
            @NonNull RecyclerView recycleview, @NonNull Guideline startGuideLine,
            @NonNull NestedScrollView targetHomeScrollview, @NonNull CustomTitleView titleView,
            @NonNull TextView tvReceiveHint, @NonNull TextView tvSkinDesc, @NonNull TextView tvStartReceive) {
        this.rootView = rootView;
        this.flStartReceive = flStartReceive;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.pbStartReceive = pbStartReceive;
        this.recycleview = recycleview;
        this.startGuideLine = startGuideLine;
        this.targetHomeScrollview = targetHomeScrollview;
        this.titleView = titleView;
        this.tvReceiveHint = tvReceiveHint;
        this.tvSkinDesc = tvSkinDesc;
        this.tvStartReceive = tvStartReceive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are not resolved
     * against any container, and the returned view is not attached anywhere.
     */
    @NonNull
    public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Passing parent with false still lets
        // the inflater build layout parameters for that parent, and attaching is done below with
        // addView. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_theme_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeSkinBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labeled block on the first null and skips the rest. For
        // example, if both iv_1 and iv_2 are absent, id is left at R.id.iv_1 and only that name is
        // reported.
        missingId: {
            id = R.id.fl_start_receive;
            FrameLayout flStartReceive = rootView.findViewById(id);
            if (flStartReceive == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageDraweeView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageDraweeView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.pb_start_receive;
            ProgressBar pbStartReceive = rootView.findViewById(id);
            if (pbStartReceive == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.start_guide_line;
            Guideline startGuideLine = rootView.findViewById(id);
            if (startGuideLine == null) {
                break missingId;
            }

            id = R.id.target_home_scrollview;
            NestedScrollView targetHomeScrollview = rootView.findViewById(id);
            if (targetHomeScrollview == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_receive_hint;
            TextView tvReceiveHint = rootView.findViewById(id);
            if (tvReceiveHint == null) {
                break missingId;
            }

            id = R.id.tv_skin_desc;
            TextView tvSkinDesc = rootView.findViewById(id);
            if (tvSkinDesc == null) {
                break missingId;
            }

            id = R.id.tv_start_receive;
            TextView tvStartReceive = rootView.findViewById(id);
            if (tvStartReceive == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. A tree whose root is not a
            // ConstraintLayout therefore passes all id checks and then fails with
            // ClassCastException.
            return new ActivityThemeSkinBinding((ConstraintLayout) rootView, flStartReceive, iv1,
                    iv2, pbStartReceive, recycleview, startGuideLine, targetHomeScrollview,
                    titleView, tvReceiveHint, tvSkinDesc, tvStartReceive);
        }
        // getResourceName returns the full package:type/entry form of the leftover id, and that
        // string becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
