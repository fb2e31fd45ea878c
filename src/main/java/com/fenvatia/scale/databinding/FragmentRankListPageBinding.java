/*
 * Wraps an inflated fragment_rank_list_page view tree and exposes its RelativeLayout root plus
 * eight child views as final fields. Callers either inflate, which inflates the layout and hands
 * the result to bind, or call bind directly on a view tree they already hold. bind looks up each
 * child by id in the order written and builds the object only once every lookup has found a view,
 * so a returned instance never carries a null field.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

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
   * Private, so the only way to get an instance is through bind, after all nine arguments have
   * been checked for null.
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
    // The same object that bind received, only cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRankListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, before bind checks the children. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListPageBinding bind(@NonNull View rootView) {
    // On the first missing view, the loop is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_no_set_area;
      LinearLayout llNoSetArea = (LinearLayout) rootView.findViewById(id);
      if (llNoSetArea == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = (LinearLayout) rootView.findViewById(id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_set_area;
      LinearLayout llSetArea = (LinearLayout) rootView.findViewById(id);
      if (llSetArea == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rankDescribeTv;
      TextView rankDescribeTv = (TextView) rootView.findViewById(id);
      if (rankDescribeTv == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not itself a RelativeLayout.
      return new FragmentRankListPageBinding((RelativeLayout) rootView, llNoSetArea, llSelectTime,
          llSetArea, llTop, rankDescribeTv, tvArea, tvTime, webView);
    }
    // Example: ll_no_set_area and ll_select_time are present but ll_set_area is absent. id still
    // holds R.id.ll_set_area, so the message ends in ":id/ll_set_area", and ll_top and the later
    // ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
