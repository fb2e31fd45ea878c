package com.fenvatia.scale.ui.activity.cydetor.train;

/**
 * Written here: the older version's train set screen, which hosts TrainSetGoalFragment and
 * TrainSetSportRateFragment, stands nowhere in the sources. Only the listener those two step pages
 * report to is kept, with the two calls they make.
 */
public final class UserTrainSetActivity {
    private UserTrainSetActivity() {
    }

    /** Told the picked goal index (0 or 1) and the picked sport rate index (0 to 2). */
    public interface TrainSetListener {
        void onGoalChanged(int goal);

        void onSportRateChanged(int rate);
    }
}
