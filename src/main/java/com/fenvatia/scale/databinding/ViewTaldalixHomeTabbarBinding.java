/*
 * Binds the view tree of R.layout.view_taldalix_home_tabbar for callers that set tab icons, labels
 * and click handlers. Both inflate overloads build the tree and hand it to bind, which is the only
 * place children are resolved. A binding exists only once all nine lookups succeed, so every
 * public field holds a view. The per-tab LinearLayout is a view of its own, separate from the
 * image and text inside it, so state set on one does not reach the others unless the layout
 * propagates it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the three tabs of R.layout.view_taldalix_home_tabbar, each with an image, a LinearLayout and
 * a text view. The root is a FrameLayout.
 */
public final class ViewTaldalixHomeTabbarBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root element must stay a FrameLayout
   * or binding throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabGameImg;

  @NonNull
  public final LinearLayout tabGameLayout;

  @NonNull
  public final TextView tabGameText;

  @NonNull
  public final ImageView tabHomeImg;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TextView tabHomeText;

  @NonNull
  public final ImageView tabReportImg;

  @NonNull
  public final LinearLayout tabReportLayout;

  @NonNull
  public final TextView tabReportText;

  /**
   * Parameters come grouped by tab (game, home, report), each as image, layout, text. bind passes
   * them in the same order. Three share each view type, so a swapped pair would compile and
   * silently bind the wrong tab.
   */
  private ViewTaldalixHomeTabbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabGameImg, @NonNull LinearLayout tabGameLayout,
      @NonNull TextView tabGameText, @NonNull ImageView tabHomeImg,
      @NonNull LinearLayout tabHomeLayout, @NonNull TextView tabHomeText,
      @NonNull ImageView tabReportImg, @NonNull LinearLayout tabReportLayout,
      @NonNull TextView tabReportText) {
    this.rootView = rootView;
    this.tabGameImg = tabGameImg;
    this.tabGameLayout = tabGameLayout;
    this.tabGameText = tabGameText;
    this.tabHomeImg = tabHomeImg;
    this.tabHomeLayout = tabHomeLayout;
    this.tabHomeText = tabHomeText;
    this.tabReportImg = tabReportImg;
    this.tabReportLayout = tabReportLayout;
    this.tabReportText = tabReportText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container to resolve against. The
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToParent is honoured by the explicit
    // addView below, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.view_taldalix_home_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixHomeTabbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go game, home, report, and within each tab image, layout, text. The first missing id
    // stops the search and stays in id for the message; if only tab_home_text is absent, the error
    // names tab_home_text and the report tab is never searched.
    missingId: {
      id = R.id.tab_game_img;
      ImageView tabGameImg = rootView.findViewById(id);
      if (tabGameImg == null) {
        break missingId;
      }

      id = R.id.tab_game_layout;
      LinearLayout tabGameLayout = rootView.findViewById(id);
      if (tabGameLayout == null) {
        break missingId;
      }

      id = R.id.tab_game_text;
      TextView tabGameText = rootView.findViewById(id);
      if (tabGameText == null) {
        break missingId;
      }

      id = R.id.tab_home_img;
      ImageView tabHomeImg = rootView.findViewById(id);
      if (tabHomeImg == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = rootView.findViewById(id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      TextView tabHomeText = rootView.findViewById(id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_report_img;
      ImageView tabReportImg = rootView.findViewById(id);
      if (tabReportImg == null) {
        break missingId;
      }

      id = R.id.tab_report_layout;
      LinearLayout tabReportLayout = rootView.findViewById(id);
      if (tabReportLayout == null) {
        break missingId;
      }

      id = R.id.tab_report_text;
      TextView tabReportText = rootView.findViewById(id);
      if (tabReportText == null) {
        break missingId;
      }

      return new ViewTaldalixHomeTabbarBinding((FrameLayout) rootView, tabGameImg, tabGameLayout,
          tabGameText, tabHomeImg, tabHomeLayout, tabHomeText, tabReportImg, tabReportLayout,
          tabReportText);
    }
    // The message carries the resource name, not the raw int, so the failing id can be read from
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
