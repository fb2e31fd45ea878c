/*
 * Binds the fragment_week_report_introduction layout. The inflate overloads build the view tree,
 * and bind stores its close icon, content container, description and title in final fields. The
 * root RelativeLayout is exposed twice, through getRoot and as layoutImageAd, because bind fills
 * that field with the root itself instead of looking it up.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentWeekReportIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView descTv;

  /**
   * Same object as rootView. It is never searched for, so it can never cause the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout layoutImageAd;

  @NonNull
  public final TextView titleTv;

  private FragmentWeekReportIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl, @NonNull TextView descTv,
      @NonNull RelativeLayout layoutImageAd, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.descTv = descTv;
    this.layoutImageAd = layoutImageAd;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekReportIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekReportIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the optional addView below does that, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_week_report_introduction, parent, false);
    if (attachToParent) {
      // A true attach flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekReportIntroductionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so id is not updated here. The next
      // lookup sets id to title_tv before it runs, so any later failure is still reported under
      // the right name.
      RelativeLayout layoutImageAd = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first and fifth arguments are the same RelativeLayout instance.
      return new FragmentWeekReportIntroductionBinding((RelativeLayout) rootView, closeIv,
          contentRl, descTv, layoutImageAd, titleTv);
    }
    // Reached only when one of the four child lookups failed; id then holds that child's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
