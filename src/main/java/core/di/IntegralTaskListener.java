/*
 * Contract for the points-task feature. It reports a task result as points plus an optional
 * message and shows a task dialog for a given EnumIntegralTaskV2. It also takes CountdownCallback
 * registrations and declares onTick and onFinish with that callback's shape.
 */
package core.di;

import android.content.Context;

import com.fenvatia.biz.config.EnumIntegralTaskV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IntegralTaskListener {
  @NotNull
  CompanionHolder Companion = CompanionHolder.INSTANCE;

  void onTaskResult(int point, @Nullable String msg);

  void showTaskDialog(@NotNull Context context, @NotNull EnumIntegralTaskV2 task, boolean dailyTPointsDialog);

  void addCallback(@NotNull CountdownCallback callback);

  void removeCallback(@NotNull CountdownCallback callback);

  void onTick(long millisUntilFinished);

  void onFinish();

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }
}
