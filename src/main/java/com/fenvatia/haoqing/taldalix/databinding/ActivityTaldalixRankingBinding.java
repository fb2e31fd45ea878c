/*
 * Binds the activity_taldalix_ranking layout: a LinearLayout root holding a content LinearLayout
 * and a CustomTitleView title. inflate creates the tree and hands its root to bind. bind looks up
 * content and title by id, reuses the root for mainBbsIew without any lookup, and throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * View binding for activity_taldalix_ranking. Only content and title are looked up; mainBbsIew is
 * the root view itself.
 */
public final class ActivityTaldalixRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the same object as rootView, so getRoot() == mainBbsIew holds for every instance.
   */
  @NonNull
  public final LinearLayout mainBbsIew;

  @NonNull
  public final CustomTitleView title;

  private ActivityTaldalixRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout mainBbsIew,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.content = content;
    this.mainBbsIew = mainBbsIew;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_taldalix_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // content is checked before title. If both are missing, id still equals R.id.content at the
      // break, so content is the one reported.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root layout itself is bound as mainBbsIew.
      LinearLayout mainBbsIew = (LinearLayout) rootView;

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the root and mainBbsIew arguments are the same rootView. A root that is not a
      // LinearLayout would already have thrown ClassCastException at the mainBbsIew cast, before
      // title was looked up.
      return new ActivityTaldalixRankingBinding((LinearLayout) rootView, content, mainBbsIew, title);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
