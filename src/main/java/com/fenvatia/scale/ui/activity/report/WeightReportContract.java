package com.fenvatia.scale.ui.activity.report;

import com.fenvatia.scale.ui.activity.report.data.WeightReportProvider;

/**
 * The older weight report screen's contract (WeightReportFragment, WeightReportPresenter), written
 * from its callers.
 */
public interface WeightReportContract {

    interface WeightReportView {
        void setPresenter(WeightReportPresenter presenter);

        /** Called once the reports are loaded; the view has been created by then. */
        void setWeightReportProvider(WeightReportProvider provider);
    }

    interface WeightReportPresenter {
        /** Loads the reports and hands them to the view. */
        void start();
    }
}
