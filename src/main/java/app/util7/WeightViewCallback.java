/*
 * Interface a weight display fulfils so callers can drive its data, loading and BMI-result states
 * without knowing the concrete view.
 */
package app.util7;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.view.main.imagenumview.ImageNumListener;

public interface WeightViewCallback {
    void bindWeight(WeightInfo weightInfo, ImageNumListener imageNumListener);

    void clearView();

    void setLoading(boolean isLoading);

    void showBmiResult(float f, String str, boolean z);
}
