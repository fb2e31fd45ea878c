/*
 * Binds the fragment_bbs_home layout to typed fields. inflate builds the view tree, and bind
 * resolves three children below the root (publishView, tabLayout, viewpager) before constructing
 * the object. The root is a LinearLayout that also serves as bbsFragmentWholeLayout, so that field
 * and getRoot return the same view.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.haoqing.ui.view.ViewPageFix;

import org.libpag.PAGView;

public final class FragmentBbsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so any change made through this field
   * also affects the view returned by getRoot.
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
    // Inflated without attaching, so the returned view is the layout root. With attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bbs_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bbsFragmentWholeLayout = (LinearLayout) rootView;

      id = R.id.publishView;
      PAGView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      BBSHomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPageFix viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentBbsHomeBinding((LinearLayout) rootView, bbsFragmentWholeLayout, publishView,
          tabLayout, viewpager);
    }
    // id is the last ID assigned, so a missing tabLayout after a found publishView puts
    // R.id.tabLayout's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
