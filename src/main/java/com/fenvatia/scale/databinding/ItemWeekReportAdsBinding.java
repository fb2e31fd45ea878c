/*
 * Binds the item_week_report_ads layout to an image view, a RelativeLayout and name and
 * description text views under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the four children in the order ads_iv, ads_rl, desc_tv, name_tv and throws on the
 * first one absent, so a returned binding always has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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

  private ItemWeekReportAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView adsIv, @NonNull RelativeLayout adsRl, @NonNull TextView descTv,
      @NonNull TextView nameTv) {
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
    View root = inflater.inflate(R.layout.item_week_report_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekReportAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id at the failed lookup; if
      // ads_iv and desc_tv were both missing, only ads_iv would be reported, because the search
      // stops at the first miss.
      id = R.id.ads_iv;
      ImageDraweeView adsIv = rootView.findViewById(id);
      if (adsIv == null) {
        break missingId;
      }

      id = R.id.ads_rl;
      RelativeLayout adsRl = rootView.findViewById(id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // All four lookups succeeded, and only the root still needs a cast to the LinearLayout type
      // that getRoot returns.
      return new ItemWeekReportAdsBinding((LinearLayout) rootView, adsIv, adsRl, descTv, nameTv);
    }
    // Only reached by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
