/*
 * Holds typed references to the views of the item_food_rank_detail_compose layout, so callers
 * reach them without repeating id lookups. A caller either inflates the layout through an inflate
 * method, which ends in bind, or hands an already inflated view to bind directly. bind looks up
 * nineteen required child views one at a time. It builds the binding only when all of them are
 * present, and otherwise throws with the name of the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemZendeRaDetailComposeBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * The three ConstraintLayout Group fields let a caller show or hide all the views a group
   * references with one visibility change. Each group is found under the id with the same numeric
   * suffix.
   */
  @NonNull
  public final Group groupZendeRaCompose1;

  @NonNull
  public final Group groupZendeRaCompose2;

  @NonNull
  public final Group groupZendeRaCompose3;

  /**
   * Typed as the project's ImageDraweeView, so callers use the cover images without casting. If
   * the view found under the id has another type, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivZendeRaComposeCover1;

  @NonNull
  public final ImageDraweeView ivZendeRaComposeCover2;

  @NonNull
  public final ImageDraweeView ivZendeRaComposeCover3;

  @NonNull
  public final TextView tvAddPackage;

  /**
   * There are four append views, one more than the numbered cover, name and weight sets. Each is
   * bound by its own id.
   */
  @NonNull
  public final TextView tvZendeRaComposeAppend1;

  @NonNull
  public final TextView tvZendeRaComposeAppend2;

  @NonNull
  public final TextView tvZendeRaComposeAppend3;

  @NonNull
  public final TextView tvZendeRaComposeAppend4;

  @NonNull
  public final TextView tvZendeRaComposeCalory;

  @NonNull
  public final TextView tvZendeRaComposeName1;

  @NonNull
  public final TextView tvZendeRaComposeName2;

  @NonNull
  public final TextView tvZendeRaComposeName3;

  @NonNull
  public final TextView tvZendeRaComposeTitle;

  @NonNull
  public final TextView tvZendeRaComposeWeight1;

  @NonNull
  public final TextView tvZendeRaComposeWeight2;

  @NonNull
  public final TextView tvZendeRaComposeWeight3;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private ItemZendeRaDetailComposeBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull Group groupZendeRaCompose1, @NonNull Group groupZendeRaCompose2,
      @NonNull Group groupZendeRaCompose3, @NonNull ImageDraweeView ivZendeRaComposeCover1,
      @NonNull ImageDraweeView ivZendeRaComposeCover2,
      @NonNull ImageDraweeView ivZendeRaComposeCover3, @NonNull TextView tvAddPackage,
      @NonNull TextView tvZendeRaComposeAppend1, @NonNull TextView tvZendeRaComposeAppend2,
      @NonNull TextView tvZendeRaComposeAppend3, @NonNull TextView tvZendeRaComposeAppend4,
      @NonNull TextView tvZendeRaComposeCalory, @NonNull TextView tvZendeRaComposeName1,
      @NonNull TextView tvZendeRaComposeName2, @NonNull TextView tvZendeRaComposeName3,
      @NonNull TextView tvZendeRaComposeTitle, @NonNull TextView tvZendeRaComposeWeight1,
      @NonNull TextView tvZendeRaComposeWeight2, @NonNull TextView tvZendeRaComposeWeight3) {
    this.rootView = rootView;
    this.groupZendeRaCompose1 = groupZendeRaCompose1;
    this.groupZendeRaCompose2 = groupZendeRaCompose2;
    this.groupZendeRaCompose3 = groupZendeRaCompose3;
    this.ivZendeRaComposeCover1 = ivZendeRaComposeCover1;
    this.ivZendeRaComposeCover2 = ivZendeRaComposeCover2;
    this.ivZendeRaComposeCover3 = ivZendeRaComposeCover3;
    this.tvAddPackage = tvAddPackage;
    this.tvZendeRaComposeAppend1 = tvZendeRaComposeAppend1;
    this.tvZendeRaComposeAppend2 = tvZendeRaComposeAppend2;
    this.tvZendeRaComposeAppend3 = tvZendeRaComposeAppend3;
    this.tvZendeRaComposeAppend4 = tvZendeRaComposeAppend4;
    this.tvZendeRaComposeCalory = tvZendeRaComposeCalory;
    this.tvZendeRaComposeName1 = tvZendeRaComposeName1;
    this.tvZendeRaComposeName2 = tvZendeRaComposeName2;
    this.tvZendeRaComposeName3 = tvZendeRaComposeName3;
    this.tvZendeRaComposeTitle = tvZendeRaComposeTitle;
    this.tvZendeRaComposeWeight1 = tvZendeRaComposeWeight1;
    this.tvZendeRaComposeWeight2 = tvZendeRaComposeWeight2;
    this.tvZendeRaComposeWeight3 = tvZendeRaComposeWeight3;
  }

  /**
   * Returns the same view bind received, typed as GeneralRoundConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add it to a parent itself.
   */
  @NonNull
  public static ItemZendeRaDetailComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the inflater never attaches the view to
   * it. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemZendeRaDetailComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_food_rank_detail_compose, parent, false);
    // Adding the view here, rather than passing true to inflate, keeps root as the inflated view
    // that bind needs. inflate with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaDetailComposeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if the three groups and three covers are found but tv_add_package is not, id equals
    // R.id.tv_add_package when control leaves the block.
    int id;
    // Any lookup that returns null breaks out of this block. The return inside runs only when all
    // nineteen lookups succeed, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.group_food_rank_compose_1;
      Group groupZendeRaCompose1 = ViewBindings.findChildViewById(rootView, id);
      if (groupZendeRaCompose1 == null) {
        break missingId;
      }

      id = R.id.group_food_rank_compose_2;
      Group groupZendeRaCompose2 = ViewBindings.findChildViewById(rootView, id);
      if (groupZendeRaCompose2 == null) {
        break missingId;
      }

      id = R.id.group_food_rank_compose_3;
      Group groupZendeRaCompose3 = ViewBindings.findChildViewById(rootView, id);
      if (groupZendeRaCompose3 == null) {
        break missingId;
      }

      id = R.id.iv_food_rank_compose_cover_1;
      ImageDraweeView ivZendeRaComposeCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaComposeCover1 == null) {
        break missingId;
      }

      id = R.id.iv_food_rank_compose_cover_2;
      ImageDraweeView ivZendeRaComposeCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaComposeCover2 == null) {
        break missingId;
      }

      id = R.id.iv_food_rank_compose_cover_3;
      ImageDraweeView ivZendeRaComposeCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaComposeCover3 == null) {
        break missingId;
      }

      id = R.id.tv_add_package;
      TextView tvAddPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPackage == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_append_1;
      TextView tvZendeRaComposeAppend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeAppend1 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_append_2;
      TextView tvZendeRaComposeAppend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeAppend2 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_append_3;
      TextView tvZendeRaComposeAppend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeAppend3 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_append_4;
      TextView tvZendeRaComposeAppend4 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeAppend4 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_calory;
      TextView tvZendeRaComposeCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeCalory == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_name_1;
      TextView tvZendeRaComposeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeName1 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_name_2;
      TextView tvZendeRaComposeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeName2 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_name_3;
      TextView tvZendeRaComposeName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeName3 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_title;
      TextView tvZendeRaComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_weight_1;
      TextView tvZendeRaComposeWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeWeight1 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_weight_2;
      TextView tvZendeRaComposeWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeWeight2 == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_compose_weight_3;
      TextView tvZendeRaComposeWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaComposeWeight3 == null) {
        break missingId;
      }

      // The cast requires the root to be a GeneralRoundConstraintLayout. It runs only after every
      // child lookup has succeeded.
      return new ItemZendeRaDetailComposeBinding((GeneralRoundConstraintLayout) rootView,
          groupZendeRaCompose1, groupZendeRaCompose2, groupZendeRaCompose3, ivZendeRaComposeCover1, ivZendeRaComposeCover2, ivZendeRaComposeCover3,
          tvAddPackage, tvZendeRaComposeAppend1, tvZendeRaComposeAppend2, tvZendeRaComposeAppend3,
          tvZendeRaComposeAppend4, tvZendeRaComposeCalory, tvZendeRaComposeName1, tvZendeRaComposeName2,
          tvZendeRaComposeName3, tvZendeRaComposeTitle, tvZendeRaComposeWeight1, tvZendeRaComposeWeight2,
          tvZendeRaComposeWeight3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing. It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
