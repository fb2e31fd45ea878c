package app.locator;

import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface RunStepApi {
    @vf0.k
    OfflineStepApi getRunStepService();
}
