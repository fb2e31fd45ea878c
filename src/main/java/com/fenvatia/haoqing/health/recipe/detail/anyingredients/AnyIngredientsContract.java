/*
 * Declares the presenter and view for photo recognition of ingredients. The presenter checks
 * available times and posts an image path with height, weight, age, sex and activity. The view
 * receives remaining seconds, a RecipeDataBean result and a capture reset. postRecognition$default
 * and DefaultImpls let a caller drop the callback by setting a bit in a mask.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.RecipeDataBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
        parameters = 1
)
public final class AnyIngredientsContract {
    public static final int VERSION = 0;

    public interface AnyIngredientsPresenter {
        // Applies the default value of the callback (null) when bit 0x40 of the mask is set
        static void postRecognition$default(AnyIngredientsPresenter presenter, float height, int weight, int age,
                String imagePath, String sex, long activity, RecognitionDismissListener callback, int mask, Object handler) {
            // A non-null handler throws before the presenter is ever reached.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postRecognition");
            } else {
                // Only bit 64 is tested. For example, mask 65 still nulls the callback and mask 0
                // keeps the given one, while every other argument passes through unchanged.
                if ((mask & 64) != 0) {
                    callback = null;
                }

                presenter.postRecognition(height, weight, age, imagePath, sex, activity, callback);
            }
        }

        void availableTimes();

        void postRecognition(float height, int weight, int age, @NotNull String imagePath, @NotNull String sex, long activity,
                @Nullable RecognitionDismissListener callback);

        /**
         * Forwards every argument unchanged to postRecognition$default, so the same mask and
         * handler rules apply.
         */
        final class DefaultImpls {
            public static void postRecognition(AnyIngredientsPresenter presenter, float height, int weight, int age,
                    String imagePath, String sex, long activity, RecognitionDismissListener callback, int mask,
                    Object handler) {
                AnyIngredientsPresenter.postRecognition$default(presenter, height, weight, age, imagePath, sex,
                        activity, callback, mask, handler);
            }
        }
    }

    public interface AnyIngredientsView {
        void onRecognitionProgress(int remainingSeconds);

        void showRecognitionResult(@NotNull RecipeDataBean result);

        void onCaptureReset();
    }
}
