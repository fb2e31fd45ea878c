// Stand-in for the view lookups that the removed kotlin-android-extensions build plugin generated
// (kotlinx.android.synthetic.main.<layout>): the build runs no such plugin. Used by the layout
// packages beside it; like the plugin's lookups, it answers null once the fragment's view is gone.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    /** The view with this id in the fragment's view, or null when the fragment has no view. */
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }

    /** The view with this id in the activity's content, or null when it has none. */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.<T>findViewById(id);
    }
}
