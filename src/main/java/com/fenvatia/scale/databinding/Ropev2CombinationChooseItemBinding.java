/*
 * Produces a typed holder for the four child views of the combination choose item layout, one
 * holder per inflated copy of that layout. inflate builds the view tree, attaches it only on
 * request, and passes the root to bind. bind resolves each id below that root and either returns
 * the populated binding or throws, naming the first id it could not find. Fields never change
 * after construction, so the holder stays linked to the views it was built from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Typed view handles for R.layout.dralerex_combination_choose_item. The four fields are set once by
 * bind and are never null.
 */
public final class Ropev2CombinationChooseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a custom view class, so the layout must place that class at this id for bind's cast
   * to succeed.
   */
  @NonNull
  public final ImageDraweeView combinationChooseBg;

  @NonNull
  public final ImageView combinationChooseBtn;

  @NonNull
  public final TextView combinationChooseContent;

  @NonNull
  public final TextView combinationChooseTitle;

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
    // No parent is given, so the root's layout_ attributes are only applied once a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2CombinationChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the item's own root; a non-null parent still
    // provides matching layout params.
    View root = inflater.inflate(R.layout.dralerex_combination_choose_item, parent, false);
    // attachToParent true requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2CombinationChooseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block, bypassing the return so the exception below names
    // that id.
    missingId: {
      // Lookups follow field-name order: with both combination_choose_btn and
      // combination_choose_title missing, the message names btn.
      id = R.id.combination_choose_bg;
      ImageDraweeView combinationChooseBg = (ImageDraweeView) rootView.findViewById(id);
      if (combinationChooseBg == null) {
        break missingId;
      }

      id = R.id.combination_choose_btn;
      ImageView combinationChooseBtn = (ImageView) rootView.findViewById(id);
      if (combinationChooseBtn == null) {
        break missingId;
      }

      id = R.id.combination_choose_content;
      TextView combinationChooseContent = (TextView) rootView.findViewById(id);
      if (combinationChooseContent == null) {
        break missingId;
      }

      id = R.id.combination_choose_title;
      TextView combinationChooseTitle = (TextView) rootView.findViewById(id);
      if (combinationChooseTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new Ropev2CombinationChooseItemBinding((ConstraintLayout) rootView, combinationChooseBg,
          combinationChooseBtn, combinationChooseContent, combinationChooseTitle);
    }
    // Converts the failed int id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
