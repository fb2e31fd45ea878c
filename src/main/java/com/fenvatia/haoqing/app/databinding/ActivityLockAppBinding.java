/*
 * Declares typed fields for the five views of the activity_lock_app layout on top of
 * ViewDataBinding. It also routes every inflate and bind overload to ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the two deprecated methods.
 * The class is abstract, and a subclass supplies the binding behaviour.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.R;

public abstract class ActivityLockAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHaoqing;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The five views
   * arrive already looked up.
   */
  public ActivityLockAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHaoqing, AppCompatTextView tvConfirm, TextView tvDesc, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHaoqing = ivHaoqing;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and defers to the four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes only the static return type; inflateInternal inflates the layout and
    // obtains its binding object.
    return ViewDataBinding.<ActivityLockAppBinding>inflateInternal(inflater, R.layout.activity_lock_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockAppBinding>inflateInternal(inflater, R.layout.activity_lock_app, null, false, component);
  }

  public static ActivityLockAppBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for this layout id, which is narrowed
    // here to this type.
    return (ActivityLockAppBinding)bind(component, view, R.layout.activity_lock_app);
  }
}
