// Stand-in for the Huawei Health Kit class com.huawei.hms.hihealth.DataController, on a phone with the Huawei
// Health app: a read of body weight answers with the weight samples (HiHealth set type 10006) the Huawei Health
// store keeps (HiHealthDataStore) that start within the read's time range, the weight (key 2004) and BMI (key 2022)
// as the body weight type's fields, in one sample set. The app reads no other type.
package com.huawei.hms.hihealth;

import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DataController {
    private static final int WEIGHT_SET = 10006;
    private static final int WEIGHT_KEY = 2004;
    private static final int BMI_KEY = 2022;

    public Task<ReadReply> read(ReadOptions options) {
        List<SampleSet> sets = new ArrayList<>();
        for (DataType type : options.getDataTypes()) {
            if (type != DataType.DT_INSTANTANEOUS_BODY_WEIGHT) {
                continue;
            }
            List<SamplePoint> points = new ArrayList<>();
            for (HiHealthData sample : HiHealthDataStore.stored(WEIGHT_SET,
                    options.getStartTime(TimeUnit.MILLISECONDS), options.getEndTime(TimeUnit.MILLISECONDS))) {
                Map<?, ?> kept = ((HiHealthSetData) sample).getMap();
                Map<Field, Object> values = new HashMap<>();
                values.put(Field.FIELD_BODY_WEIGHT, kept.get(WEIGHT_KEY));
                values.put(Field.FIELD_BMI, kept.get(BMI_KEY));
                points.add(new SamplePoint(type, sample.getStartTime(), sample.getEndTime(), values));
            }
            sets.add(new SampleSet(points));
        }
        return new Task<>(new ReadReply(sets), null);
    }
}
