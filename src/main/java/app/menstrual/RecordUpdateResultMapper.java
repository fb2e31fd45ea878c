/*
 * Final step of updateRecordLocal: after a successful local update, it starts updateRecordToServer
 * without keeping the subscription and emits the record immediately. A false result completes
 * empty instead of erroring, unlike the delete path.
 */
package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

class RecordUpdateResultMapper implements Function<Boolean, ObservableSource<MenstruationRecord>> {

        private final RecordUpdateMapper mapper;

        RecordUpdateResultMapper(RecordUpdateMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObservableSource<MenstruationRecord> apply(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                mapper.repository.updateRecordToServer(mapper.record).subscribe();
                return Observable.just(mapper.record);
            } else {
                return Observable.empty();
            }
        }
    }
