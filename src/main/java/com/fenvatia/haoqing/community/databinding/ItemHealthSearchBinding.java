/*
 * Inflates the health-search item layout and holds its FrameLayout root and a food-name text view.
 * The inflate methods create the root, optionally attach it, and delegate to bind. bind finds the
 * text view under the root and throws an exception naming the missing ID if it is absent, so a
 * returned binding always has tvFoodName set.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemHealthSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvFoodName;

    private ItemHealthSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFoodName) {
        this.rootView = rootView;
        this.tvFoodName = tvFoodName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root is returned detached without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The parent only provides layout params, and
        // the addView step handles attaching.
        View root = inflater.inflate(R.layout.item_health_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthSearchBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            id = com.fenvatia.scale.R.id.tv_food_name;
            // Searches the root's descendants. A null result breaks out of the labeled block to
            // the error path.
            TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemHealthSearchBinding((FrameLayout) rootView, tvFoodName);
        }
        // Resolves the failing ID to its full resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
