package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nb0.u;
import nb0.x;

public class HardBreakFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // Reads neither config nor node. Every call returns a new instance.
        return new qb0.f();
    }
}
