package app.locator;

import app.music.MusicController;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface FitnessApi {
    @vf0.k
    MusicController getFitnessService();
}
