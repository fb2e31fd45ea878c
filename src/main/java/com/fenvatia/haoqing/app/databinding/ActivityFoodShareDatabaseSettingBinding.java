/*
 * Binds the activity_food_share_database_setting layout: inflate produces the views from the
 * layout resource. bind then collects the Switch switch_food_database, the title view and two
 * TextViews into one holder together with the root ConstraintLayout. bind checks the ids one after
 * another and throws a NullPointerException naming the first one missing, so a returned binding
 * always has all four fields set.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFoodShareDatabaseSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Switch, so the layout entry with this id must be that widget or a
   * subclass, otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchFoodDatabase;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvFoodShareDatabaseDescription;

  @NonNull
  public final TextView tvFoodShareDatabaseTitle;

  private ActivityFoodShareDatabaseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchFoodDatabase, @NonNull CustomTitleView title,
      @NonNull TextView tvFoodShareDatabaseDescription, @NonNull TextView tvFoodShareDatabaseTitle) {
    this.rootView = rootView;
    this.switchFoodDatabase = switchFoodDatabase;
    this.title = title;
    this.tvFoodShareDatabaseDescription = tvFoodShareDatabaseDescription;
    this.tvFoodShareDatabaseTitle = tvFoodShareDatabaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodShareDatabaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root comes
    // back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodShareDatabaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_food_share_database_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodShareDatabaseSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order switch_food_database, title, description TextView, title TextView decides which id
    // is reported when several are absent.
    missingId: {
      id = R.id.switch_food_database;
      Switch switchFoodDatabase = ViewBindings.findChildViewById(rootView, id);
      if (switchFoodDatabase == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_food_share_database_description;
      TextView tvFoodShareDatabaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodShareDatabaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_food_share_database_title;
      TextView tvFoodShareDatabaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodShareDatabaseTitle == null) {
        break missingId;
      }

      return new ActivityFoodShareDatabaseSettingBinding((ConstraintLayout) rootView,
          switchFoodDatabase, title, tvFoodShareDatabaseDescription, tvFoodShareDatabaseTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
