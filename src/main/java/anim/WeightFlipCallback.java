package anim;

import android.view.View;

/** Told when each half of a weight-number flip ends. */
public interface WeightFlipCallback {
    /** First half done: the view is edge-on, so its content can change unseen. */
    void onFlipOutEnd(View view);

    /** Second half done: the view has turned back in. */
    void onFlipInEnd(View view);
}
