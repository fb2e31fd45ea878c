/*
 * Binds the views of R.layout.activity_scale_exclusive_tips, including a ViewPager and two tab
 * image views, to final typed fields. Callers use inflate, which inflates the layout and passes it
 * to bind, or call bind on an already inflated view. bind looks up nine ids in a fixed order and
 * throws, naming the first missing one, so each field of a returned binding is non-null and never
 * reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

/**
 * All fields are final and set once by the private constructor.
 */
public final class ActivityScaleExclusiveTipsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout, so the
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scaleExclusiveTipsCancelBtn;

  /**
   * Typed as TextView while scaleExclusiveTipsCancelBtn is an ImageView; the layout must use
   * matching view classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView scaleExclusiveTipsConfirmBtn;

  @NonNull
  public final ImageView scaleExclusiveTipsImg;

  @NonNull
  public final ConstraintLayout scaleExclusiveTipsMainLayout;

  @NonNull
  public final ImageView scaleExclusiveTipsTab1;

  @NonNull
  public final ImageView scaleExclusiveTipsTab2;

  @NonNull
  public final LinearLayout scaleExclusiveTipsTabLayout;

  @NonNull
  public final LinearLayout scaleExclusiveTipsTvLayout;

  /**
   * An androidx ViewPager; bind only locates it and sets no adapter or listener on it.
   */
  @NonNull
  public final ViewPager scaleExclusiveViewpager;

  private ActivityScaleExclusiveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scaleExclusiveTipsCancelBtn,
      @NonNull TextView scaleExclusiveTipsConfirmBtn, @NonNull ImageView scaleExclusiveTipsImg,
      @NonNull ConstraintLayout scaleExclusiveTipsMainLayout,
      @NonNull ImageView scaleExclusiveTipsTab1, @NonNull ImageView scaleExclusiveTipsTab2,
      @NonNull LinearLayout scaleExclusiveTipsTabLayout,
      @NonNull LinearLayout scaleExclusiveTipsTvLayout, @NonNull ViewPager scaleExclusiveViewpager) {
    this.rootView = rootView;
    this.scaleExclusiveTipsCancelBtn = scaleExclusiveTipsCancelBtn;
    this.scaleExclusiveTipsConfirmBtn = scaleExclusiveTipsConfirmBtn;
    this.scaleExclusiveTipsImg = scaleExclusiveTipsImg;
    this.scaleExclusiveTipsMainLayout = scaleExclusiveTipsMainLayout;
    this.scaleExclusiveTipsTab1 = scaleExclusiveTipsTab1;
    this.scaleExclusiveTipsTab2 = scaleExclusiveTipsTab2;
    this.scaleExclusiveTipsTabLayout = scaleExclusiveTipsTabLayout;
    this.scaleExclusiveTipsTvLayout = scaleExclusiveTipsTvLayout;
    this.scaleExclusiveViewpager = scaleExclusiveViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleExclusiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleExclusiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; with attachToParent true, the parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_scale_exclusive_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleExclusiveTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    // The order of these lookups decides which id is reported; for example, if both
    // scale_exclusive_tips_tab1 and scale_exclusive_viewpager are absent, the break happens at
    // tab1 and the message names it.
    missingId: {
      id = R.id.scale_exclusive_tips_cancel_btn;
      ImageView scaleExclusiveTipsCancelBtn = rootView.findViewById(id);
      if (scaleExclusiveTipsCancelBtn == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_confirm_btn;
      TextView scaleExclusiveTipsConfirmBtn = rootView.findViewById(id);
      if (scaleExclusiveTipsConfirmBtn == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_img;
      ImageView scaleExclusiveTipsImg = rootView.findViewById(id);
      if (scaleExclusiveTipsImg == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_main_layout;
      ConstraintLayout scaleExclusiveTipsMainLayout = rootView.findViewById(id);
      if (scaleExclusiveTipsMainLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab1;
      ImageView scaleExclusiveTipsTab1 = rootView.findViewById(id);
      if (scaleExclusiveTipsTab1 == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab2;
      ImageView scaleExclusiveTipsTab2 = rootView.findViewById(id);
      if (scaleExclusiveTipsTab2 == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab_layout;
      LinearLayout scaleExclusiveTipsTabLayout = rootView.findViewById(id);
      if (scaleExclusiveTipsTabLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tv_layout;
      LinearLayout scaleExclusiveTipsTvLayout = rootView.findViewById(id);
      if (scaleExclusiveTipsTvLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_viewpager;
      ViewPager scaleExclusiveViewpager = rootView.findViewById(id);
      if (scaleExclusiveViewpager == null) {
        break missingId;
      }

      return new ActivityScaleExclusiveTipsBinding((ConstraintLayout) rootView,
          scaleExclusiveTipsCancelBtn, scaleExclusiveTipsConfirmBtn, scaleExclusiveTipsImg,
          scaleExclusiveTipsMainLayout, scaleExclusiveTipsTab1, scaleExclusiveTipsTab2,
          scaleExclusiveTipsTabLayout, scaleExclusiveTipsTvLayout, scaleExclusiveViewpager);
    }
    // Only reached via break; getResourceName expands id, the lookup that failed, into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
