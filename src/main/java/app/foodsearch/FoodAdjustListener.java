/*
 * Declares a single callback that hands back a non-null recognition result bean once an adjustment
 * is confirmed.
 */
package app.foodsearch;

import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;

import androidx.annotation.NonNull;

public interface FoodAdjustListener {
    void onConfirmAdjust(@NonNull HealthAIRecognitionResultBean bean);
}
