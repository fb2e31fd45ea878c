package unnamed;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

/**
 * Loading of a run record: started, the record to show, the record to post.
 */
public interface RunRecordLoadCallback {
    void onStart();

    void onShowRecord(RunRecordBean record);

    void onPostRecord(RunRecordBean record);
}
