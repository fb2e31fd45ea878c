/*
 * Binds a ProgressBar and a TextView from the view_count_down layout, using the caller's parent
 * ViewGroup as the root instead of a view of the layout. inflate adds the layout's views straight
 * into that parent and then calls bind on the parent, so both lookups search the parent's subtree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  private ViewCountDownBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so a null parent fails here with
    // the message parent before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent.
    inflater.inflate(R.layout.view_count_down, parent);
    // Binding the parent makes it the view that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewCountDownBinding(rootView, progressBar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
