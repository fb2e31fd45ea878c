/*
 * Declares the twelve view references of the dialog_any_ingredients_add_record layout as a data
 * binding base class. A concrete subclass receives the resolved views and passes them to the
 * constructor, which stores each one in a final public field. Every inflate overload ends in
 * inflateInternal with this layout's ID, and every bind overload ends in the inherited bind with
 * the same ID. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.health.R;

public abstract class DialogAnyIngredientsAddRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGenerateWhichPlan;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and
   * DialogAnyIngredientsAddRecordBindingImpl passes 0. The view parameters are ordered by field
   * name, not by position in the layout.
   */
  public DialogAnyIngredientsAddRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llOption1, LinearLayout llOption2,
      LinearLayout llSelectDate, TextView tvAddRecord, TextView tvConfirm, TextView tvDate,
      TextView tvGenerateWhichPlan, TextView tvOption1, TextView tvOption2, TextView tvOption3,
      TextView tvOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llSelectDate = llSelectDate;
    this.tvAddRecord = tvAddRecord;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvGenerateWhichPlan = tvGenerateWhichPlan;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
  }

  @NonNull
  public static DialogAnyIngredientsAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnyIngredientsAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Central inflate path: inflateInternal inflates the layout and returns the binding created
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<DialogAnyIngredientsAddRecordBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_add_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnyIngredientsAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnyIngredientsAddRecordBinding>inflateInternal(inflater, R.layout.dialog_any_ingredients_add_record, null, false, component);
  }

  /**
   * Uses the default component, like the parameterless inflate.
   */
  public static DialogAnyIngredientsAddRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnyIngredientsAddRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast to this type.
    return (DialogAnyIngredientsAddRecordBinding)bind(component, view, R.layout.dialog_any_ingredients_add_record);
  }
}
