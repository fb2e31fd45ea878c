/*
 * Builds a row in code, holding an icon, a small spinner and a column of two texts, and switches
 * these parts as the owning container moves through pull states. The mode picks the wording: pull
 * from start gets refresh texts, and any other mode gets load-more texts. pullToRefresh,
 * releaseToRefresh and refreshing set the main label from the stored texts, and reset restores the
 * idle look, which the constructor also applies. The label setters only store text, so new text
 * shows at the next of those calls.
 */
package com.fenvatia.haoqing.ui.pulltorefresh.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.pulltorefresh.LoadingLayoutProxy;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

/**
 * Header or footer indicator of a pull-to-refresh container: an icon that turns while pulling, a
 * spinner while refreshing, the state label and an optional last-updated line. Built in code.
 */
public class LoadingLayout extends FrameLayout implements LoadingLayoutProxy {

  private final PullToRefreshBase.AnimationStyle animationStyle;
  private final ImageView image;
  private final ProgressBar progress;
  private final TextView label;
  private final TextView subLabel;
  private CharSequence pullLabel;
  private CharSequence releaseLabel;
  private CharSequence refreshingLabel;

  public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
      PullToRefreshBase.AnimationStyle style) {
    super(context);
    animationStyle = style;
    boolean start = mode == PullToRefreshBase.Mode.PULL_FROM_START;
    pullLabel = start ? "下拉刷新" : "上拉加载更多";
    releaseLabel = start ? "释放立即刷新" : "释放加载更多";
    refreshingLabel = start ? "正在刷新..." : "正在加载...";

    // pad is 12dp converted to pixels. It pads the row, spaces the texts from the icon, and
    // doubled gives the square size of the icon and of the spinner. At density 2, for example, pad
    // is 24px and each slot is 48px square.
    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
        getResources().getDisplayMetrics());
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER);
    row.setPadding(pad, pad, pad, pad);
    image = new ImageView(context);
    row.addView(image, new LinearLayout.LayoutParams(pad * 2, pad * 2));
    // The spinner takes the same slot size as the icon and stays hidden until refreshing() runs.
    progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    progress.setVisibility(View.GONE);
    row.addView(progress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(LinearLayout.VERTICAL);
    texts.setGravity(Gravity.CENTER_HORIZONTAL);
    texts.setPadding(pad, 0, 0, 0);
    label = new TextView(context);
    subLabel = new TextView(context);
    // The last-updated line takes no space until setLastUpdatedLabel gets non-empty text.
    subLabel.setVisibility(View.GONE);
    texts.addView(label);
    texts.addView(subLabel);
    row.addView(texts);
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));
    // Sets the first label and hides the icon, since no drawable has been given yet.
    reset();
  }

  /** Height (or width, for horizontal containers) the pull must reach to allow a release. */
  public int getContentSize() {
    // This is 0 until the layout has been measured and laid out.
    return getHeight();
  }

  /** scale is the pulled distance over getContentSize(); 1 means the threshold is reached. */
  public void onPull(float scale) {
    // FLIP snaps the icon from 0 to 180 degrees once scale reaches 1. Any other style turns it in
    // step with the pull: 0.5 gives 45 degrees, 1 gives 90, and pulling further keeps turning, so
    // 1.5 gives 135.
    if (animationStyle == PullToRefreshBase.AnimationStyle.FLIP) {
      image.setRotation(scale >= 1f ? 180f : 0f);
    } else {
      image.setRotation(scale * 90f);
    }
  }

  public void pullToRefresh() {
    label.setText(pullLabel);
  }

  public void releaseToRefresh() {
    label.setText(releaseLabel);
  }

  public void refreshing() {
    label.setText(refreshingLabel);
    // The icon stays hidden and the spinner shown until reset() swaps them back.
    image.setVisibility(View.GONE);
    progress.setVisibility(View.VISIBLE);
  }

  public void reset() {
    label.setText(pullLabel);
    image.setRotation(0f);
    // An icon with no drawable is set to GONE so its empty 2*pad slot does not push the texts
    // aside.
    image.setVisibility(image.getDrawable() != null ? View.VISIBLE : View.GONE);
    progress.setVisibility(View.GONE);
  }

  /** Makes the children invisible while keeping the layout's size. */
  public void hideAllViews() {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(View.INVISIBLE);
    }
  }

  public void showInvisibleViews() {
    for (int i = 0; i < getChildCount(); i++) {
      // Only the direct children are shown again, so the icon, spinner and sub-label inside keep
      // the visibility their state gave them.
      getChildAt(i).setVisibility(View.VISIBLE);
    }
  }

  @Override public void setLastUpdatedLabel(CharSequence label) {
    subLabel.setText(label);
    // Null or empty text hides the line so it leaves no blank space under the label.
    subLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
  }

  @Override public void setLoadingDrawable(Drawable drawable) {
    image.setImageDrawable(drawable);
    // While the spinner is showing, a new drawable is stored but kept hidden; reset() shows it
    // later.
    image.setVisibility(drawable != null && progress.getVisibility() != View.VISIBLE
        ? View.VISIBLE : View.GONE);
  }

  @Override public void setPullLabel(CharSequence pullLabel) {
    // Stored only; the new text appears at the next pullToRefresh() or reset(), and the same holds
    // for the other two label setters.
    this.pullLabel = pullLabel;
  }

  @Override public void setRefreshingLabel(CharSequence refreshingLabel) {
    this.refreshingLabel = refreshingLabel;
  }

  @Override public void setReleaseLabel(CharSequence releaseLabel) {
    this.releaseLabel = releaseLabel;
  }

  @Override public void setTextTypeface(Typeface tf) {
    // Both text lines get the typeface.
    label.setTypeface(tf);
    subLabel.setTypeface(tf);
  }
}
