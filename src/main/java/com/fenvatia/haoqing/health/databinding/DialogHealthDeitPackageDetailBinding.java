/*
 * Binds the views of the dialog_health_deit_package_detail layout to typed final fields, so
 * callers reach them without doing their own lookups. An instance comes from inflate, which builds
 * the view tree and passes it to bind, or from bind called on a tree that already exists. bind
 * resolves each required child in a fixed order. It either returns a fully populated holder or
 * throws, naming the first ID it could not find. The FrameLayout root also serves as the content
 * field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Every field is assigned once in the private constructor, and bind calls that constructor only
 * after every lookup has succeeded, so a holder is never partly filled.
 */
public final class DialogHealthDeitPackageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it stores in content.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as the root: bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvComponentsCarbohydrate;

  @NonNull
  public final TextView tvComponentsFat;

  @NonNull
  public final TextView tvComponentsProtein;

  @NonNull
  public final TextView tvComponentsTotle;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Private, so callers can get an instance only through bind, which has already checked each
   * argument for null.
   */
  private DialogHealthDeitPackageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivClose, @NonNull LinearLayout llClose,
      @NonNull RecyclerView recycle, @NonNull TextView tvAdd,
      @NonNull TextView tvComponentsCarbohydrate, @NonNull TextView tvComponentsFat,
      @NonNull TextView tvComponentsProtein, @NonNull TextView tvComponentsTotle,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.recycle = recycle;
    this.tvAdd = tvAdd;
    this.tvComponentsCarbohydrate = tvComponentsCarbohydrate;
    this.tvComponentsFat = tvComponentsFat;
    this.tvComponentsProtein = tvComponentsProtein;
    this.tvComponentsTotle = tvComponentsTotle;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthDeitPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthDeitPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. When LayoutInflater
    // attaches, it returns the parent instead of the inflated view, and bind must receive the
    // inflated view.
    View root = inflater.inflate(R.layout.dialog_health_deit_package_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthDeitPackageDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // The root is cast, not looked up. A root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-view error.
      FrameLayout content = (FrameLayout) rootView;

      // id is set before each lookup, and this order decides what gets reported. For example, if
      // ll_close and recycle are both absent, the loop breaks at ll_close and only that ID is
      // named.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_components_carbohydrate;
      TextView tvComponentsCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_components_fat;
      TextView tvComponentsFat = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsFat == null) {
        break missingId;
      }

      id = R.id.tv_components_protein;
      TextView tvComponentsProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsProtein == null) {
        break missingId;
      }

      id = R.id.tv_components_totle;
      TextView tvComponentsTotle = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsTotle == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned non-null.
      return new DialogHealthDeitPackageDetailBinding((FrameLayout) rootView, content, ivClose,
          llClose, recycle, tvAdd, tvComponentsCarbohydrate, tvComponentsFat,
          tvComponentsProtein, tvComponentsTotle, tvPackageName);
    }
    // Converts the failed numeric ID to its resource name in package:type/entry form, so the
    // message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
