/*
 * Binds the item_recent_week_in_take layout: a ConstraintLayout root with an image view, three
 * text views and a ProgressView. The root is exposed twice, through getRoot and through the public
 * backgroundView field, and both refer to the same object. The inflate overloads load the layout
 * and pass it to bind. bind resolves the five children in order and throws for the first one
 * missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ItemRecentWeekInTakeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the root view itself in bind, not from a child lookup, so changes made through this
     * field affect the whole item.
     */
    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final ImageView eatTooMuchBg;

    @NonNull
    public final TextView eatTooMuchTv;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final TextView tvDaysNum;

    @NonNull
    public final TextView tvWeekName;


    private ItemRecentWeekInTakeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout backgroundView,
                                        @NonNull ImageView eatTooMuchBg, @NonNull TextView eatTooMuchTv,
                                        @NonNull ProgressView progress, @NonNull TextView tvDaysNum, @NonNull TextView tvWeekName) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.eatTooMuchBg = eatTooMuchBg;
        this.eatTooMuchTv = eatTooMuchTv;
        this.progress = progress;
        this.tvDaysNum = tvDaysNum;
        this.tvWeekName = tvWeekName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout parameters. addView attaches only when
        // requested and throws for a null parent.
        View root = inflater.inflate(R.layout.item_recent_week_in_take, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding bind(@NonNull View rootView) {

        // The root doubles as backgroundView. This cast runs before any lookup, so a root that is
        // not a ConstraintLayout throws ClassCastException before any missing child is reported.
        ConstraintLayout backgroundView = (ConstraintLayout) rootView;
        int id;
        // Each lookup sets id first, and the block is left at the first failure. For example, a
        // layout with eatTooMuchBg and eatTooMuchTv but no progress reports R.id.progress.
        missingId:
        {
            id = R.id.eatTooMuchBg;
            ImageView eatTooMuchBg = rootView.findViewById(id);
            if (eatTooMuchBg != null) {
                id = R.id.eatTooMuchTv;
                TextView eatTooMuchTv = rootView.findViewById(id);
                if (eatTooMuchTv != null) {
                    id = R.id.progress;
                    ProgressView progress = rootView.findViewById(id);
                    if (progress != null) {
                        id = R.id.tv_days_num;
                        TextView tvDaysNum = rootView.findViewById(id);
                        if (tvDaysNum != null) {
                            id = R.id.tv_week_name;
                            TextView tvWeekName = rootView.findViewById(id);
                            if (tvWeekName != null) {
                                // rootView and backgroundView are passed as the same object, so
                                // getRoot and backgroundView return one view.
                                return new ItemRecentWeekInTakeBinding((ConstraintLayout) rootView, backgroundView,
                                        eatTooMuchBg, eatTooMuchTv, progress, tvDaysNum,
                                        tvWeekName);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
