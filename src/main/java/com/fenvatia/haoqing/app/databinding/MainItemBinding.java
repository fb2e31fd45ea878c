/*
 * Binds the main_item row, whose root is a RecycleItemView, to typed fields: seven EmojiViews day1
 * to day7, a RectView, a LinearLayout topImg and a bottomLine View. Both inflate overloads pass
 * the new tree to bind, which looks up ten ids under the root in a fixed order. bind then builds
 * the binding, or throws naming the first id not found. The root is exposed twice, through getRoot
 * and through the public bottom field.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.view.weightchartview.EmojiView;
import com.fenvatia.haoqing.ui.view.weightchartview.RectView;
import com.fenvatia.haoqing.ui.view.weightchartview.RecycleItemView;

public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final RecycleItemView rootView;

  /**
   * Same object as the root: bind fills it by casting rootView instead of searching for a child.
   */
  @NonNull
  public final RecycleItemView bottom;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EmojiView day1;

  @NonNull
  public final EmojiView day2;

  @NonNull
  public final EmojiView day3;

  @NonNull
  public final EmojiView day4;

  @NonNull
  public final EmojiView day5;

  @NonNull
  public final EmojiView day6;

  @NonNull
  public final EmojiView day7;

  @NonNull
  public final RectView rectview;

  @NonNull
  public final LinearLayout topImg;

  private MainItemBinding(@NonNull RecycleItemView rootView, @NonNull RecycleItemView bottom,
      @NonNull View bottomLine, @NonNull EmojiView day1, @NonNull EmojiView day2,
      @NonNull EmojiView day3, @NonNull EmojiView day4, @NonNull EmojiView day5,
      @NonNull EmojiView day6, @NonNull EmojiView day7, @NonNull RectView rectview,
      @NonNull LinearLayout topImg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.rectview = rectview;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public RecycleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a RecycleItemView, before any
      // child lookup runs.
      RecycleItemView bottom = (RecycleItemView) rootView;

      id = R.ViewId.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // day1 through day7 are looked up one by one in ascending order, so if day3 and day6 are
      // both absent the error names day3.
      id = R.ViewId.day1;
      EmojiView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.ViewId.day2;
      EmojiView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.ViewId.day3;
      EmojiView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.ViewId.day4;
      EmojiView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.ViewId.day5;
      EmojiView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.ViewId.day6;
      EmojiView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.ViewId.day7;
      EmojiView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.ViewId.rectview;
      RectView rectview = ViewBindings.findChildViewById(rootView, id);
      if (rectview == null) {
        break missingId;
      }

      id = R.ViewId.top_img;
      LinearLayout topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so bottom and getRoot() refer to the same
      // RecycleItemView.
      return new MainItemBinding((RecycleItemView) rootView, bottom, bottomLine, day1, day2, day3,
          day4, day5, day6, day7, rectview, topImg);
    }
    // The message uses the full resource name; for example, a row lacking top_img after all nine
    // earlier lookups succeeded reports a name ending in top_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
