package app.ui.overlay;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import annotations2.k;

public interface OverlayGuide {

    @k
    Companion DEFAULT = Companion.INSTANCE;

    void showOverlay(@k Context context, @k View anchorView);

    void showOverlayWithSteps(
            @k Context context,
            @k View anchorView,
            @k List<Integer> badgeResIds
    );

    void hideOverlay(@k Context context, @k View anchorView);

    void showOverlayDialog(@k FragmentManager fragmentManager);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
