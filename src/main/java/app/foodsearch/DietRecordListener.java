package app.foodsearch;

import android.view.View;

import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;

import annotations2.NonNull2;

/**
 * Confirms a recognition result or passes a view for percent adjustment.
 */
public interface DietRecordListener {

    void onConfirmRecord(@NonNull2 HealthAIRecognitionResultBean bean);

    void onAdjustPercent(@NonNull2 View view);

}
