/*
 * Declares the thirteen view references of the dialog_any_ingredients_generate_dish layout as a
 * data binding base class, including a GradientBorderView and a GradientTextView. A subclass
 * supplies the resolved views through the constructor, which assigns each one to a final public
 * field so it cannot be swapped after binding. Every inflate overload funnels into inflateInternal
 * with this layout's ID, and every bind overload into the inherited bind with the same ID.
 * Overloads that take no component substitute DataBindingUtil.getDefaultComponent(), and the
 * overloads that take one are deprecated.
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
import com.fenvatia.haoqing.ui.view.GradientBorderView;
import com.fenvatia.haoqing.ui.view.GradientTextView;

public abstract class DialogAnyIngredientsGenerateDishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final ConstraintLayout clPhotoRecognition;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final GradientBorderView gradientBorder;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final ImageView ivAiSuggestsRecipesBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhotoRecognition;

  @NonNull
  public final TextView tvAiSuggestsRecipesTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGenerateNow;

  @NonNull
  public final TextView tvTrialsLeft;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must pass each view in
   * this exact position. Swapping two views of the same type, such as ivClose and
   * ivPhotoRecognition, would compile but store the wrong view in each field.
   */
  public DialogAnyIngredientsGenerateDishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInputContent, ConstraintLayout clPhotoRecognition,
      ConstraintLayout contentView, EditText etInput, GradientBorderView gradientBorder,
      GradientTextView gradientText, ImageView ivAiSuggestsRecipesBg, ImageView ivClose,
      ImageView ivPhotoRecognition, TextView tvAiSuggestsRecipesTitle, TextView tvCount,
      TextView tvGenerateNow, TextView tvTrialsLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputContent = clInputContent;
    this.clPhotoRecognition = clPhotoRecognition;
    this.contentView = contentView;
    this.etInput = etInput;
    this.gradientBorder = gradientBorder;
    this.gradientText = gradientText;
    this.ivAiSuggestsRecipesBg = ivAiSuggestsRecipesBg;
    this.ivClose = ivClose;
    this.ivPhotoRecognition = ivPhotoRecognition;
    this.tvAiSuggestsRecipesTitle = tvAiSuggestsRecipesTitle;
    this.tvCount = tvCount;
    this.tvGenerateNow = tvGenerateNow;
    this.tvTrialsLeft = tvTrialsLeft;
  }

  @NonNull
  public static DialogAnyIngredientsGenerateDishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnyIngredientsGenerateDishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. When attachToRoot is true, root is the group the
    // inflated tree is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsGenerateDishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type.
    return ViewDataBinding.<DialogAnyIngredientsGenerateDishBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_generate_dish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsGenerateDishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnyIngredientsGenerateDishBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_generate_dish, null, false, component);
  }

  public static DialogAnyIngredientsGenerateDishBinding bind(@NonNull View view) {
    // Binds an existing view tree for this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnyIngredientsGenerateDishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this type.
    return (DialogAnyIngredientsGenerateDishBinding)bind(component, view, R.layout.dialog_any_ingredients_generate_dish);
  }
}
