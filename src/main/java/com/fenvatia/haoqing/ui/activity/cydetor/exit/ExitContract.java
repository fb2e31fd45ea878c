/*
 * Pairs an exit presenter, which submits a reason type, reason and content, with a view that is
 * told whether submission succeeded.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.exit;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class ExitContract {
   public static final int stabilityParameters = 0;

   public interface ExitPresenter {
      void submitExit(int reasonType, @NonNull String reason, @NonNull String content);
   }

   public interface ExitView {
      void exitStatus(boolean success);
   }
}
