/*
 * Last step of insertRecordLocal: after RecordInsertMapper reloads the inserted row by start time,
 * this mapper copies that row's cid into the caller's record and starts addRecordToServer.
 */
package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

import java.util.List;

class ServerIdMapper implements Function<List<MenstruationRecord>, ObservableSource<MenstruationRecord>> {

        private final RecordInsertMapper mapper;

        ServerIdMapper(RecordInsertMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObservableSource<MenstruationRecord> apply(List<MenstruationRecord> list) throws Exception {
            if (list != null && list.size() != 0) {
                // The cid must be set before the upload, because addRecordToServer writes the
                // server reply back under this cid.
                mapper.record.setCid(list.get(0).getCid());
                mapper.repository.addRecordToServer(mapper.record).subscribe();
                return Observable.just(list.get(0));
            } else {
                // An empty reload means the inserted row was not found by its start time, so the
                // stream errors.
                return Observable.error(new IllegalStateException("Inserted record not found"));
            }
        }
    }
