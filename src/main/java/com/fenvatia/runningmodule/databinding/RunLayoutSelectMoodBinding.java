/*
 * Binds the run_layout_select_mood layout: a LinearLayout root holding five required ImageViews.
 * Both inflate overloads build the tree and pass the root to bind. bind looks up iv_mood_1 through
 * iv_mood_5 in that order and builds the binding only if all five exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class RunLayoutSelectMoodBinding implements ViewBinding {
     @NonNull
     private final LinearLayout rootView;
 
     /**
      * ivMood1 to ivMood5 come from ids iv_mood_1 to iv_mood_5 respectively. Each must be an
      * ImageView, or the typed lookup fails with ClassCastException.
      */
     @NonNull
     public final ImageView ivMood1;
 
     @NonNull
     public final ImageView ivMood2;
 
     @NonNull
     public final ImageView ivMood3;
 
     @NonNull
     public final ImageView ivMood4;
 
     @NonNull
     public final ImageView ivMood5;
 
     /**
      * Private, so only bind creates instances, once all five views have been found.
      */
     private RunLayoutSelectMoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMood1,
          @NonNull ImageView ivMood2, @NonNull ImageView ivMood3, @NonNull ImageView ivMood4,
          @NonNull ImageView ivMood5) {
         this.rootView = rootView;
         this.ivMood1 = ivMood1;
         this.ivMood2 = ivMood2;
         this.ivMood3 = ivMood3;
         this.ivMood4 = ivMood4;
         this.ivMood5 = ivMood5;
     }
 
     @NonNull
     public static RunLayoutSelectMoodBinding inflate(@NonNull LayoutInflater inflater) {
         // No parent: the root is not attached and gets no container LayoutParams, so the caller
         // must add getRoot() to a hierarchy.
         return inflate(inflater, null, false);
     }
 
     @NonNull
     public static RunLayoutSelectMoodBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
         // parent supplies LayoutParams only. When attachToParent is true, parent must be non-null
         // or addView throws NullPointerException.
         View root = inflater.inflate(R.layout.run_layout_select_mood, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
     }
 
     @NonNull
     public static RunLayoutSelectMoodBinding bind(@NonNull View rootView) {
         // Each required view is looked up in turn; the first missing one breaks out with its id.
         int id;
         missingId: {
             // The order of checks decides which id is reported. If both iv_mood_2 and iv_mood_4
             // are absent, the block breaks at the second check with id equal to R.id.iv_mood_2,
             // and the message names only that resource.
             id = R.id.iv_mood_1;
             ImageView ivMood1 = rootView.findViewById(id);
             if (ivMood1 == null) {
                 break missingId;
             }
 
             id = R.id.iv_mood_2;
             ImageView ivMood2 = rootView.findViewById(id);
             if (ivMood2 == null) {
                 break missingId;
             }
 
             id = R.id.iv_mood_3;
             ImageView ivMood3 = rootView.findViewById(id);
             if (ivMood3 == null) {
                 break missingId;
             }
 
             id = R.id.iv_mood_4;
             ImageView ivMood4 = rootView.findViewById(id);
             if (ivMood4 == null) {
                 break missingId;
             }
 
             id = R.id.iv_mood_5;
             ImageView ivMood5 = rootView.findViewById(id);
             if (ivMood5 == null) {
                 break missingId;
             }
 
             // The root is cast without a check, so a root that is not a LinearLayout throws
             // ClassCastException here even after all five lookups succeed.
             return new RunLayoutSelectMoodBinding((LinearLayout) rootView, ivMood1, ivMood2, ivMood3,
                 ivMood4, ivMood5);
         }
         // Runs only after a break from the block, when id still holds the id of the view that was
         // not found.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 
     @Override
     @NonNull
     public LinearLayout getRoot() {
         return rootView;
     }
 }
