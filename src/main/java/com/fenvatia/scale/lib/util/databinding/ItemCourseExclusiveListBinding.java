/*
 * Binds the course list item layout, exposing a description text, a name text, a tag text and an
 * ImageDraweeView image as typed fields. inflate hands the new root to bind, which checks the four
 * children in a fixed order and builds the binding only when all are present. The fields are
 * final, so one binding stays tied to one inflated item.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemCourseExclusiveListBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemCourseExclusiveListDesc;

    @NonNull
    public final ImageDraweeView itemCourseExclusiveListImg;

    @NonNull
    public final TextView itemCourseExclusiveListName;

    @NonNull
    public final TextView itemCourseExclusiveListTagTv;

    private ItemCourseExclusiveListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemCourseExclusiveListDesc,
            @NonNull ImageDraweeView itemCourseExclusiveListImg,
            @NonNull TextView itemCourseExclusiveListName,
            @NonNull TextView itemCourseExclusiveListTagTv) {
        this.rootView = rootView;
        this.itemCourseExclusiveListDesc = itemCourseExclusiveListDesc;
        this.itemCourseExclusiveListImg = itemCourseExclusiveListImg;
        this.itemCourseExclusiveListName = itemCourseExclusiveListName;
        this.itemCourseExclusiveListTagTv = itemCourseExclusiveListTagTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the item's root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching is left to the check below, so the
        // returned view is the item root and not parent.
        View root = inflater.inflate(R.layout.item_course_exclusive_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseExclusiveListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
        // found. If only the tag text is missing, for instance, id is
        // R.id.item_course_exclusive_list_tag_tv when the throw runs.
        missingId: {
            id = R.id.item_course_exclusive_list_desc;
            TextView itemCourseExclusiveListDesc = rootView.findViewById(id);
            if (itemCourseExclusiveListDesc == null) {
                break missingId;
            }

            id = R.id.item_course_exclusive_list_img;
            // findViewById's generic result is assigned straight to ImageDraweeView, so a view of
            // another class under this ID fails with ClassCastException.
            ImageDraweeView itemCourseExclusiveListImg = rootView.findViewById(id);
            if (itemCourseExclusiveListImg == null) {
                break missingId;
            }

            id = R.id.item_course_exclusive_list_name;
            TextView itemCourseExclusiveListName = rootView.findViewById(id);
            if (itemCourseExclusiveListName == null) {
                break missingId;
            }

            id = R.id.item_course_exclusive_list_tag_tv;
            TextView itemCourseExclusiveListTagTv = rootView.findViewById(id);
            if (itemCourseExclusiveListTagTv == null) {
                break missingId;
            }

            return new ItemCourseExclusiveListBinding((ConstraintLayout) rootView,
                    itemCourseExclusiveListDesc, itemCourseExclusiveListImg,
                    itemCourseExclusiveListName, itemCourseExclusiveListTagTv);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
