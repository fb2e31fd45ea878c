/*
 * Binds the views of the run_finish_data layout to typed final fields, so callers reach each view
 * without repeating lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id, casts the root itself to LinearLayout,
 * and hands every reference to the private constructor. If any lookup returns null, binding stops
 * and throws a NullPointerException naming that id's resource, so no binding is returned with a
 * null field. The object holds nothing but these references, and getRoot returns the root.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMoodSelectLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every public field is
 * final and assigned once, in the constructor.
 */
public final class RunFinishDataBinding implements ViewBinding {
     /**
      * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a
      * layout with another root type fails there with ClassCastException.
      */
     @NonNull
     private final LinearLayout rootView;
 
     /**
      * Found under altitute_curve. It has the same RunFinishCurveView type as stepFreqCurve, so
      * only the ids passed to findViewById tell the two apart.
      */
     @NonNull
     public final RunFinishCurveView altituteCurve;
 
     /**
      * findViewById's result is cast to the variable's type when assigned, so a view of another
      * class under iv_avator fails with ClassCastException, not with the missing-id exception.
      */
     @NonNull
     public final ImageDraweeView ivAvator;
 
     @NonNull
     public final ImageView ivMood;
 
     @NonNull
     public final ImageView ivSpeedOpen;
 
     @NonNull
     public final LinearLayout llAltitute;
 
     /**
      * A TextView, so the view under ll_gps_dataerror_text must be a TextView or the typed lookup
      * in bind fails with ClassCastException.
      */
     @NonNull
     public final TextView llGpsDataerrorText;
 
     @NonNull
     public final RelativeLayout llGpsSettingLayout;
 
     @NonNull
     public final LinearLayout llGpsWeak;
 
     @NonNull
     public final LinearLayout llMood;
 
     /**
      * Not a looked-up child: bind sets this to the root view itself, so it is the same object
      * getRoot returns and changes through either reference affect one view.
      */
     @NonNull
     public final LinearLayout llScrollview;
 
     @NonNull
     public final LinearLayout llShowMood;
 
     @NonNull
     public final LinearLayout llSpeed;
 
     /**
      * The view under ll_speed_open must be a FrameLayout to pass bind's typed lookup;
      * llGpsSettingLayout likewise must be a RelativeLayout.
      */
     @NonNull
     public final FrameLayout llSpeedOpen;
 
     @NonNull
     public final LinearLayout llStep;
 
     @NonNull
     public final LinearLayout runUserLayout;
 
     @NonNull
     public final ImageView runWhiteNextbtn;
 
     @NonNull
     public final TextView runWhiteTv;
 
     @NonNull
     public final RunMoodSelectLayout selectMood;
 
     @NonNull
     public final RunFinishSpeedView speedView;
 
     @NonNull
     public final RunFinishCurveView stepFreqCurve;
 
     @NonNull
     public final ImageView targetCompleteImageview;
 
     @NonNull
     public final TextView tvAvgSpeed;
 
     @NonNull
     public final TextView tvAvgStepFreq;
 
     @NonNull
     public final TextView tvCalorie;
 
     @NonNull
     public final TextView tvCreattime;
 
     @NonNull
     public final TextView tvDistance;
 
     @NonNull
     public final TextView tvDistanceUnit;
 
     @NonNull
     public final TextView tvItemAltituteFreq;
 
     @NonNull
     public final TextView tvItemAvgStepFreq;
 
     @NonNull
     public final TextView tvMood;
 
     @NonNull
     public final TextView tvUserTime;
 
     @NonNull
     public final TextView tvUsername;
 
     /**
      * Typed only as View, so any view class under user_bg passes bind without a cast failure.
      */
     @NonNull
     public final View userBg;
 
     /**
      * Private, so instances come only from bind, which calls this only after every lookup has
      * succeeded; the constructor stores references and checks nothing itself.
      */
     private RunFinishDataBinding(@NonNull LinearLayout rootView, @NonNull RunFinishCurveView altituteCurve,
          @NonNull ImageDraweeView ivAvator, @NonNull ImageView ivMood, @NonNull ImageView ivSpeedOpen,
          @NonNull LinearLayout llAltitute, @NonNull TextView llGpsDataerrorText,
          @NonNull RelativeLayout llGpsSettingLayout, @NonNull LinearLayout llGpsWeak, @NonNull LinearLayout llMood,
          @NonNull LinearLayout llScrollview, @NonNull LinearLayout llShowMood, @NonNull LinearLayout llSpeed,
          @NonNull FrameLayout llSpeedOpen, @NonNull LinearLayout llStep, @NonNull LinearLayout runUserLayout,
          @NonNull ImageView runWhiteNextbtn, @NonNull TextView runWhiteTv, @NonNull RunMoodSelectLayout selectMood,
          @NonNull RunFinishSpeedView speedView, @NonNull RunFinishCurveView stepFreqCurve,
          @NonNull ImageView targetCompleteImageview, @NonNull TextView tvAvgSpeed, @NonNull TextView tvAvgStepFreq,
          @NonNull TextView tvCalorie, @NonNull TextView tvCreattime, @NonNull TextView tvDistance,
          @NonNull TextView tvDistanceUnit, @NonNull TextView tvItemAltituteFreq, @NonNull TextView tvItemAvgStepFreq,
          @NonNull TextView tvMood, @NonNull TextView tvUserTime, @NonNull TextView tvUsername, @NonNull View userBg) {
         // Many parameters share a type (TextView, LinearLayout, ImageView), so swapping two
         // arguments in the call from bind would still compile but attach fields to the wrong
         // views; the argument order there must match this list.
         this.rootView = rootView;
         this.altituteCurve = altituteCurve;
         this.ivAvator = ivAvator;
         this.ivMood = ivMood;
         this.ivSpeedOpen = ivSpeedOpen;
         this.llAltitute = llAltitute;
         this.llGpsDataerrorText = llGpsDataerrorText;
         this.llGpsSettingLayout = llGpsSettingLayout;
         this.llGpsWeak = llGpsWeak;
         this.llMood = llMood;
         this.llScrollview = llScrollview;
         this.llShowMood = llShowMood;
         this.llSpeed = llSpeed;
         this.llSpeedOpen = llSpeedOpen;
         this.llStep = llStep;
         this.runUserLayout = runUserLayout;
         this.runWhiteNextbtn = runWhiteNextbtn;
         this.runWhiteTv = runWhiteTv;
         this.selectMood = selectMood;
         this.speedView = speedView;
         this.stepFreqCurve = stepFreqCurve;
         this.targetCompleteImageview = targetCompleteImageview;
         this.tvAvgSpeed = tvAvgSpeed;
         this.tvAvgStepFreq = tvAvgStepFreq;
         this.tvCalorie = tvCalorie;
         this.tvCreattime = tvCreattime;
         this.tvDistance = tvDistance;
         this.tvDistanceUnit = tvDistanceUnit;
         this.tvItemAltituteFreq = tvItemAltituteFreq;
         this.tvItemAvgStepFreq = tvItemAvgStepFreq;
         this.tvMood = tvMood;
         this.tvUserTime = tvUserTime;
         this.tvUsername = tvUsername;
         this.userBg = userBg;
     }
 
     /**
      * Inflates without a parent. The root therefore gets no LayoutParams from a container and is
      * not attached anywhere, and the caller must add getRoot() to a view hierarchy itself.
      */
     @NonNull
     public static RunFinishDataBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, null, false);
     }
 
     /**
      * Inflates run_finish_data and binds it. parent may be null only while attachToParent is
      * false.
      */
     @NonNull
     public static RunFinishDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
         // parent is passed but attachment is left off, so the inflater can derive the root's
         // LayoutParams from parent without adding it; any attaching is done explicitly just
         // below.
         View root = inflater.inflate(R.layout.run_finish_data, parent, false);
         if (attachToParent) {
             // Reached only when attachToParent is true. That case therefore needs a non-null
             // parent, or this call throws NullPointerException.
             parent.addView(root);
         }
         // bind searches downward from root only, so its lookups give the same result whether or
         // not the root was just added to parent.
         return bind(root);
     }
 
     /**
      * Accepts any already-inflated tree whose root is a LinearLayout and which contains every id
      * checked below. Each findViewById searches the root and all its descendants.
      */
     @NonNull
     public static RunFinishDataBinding bind(@NonNull View rootView) {
         // Each required view is looked up in turn; the first missing one breaks out with its id.
         int id;
         // The labeled block acts as a forward jump. A failed check breaks to the code after the
         // block, while full success returns from inside it, so the throw below runs only when a
         // view is missing.
         missingId: {
             // id is set before each lookup so that it still holds the failing id when the block
             // is left. For example, if altitute_curve is found but iv_avator is not, id equals
             // R.id.iv_avator and the message names that resource.
             id = R.id.altitute_curve;
             RunFinishCurveView altituteCurve = rootView.findViewById(id);
             if (altituteCurve == null) {
                 break missingId;
             }
 
             id = R.id.iv_avator;
             ImageDraweeView ivAvator = rootView.findViewById(id);
             if (ivAvator == null) {
                 break missingId;
             }
 
             id = R.id.iv_mood;
             ImageView ivMood = rootView.findViewById(id);
             if (ivMood == null) {
                 break missingId;
             }
 
             id = R.id.iv_speed_open;
             ImageView ivSpeedOpen = rootView.findViewById(id);
             if (ivSpeedOpen == null) {
                 break missingId;
             }
 
             id = R.id.ll_altitute;
             LinearLayout llAltitute = rootView.findViewById(id);
             if (llAltitute == null) {
                 break missingId;
             }
 
             id = R.id.ll_gps_dataerror_text;
             TextView llGpsDataerrorText = rootView.findViewById(id);
             if (llGpsDataerrorText == null) {
                 break missingId;
             }
 
             id = R.id.ll_gps_setting_layout;
             RelativeLayout llGpsSettingLayout = rootView.findViewById(id);
             if (llGpsSettingLayout == null) {
                 break missingId;
             }
 
             id = R.id.ll_gps_weak;
             LinearLayout llGpsWeak = rootView.findViewById(id);
             if (llGpsWeak == null) {
                 break missingId;
             }
 
             id = R.id.ll_mood;
             LinearLayout llMood = rootView.findViewById(id);
             if (llMood == null) {
                 break missingId;
             }
 
             // No lookup here: the root itself is cast without a check. This step cannot take the
             // missing-id path, but it throws ClassCastException if the root is not a
             // LinearLayout.
             LinearLayout llScrollview = (LinearLayout) rootView;
 
             id = R.id.ll_show_mood;
             LinearLayout llShowMood = rootView.findViewById(id);
             if (llShowMood == null) {
                 break missingId;
             }
 
             id = R.id.ll_speed;
             LinearLayout llSpeed = rootView.findViewById(id);
             if (llSpeed == null) {
                 break missingId;
             }
 
             id = R.id.ll_speed_open;
             FrameLayout llSpeedOpen = rootView.findViewById(id);
             if (llSpeedOpen == null) {
                 break missingId;
             }
 
             id = R.id.ll_step;
             LinearLayout llStep = rootView.findViewById(id);
             if (llStep == null) {
                 break missingId;
             }
 
             id = R.id.run_user_layout;
             LinearLayout runUserLayout = rootView.findViewById(id);
             if (runUserLayout == null) {
                 break missingId;
             }
 
             id = R.id.run_white_nextbtn;
             ImageView runWhiteNextbtn = rootView.findViewById(id);
             if (runWhiteNextbtn == null) {
                 break missingId;
             }
 
             id = R.id.run_white_tv;
             TextView runWhiteTv = rootView.findViewById(id);
             if (runWhiteTv == null) {
                 break missingId;
             }
 
             id = R.id.select_mood;
             RunMoodSelectLayout selectMood = rootView.findViewById(id);
             if (selectMood == null) {
                 break missingId;
             }
 
             id = R.id.speed_view;
             RunFinishSpeedView speedView = rootView.findViewById(id);
             if (speedView == null) {
                 break missingId;
             }
 
             id = R.id.step_freq_curve;
             RunFinishCurveView stepFreqCurve = rootView.findViewById(id);
             if (stepFreqCurve == null) {
                 break missingId;
             }
 
             id = R.id.target_complete_imageview;
             ImageView targetCompleteImageview = rootView.findViewById(id);
             if (targetCompleteImageview == null) {
                 break missingId;
             }
 
             id = R.id.tv_avg_speed;
             TextView tvAvgSpeed = rootView.findViewById(id);
             if (tvAvgSpeed == null) {
                 break missingId;
             }
 
             id = R.id.tv_avg_step_freq;
             TextView tvAvgStepFreq = rootView.findViewById(id);
             if (tvAvgStepFreq == null) {
                 break missingId;
             }
 
             id = R.id.tv_calorie;
             TextView tvCalorie = rootView.findViewById(id);
             if (tvCalorie == null) {
                 break missingId;
             }
 
             id = R.id.tv_creattime;
             TextView tvCreattime = rootView.findViewById(id);
             if (tvCreattime == null) {
                 break missingId;
             }
 
             id = R.id.tv_distance;
             TextView tvDistance = rootView.findViewById(id);
             if (tvDistance == null) {
                 break missingId;
             }
 
             id = R.id.tv_distance_unit;
             TextView tvDistanceUnit = rootView.findViewById(id);
             if (tvDistanceUnit == null) {
                 break missingId;
             }
 
             id = R.id.tv_item_altitute_freq;
             TextView tvItemAltituteFreq = rootView.findViewById(id);
             if (tvItemAltituteFreq == null) {
                 break missingId;
             }
 
             id = R.id.tv_item_avg_step_freq;
             TextView tvItemAvgStepFreq = rootView.findViewById(id);
             if (tvItemAvgStepFreq == null) {
                 break missingId;
             }
 
             id = R.id.tv_mood;
             TextView tvMood = rootView.findViewById(id);
             if (tvMood == null) {
                 break missingId;
             }
 
             id = R.id.tv_user_time;
             TextView tvUserTime = rootView.findViewById(id);
             if (tvUserTime == null) {
                 break missingId;
             }
 
             id = R.id.tv_username;
             TextView tvUsername = rootView.findViewById(id);
             if (tvUsername == null) {
                 break missingId;
             }
 
             // Last check: once user_bg is found, every required view is known to be present.
             id = R.id.user_bg;
             View userBg = rootView.findViewById(id);
             if (userBg == null) {
                 break missingId;
             }
 
             // Reached only when all lookups succeeded. rootView is cast again for the root field,
             // so rootView and llScrollview hold the same object.
             return new RunFinishDataBinding((LinearLayout) rootView, altituteCurve, ivAvator, ivMood,
                 ivSpeedOpen, llAltitute, llGpsDataerrorText, llGpsSettingLayout, llGpsWeak, llMood,
                 llScrollview, llShowMood, llSpeed, llSpeedOpen, llStep, runUserLayout,
                 runWhiteNextbtn, runWhiteTv, selectMood, speedView, stepFreqCurve,
                 targetCompleteImageview, tvAvgSpeed, tvAvgStepFreq, tvCalorie, tvCreattime,
                 tvDistance, tvDistanceUnit, tvItemAltituteFreq, tvItemAvgStepFreq, tvMood, tvUserTime,
                 tvUsername, userBg);
         }
         // Turns the numeric id into its resource name, so the message identifies the view by name
         // rather than by number.
         String missingId = rootView.getResources().getResourceName(id);
         // Callers get either a binding with every field set or this exception; no partial binding
         // is ever returned.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 
     @Override
     @NonNull
     public LinearLayout getRoot() {
         // The stored root, satisfying ViewBinding; this is the view to hand to setContentView or
         // to add to a container.
         return rootView;
     }
 }
