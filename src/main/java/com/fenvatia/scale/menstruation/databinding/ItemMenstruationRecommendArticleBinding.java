/*
 * Binds the item_menstruation_recommend_article layout, rooted in a GeneralRoundConstraintLayout,
 * to an ImageDraweeView and a TextView. inflate builds the views and bind looks both up by id, in
 * that order, returning a binding only when both are found and otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemMenstruationRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView itemArticleImg;

  @NonNull
  public final TextView itemArticleName;

  private ItemMenstruationRecommendArticleBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageDraweeView itemArticleImg,
      @NonNull TextView itemArticleName) {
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
    // attachToRoot stays false so the return value is the item root; attaching happens on the next
    // lines only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_menstruation_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_article_img;
      ImageDraweeView itemArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleImg == null) {
        break missingId;
      }

      id = R.id.item_article_name;
      // Reached only when the image was found; if this returns null, id already holds
      // item_article_name for the message below.
      TextView itemArticleName = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleName == null) {
        break missingId;
      }

      // The root is cast to GeneralRoundConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemMenstruationRecommendArticleBinding((GeneralRoundConstraintLayout) rootView,
          itemArticleImg, itemArticleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
