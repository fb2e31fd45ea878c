/*
 * Fans each LoadingLayoutProxy call out to every LoadingLayout added through addLayout, so one
 * proxy can restyle several loading layouts at once. Each setter walks the stored layouts and
 * forwards its argument unchanged. With no layouts added, every setter does nothing.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.fenvatia.haoqing.ui.pulltorefresh.internal.LoadingLayout;

import java.util.HashSet;
import java.util.Iterator;

public class LoadingLayoutGroup implements LoadingLayoutProxy {
  /**
   * Because this is a HashSet, adding the same layout twice keeps one entry, and the order in
   * which layouts receive a value is not fixed.
   */
  public final HashSet<LoadingLayout> loadingLayouts;

  public LoadingLayoutGroup() {
    this.loadingLayouts = new HashSet();
  }

  /**
   * Null layouts are dropped here, which lets the setters call every element without a null check.
   */
  public void addLayout(LoadingLayout layout) {
    if (layout != null) {
      this.loadingLayouts.add(layout);
    }
  }

  /**
   * Each setter below uses this same loop and passes the value, null included, to every stored
   * layout.
   */
  public void setLastUpdatedLabel(CharSequence label) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setLastUpdatedLabel(label);
    }
  }

  public void setLoadingDrawable(Drawable drawable) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setLoadingDrawable(drawable);
    }
  }

  public void setPullLabel(CharSequence pullLabel) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setPullLabel(pullLabel);
    }
  }

  public void setRefreshingLabel(CharSequence refreshingLabel) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setRefreshingLabel(refreshingLabel);
    }
  }

  public void setReleaseLabel(CharSequence releaseLabel) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setReleaseLabel(releaseLabel);
    }
  }

  public void setTextTypeface(Typeface tf) {
    Iterator iterator = this.loadingLayouts.iterator();

    while (iterator.hasNext()) {
      LoadingLayout layout = (LoadingLayout) iterator.next();
      layout.setTextTypeface(tf);
    }
  }
}
