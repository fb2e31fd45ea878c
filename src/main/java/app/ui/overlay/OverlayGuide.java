/*
 * Shows guide overlays anchored to a view: a single overlay, one that steps through badge
 * resources, or a compare overlay, or an overlay shown as a dialog through a FragmentManager.
 * DEFAULT points to the single Companion instance, which declares no other members.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OverlayGuide {

    @NotNull
    Companion DEFAULT = Companion.INSTANCE;

    void showOverlay(@NotNull Context context, @NotNull View anchorView);

    void showOverlayWithSteps(
            @NotNull Context context,
            @NotNull View anchorView,
            @NotNull List<Integer> badgeResIds
    );

    void showCompareOverlay(@NotNull Context context, @NotNull View anchorView);

    void showOverlayDialog(@NotNull FragmentManager fragmentManager);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
