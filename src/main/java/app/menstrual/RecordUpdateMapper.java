/*
 * Second step of updateRecordLocal: it takes the local rows matching the record's cid, copies the
 * first row's record id into the edited record, stores it, and passes the update result to
 * RecordUpdateResultMapper.
 */
package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;
import storage.MenstruationDao;

import java.util.List;

class RecordUpdateMapper implements Function<List<MenstruationRecord>, ObservableSource<MenstruationRecord>> {

        final MenstruationRepository repository;
        final MenstruationDao database;
        final MenstruationRecord record;

        RecordUpdateMapper(MenstruationRepository repository, MenstruationRecord record, MenstruationDao database) {
            this.repository = repository;
            this.record = record;
            this.database = database;
        }

        @Override
        public ObservableSource<MenstruationRecord> apply(List<MenstruationRecord> list) throws Exception {
            if (list != null && list.size() != 0) {
                // The copied id decides the upload: a nonzero id is sent as an update, while id 0
                // makes updateRecordToServer skip the request and yield true.
                record.setRecordId(list.get(0).getRecordId());
                return database.update(record)
                        .subscribeOn(repository.obtainIoThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new RecordUpdateResultMapper(this));
            } else {
                // No row has that cid, so nothing is stored and the stream completes empty.
                return Observable.empty();
            }

        }
    }
