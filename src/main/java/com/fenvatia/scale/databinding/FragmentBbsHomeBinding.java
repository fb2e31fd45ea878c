/*
 * Binds the community home fragment layout, giving typed access to a PAGView, a BBSHomeTabLayout
 * and a ViewPageFix under a LinearLayout root. Unlike the other bindings here, one public field is
 * the root itself rather than a child found by ID. Bind sets up that field from the root, then
 * looks up the other three views in order and throws naming the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.haoqing.ui.view.ViewPageFix;

import org.libpag.PAGView;

public final class FragmentBbsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, so changes through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout bbsFragmentWholeLayout;

  @NonNull
  public final PAGView publishView;

  @NonNull
  public final BBSHomeTabLayout tabLayout;

  @NonNull
  public final ViewPageFix viewpager;

  private FragmentBbsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbsFragmentWholeLayout, @NonNull PAGView publishView,
      @NonNull BBSHomeTabLayout tabLayout, @NonNull ViewPageFix viewpager) {
    this.rootView = rootView;
    this.bbsFragmentWholeLayout = bbsFragmentWholeLayout;
    this.publishView = publishView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bbs_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsHomeBinding bind(@NonNull View rootView) {
    // The root view itself is the whole-layout container.
    LinearLayout bbsFragmentWholeLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before any missing ID is checked.
    int id;
    missingId: {
      // IDs here are camel-case, and publishView is looked up first, so it is the one reported
      // when several views are missing.
      id = R.id.publishView;
      PAGView publishView = rootView.findViewById(id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      BBSHomeTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPageFix viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bbsFragmentWholeLayout, so both
      // fields refer to the same view.
      return new FragmentBbsHomeBinding((LinearLayout) rootView, bbsFragmentWholeLayout, publishView,
          tabLayout, viewpager);
    }
    // After a break, id holds the ID that failed; getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
