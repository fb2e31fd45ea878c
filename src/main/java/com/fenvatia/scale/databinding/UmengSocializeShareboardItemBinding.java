/*
 * Binds one share-board cell: a RelativeLayout root with an ImageView and a TextView for the
 * platform name. Both inflate overloads end in bind, which resolves the image and then the name by
 * id and either returns a complete instance or throws naming the first missing view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengSocializeShareboardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengSocializeShareboardImage;

  /**
   * The field keeps the id's spelling "pltform", because it is derived from
   * R.id.umeng_socialize_shareboard_pltform_name.
   */
  @NonNull
  public final TextView umengSocializeShareboardPltformName;

  private UmengSocializeShareboardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengSocializeShareboardImage,
      @NonNull TextView umengSocializeShareboardPltformName) {
    this.rootView = rootView;
    this.umengSocializeShareboardImage = umengSocializeShareboardImage;
    this.umengSocializeShareboardPltformName = umengSocializeShareboardPltformName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeShareboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when it attaches, so the cell is inflated detached and
    // added by hand, keeping root as the cell's own RelativeLayout.
    View root = inflater.inflate(R.layout.umeng_socialize_shareboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareboardItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.umeng_socialize_shareboard_image;
      ImageView umengSocializeShareboardImage = rootView.findViewById(id);
      if (umengSocializeShareboardImage == null) {
        break missingId;
      }

      // Checked only after the image was found, so when both are absent the error names the image
      // id.
      id = R.id.umeng_socialize_shareboard_pltform_name;
      TextView umengSocializeShareboardPltformName = rootView.findViewById(id);
      if (umengSocializeShareboardPltformName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new UmengSocializeShareboardItemBinding((RelativeLayout) rootView,
          umengSocializeShareboardImage, umengSocializeShareboardPltformName);
    }
    // getResourceName turns id into its full resource name, so the message identifies which of the
    // two children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
