/*
 * Binds the course_column_item layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up five required children by id and either
 * returns a binding holding them or throws, naming the first id it could not find. getRoot gives
 * back the ConstraintLayout root, so callers can inflate a new item or bind one that already
 * exists.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

/**
 * Keeps direct references to the root and five child views so callers skip repeated lookups;
 * instances are created only through bind.
 */
public final class CourseColumnItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout flLately;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPurchased;

    @NonNull
    public final RelativeLayout rlColumn;

    @NonNull
    public final TextView tvColumn;

    private CourseColumnItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout flLately, @NonNull ImageView ivCover,
            @NonNull ImageView ivPurchased, @NonNull RelativeLayout rlColumn,
            @NonNull TextView tvColumn) {
        this.rootView = rootView;
        this.flLately = flLately;
        this.ivCover = ivCover;
        this.ivPurchased = ivPurchased;
        this.rlColumn = rlColumn;
        this.tvColumn = tvColumn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the XML root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseColumnItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, so the inflated root is
        // what gets bound either way; if attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.course_column_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseColumnItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that view,
        // while reaching the return means all five were found.
        missingId: {
            id = R.id.fl_lately;
            LinearLayout flLately = ViewBindings.findChildViewById(rootView, id);
            if (flLately == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_purchased;
            ImageView ivPurchased = ViewBindings.findChildViewById(rootView, id);
            if (ivPurchased == null) {
                break missingId;
            }

            id = R.id.rl_column;
            RelativeLayout rlColumn = ViewBindings.findChildViewById(rootView, id);
            if (rlColumn == null) {
                break missingId;
            }

            id = R.id.tv_column;
            TextView tvColumn = ViewBindings.findChildViewById(rootView, id);
            if (tvColumn == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new CourseColumnItemBinding((ConstraintLayout) rootView, flLately, ivCover,
                    ivPurchased, rlColumn, tvColumn);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
