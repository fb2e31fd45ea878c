/*
 * Binds the item_menstruation_recommend_article layout, whose GeneralRoundConstraintLayout root
 * holds an ImageDraweeView and a TextView named itemArticleImg and itemArticleName. Both inflate
 * overloads funnel into bind, which requires both children and passes them to the private
 * constructor. If either is absent, bind throws with the missing id's resource name. getRoot
 * returns the root typed as GeneralRoundConstraintLayout rather than a plain View.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMenstruationRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView itemArticleImg;

  @NonNull
  public final TextView itemArticleName;

  /**
   * Only bind calls this, after both null checks.
   */
  private ItemMenstruationRecommendArticleBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView itemArticleImg, @NonNull TextView itemArticleName) {
    this.rootView = rootView;
    this.itemArticleImg = itemArticleImg;
    this.itemArticleName = itemArticleName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationRecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecommendArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_menstruation_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendArticleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.item_article_img;
      // The image is looked up first, so it is the id reported when both views are absent.
      ImageDraweeView itemArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleImg == null) {
        break missingId;
      }

      id = R.ViewIds.item_article_name;
      TextView itemArticleName = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is any other type.
      return new ItemMenstruationRecommendArticleBinding((GeneralRoundConstraintLayout) rootView,
          itemArticleImg, itemArticleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
