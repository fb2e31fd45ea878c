package app.locator;

import app.share3.HtmlShareApi;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface WeightApi {
    @vf0.k
    HtmlShareApi getWeightService();
}
