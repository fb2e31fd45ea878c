/*
 * Two callbacks that each receive a non-null MinorsRisk, one on confirm and one on cancel.
 */
package app.dialog;

import com.fenvatia.haoqing.ui.dialog.MinorsRisk;

import androidx.annotation.NonNull;

/**
 * 未成年人风险回调
 */
public interface MinorsRiskListener {
    void onMinorsRiskConfirmed(@NonNull MinorsRisk minorsRisk);
    void onMinorsRiskCancelled(@NonNull MinorsRisk minorsRisk);
}
