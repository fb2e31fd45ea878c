/*
 * Binds weight_summary_calendar_item_header_layout: a FrameLayout root with one required
 * AppCompatTextView found by weight_summary_calendar_item_header_tv. inflate ends in bind, so a
 * missing view or a wrong root type fails the same way whether the view was inflated here or
 * passed in.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ZalvaDexCalendarItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarItemHeaderTv;

  private ZalvaDexCalendarItemHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView zalvaDexCalendarItemHeaderTv) {
    this.rootView = rootView;
    this.zalvaDexCalendarItemHeaderTv = zalvaDexCalendarItemHeaderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvaDexCalendarItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvaDexCalendarItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the header parent's layout params. addView
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_summary_calendar_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexCalendarItemHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a break always reports this id. A null rootView throws at
      // findViewById, before reaching the block's exit.
      id = R.id.weight_summary_calendar_item_header_tv;
      AppCompatTextView zalvaDexCalendarItemHeaderTv = rootView.findViewById(id);
      if (zalvaDexCalendarItemHeaderTv == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException even
      // though the header text view was found.
      return new ZalvaDexCalendarItemHeaderLayoutBinding((FrameLayout) rootView,
          zalvaDexCalendarItemHeaderTv);
    }
    // Example: "com.fenvatia.scale:id/weight_summary_calendar_item_header_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
