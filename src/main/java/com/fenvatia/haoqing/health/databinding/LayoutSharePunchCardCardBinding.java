/*
 * Binds the punch-card share layout to four required views: a header, a container and two
 * RecyclerViews. inflate adds the layout to a non-null parent and then binds that parent, which
 * becomes the root. bind checks each id in turn and throws naming the first one that is absent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;

public final class LayoutSharePunchCardCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dietView;

  @NonNull
  public final RecyclerView rvNoteView;

  @NonNull
  public final RecyclerView rvPunchInfo;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  private LayoutSharePunchCardCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dietView, @NonNull RecyclerView rvNoteView,
      @NonNull RecyclerView rvPunchInfo, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.dietView = dietView;
    this.rvNoteView = rvNoteView;
    this.rvPunchInfo = rvPunchInfo;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePunchCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent at run time, since @NonNull alone does not stop a null arriving here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_share_punch_card_card, parent);
    // Binds the parent itself, so getRoot returns the container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutSharePunchCardCardBinding bind(@NonNull View rootView) {
    int id;
    // The same header id appears in other share layouts; the lookup only searches under this
    // rootView, so those other layouts do not affect this binding.
    missingId: {
      id = R.HealthIdRes.diet_view;
      ConstraintLayout dietView = ViewBindings.findChildViewById(rootView, id);
      if (dietView == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_note_view;
      RecyclerView rvNoteView = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteView == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_punch_info;
      RecyclerView rvPunchInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPunchInfo == null) {
        break missingId;
      }

      id = R.HealthIdRes.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      return new LayoutSharePunchCardCardBinding(rootView, dietView, rvNoteView, rvPunchInfo,
          ymShareHeader);
    }
    // Runs only after a break; id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
