package app.locator;

import app.micro.plan.BelriMexApi;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface RecordApi {
    @vf0.k
    BelriMexApi getRecordService();
}
