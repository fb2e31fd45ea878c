/*
 * Final step of deleteRecord: once the local update succeeds, it starts delRecordToServer without
 * keeping the subscription and emits the deleted record at once, without waiting for the server. A
 * failed local update becomes an IllegalStateException, and no request is made.
 */
package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

class RecordDeleteResultMapper implements Function<Boolean, ObservableSource<MenstruationRecord>> {

        private final RecordDeleteMapper mapper;

        RecordDeleteResultMapper(RecordDeleteMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObservableSource<MenstruationRecord> apply(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                mapper.repository.delRecordToServer(mapper.record).subscribe();
                return Observable.just(mapper.record);
            } else {
                return Observable.error(new IllegalStateException("Local record update failed"));
            }
        }
    }
