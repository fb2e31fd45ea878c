package app.elrovel;

import annotations.ClassList;
import annotations.Tag;

import components.ComponentModule;

import androidx.annotation.NonNull;

@Tag
@ClassList({ComponentModule.class})
public interface FasciaViewProvider {

    // Supplies the record API, which is declared never null.
    @NonNull
    FasciaRecordApi getRecordApi();
}
