/*
 * Binds the four child views of a combination choose item, whose root is a ConstraintLayout
 * holding an ImageDraweeView, an ImageView and two TextViews. The two-argument inflate inflates
 * without attaching, optionally adds the root to the parent, and passes it to bind; bind alone can
 * wrap a root inflated elsewhere. bind looks up the children in order and builds the binding only
 * when none is missing.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds the views of the dralerex_combination_choose_item layout. bind checks all four children
 * before the private constructor runs, so no field is ever null.
 */
public final class Ropev2CombinationChooseItemBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout only after the four lookups pass, so a wrong root type throws
   * ClassCastException only once every child exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView combinationChooseBg;

  @NonNull
  public final ImageView combinationChooseBtn;

  @NonNull
  public final TextView combinationChooseContent;

  @NonNull
  public final TextView combinationChooseTitle;

  /**
   * Arguments follow bind's lookup order, sorted by id name. Content and title are both TextViews,
   * so swapping them compiles but swaps the two texts.
   */
  private Ropev2CombinationChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView combinationChooseBg, @NonNull ImageView combinationChooseBtn,
      @NonNull TextView combinationChooseContent, @NonNull TextView combinationChooseTitle) {
    this.rootView = rootView;
    this.combinationChooseBg = combinationChooseBg;
    this.combinationChooseBtn = combinationChooseBtn;
    this.combinationChooseContent = combinationChooseContent;
    this.combinationChooseTitle = combinationChooseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2CombinationChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2CombinationChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. Passing
    // parent still gives the root its layout params. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dralerex_combination_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2CombinationChooseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.combination_choose_bg;
      ImageDraweeView combinationChooseBg = ViewBindings.findChildViewById(rootView, id);
      if (combinationChooseBg == null) {
        break missingId;
      }

      id = R.id.combination_choose_btn;
      ImageView combinationChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (combinationChooseBtn == null) {
        break missingId;
      }

      id = R.id.combination_choose_content;
      TextView combinationChooseContent = ViewBindings.findChildViewById(rootView, id);
      if (combinationChooseContent == null) {
        break missingId;
      }

      id = R.id.combination_choose_title;
      TextView combinationChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (combinationChooseTitle == null) {
        break missingId;
      }

      return new Ropev2CombinationChooseItemBinding((ConstraintLayout) rootView, combinationChooseBg,
          combinationChooseBtn, combinationChooseContent, combinationChooseTitle);
    }
    // For example, if combination_choose_content is absent, the bg and btn lookups succeed, the
    // break leaves id set to the content id, and combination_choose_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
