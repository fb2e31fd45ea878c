package weighing;

import android.view.View;

/**
 * What an activity answers about the floating weighing view: the view to add, and whether it
 * takes one at all.
 */
public interface WeighingCallbacks {

    View getWeighingView();

    boolean handleWeighing();
}
