/*
 * Binds the fragment_seckill_pager layout, whose LinearLayout root holds a LinearLayout llMore and
 * two RecyclerViews, recyclerViewH and recyclerViewV. inflate builds the tree and calls bind. bind
 * finds each id under the root, throws on the first one that is absent, and otherwise builds the
 * binding, so instances hold non-null views.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentSeckillPagerBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recyclerViewH;

  @NonNull
  public final RecyclerView recyclerViewV;

  private FragmentSeckillPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView recyclerViewH, @NonNull RecyclerView recyclerViewV) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.recyclerViewH = recyclerViewH;
    this.recyclerViewV = recyclerViewV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeckillPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeckillPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result. The optional parent only informs layout
    // params, and attaching happens through addView below when requested.
    View root = inflater.inflate(R.layout.fragment_seckill_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeckillPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in the order ll_more, recyclerView_H, recyclerView_V, and the error names
      // the first one that is absent.
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recyclerView_H;
      RecyclerView recyclerViewH = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewH == null) {
        break missingId;
      }

      id = R.id.recyclerView_V;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new FragmentSeckillPagerBinding((LinearLayout) rootView, llMore, recyclerViewH,
          recyclerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
