package app.locator;

import app.callback.ViewCallback;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface BodyApi {
    @vf0.k
    ViewCallback getBodyService();
}
