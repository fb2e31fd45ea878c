/*
 * Gives typed access to the run_map_fragment layout, whose root is a RelativeLayout holding a
 * MapView, value text views and status images. inflate loads the layout and attaches it only on
 * request. bind then looks up eleven required views by id in a fixed order and builds the binding
 * only when all are found; otherwise it throws with the first missing id.
 */
package com.fenvatia.runningmodule.databinding;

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
   * The binding only finds the MapView; it does not create the map or pass any lifecycle calls to
   * it.
   */
  @NonNull
  public final MapView runningMap;

  /**
   * Typed as CardView, so the layout must declare a CardView for running_map_back_img. Any other
   * class there makes the assignment in bind throw ClassCastException.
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
    // Returns the RelativeLayout root that bind received; all public fields were found beneath it.
    return rootView;
  }

  @NonNull
  public static RunMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.run_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMapFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // For example, if running_map is absent, the first five lookups succeed and id stays
      // R.id.running_map. The five later views are never searched for, and the message names
      // running_map.
      id = R.id.gps_status_layout;
      RelativeLayout gpsStatusLayout = rootView.findViewById(id);
      if (gpsStatusLayout == null) {
        break missingId;
      }

      id = R.id.run_distance_value;
      TextView runDistanceValue = rootView.findViewById(id);
      if (runDistanceValue == null) {
        break missingId;
      }

      id = R.id.run_runninginfo_layout;
      RelativeLayout runRunninginfoLayout = rootView.findViewById(id);
      if (runRunninginfoLayout == null) {
        break missingId;
      }

      id = R.id.run_speed_value;
      TextView runSpeedValue = rootView.findViewById(id);
      if (runSpeedValue == null) {
        break missingId;
      }

      id = R.id.run_time_value;
      TextView runTimeValue = rootView.findViewById(id);
      if (runTimeValue == null) {
        break missingId;
      }

      id = R.id.running_map;
      MapView runningMap = rootView.findViewById(id);
      if (runningMap == null) {
        break missingId;
      }

      id = R.id.running_map_back_img;
      CardView runningMapBackImg = rootView.findViewById(id);
      if (runningMapBackImg == null) {
        break missingId;
      }

      id = R.id.running_map_gps_singal_img;
      ImageView runningMapGpsSingalImg = rootView.findViewById(id);
      if (runningMapGpsSingalImg == null) {
        break missingId;
      }

      id = R.id.running_map_location_img;
      ImageView runningMapLocationImg = rootView.findViewById(id);
      if (runningMapLocationImg == null) {
        break missingId;
      }

      id = R.id.running_map_share_img;
      ImageView runningMapShareImg = rootView.findViewById(id);
      if (runningMapShareImg == null) {
        break missingId;
      }

      id = R.id.running_map_singal_desc;
      TextView runningMapSingalDesc = rootView.findViewById(id);
      if (runningMapSingalDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new RunMapFragmentBinding((RelativeLayout) rootView, gpsStatusLayout, runDistanceValue,
          runRunninginfoLayout, runSpeedValue, runTimeValue, runningMap, runningMapBackImg,
          runningMapGpsSingalImg, runningMapLocationImg, runningMapShareImg, runningMapSingalDesc);
    }
    // getResourceName expands the failing numeric id into its full name, so the message shows
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
