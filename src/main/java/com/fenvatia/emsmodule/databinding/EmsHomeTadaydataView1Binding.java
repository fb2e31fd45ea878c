/*
 * Binds the layout ems_home_tadaydata_view1, whose root is a RelativeLayout, to references for a
 * calorie container and two text views for calorie and time values. inflate produces the view tree
 * and passes it to bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first one absent. Instances only hold these final references.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsHomeTadaydataView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tadayCalorieLayout;

  @NonNull
  public final TextView tadayCalorieValue;

  @NonNull
  public final TextView tadayTimeValue;

  private EmsHomeTadaydataView1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tadayCalorieLayout, @NonNull TextView tadayCalorieValue,
      @NonNull TextView tadayTimeValue) {
    this.rootView = rootView;
    this.tadayCalorieLayout = tadayCalorieLayout;
    this.tadayCalorieValue = tadayCalorieValue;
    this.tadayTimeValue = tadayTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsHomeTadaydataView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsHomeTadaydataView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects. Attachment, if
    // requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ems_home_tadaydata_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsHomeTadaydataView1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is calorie layout, calorie value, then time value. If both value views were
    // absent, only taday_calorie_value would be reported.
    missingId: {
      id = R.id.taday_calorie_layout;
      RelativeLayout tadayCalorieLayout = rootView.findViewById(id);
      if (tadayCalorieLayout == null) {
        break missingId;
      }

      id = R.id.taday_calorie_value;
      TextView tadayCalorieValue = rootView.findViewById(id);
      if (tadayCalorieValue == null) {
        break missingId;
      }

      id = R.id.taday_time_value;
      TextView tadayTimeValue = rootView.findViewById(id);
      if (tadayTimeValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new EmsHomeTadaydataView1Binding((RelativeLayout) rootView, tadayCalorieLayout,
          tadayCalorieValue, tadayTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
