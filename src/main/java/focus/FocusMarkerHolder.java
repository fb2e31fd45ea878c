/*
 * Builds the focus marker named by the CameraView autofocus-marker attribute, leaving focusMarker
 * null when that attribute is absent.
 */
package focus;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class FocusMarkerHolder {
    public FocusMarkerListener focusMarker = null;

    public FocusMarkerHolder(@NonNull TypedArray a) {
        final String markerClass = a.getString(R.styleable.CameraView_cameraAutoFocusMarker);
        if (markerClass != null) {
            try {
                // The named class needs a public no-argument constructor and must implement
                // FocusMarkerListener; otherwise construction or the cast throws.
                Class clazz = Class.forName(markerClass);
                focusMarker = (FocusMarkerListener) clazz.newInstance();
            } catch (Exception e) {
                // Do nothing, marker = null is safe.
            }
        }
    }

    @Nullable
    public FocusMarkerListener getFocusMarker() {
        return focusMarker;
    }
}
