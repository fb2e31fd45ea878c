/*
 * Inflates or binds the bbs_my_fans_activity view tree and keeps its RelativeLayout root and seven
 * required child views, among them a title view, a pull-to-refresh list, a loading view and a
 * no-data layout. Both inflate overloads call bind, which checks each child in a fixed order and
 * throws a NullPointerException naming the first absent ID, so a returned binding has every field
 * set.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.RotationLoadingView;

public final class BbsMyFansActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitleView attentionOrFansTitle;

  @NonNull
  public final PullToRefreshRecyclerView bbsFansRecyclerview;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RotationLoadingView hotgroupFansLoadingview;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final TextView onBodyNoticeTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private BbsMyFansActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleView attentionOrFansTitle,
      @NonNull PullToRefreshRecyclerView bbsFansRecyclerview, @NonNull FrameLayout flTitle,
      @NonNull RotationLoadingView hotgroupFansLoadingview,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull TextView onBodyNoticeTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.attentionOrFansTitle = attentionOrFansTitle;
    this.bbsFansRecyclerview = bbsFansRecyclerview;
    this.flTitle = flTitle;
    this.hotgroupFansLoadingview = hotgroupFansLoadingview;
    this.nodataLayout = nodataLayout;
    this.onBodyNoticeTv = onBodyNoticeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsMyFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsMyFansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.bbs_my_fans_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsMyFansActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id changes before each lookup, so on a break it holds the ID of the view that failed, not
      // one that succeeded.
      id = R.id.attention_or_fans_title;
      CustomTitleView attentionOrFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionOrFansTitle == null) {
        break missingId;
      }

      id = R.id.bbs_fans_recyclerview;
      PullToRefreshRecyclerView bbsFansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bbsFansRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.hotgroup_fans_loadingview;
      RotationLoadingView hotgroupFansLoadingview = ViewBindings.findChildViewById(rootView, id);
      if (hotgroupFansLoadingview == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      // Example: with all earlier views present but on_body_notice_tv absent, the block ends here
      // and the message names on_body_notice_tv, even if tv_title is also missing.
      id = R.id.on_body_notice_tv;
      TextView onBodyNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (onBodyNoticeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException.
      return new BbsMyFansActivityBinding((RelativeLayout) rootView, attentionOrFansTitle,
          bbsFansRecyclerview, flTitle, hotgroupFansLoadingview, nodataLayout, onBodyNoticeTv,
          tvTitle);
    }
    // getResourceName converts the stored ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
