/*
 * Binds the fragment_setting_collect layout and holds its nine children in final fields next to
 * the ConstraintLayout root: a RadioGroup, five RadioButton views, a PullToRefreshRecyclerView, a
 * ProgressBar and a CustomListNoDataLayout. The inflate overloads build the tree and delegate to
 * bind, which finds the children in a fixed order and throws at the first one absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

/**
 * Only bind constructs instances, so every public field is non-null once an object exists.
 */
public final class FragmentSettingCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioButton rbType4;

  @NonNull
  public final RadioButton rbType5;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgType;

  private FragmentSettingCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull ProgressBar pdLoading,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioButton rbType3,
      @NonNull RadioButton rbType4, @NonNull RadioButton rbType5,
      @NonNull PullToRefreshRecyclerView recyclerView, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.pdLoading = pdLoading;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rbType5 = rbType5;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached afterwards, and attaching needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups go by id anywhere below the root, so bind does not depend on whether the radio
    // buttons sit inside rg_type.
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      // The five buttons are checked as rb_type_1 through rb_type_5 before recyclerView and
      // rg_type. A missing rg_type is therefore reported only after all five buttons were found.
      id = R.id.rb_type_1;
      RadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type_2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type_3;
      RadioButton rbType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rb_type_4;
      RadioButton rbType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbType4 == null) {
        break missingId;
      }

      id = R.id.rb_type_5;
      RadioButton rbType5 = ViewBindings.findChildViewById(rootView, id);
      if (rbType5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a PullToRefreshRecyclerView fails here with a
      // ClassCastException instead of the missing-view message.
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException for any other
      // root type.
      return new FragmentSettingCollectBinding((ConstraintLayout) rootView, nodataLayout, pdLoading,
          rbType1, rbType2, rbType3, rbType4, rbType5, recyclerView, rgType);
    }
    // For example, with rb_type_3 and recyclerView both absent, the break comes at rb_type_3, so
    // only that id is named and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
