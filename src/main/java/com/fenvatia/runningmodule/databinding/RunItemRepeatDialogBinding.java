/*
 * Binds the run_item_repeat_dialog layout: a LinearLayout root and one required ImageView,
 * iv_select. inflate builds the tree and passes its root to bind, which throws a
 * NullPointerException naming iv_select if it is absent.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RunItemRepeatDialogBinding implements ViewBinding {
     @NonNull
     private final LinearLayout rootView;
 
     @NonNull
     public final ImageView ivSelect;
 
     /**
      * Private, so only bind creates instances, after iv_select has been found.
      */
     private RunItemRepeatDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect) {
         this.rootView = rootView;
         this.ivSelect = ivSelect;
     }
 
     @NonNull
     public static RunItemRepeatDialogBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, null, false);
     }
 
     @NonNull
     public static RunItemRepeatDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
         // parent supplies LayoutParams only. When attachToParent is true, parent must be non-null
         // or addView throws NullPointerException.
         View root = inflater.inflate(R.layout.run_item_repeat_dialog, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
     }
 
     @NonNull
     public static RunItemRepeatDialogBinding bind(@NonNull View rootView) {
         // A missing required view breaks out with its id.
         int id;
         missingId: {
             // The only lookup, so it is the only id that can appear in the missing-view message.
             id = R.id.iv_select;
             ImageView ivSelect = rootView.findViewById(id);
             if (ivSelect == null) {
                 break missingId;
             }
 
             // The root is cast without a check, so a root that is not a LinearLayout throws
             // ClassCastException here.
             return new RunItemRepeatDialogBinding((LinearLayout) rootView, ivSelect);
         }
         // Reached only by breaking out of the block, so it runs only when iv_select was not
         // found.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 
     @Override
     @NonNull
     public LinearLayout getRoot() {
         return rootView;
     }
 }
