package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import annotations2.NonNull2;

/**
 * Supplies the controller, which is declared never null.
 */
@Tag
@ClassList({ComponentModule.class})
public interface DeviceProvider {
    @NonNull2
    GardaNiaController getController();
}
