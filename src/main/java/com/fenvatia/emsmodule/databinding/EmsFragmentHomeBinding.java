/*
 * Holds typed references to the views of one inflated ems_fragment_home layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and give its root to bind. bind resolves
 * each ID in order and throws a NullPointerException naming the first missing one. Unlike the
 * other views, emsRootMain is not looked up: it is the root itself, so getRoot and emsRootMain
 * return the same object.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.home.view.HomeTadayDataView;

public final class EmsFragmentHomeBinding implements ViewBinding {
  /**
   * Same object as emsRootMain; both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager emdDevicesViewpager;

  @NonNull
  public final LinearLayout emsDevicesIndicatorLayout;

  @NonNull
  public final ImageView emsHomeAdddeviceImg;

  @NonNull
  public final ImageView emsHomeBackImg;

  @NonNull
  public final RelativeLayout emsHomeBackImgLayout;

  @NonNull
  public final ImageView emsHomeDataImg;

  @NonNull
  public final CardView emsHomeDeviceLayout;

  @NonNull
  public final RelativeLayout emsMainTitleLayout;

  @NonNull
  public final FrameLayout emsRootMain;

  /**
   * A view at ems_tadaydata_view of any other class throws ClassCastException during bind instead
   * of taking the missing-view path.
   */
  @NonNull
  public final HomeTadayDataView emsTadaydataView;

  private EmsFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager emdDevicesViewpager,
      @NonNull LinearLayout emsDevicesIndicatorLayout, @NonNull ImageView emsHomeAdddeviceImg,
      @NonNull ImageView emsHomeBackImg, @NonNull RelativeLayout emsHomeBackImgLayout,
      @NonNull ImageView emsHomeDataImg, @NonNull CardView emsHomeDeviceLayout,
      @NonNull RelativeLayout emsMainTitleLayout, @NonNull FrameLayout emsRootMain,
      @NonNull HomeTadayDataView emsTadaydataView) {
    this.rootView = rootView;
    this.emdDevicesViewpager = emdDevicesViewpager;
    this.emsDevicesIndicatorLayout = emsDevicesIndicatorLayout;
    this.emsHomeAdddeviceImg = emsHomeAdddeviceImg;
    this.emsHomeBackImg = emsHomeBackImg;
    this.emsHomeBackImgLayout = emsHomeBackImgLayout;
    this.emsHomeDataImg = emsHomeDataImg;
    this.emsHomeDeviceLayout = emsHomeDeviceLayout;
    this.emsMainTitleLayout = emsMainTitleLayout;
    this.emsRootMain = emsRootMain;
    this.emsTadaydataView = emsTadaydataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root, while a non-null parent still
    // supplies layout params. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ems_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves the ID that failed. For example, without
    // ems_home_back_img three lookups pass, the fourth breaks and the later ones never run.
    missingId: {
      id = R.id.emd_devices_viewpager;
      ViewPager emdDevicesViewpager = rootView.findViewById(id);
      if (emdDevicesViewpager == null) {
        break missingId;
      }

      id = R.id.ems_devices_indicator_layout;
      LinearLayout emsDevicesIndicatorLayout = rootView.findViewById(id);
      if (emsDevicesIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.ems_home_adddevice_img;
      ImageView emsHomeAdddeviceImg = rootView.findViewById(id);
      if (emsHomeAdddeviceImg == null) {
        break missingId;
      }

      id = R.id.ems_home_back_img;
      ImageView emsHomeBackImg = rootView.findViewById(id);
      if (emsHomeBackImg == null) {
        break missingId;
      }

      id = R.id.ems_home_back_img_layout;
      RelativeLayout emsHomeBackImgLayout = rootView.findViewById(id);
      if (emsHomeBackImgLayout == null) {
        break missingId;
      }

      id = R.id.ems_home_data_img;
      ImageView emsHomeDataImg = rootView.findViewById(id);
      if (emsHomeDataImg == null) {
        break missingId;
      }

      id = R.id.ems_home_device_layout;
      CardView emsHomeDeviceLayout = rootView.findViewById(id);
      if (emsHomeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.ems_main_title_layout;
      RelativeLayout emsMainTitleLayout = rootView.findViewById(id);
      if (emsMainTitleLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. A root that is not a FrameLayout throws
      // ClassCastException at this point, before ems_tadaydata_view is even checked.
      FrameLayout emsRootMain = (FrameLayout) rootView;

      id = R.id.ems_tadaydata_view;
      HomeTadayDataView emsTadaydataView = rootView.findViewById(id);
      if (emsTadaydataView == null) {
        break missingId;
      }

      // The first and tenth arguments are the same root view, cast twice.
      return new EmsFragmentHomeBinding((FrameLayout) rootView, emdDevicesViewpager,
          emsDevicesIndicatorLayout, emsHomeAdddeviceImg, emsHomeBackImg, emsHomeBackImgLayout,
          emsHomeDataImg, emsHomeDeviceLayout, emsMainTitleLayout, emsRootMain, emsTadaydataView);
    }
    // Turns the failing ID into its package:type/entry name so the message says which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
