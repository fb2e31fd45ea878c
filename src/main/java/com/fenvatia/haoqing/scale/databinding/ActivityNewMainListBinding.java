/*
 * Binds the main list layout: a LinearLayout root holding a tab layout, a ViewPageFix pager and a
 * title view. inflate creates the layout and hands it to bind. bind looks up the three children in
 * order and either returns a binding whose fields are all set or throws, naming the first missing
 * id.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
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
    // Shorthand for inflating with no parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps a single path into bind. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_detail_tab_ll;
      EnhanceTabLayout bodyDetailTabLl = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailTabLl == null) {
        break missingId;
      }

      id = R.id.mainviewpager;
      ViewPageFix mainviewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainviewpager == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root itself must be a LinearLayout, or
      // the cast throws.
      return new ActivityNewMainListBinding((LinearLayout) rootView, bodyDetailTabLl, mainviewpager,
          title);
    }
    // getResourceName gives the package-qualified name, for example the pager's id when only the
    // tab layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
