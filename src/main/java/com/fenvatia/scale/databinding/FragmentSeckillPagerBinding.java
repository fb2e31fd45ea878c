/*
 * Wraps the fragment_seckill_pager layout: a LinearLayout root holding a LinearLayout and two
 * RecyclerViews. inflate creates the view tree detached, adds it to a parent on request, and calls
 * bind. bind checks the three children in order and throws naming the first one that is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentSeckillPagerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final RecyclerView recyclerViewH;

    @NonNull
    public final RecyclerView recyclerViewV;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private FragmentSeckillPagerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.llMore = linearLayout2;
        this.recyclerViewH = recyclerView;
        this.recyclerViewV = recyclerView2;
    }

    @NonNull
    public static FragmentSeckillPagerBinding bind(@NonNull View view) {
        // If ll_more is found but recyclerView_H is not, id still holds the recyclerView_H ID when
        // the chain exits, and the message names it.
        int id = R.id.ll_more;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        if (linearLayout != null) {
            id = R.id.recyclerView_H;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_H);
            if (recyclerView != null) {
                id = R.id.recyclerView_V;
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerView_V);
                if (recyclerView2 != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new FragmentSeckillPagerBinding((LinearLayout) view, linearLayout, recyclerView, recyclerView2);
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the ID into
        // the resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSeckillPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSeckillPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_seckill_pager, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is required whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
