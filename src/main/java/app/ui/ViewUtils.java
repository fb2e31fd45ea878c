package app.ui;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.date.NumberUtils;

import io.reactivex.disposables.Disposable;


public final class ViewUtils {
    /**
     * Accepts null, and skips a disposable that is already disposed, so calling it twice is
     * harmless.
     */
    public static final void dispose(@Nullable Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    @NonNull
    public static final String formatDecimal(float count) {
        // Zero and negative counts short-circuit to "0".
        if (count <= 0.0f) {
            return "0";
        }
        // The value is rounded half-up to one decimal before it is formatted.
        float roundedValue = NumberUtils.roundHalfUp(count, 1);
        if (String.valueOf(roundedValue).endsWith(".0")) {
            return String.valueOf((int) roundedValue);
        } else {
            return String.valueOf(roundedValue);
        }
    }

    public static final void dismissDialog(@Nullable Dialog mDialog) {
        // Null and already hidden dialogs are skipped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
