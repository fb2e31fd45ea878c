/*
 * Draws an auto-focus indicator: a ring (markerContainer) and a fill inside it, both inflated by
 * createView, which must run before the callbacks use the two fields. On start the ring shrinks
 * from 1.36 to 1 while the fill grows from 0 to 1, over 300 ms. On success both fade out over 500
 * ms. On failure the fill collapses and the ring grows back to 1.36, then fades over 200 ms after
 * a one-second pause.
 */
package focus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.fenvatia.scale.R;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

public class DefaultFocusMarker implements FocusMarkerListener {

    @VisibleForTesting
    public View markerContainer;
    @VisibleForTesting
    public View markerFill;

    public static void animateMarker(View view, final float scale, final float alpha, final long duration, final long delay, Animator.AnimatorListener listener) {
        animateScaleAlpha(view, scale, alpha, duration, delay, listener);
    }


    /**
     * Listener and start delay are set on every call, so the view's reused animator drops an
     * earlier listener and delay; otherwise a later animation could rerun the failure fade chain.
     */
    public static void animateScaleAlpha(@NonNull View view, float scale, float alpha, long duration, long delay, @Nullable Animator.AnimatorListener listener) {
        view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(delay)
                .setListener(listener)
                .start();
    }

    @Override
    public void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point) {
        // Focus started with the METHOD trigger shows no marker; the same check in onAutoFocusStop
        // keeps start and stop paired.
        if (trigger == AutoFocusTrigger.METHOD) return;
        markerContainer.clearAnimation();
        markerFill.clearAnimation();
        markerContainer.setScaleX(1.36f);
        markerContainer.setScaleY(1.36f);
        markerContainer.setAlpha(1F);
        markerFill.setScaleX(0F);
        markerFill.setScaleY(0F);
        markerFill.setAlpha(1F);
        animateScaleAlpha(markerContainer, 1F, 1F, 300, 0, null);
        animateScaleAlpha(markerFill, 1F, 1f, 300, 0, null);
    }

    @Override
    @Nullable
    public View createView(@NonNull Context context, @NonNull ViewGroup container) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.cameraview_layout_focus_marker, container, false);
        markerContainer = view.findViewById(R.id.focusMarkerContainer);
        markerFill = view.findViewById(R.id.focusMarkerFill);
        return view;
    }


    @Override
    public void onAutoFocusStop(@NonNull AutoFocusTrigger trigger, boolean success, @NonNull PointF point) {
        if (trigger == AutoFocusTrigger.METHOD) return;
        if (success) {
            animateScaleAlpha(markerContainer, 1F, 0F, 500, 0, null);
            animateScaleAlpha(markerFill, 1F, 0F, 500, 0, null);
        } else {
            animateScaleAlpha(markerFill, 0F, 0F, 500, 0, null);
            animateScaleAlpha(markerContainer, 1.36f, 1F, 500, 0,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Runs after the 500 ms grow; with the 1000 ms delay and the 200 ms
                            // fade, a failed marker disappears 1700 ms after stop.
                            animateMarker(markerContainer, 1.36f, 0, 200, 1000, null);
                        }
                    }
            );
        }
    }
}
