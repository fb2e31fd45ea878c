package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import annotations2.NonNull2;

@Tag
@ClassList({ComponentModule.class})
public interface FasciaResProvider {

    // Supplies the resource lookup, which is declared never null.
    @NonNull2
    StringResProvider getStringResProvider();
}
