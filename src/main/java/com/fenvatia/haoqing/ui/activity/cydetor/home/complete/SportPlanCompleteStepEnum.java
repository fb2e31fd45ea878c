/*
 * Lists the three ordered steps of completing a sport plan, with an entries list built once from
 * values().
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home.complete;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum SportPlanCompleteStepEnum {
   STEP_ONE,
   STEP_TWO,
   STEP_THREE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NonNull
   public static EnumEntries<SportPlanCompleteStepEnum> getEntries() {
      return $ENTRIES;
   }
}
