/*
 * Binds the views of the fragment_buddy_space_main layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes the root to
 * bind. bind can also be called directly on a view already inflated from the same layout. It looks
 * up the four required children in a fixed order and builds the immutable holder, or throws an
 * exception naming the first missing child, so a returned binding has every field set.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

import org.libpag.PAGView;

public final class FragmentDalreDorMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerDalreDorDetail;

  @NonNull
  public final FrameLayout containerDalreDorSplash;

  @NonNull
  public final PAGView pagJoin;

  @NonNull
  public final PullToRefreshScrollView refreshView;

  private FragmentDalreDorMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerDalreDorDetail,
      @NonNull FrameLayout containerDalreDorSplash, @NonNull PAGView pagJoin,
      @NonNull PullToRefreshScrollView refreshView) {
    this.rootView = rootView;
    this.containerDalreDorDetail = containerDalreDorDetail;
    this.containerDalreDorSplash = containerDalreDorSplash;
    this.pagJoin = pagJoin;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalreDorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root itself; when attachToParent
   * is true the root is then added to parent, which must be non-null in that case.
   */
  @NonNull
  public static FragmentDalreDorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buddy_space_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalreDorMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception names the view that failed: if the
    // detail container is found but the splash container is not, id is still
    // container_buddy_space_splash when the block is left.
    int id;
    missingId: {
      id = R.id.container_buddy_space_detail;
      FrameLayout containerDalreDorDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDalreDorDetail == null) {
        break missingId;
      }

      id = R.id.container_buddy_space_splash;
      FrameLayout containerDalreDorSplash = ViewBindings.findChildViewById(rootView, id);
      if (containerDalreDorSplash == null) {
        break missingId;
      }

      id = R.id.pag_join;
      PAGView pagJoin = ViewBindings.findChildViewById(rootView, id);
      if (pagJoin == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshScrollView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentDalreDorMainBinding((FrameLayout) rootView, containerDalreDorDetail,
          containerDalreDorSplash, pagJoin, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
