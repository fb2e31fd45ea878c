/*
 * Binds the activity_new_main_list layout, whose LinearLayout root must contain three views: an
 * EnhanceTabLayout, a ViewPageFix and a CustomTitleView. inflate creates the tree first and hands
 * it to bind. bind looks up each view by ID and constructs the binding only when all three are
 * found.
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
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.haoqing.ui.view.ViewPageFix;

public final class ActivityNewMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout bodyDetailTabLl;

  @NonNull
  public final ViewPageFix mainviewpager;

  @NonNull
  public final CustomTitleView title;

  private ActivityNewMainListBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTabLayout bodyDetailTabLl, @NonNull ViewPageFix mainviewpager,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.bodyDetailTabLl = bodyDetailTabLl;
    this.mainviewpager = mainviewpager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root and not the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_new_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in field order. For example, with body_detail_tab_ll present and
    // mainviewpager absent, id ends as R.id.mainviewpager and title is never searched.
    missingId: {
      id = R.id.body_detail_tab_ll;
      EnhanceTabLayout bodyDetailTabLl = rootView.findViewById(id);
      if (bodyDetailTabLl == null) {
        break missingId;
      }

      id = R.id.mainviewpager;
      ViewPageFix mainviewpager = rootView.findViewById(id);
      if (mainviewpager == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new ActivityNewMainListBinding((LinearLayout) rootView, bodyDetailTabLl, mainviewpager,
          title);
    }
    // getResourceName turns the last attempted ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
