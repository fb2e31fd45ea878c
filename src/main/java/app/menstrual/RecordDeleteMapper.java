/*
 * Second step of deleteRecord: it takes the local rows matching the record's cid and copies the
 * stored record id into the record flagged deleted. It then saves that record and hands the update
 * result to RecordDeleteResultMapper. All three fields come from deleteRecord and are read again
 * by RecordDeleteResultMapper.
 */
package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;
import storage.MenstruationDao;

import java.util.List;

class RecordDeleteMapper implements Function<List<MenstruationRecord>, ObservableSource<MenstruationRecord>> {

        final MenstruationRepository repository;
        final MenstruationRecord record;
        final MenstruationDao database;

        RecordDeleteMapper(MenstruationRepository repository, MenstruationRecord record, MenstruationDao database) {
            this.repository = repository;
            this.record = record;
            this.database = database;
        }

        @Override
        public ObservableSource<MenstruationRecord> apply(List<MenstruationRecord> list) throws Exception {
            if (list != null && list.size() != 0) {
                // The stored id decides whether delRecordToServer later sends a request. A row
                // that was never uploaded keeps id 0 and is changed only locally.
                record.setRecordId(list.get(0).getRecordId());
                return database.update(record)
                        .subscribeOn(repository.obtainIoThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new RecordDeleteResultMapper(this));
            } else {
                // No row matches, so nothing is written and the delete completes without emitting.
                return Observable.empty();
            }
        }
    }
