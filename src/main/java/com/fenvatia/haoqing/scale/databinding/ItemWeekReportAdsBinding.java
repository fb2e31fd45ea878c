/*
 * Wraps the item_week_report_ads layout so callers get its LinearLayout root and four child views
 * as typed final fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind, which is also the entry point for a tree inflated elsewhere. bind finds
 * every required child, stops at the first absent id, and only then calls the private constructor.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemWeekReportAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView adsIv;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  private ItemWeekReportAdsBinding(@NonNull LinearLayout rootView, @NonNull ImageDraweeView adsIv,
      @NonNull RelativeLayout adsRl, @NonNull TextView descTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.adsIv = adsIv;
    this.adsRl = adsRl;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekReportAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekReportAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view, so the returned view is always the inflated item root; attaching
    // happens only below when asked.
    View root = inflater.inflate(R.layout.item_week_report_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekReportAdsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so leaving this labeled block leaves id at the first
    // view not found. For example, if ads_iv is found but ads_rl is not, the exception names
    // ads_rl and desc_tv and name_tv are never searched.
    missingId: {
      id = R.id.ads_iv;
      ImageDraweeView adsIv = ViewBindings.findChildViewById(rootView, id);
      if (adsIv == null) {
        break missingId;
      }

      id = R.id.ads_rl;
      RelativeLayout adsRl = ViewBindings.findChildViewById(rootView, id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemWeekReportAdsBinding((LinearLayout) rootView, adsIv, adsRl, descTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
