/*
 * Binds the rank_list_tab_fragment layout, a LinearLayout root holding a ViewPager and an
 * EnhanceTabLayout, to typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind requires both views and throws with the first missing ID otherwise.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class RankListTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the ViewPager with id category_list. Any adapter or tab linkage is set up outside this
   * class.
   */
  @NonNull
  public final ViewPager categoryList;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  private RankListTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager categoryList, @NonNull EnhanceTabLayout tabLayout) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, then attaching separately, keeps the layout's own root as the value
    // that bind receives and casts.
    View root = inflater.inflate(R.layout.rank_list_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListTabFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.category_list;
      ViewPager categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      // This ID is R.id.tabLayout in camel case, unlike the snake-case IDs elsewhere. Renaming it
      // in the layout breaks this lookup.
      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new RankListTabFragmentBinding((LinearLayout) rootView, categoryList, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
