package app.dialog;

import com.fenvatia.haoqing.ui.dialog.MinorsRisk;

import annotations2.NonNull2;

/**
 * 未成年人风险回调
 */
public interface MinorsRiskListener {
    /**
     * Both callbacks receive a MinorsRisk marked non-null.
     */
    void onMinorsRiskConfirmed(@NonNull2 MinorsRisk minorsRisk);
    void onMinorsRiskCancelled(@NonNull2 MinorsRisk minorsRisk);
}
