/*
 * Receives auto-focus start and stop events, with the trigger and touch point, in addition to
 * creating its own marker view.
 */
package focus;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

public interface FocusMarkerListener extends MarkerViewFactory {

    void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);

    void onAutoFocusStop(@NonNull AutoFocusTrigger trigger, boolean success, @NonNull PointF point);
}
