/*
 * Gives typed access to the purchase-record screen. inflate creates the tree from its layout
 * resource and passes the root to bind. bind then finds an empty-state text view, a record list
 * and a title bar by id under a ConstraintLayout root. If one is absent, bind throws with that
 * id's resource name instead of returning a partial binding.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityVipMemberBuyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvVipMemberBuyRecord;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityVipMemberBuyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView rvVipMemberBuyRecord,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvVipMemberBuyRecord = rvVipMemberBuyRecord;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMemberBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMemberBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_vip_member_buy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMemberBuyRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out to the throw with id still naming that view. With empty_view
    // checked first, a layout missing both it and the title bar reports empty_view.
    missingId: {
      id = com.fenvatia.scale.R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_vip_member_buy_record;
      RecyclerView rvVipMemberBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberBuyRecord == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root
      // fails here with a ClassCastException.
      return new ActivityVipMemberBuyRecordBinding((ConstraintLayout) rootView, emptyView,
          rvVipMemberBuyRecord, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
