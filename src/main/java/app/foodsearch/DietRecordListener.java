/*
 * Declares two callbacks: one takes a non-null recognition result bean to confirm, the other takes
 * the view used to adjust a percentage.
 */
package app.foodsearch;

import android.view.View;

import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;

import androidx.annotation.NonNull;

public interface DietRecordListener {

    void onConfirmRecord(@NonNull HealthAIRecognitionResultBean bean);

    void onAdjustPercent(@NonNull View view);

}
