package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import androidx.annotation.NonNull;

@Tag
@ClassList({ComponentModule.class})
public interface FasciaResProvider {

    // Supplies the resource lookup, which is declared never null.
    @NonNull
    StringResProvider getStringResProvider();
}
