/*
 * Declares a view that supplies a non-null Context, can finish and reports whether it has
 * finished, plus a presenter that adds nothing to BasePresenter2.
 */
package com.fenvatia.haoqing.health.drink;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class DrinkContract {
    public static final int STABILITY = 0;

    public interface DrinkView {
        @NonNull
        Context context();

        void finish();

        boolean isFinish();
    }

    public interface DrinkPresenter extends BasePresenter2 {
    }
}
