/*
 * Gives typed access to the views of the layout_new_targte_recommend_goods layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and call bind, which resolves three
 * children by ID. bind reuses the root itself as llRecommendGoods, so that field and getRoot
 * return the same object. A missing child ends with a NullPointerException naming its resource.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutNewTargteRecommendGoodsBinding implements ViewBinding {
  /**
   * Same object as llRecommendGoods once bound, so changes made through either reference affect
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodContent;

  @NonNull
  public final LinearLayout llRecommendGoYouzan;

  @NonNull
  public final LinearLayout llRecommendGoods;

  @NonNull
  public final TextView tvRight;

  private LayoutNewTargteRecommendGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodContent, @NonNull LinearLayout llRecommendGoYouzan,
      @NonNull LinearLayout llRecommendGoods, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llGoodContent = llGoodContent;
    this.llRecommendGoYouzan = llRecommendGoYouzan;
    this.llRecommendGoods = llRecommendGoods;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTargteRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTargteRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.layout_new_targte_recommend_goods, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTargteRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search leaves it naming the absent view when a break fires.
      id = R.id.ll_good_content;
      LinearLayout llGoodContent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend_go_youzan;
      LinearLayout llRecommendGoYouzan = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendGoYouzan == null) {
        break missingId;
      }

      // The root view itself is the goods container
      LinearLayout llRecommendGoods = (LinearLayout) rootView;

      // This lookup runs after llRecommendGoods is assigned, but that step never breaks, so the
      // reported ID is always one of the three searched ones.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRecommendGoods. A root that is
      // not a LinearLayout would already have failed the earlier cast.
      return new LayoutNewTargteRecommendGoodsBinding((LinearLayout) rootView, llGoodContent,
          llRecommendGoYouzan, llRecommendGoods, tvRight);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
