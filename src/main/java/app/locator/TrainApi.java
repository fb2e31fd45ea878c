package app.locator;

import app.ui.overlay.OverlayGuide;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface TrainApi {
    @vf0.k
    OverlayGuide getTrainService();
}
