package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import androidx.annotation.NonNull;

/**
 * Supplies the controller, which is declared never null.
 */
@Tag
@ClassList({ComponentModule.class})
public interface DeviceProvider {
    @NonNull
    GardaNiaController getController();
}
