/*
 * Inflates the follow-home header, whose root is a HorizontalScrollView holding two FlexboxLayout
 * rows, and exposes both rows to callers. The inflate methods create and optionally attach the
 * root, then pass it to bind. bind finds the bottom row before the top row and aborts with the
 * first missing ID's resource name. Both row fields are therefore set on any binding that is
 * returned.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.haoqing.community.R;

public final class ItemFollowHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final FlexboxLayout flexboxLayoutRowBottom;

    @NonNull
    public final FlexboxLayout flexboxLayoutRowTop;

    private ItemFollowHomeHeaderBinding(@NonNull HorizontalScrollView rootView,
                                        @NonNull FlexboxLayout flexboxLayoutRowBottom,
                                        @NonNull FlexboxLayout flexboxLayoutRowTop) {
        this.rootView = rootView;
        this.flexboxLayoutRowBottom = flexboxLayoutRowBottom;
        this.flexboxLayoutRowTop = flexboxLayoutRowTop;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the scroll view detached, with no parent layout params. The caller must add it
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. Supplying parent only lets it derive layout
        // params, and attachment happens in the following step.
        View root = inflater.inflate(R.layout.item_follow_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowHomeHeaderBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            // The bottom row is looked up first. If both rows are missing, the exception reports
            // this ID and the top row is not searched.
            id = com.fenvatia.scale.R.id.flexbox_layout_row_bottom;
            FlexboxLayout flexboxLayoutRowBottom = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayoutRowBottom == null) {
                break missingId;
            }

            // Reached only when the bottom row was found, so a break here means just the top row
            // is absent.
            id = com.fenvatia.scale.R.id.flexbox_layout_row_top;
            FlexboxLayout flexboxLayoutRowTop = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayoutRowTop == null) {
                break missingId;
            }

            // The root must really be a HorizontalScrollView, or this cast throws
            // ClassCastException.
            return new ItemFollowHomeHeaderBinding((HorizontalScrollView) rootView,
                    flexboxLayoutRowBottom, flexboxLayoutRowTop);
        }
        // Builds the message from the ID left in id, giving its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
