package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import annotations2.NonNull2;

@Tag
@ClassList({ComponentModule.class})
public interface FasciaViewProvider {

    // Supplies the record API, which is declared never null.
    @NonNull2
    FasciaRecordApi getRecordApi();
}
