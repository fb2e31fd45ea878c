package app.foodsearch;

import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;

import annotations2.NonNull2;

/**
 * Receives the adjusted recognition result; the bean is marked non-null.
 */
public interface FoodAdjustListener {
    void onConfirmAdjust(@NonNull2 HealthAIRecognitionResultBean bean);
}
