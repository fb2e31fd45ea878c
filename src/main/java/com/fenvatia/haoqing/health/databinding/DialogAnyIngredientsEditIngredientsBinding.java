/*
 * Declares the nine view references of the dialog_any_ingredients_edit_ingredients layout for data
 * binding. A concrete subclass resolves the views and passes them to the constructor, which stores
 * them in final public fields. Inflate overloads end in inflateInternal with this layout's ID, and
 * bind overloads end in the inherited bind, both returning this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.health.R;

public abstract class DialogAnyIngredientsEditIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirmEdit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * divider and viewPlaceholder are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  public DialogAnyIngredientsEditIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInputContent, ConstraintLayout contentView,
      View divider, EditText etInput, ImageView ivClose, TextView tvConfirmEdit, TextView tvCount,
      TextView tvTitle, View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputContent = clInputContent;
    this.contentView = contentView;
    this.divider = divider;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvConfirmEdit = tvConfirmEdit;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static DialogAnyIngredientsEditIngredientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnyIngredientsEditIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in. root and attachToRoot are forwarded unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsEditIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnyIngredientsEditIngredientsBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_edit_ingredients, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsEditIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument path with no parent and attachToRoot false, so the returned tree
    // stands alone.
    return ViewDataBinding.<DialogAnyIngredientsEditIngredientsBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_edit_ingredients, null, false, component);
  }

  public static DialogAnyIngredientsEditIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnyIngredientsEditIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind is typed as ViewDataBinding.
    return (DialogAnyIngredientsEditIngredientsBinding)bind(component, view, R.layout.dialog_any_ingredients_edit_ingredients);
  }
}
