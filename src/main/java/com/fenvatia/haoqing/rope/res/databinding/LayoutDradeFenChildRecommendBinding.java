/*
 * Connects the recommendation block's layout to typed fields. inflate adds the layout's views
 * straight into a given parent, and bind then looks up the two required children under that
 * parent. Because the parent itself becomes the root, getRoot after inflate returns the container
 * the caller passed in rather than a view this layout created.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutDradeFenChildRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvDradeFenRecommendCourse;

  @NonNull
  public final TextView tvRopeRecommendBlockTitle;

  private LayoutDradeFenChildRecommendBinding(@NonNull View rootView,
      @NonNull RecyclerView rvDradeFenRecommendCourse,
      @NonNull TextView tvRopeRecommendBlockTitle) {
    this.rootView = rootView;
    this.rvDradeFenRecommendCourse = rvDradeFenRecommendCourse;
    this.tvRopeRecommendBlockTitle = tvRopeRecommendBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by resource id in a fixed order inside a labeled block. id always holds
   * the id last tried, so a break leads to an exception naming the first missing view. The field
   * names differ from the resource ids, so search the layout by id rather than by field name.
   */
  @NonNull
  public static LayoutDradeFenChildRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_rope_report_recommend_course;
      RecyclerView rvDradeFenRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvDradeFenRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_rope_recommend_block_title;
      TextView tvRopeRecommendBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeRecommendBlockTitle == null) {
        break missingId;
      }

      return new LayoutDradeFenChildRecommendBinding(rootView, rvDradeFenRecommendCourse,
          tvRopeRecommendBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDradeFenChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_rope_report_child_recommend, parent);
    return bind(parent);
  }
}
