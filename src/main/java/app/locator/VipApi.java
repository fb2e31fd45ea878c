package app.locator;

import course2.CourseRepository;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface VipApi {
    @vf0.k
    CourseRepository getVipService();
}
