package com.fenvatia.haoqing.ui.activity.cydetor.report;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Groups the view and presenter interfaces for the training report screen. The class itself holds
 * no state.
 */
@StabilityInferred(parameters = 1)
public final class TrainReportContract {
    public static final int STABILITY_VERSION = 0;
    
    public TrainReportContract() {
        super();
    }
    
    public interface TrainReportView {
        
        void showLoadDialog();
        
        void dismissLoadDialog();
        
        void showTrainData(@NonNull TrainReportBean bean);
        
        /**
         * Chart callbacks take non-null lists, so a chart with no data must receive an empty list,
         * never null.
         */
        void showWeightChar(@NonNull List<ReportBarBean> list);
        
        void showWeightFatChar(@NonNull List<ReportBarBean> list);
        
        void showWeightMuscleChar(@NonNull List<ReportBarBean> list);
        
        void showBurnChar(@NonNull List<ReportBarBean> list);
    }
    
    public interface TrainReportPresenter extends BasePresenter2 {
        
        void loadReport(int type);
    }
}
