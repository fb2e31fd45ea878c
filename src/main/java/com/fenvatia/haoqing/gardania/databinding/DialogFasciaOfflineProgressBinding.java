/*
 * Binds the dialog_fascia_offline_progress layout, whose FrameLayout root must contain a
 * ProgressBar with id pb_fascia_offline_loading. inflate builds the tree and passes its root to
 * bind, which fails if that view is absent.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogFasciaOfflineProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbFasciaOfflineLoading;

  private DialogFasciaOfflineProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbFasciaOfflineLoading) {
    this.rootView = rootView;
    this.pbFasciaOfflineLoading = pbFasciaOfflineLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaOfflineProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaOfflineProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, and attaching happens in the next step. Calling
    // with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fascia_offline_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaOfflineProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.pb_fascia_offline_loading;
      ProgressBar pbFasciaOfflineLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFasciaOfflineLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another class throws
      // ClassCastException.
      return new DialogFasciaOfflineProgressBinding((FrameLayout) rootView, pbFasciaOfflineLoading);
    }
    // Turns the numeric id into its resource name, for example one ending in
    // id/pb_fascia_offline_loading, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
