/*
 * Answers two view checks, a and b, by forwarding to delegate when it is non-null and otherwise to
 * qc.b_2 with the stored pivot.
 */
package app.ui.refresh;

import android.graphics.PointF;
import android.view.View;

import oc.j;

public class PivotRefreshHeader implements j {
    //when set, both checks are handed to it
    public j delegate;
    public PointF pivot;
    /**
     * Defaults to true and feeds only the fallback in a. pivot starts out null.
     */
    public boolean allowPivot = true;

    @Override
    public boolean a(View view) {
        if (delegate != null) {
            return delegate.a(view);
        }
        return qc.b_2.a(view, pivot, allowPivot);
    }

    @Override
    public boolean b(View view) {
        if (delegate != null) {
            return delegate.b(view);
        }
        return qc.b_2.b(view, pivot);
    }
}
