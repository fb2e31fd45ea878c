/*
 * Gives typed access to the run_map_fragment layout: a RelativeLayout root holding a MapView from
 * com.amap.api.maps, a CardView, three ImageViews, four TextViews and two nested RelativeLayouts.
 * inflate builds the tree unattached, optionally adds it to a parent, and passes the root to bind.
 * bind finds eleven views by id in a fixed order. It either returns a filled holder or throws
 * NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.fenvatia.scale.R;

public final class RunMapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gpsStatusLayout;

  @NonNull
  public final TextView runDistanceValue;

  @NonNull
  public final RelativeLayout runRunninginfoLayout;

  @NonNull
  public final TextView runSpeedValue;

  @NonNull
  public final TextView runTimeValue;

  /**
   * Only looked up here; nothing in this holder creates the map or forwards lifecycle calls to it,
   * so that work falls to whoever holds the binding.
   */
  @NonNull
  public final MapView runningMap;

  /**
   * Typed CardView, not ImageView, so the layout must place a CardView at running_map_back_img,
   * and image calls cannot be made on it directly.
   */
  @NonNull
  public final CardView runningMapBackImg;

  @NonNull
  public final ImageView runningMapGpsSingalImg;

  @NonNull
  public final ImageView runningMapLocationImg;

  @NonNull
  public final ImageView runningMapShareImg;

  @NonNull
  public final TextView runningMapSingalDesc;

  /**
   * Parameters arrive in bind's lookup order, which is also the field order.
   */
  private RunMapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gpsStatusLayout, @NonNull TextView runDistanceValue,
      @NonNull RelativeLayout runRunninginfoLayout, @NonNull TextView runSpeedValue,
      @NonNull TextView runTimeValue, @NonNull MapView runningMap,
      @NonNull CardView runningMapBackImg, @NonNull ImageView runningMapGpsSingalImg,
      @NonNull ImageView runningMapLocationImg, @NonNull ImageView runningMapShareImg,
      @NonNull TextView runningMapSingalDesc) {
    this.rootView = rootView;
    this.gpsStatusLayout = gpsStatusLayout;
    this.runDistanceValue = runDistanceValue;
    this.runRunninginfoLayout = runRunninginfoLayout;
    this.runSpeedValue = runSpeedValue;
    this.runTimeValue = runTimeValue;
    this.runningMap = runningMap;
    this.runningMapBackImg = runningMapBackImg;
    this.runningMapGpsSingalImg = runningMapGpsSingalImg;
    this.runningMapLocationImg = runningMapLocationImg;
    this.runningMapShareImg = runningMapShareImg;
    this.runningMapSingalDesc = runningMapSingalDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are ignored because there is no parent to
    // build params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself. With true, inflate
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.run_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMapFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Control leaves this block either by returning a holder or by a break with id set, so
    // reaching the lines after it always means a lookup failed.
    missingId: {
      id = R.id.gps_status_layout;
      RelativeLayout gpsStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusLayout == null) {
        break missingId;
      }

      id = R.id.run_distance_value;
      TextView runDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (runDistanceValue == null) {
        break missingId;
      }

      id = R.id.run_runninginfo_layout;
      RelativeLayout runRunninginfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRunninginfoLayout == null) {
        break missingId;
      }

      id = R.id.run_speed_value;
      TextView runSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (runSpeedValue == null) {
        break missingId;
      }

      id = R.id.run_time_value;
      TextView runTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (runTimeValue == null) {
        break missingId;
      }

      id = R.id.running_map;
      // As with each lookup, assignment to MapView throws ClassCastException if a different view
      // class sits at running_map.
      MapView runningMap = ViewBindings.findChildViewById(rootView, id);
      if (runningMap == null) {
        break missingId;
      }

      id = R.id.running_map_back_img;
      CardView runningMapBackImg = ViewBindings.findChildViewById(rootView, id);
      if (runningMapBackImg == null) {
        break missingId;
      }

      id = R.id.running_map_gps_singal_img;
      ImageView runningMapGpsSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (runningMapGpsSingalImg == null) {
        break missingId;
      }

      id = R.id.running_map_location_img;
      ImageView runningMapLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (runningMapLocationImg == null) {
        break missingId;
      }

      id = R.id.running_map_share_img;
      ImageView runningMapShareImg = ViewBindings.findChildViewById(rootView, id);
      if (runningMapShareImg == null) {
        break missingId;
      }

      id = R.id.running_map_singal_desc;
      // Example: with every id present except running_map_singal_desc, ten lookups pass. id is
      // left at that id, and the exception names it.
      TextView runningMapSingalDesc = ViewBindings.findChildViewById(rootView, id);
      if (runningMapSingalDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a root that is not a RelativeLayout.
      return new RunMapFragmentBinding((RelativeLayout) rootView, gpsStatusLayout, runDistanceValue,
          runRunninginfoLayout, runSpeedValue, runTimeValue, runningMap, runningMapBackImg,
          runningMapGpsSingalImg, runningMapLocationImg, runningMapShareImg, runningMapSingalDesc);
    }
    // The message uses the resource name rather than the raw int, so the error shows which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
