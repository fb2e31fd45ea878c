/*
 * Binds the views of the run_input_target_popupwindow layout to typed final fields. Both inflate
 * overloads build the tree and pass its root to bind. bind treats the root itself as bgMainView,
 * finds the remaining views by id in a fixed order, and builds the binding only when all of them
 * exist. The first missing one aborts with a NullPointerException naming its resource.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class RunInputTargetPopupwindowBinding implements ViewBinding {
     /**
      * Root of the inflated tree. bind stores it here and also as bgMainView, so both fields refer
      * to one LinearLayout.
      */
     @NonNull
     private final LinearLayout rootView;
 
     /**
      * Not a looked-up child: bind casts the root to LinearLayout and assigns it here, so it is
      * the object getRoot returns.
      */
     @NonNull
     public final LinearLayout bgMainView;
 
     @NonNull
     public final LinearLayout btnBackLayout;
 
     /**
      * A TextView, so the view under btn_save_Layout must be a TextView or the typed lookup fails
      * with ClassCastException.
      */
     @NonNull
     public final TextView btnSaveLayout;
 
     @NonNull
     public final LinearLayout contentView;
 
     /**
      * The view under customKeyboard_layout must be a CustomKeyboard. A different class there
      * fails the typed lookup with ClassCastException, not with the missing-id exception.
      */
     @NonNull
     public final CustomKeyboard customKeyboardLayout;
 
     @NonNull
     public final ImageView ivClose;
 
     @NonNull
     public final TextView keyTitle;
 
     @NonNull
     public final ConstraintLayout llNumber;
 
     @NonNull
     public final ConstraintLayout titleRl;
 
     /**
      * Typed only as View, so any view class under topView passes the lookup.
      */
     @NonNull
     public final View topView;
 
     @NonNull
     public final TextView tvLeftUnit;
 
     @NonNull
     public final TextView tvNum;
 
     /**
      * Private, so only bind creates instances, after every lookup has succeeded; it stores
      * references without checking them.
      */
     private RunInputTargetPopupwindowBinding(@NonNull LinearLayout rootView,
          @NonNull LinearLayout bgMainView, @NonNull LinearLayout btnBackLayout, @NonNull TextView btnSaveLayout,
          @NonNull LinearLayout contentView, @NonNull CustomKeyboard customKeyboardLayout,
          @NonNull ImageView ivClose, @NonNull TextView keyTitle, @NonNull ConstraintLayout llNumber,
          @NonNull ConstraintLayout titleRl, @NonNull View topView, @NonNull TextView tvLeftUnit,
          @NonNull TextView tvNum) {
         this.rootView = rootView;
         this.bgMainView = bgMainView;
         this.btnBackLayout = btnBackLayout;
         this.btnSaveLayout = btnSaveLayout;
         this.contentView = contentView;
         this.customKeyboardLayout = customKeyboardLayout;
         this.ivClose = ivClose;
         this.keyTitle = keyTitle;
         this.llNumber = llNumber;
         this.titleRl = titleRl;
         this.topView = topView;
         this.tvLeftUnit = tvLeftUnit;
         this.tvNum = tvNum;
     }
 
     @NonNull
     public static RunInputTargetPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
         // No parent: the root is neither attached nor given LayoutParams from a container, so the
         // caller must place getRoot() itself.
         return inflate(inflater, null, false);
     }
 
     @NonNull
     public static RunInputTargetPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
         // parent is passed only so the inflater can derive LayoutParams. Attachment happens
         // below, and only when requested, which then needs a non-null parent or addView throws
         // NullPointerException.
         View root = inflater.inflate(R.layout.run_input_target_popupwindow, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
     }
 
     @NonNull
     public static RunInputTargetPopupwindowBinding bind(@NonNull View rootView) {
         // Each required view is looked up in turn; the first missing one breaks out with its id.
         int id;
         missingId: {
             // The root is cast without a lookup. A non-LinearLayout root throws
             // ClassCastException here, before any missing-id check runs.
             LinearLayout bgMainView = (LinearLayout) rootView;
 
             // id is set before each lookup so it still names the failing view on break. If
             // btn_back_Layout is absent, the message reports that resource.
             id = R.id.btn_back_Layout;
             LinearLayout btnBackLayout = rootView.findViewById(id);
             if (btnBackLayout == null) {
                 break missingId;
             }
 
             id = R.id.btn_save_Layout;
             TextView btnSaveLayout = rootView.findViewById(id);
             if (btnSaveLayout == null) {
                 break missingId;
             }
 
             id = R.id.contentView;
             LinearLayout contentView = rootView.findViewById(id);
             if (contentView == null) {
                 break missingId;
             }
 
             id = R.id.customKeyboard_layout;
             CustomKeyboard customKeyboardLayout = rootView.findViewById(id);
             if (customKeyboardLayout == null) {
                 break missingId;
             }
 
             id = R.id.iv_close;
             ImageView ivClose = rootView.findViewById(id);
             if (ivClose == null) {
                 break missingId;
             }
 
             id = R.id.key_title;
             TextView keyTitle = rootView.findViewById(id);
             if (keyTitle == null) {
                 break missingId;
             }
 
             id = R.id.ll_number;
             ConstraintLayout llNumber = rootView.findViewById(id);
             if (llNumber == null) {
                 break missingId;
             }
 
             id = R.id.titleRl;
             ConstraintLayout titleRl = rootView.findViewById(id);
             if (titleRl == null) {
                 break missingId;
             }
 
             id = R.id.topView;
             View topView = rootView.findViewById(id);
             if (topView == null) {
                 break missingId;
             }
 
             id = R.id.tv_left_unit;
             TextView tvLeftUnit = rootView.findViewById(id);
             if (tvLeftUnit == null) {
                 break missingId;
             }
 
             id = R.id.tv_num;
             TextView tvNum = rootView.findViewById(id);
             if (tvNum == null) {
                 break missingId;
             }
 
             // Reached only after all eleven lookups succeed. rootView is cast a second time for
             // the root field, giving the same object as bgMainView.
             return new RunInputTargetPopupwindowBinding((LinearLayout) rootView, bgMainView,
                 btnBackLayout, btnSaveLayout, contentView, customKeyboardLayout, ivClose, keyTitle,
                 llNumber, titleRl, topView, tvLeftUnit, tvNum);
         }
         // Resolves the numeric id to its resource name, so the exception message is readable.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 
     @Override
     @NonNull
     public LinearLayout getRoot() {
         // Returns the same object as bgMainView.
         return rootView;
     }
 }
