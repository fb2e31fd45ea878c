package steprecord;

import android.content.Context;

import com.fenvatia.haoqing.running.service.bean.RunStepBean;
import com.fenvatia.haoqing.running.service.running.provider.RunningContentResolver;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The daily step rows kept by the run content provider, one row per date (yyyyMMdd as int).
 */
public class StepRecordQuery extends BaseModel {

    /** The rows stored for one date; empty when there is none. */
    public Observable<List<RunStepBean>> queryByDate(Context context, int date) {
        return new RunningContentResolver(context.getApplicationContext()).getStepsByDate(date)
                .map(steps -> (List<RunStepBean>) steps);
    }

    /** The rows from startDate to endDate, both inclusive, keyed by date. */
    public Observable<HashMap<Integer, RunStepBean>> getDateRangeStep(Context context, int startDate, int endDate) {
        return new RunningContentResolver(context.getApplicationContext()).getStepMapByRange(startDate, endDate);
    }

    public Observable<Boolean> insert(Context context, RunStepBean bean) {
        return new RunningContentResolver(context.getApplicationContext()).insertStep(bean);
    }

    public Observable<Boolean> update(Context context, RunStepBean bean) {
        return new RunningContentResolver(context.getApplicationContext()).updateStep(bean);
    }
}
