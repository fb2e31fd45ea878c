/*
 * Builds a marker view for a given container; the result may be null.
 */
package focus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MarkerViewFactory {
    @Nullable
    View createView(@NonNull Context context, @NonNull ViewGroup container);
}
