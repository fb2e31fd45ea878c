/*
 * Binds the main_habit_layout_slide_show layout, whose RelativeLayout root holds a dotLayout
 * LinearLayout, a second LinearLayout llAddHabit and a ViewPager. Inflation passes the new tree to
 * bind, which resolves the three ids in order and either returns the binding or throws naming the
 * first one missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class MainHabitLayoutSlideShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final LinearLayout llAddHabit;

  /**
   * Typed as the androidx ViewPager, so a subclass in the layout is still accepted by bind, but
   * the field exposes only ViewPager methods.
   */
  @NonNull
  public final ViewPager viewPager;

  private MainHabitLayoutSlideShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull LinearLayout llAddHabit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.llAddHabit = llAddHabit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHabitLayoutSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHabitLayoutSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; addView below attaches only when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.main_habit_layout_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHabitLayoutSlideShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_habit;
      LinearLayout llAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (llAddHabit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every public field is set; the
      // cast requires a RelativeLayout root.
      return new MainHabitLayoutSlideShowBinding((RelativeLayout) rootView, dotLayout, llAddHabit,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
