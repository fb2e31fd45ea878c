/*
 * Provides a typed holder for the item_statistics_drink_record layout: a plain View named
 * bottomLine, a content LinearLayout, and three TextViews for capacity, time and title. inflate
 * creates the layout and sends the root to bind. bind resolves the five children by ID in a fixed
 * order and builds the holder only when all are present; the first missing one is reported by
 * name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemStatisticsDrinkRecordBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind stores the findViewById result without a cast, so any view
     * type under R.id.bottomLine is accepted.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView capacityTv;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView title;

    private ItemStatisticsDrinkRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.bottomLine = view;
        this.capacityTv = textView;
        this.contentLayout = linearLayout;
        this.timeTv = textView2;
        this.title = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticsDrinkRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsDrinkRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when attaching. A true value would make inflate return
        // the parent, and bind would then search the wrong root.
        View inflate = layoutInflater.inflate(R.layout.item_statistics_drink_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsDrinkRecordBinding bind(@NonNull View view) {
        // The nested checks stop at the first null lookup, and whatever i holds at that point is
        // the ID reported. With only title missing, i ends as R.id.title.
        int i = R.id.bottomLine;
        View findViewById = view.findViewById(R.id.bottomLine);
        if (findViewById != null) {
            i = R.id.capacityTv;
            TextView textView = (TextView) view.findViewById(R.id.capacityTv);
            if (textView != null) {
                i = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
                if (linearLayout != null) {
                    i = R.id.timeTv;
                    TextView textView2 = (TextView) view.findViewById(R.id.timeTv);
                    if (textView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) view.findViewById(R.id.title);
                        if (textView3 != null) {
                            return new ItemStatisticsDrinkRecordBinding((ConstraintLayout) view, findViewById, textView, linearLayout, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
