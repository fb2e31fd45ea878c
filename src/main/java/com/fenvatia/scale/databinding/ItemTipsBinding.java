/*
 * Binds the item_tips layout, whose root is a LinearLayout, to six typed child view fields. The
 * inflate overloads build the tree and pass its root to bind. bind resolves fl_tips_left, the two
 * icons, the text, the inner ConstraintLayout and the TipsProgressView by id, in that order. A
 * missing id ends the lookups at once and raises a NullPointerException naming that id, so no
 * partly filled binding is created.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.bean.main.widget.TipsProgressView;
import com.fenvatia.scale.R;

public final class ItemTipsBinding implements ViewBinding {

    /**
     * Private root handed out by getRoot as a LinearLayout; its type is fixed by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTipsLeft;

    @NonNull
    public final ImageView idTipsLeftIcon;

    @NonNull
    public final ImageView idTipsRightIcon;

    @NonNull
    public final TextView idTipsTv;

    @NonNull
    public final ConstraintLayout itemMainTipsLayout;

    @NonNull
    public final TipsProgressView tipsProgressView;

    private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTipsLeft,
            @NonNull ImageView idTipsLeftIcon, @NonNull ImageView idTipsRightIcon,
            @NonNull TextView idTipsTv, @NonNull ConstraintLayout itemMainTipsLayout,
            @NonNull TipsProgressView tipsProgressView) {
        this.rootView = rootView;
        this.flTipsLeft = flTipsLeft;
        this.idTipsLeftIcon = idTipsLeftIcon;
        this.idTipsRightIcon = idTipsRightIcon;
        this.idTipsTv = idTipsTv;
        this.itemMainTipsLayout = itemMainTipsLayout;
        this.tipsProgressView = tipsProgressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate the root's layout params
        // without adding the root. The addView below adds it only when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each break leaves id at the lookup that failed. For example, with id_tips_tv absent,
        // three lookups succeed, id stays R.id.id_tips_tv, and the message names it.
        missingId: {
            id = R.id.fl_tips_left;
            FrameLayout flTipsLeft = ViewBindings.findChildViewById(rootView, id);
            if (flTipsLeft == null) {
                break missingId;
            }

            id = R.id.id_tips_left_icon;
            ImageView idTipsLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (idTipsLeftIcon == null) {
                break missingId;
            }

            id = R.id.id_tips_right_icon;
            ImageView idTipsRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (idTipsRightIcon == null) {
                break missingId;
            }

            id = R.id.id_tips_tv;
            TextView idTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (idTipsTv == null) {
                break missingId;
            }

            id = R.id.item_main_tips_layout;
            ConstraintLayout itemMainTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemMainTipsLayout == null) {
                break missingId;
            }

            id = R.id.tips_progress_view;
            TipsProgressView tipsProgressView = ViewBindings.findChildViewById(rootView, id);
            if (tipsProgressView == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemTipsBinding((LinearLayout) rootView, flTipsLeft, idTipsLeftIcon,
                    idTipsRightIcon, idTipsTv, itemMainTipsLayout, tipsProgressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
