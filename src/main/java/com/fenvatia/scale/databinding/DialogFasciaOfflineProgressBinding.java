/*
 * Wraps the offline-progress dialog layout, a FrameLayout root holding one ProgressBar, so callers
 * reach that bar through a typed field instead of repeated lookups. Both inflate overloads end in
 * bind, which does the lookup and the root cast, and getRoot hands back the same FrameLayout that
 * bind received.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogFasciaOfflineProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar pbFasciaOfflineLoading;

    /**
     * Private, so instances come only from bind, which has already checked that the progress bar
     * exists.
     */
    private DialogFasciaOfflineProgressBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.pbFasciaOfflineLoading = progressBar;
    }

    @NonNull
    public static DialogFasciaOfflineProgressBinding bind(@NonNull View view) {
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_fascia_offline_loading);
        if (progressBar != null) {
            return new DialogFasciaOfflineProgressBinding((FrameLayout) view, progressBar);
        }
        // Reached only when the lookup returned null; the message carries the full resource name
        // of the missing ID rather than its raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pb_fascia_offline_loading)));
    }

    @NonNull
    public static DialogFasciaOfflineProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFasciaOfflineProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fascia_offline_progress, viewGroup, false);
        // When z is true the caller must pass a non-null parent, or addView is called on null and
        // throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
