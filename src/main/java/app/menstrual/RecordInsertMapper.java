package app.menstrual;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.functions.Function;

import app.util7.UserInfoUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import storage.MenstruationDao;

/**
 * Runs after a local insert. On success it reloads the row by start time to learn its cid and
 * uploads it; on failure it signals an error.
 */
class RecordInsertMapper implements Function<Boolean, ObservableSource<MenstruationRecord>> {
    final MenstruationRepository repository;
    final MenstruationDao database;
    final MenstruationRecord record;
    public RecordInsertMapper(MenstruationRepository repository, MenstruationDao database, MenstruationRecord record) {
        this.repository = repository;
        this.database = database;
        this.record = record;
    }

    @Override
    public ObservableSource<MenstruationRecord> apply(Boolean aBoolean) throws Exception {
        if (aBoolean){
            return database.queryByStartTime(UserInfoUtil.getInstance().getStoredUId(),record.getStartTime())
                    .subscribeOn(repository.obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new ServerIdMapper(this));
        }else {
            return Observable.error(new IllegalStateException("Local record insert failed"));
        }
    }
}
