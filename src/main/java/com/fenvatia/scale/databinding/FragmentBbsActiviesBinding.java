/*
 * Binds the community activities fragment layout: a FrameLayout root holding a pull-to-refresh
 * scroll view, two RecyclerView lists with titles, a divider, a progress bar and a no-data block.
 * The inflate overloads build the tree and call bind. Bind resolves nine child views in a fixed
 * order and constructs the binding only when all are present; the first missing one stops the
 * lookups and is reported by name. All view fields are final and point into one view tree, so a
 * new inflate is needed to get fresh views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

public final class FragmentBbsActiviesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hotRecycle;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * A ProgressBar kept separate from the lists, so loading state can be shown and hidden without
   * touching them.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * PullToRefreshScrollView comes from another package, so the layout must declare exactly this
   * type at the scrollView ID.
   */
  @NonNull
  public final PullToRefreshScrollView scrollView;

  /**
   * Typed as a plain View because only its visibility or layout is needed; no widget methods are
   * available through this field.
   */
  @NonNull
  public final View siginLine;

  @NonNull
  public final RecyclerView signupRecycle;

  @NonNull
  public final TextView tvHotTitle;

  /**
   * The no-data TextView sits apart from llNoData, so the message text and its container are
   * reached separately.
   */
  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSiginTitle;

  private FragmentBbsActiviesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hotRecycle, @NonNull LinearLayout llNoData,
      @NonNull ProgressBar loadingView, @NonNull PullToRefreshScrollView scrollView,
      @NonNull View siginLine, @NonNull RecyclerView signupRecycle, @NonNull TextView tvHotTitle,
      @NonNull TextView tvNodata, @NonNull TextView tvSiginTitle) {
    this.rootView = rootView;
    this.hotRecycle = hotRecycle;
    this.llNoData = llNoData;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.siginLine = siginLine;
    this.signupRecycle = signupRecycle;
    this.tvHotTitle = tvHotTitle;
    this.tvNodata = tvNodata;
    this.tvSiginTitle = tvSiginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards; passing true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bbs_activies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsActiviesBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this labeled block, leaving id set to the ID that failed for the
    // message below.
    missingId: {
      // Order matters for error reporting: if both hot_recycle and tv_sigin_title are missing,
      // only hot_recycle is named.
      id = R.id.hot_recycle;
      RecyclerView hotRecycle = rootView.findViewById(id);
      if (hotRecycle == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // This ID is camel-case (scrollView), while the other IDs in this layout are snake-case.
      id = R.id.scrollView;
      PullToRefreshScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sigin_line;
      View siginLine = rootView.findViewById(id);
      if (siginLine == null) {
        break missingId;
      }

      id = R.id.signup_recycle;
      RecyclerView signupRecycle = rootView.findViewById(id);
      if (signupRecycle == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_sigin_title;
      TextView tvSiginTitle = rootView.findViewById(id);
      if (tvSiginTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed, and it throws a
      // ClassCastException for any other root type.
      return new FragmentBbsActiviesBinding((FrameLayout) rootView, hotRecycle, llNoData,
          loadingView, scrollView, siginLine, signupRecycle, tvHotTitle, tvNodata, tvSiginTitle);
    }
    // Converts the stored ID into its full package:type/entry name so the exception shows which
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
