/*
 * Binds the fragment_buddy_space_splash layout: two image views, a PAG animation view and two text
 * views under a ConstraintLayout root. The inflate overloads inflate the layout unattached and
 * hand the root to bind. bind resolves the five children in declaration order and builds an
 * immutable holder, or throws naming the first child it cannot find. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

import org.libpag.PAGView;

public final class FragmentDalreDorSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so binding a view of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDalreDorFaq;

  @NonNull
  public final ImageView ivDalreDorSplashSlogan;

  @NonNull
  public final PAGView pagDalreDorSplash;

  @NonNull
  public final TextView tvCreateDalreDor;

  @NonNull
  public final TextView tvJoinDalreDor;

  private FragmentDalreDorSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDalreDorFaq, @NonNull ImageView ivDalreDorSplashSlogan,
      @NonNull PAGView pagDalreDorSplash, @NonNull TextView tvCreateDalreDor,
      @NonNull TextView tvJoinDalreDor) {
    this.rootView = rootView;
    this.ivDalreDorFaq = ivDalreDorFaq;
    this.ivDalreDorSplashSlogan = ivDalreDorSplashSlogan;
    this.pagDalreDorSplash = pagDalreDorSplash;
    this.tvCreateDalreDor = tvCreateDalreDor;
    this.tvJoinDalreDor = tvJoinDalreDor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalreDorSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root rather than the parent, which
   * bind needs; when attachToParent is true the root is added to parent by hand, and parent must
   * then be non-null.
   */
  @NonNull
  public static FragmentDalreDorSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buddy_space_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalreDorSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor; the lookups after
    // the failing one never run, so only one missing view is reported per call.
    missingId: {
      id = R.id.iv_buddy_space_faq;
      ImageView ivDalreDorFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorFaq == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_splash_slogan;
      ImageView ivDalreDorSplashSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorSplashSlogan == null) {
        break missingId;
      }

      id = R.id.pag_buddy_space_splash;
      PAGView pagDalreDorSplash = ViewBindings.findChildViewById(rootView, id);
      if (pagDalreDorSplash == null) {
        break missingId;
      }

      id = R.id.tv_create_buddy_space;
      TextView tvCreateDalreDor = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDalreDor == null) {
        break missingId;
      }

      id = R.id.tv_join_buddy_space;
      TextView tvJoinDalreDor = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDalreDor == null) {
        break missingId;
      }

      return new FragmentDalreDorSplashBinding((ConstraintLayout) rootView, ivDalreDorFaq,
          ivDalreDorSplashSlogan, pagDalreDorSplash, tvCreateDalreDor, tvJoinDalreDor);
    }
    // Turns the numeric id left in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
