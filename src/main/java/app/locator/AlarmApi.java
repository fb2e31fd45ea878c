package app.locator;

import app.api.CourseApi;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface AlarmApi {
    @vf0.k
    CourseApi getAlarmService();
}
