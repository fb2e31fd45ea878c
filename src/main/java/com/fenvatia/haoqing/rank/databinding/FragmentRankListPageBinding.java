/*
 * Wraps the fragment_rank_list_page layout, a RelativeLayout root holding four LinearLayouts,
 * three TextViews and a WebView, and gives each a typed final field. inflate creates the view tree
 * from the layout resource, optionally attaches it, and passes it to bind, which resolves all
 * eight children by id. The binding is built only when every child is found; otherwise bind
 * reports the first absent id in lookup order.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rank.R;

public final class FragmentRankListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoSetArea;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSetArea;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rankDescribeTv;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentRankListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoSetArea, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llSetArea, @NonNull LinearLayout llTop,
      @NonNull TextView rankDescribeTv, @NonNull TextView tvArea, @NonNull TextView tvTime,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llNoSetArea = llNoSetArea;
    this.llSelectTime = llSelectTime;
    this.llSetArea = llSetArea;
    this.llTop = llTop;
    this.rankDescribeTv = rankDescribeTv;
    this.tvArea = tvArea;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent while addView below
    // does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rank_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed; a break skips straight to the error path below with id set
    // to the failed lookup.
    missingId: {
      id = R.ViewIds.ll_no_set_area;
      LinearLayout llNoSetArea = ViewBindings.findChildViewById(rootView, id);
      if (llNoSetArea == null) {
        break missingId;
      }

      id = R.ViewIds.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.ViewIds.ll_set_area;
      LinearLayout llSetArea = ViewBindings.findChildViewById(rootView, id);
      if (llSetArea == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ViewIds.rankDescribeTv;
      TextView rankDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (rankDescribeTv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new FragmentRankListPageBinding((RelativeLayout) rootView, llNoSetArea, llSelectTime,
          llSetArea, llTop, rankDescribeTv, tvArea, tvTime, webView);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. an absent
    // tv_time gives a message naming tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
