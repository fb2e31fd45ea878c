package app.device;

import reactive.Observable2;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.ArrayList;
import java.util.List;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface WeightRepository {

    /**
     * DEFAULT is a Holder, not an implementation, so repository methods cannot be called through
     * it.
     */
    @NonNull2
    Holder DEFAULT = Holder.INSTANCE;

    /**
     * Both chart and user may be null, so implementations must handle either one being absent.
     */
    int calcLevel(@Nullable2 WeightChart chart, @Nullable2 UserBase user);

    int calcScore(@Nullable2 WeightChart chart, @Nullable2 UserBase user);

    @NonNull2
    String describeChart(@Nullable2 WeightChart chart, @Nullable2 UserBase user);

    /**
     * May return null, so check before use.
     */
    @Nullable2
    WeightInfo getWeightInfo(int userId);

    @Nullable2
    WeightChart getWeightChart(int userId);

    @NonNull2
    Observable2<HttpResponse<JSONObject>> uploadWeights(@NonNull2 List<WeightInfo> records, int loginUserId);

    boolean hasRecord(int userId);

    void saveWeights(@NonNull2 ArrayList<WeightInfo> weights);

    /**
     * The result is non-null, so no matching records gives an empty list.
     */
    @NonNull2
    List<WeightInfo> queryWeights(int userId, int startTime, int endTime);

    @NonNull2
    WeightInfo buildWeightInfo(float weight, int subUserId);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

}
