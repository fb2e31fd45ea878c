/*
 * Declares weight-data operations: rating and describing a WeightChart against a user, reading
 * info or a chart per user id, saving and querying WeightInfo lists, building a record from a raw
 * weight, and uploading records as an RxJava Observable of an HTTP response.
 */
package app.device;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WeightRepository {

    @NonNull
    Holder DEFAULT = Holder.INSTANCE;

    /**
     * Both arguments are nullable, so implementations must accept a missing chart or user.
     */
    int calcLevel(@Nullable WeightChart chart, @Nullable UserBase user);

    int calcScore(@Nullable WeightChart chart, @Nullable UserBase user);

    @NonNull
    String describeChart(@Nullable WeightChart chart, @Nullable UserBase user);

    /**
     * Nullable result, so callers need a null check when a user id has nothing stored.
     */
    @Nullable
    WeightInfo getWeightInfo(int userId);

    @Nullable
    WeightChart getWeightChart(int userId);

    @NonNull
    Observable<HttpResponse<JSONObject>> uploadWeights(@NonNull List<WeightInfo> records, int loginUserId);

    boolean hasRecord(int userId);

    /**
     * Takes a concrete ArrayList, unlike the List accepted by uploadWeights and returned by
     * queryWeights.
     */
    void saveWeights(@NonNull ArrayList<WeightInfo> weights);

    /**
     * Annotated non-null, so callers can iterate the result without a null check.
     */
    @NonNull
    List<WeightInfo> queryWeights(int userId, int startTime, int endTime);

    @NonNull
    WeightInfo buildWeightInfo(float weight, int subUserId);

    /**
     * As in ScaleBluetooth, Holder only exposes its single instance, which serves as DEFAULT.
     */
    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

}
