/*
 * Holds typed references to the views of the activiy_new_user_introduce layout: a root
 * ConstraintLayout, a TextView, a RadioGroup and a ViewPager. Both inflate overloads create the
 * layout and pass its root to bind, which may also be given a root inflated elsewhere. bind finds
 * all three ids in order before it constructs the binding, so a returned instance never holds a
 * null view.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

/**
 * A view binding for the layout activiy_new_user_introduce.
 */
public final class ActiviyNewUserIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Binding for R.id.confirmBtn */
  @NonNull
  public final TextView confirmBtn;

  /** Binding for R.id.radioGroup */
  @NonNull
  public final RadioGroup radioGroup;

  /** Binding for R.id.viewPager */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way in; it stores the already-found views and the root unchecked.
   */
  private ActiviyNewUserIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull RadioGroup radioGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviyNewUserIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout params defined
    // in the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyNewUserIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and it throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activiy_new_user_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyNewUserIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view that was not found, and views already located are dropped.
    // If both radioGroup and viewPager are absent, the message names radioGroup because it is
    // checked first.
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all three lookups, so a root of another type fails
      // here with ClassCastException.
      return new ActiviyNewUserIntroduceBinding((ConstraintLayout) rootView, confirmBtn,
          radioGroup, viewPager);
    }
    // Turns the missing id into its full resource name so the exception points at the layout id
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
