/*
 * Binds the fragment_statistics_sport_type layout, whose root is a LinearLayout. The layout has
 * five required views: an arrow image, a nested LinearLayout, a RecyclerView, a status-bar view
 * and a name text. Both inflate methods inflate without attaching, add the root to the parent when
 * asked and hand it to bind. bind looks the views up in field order and returns a fully filled
 * binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentStatisticsSportTypeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, separate from the layoutStatisticsType field, which is a
   * LinearLayout found by id inside the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatisticsArrow;

  @NonNull
  public final LinearLayout layoutStatisticsType;

  @NonNull
  public final RecyclerView rvSportType;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSportTypeName;

  private FragmentStatisticsSportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatisticsArrow, @NonNull LinearLayout layoutStatisticsType,
      @NonNull RecyclerView rvSportType, @NonNull View statusBar,
      @NonNull TextView tvSportTypeName) {
    this.rootView = rootView;
    this.ivStatisticsArrow = ivStatisticsArrow;
    this.layoutStatisticsType = layoutStatisticsType;
    this.rvSportType = rvSportType;
    this.statusBar = statusBar;
    this.tvSportTypeName = tvSportTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the layout root, which bind needs; attaching
    // is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this labeled block to the error path; the return inside is
    // reached only when all five views exist.
    missingId: {
      id = R.id.iv_statistics_arrow;
      // findViewById searches rootView and its descendants; a view of the wrong class at an id
      // fails its cast with ClassCastException.
      ImageView ivStatisticsArrow = (ImageView) rootView.findViewById(id);
      if (ivStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.layout_statistics_type;
      LinearLayout layoutStatisticsType = (LinearLayout) rootView.findViewById(id);
      if (layoutStatisticsType == null) {
        break missingId;
      }

      id = R.id.rv_sport_type;
      RecyclerView rvSportType = (RecyclerView) rootView.findViewById(id);
      if (rvSportType == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // statusBar is kept as a plain View with no cast, so any widget type at status_bar is
      // accepted.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_sport_type_name;
      TextView tvSportTypeName = (TextView) rootView.findViewById(id);
      if (tvSportTypeName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentStatisticsSportTypeBinding((LinearLayout) rootView, ivStatisticsArrow,
          layoutStatisticsType, rvSportType, statusBar, tvSportTypeName);
    }
    // Example: if rv_sport_type is absent, the arrow and layout lookups succeed, id is left at
    // R.id.rv_sport_type, and its package:id/rv_sport_type name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
