package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nb0.u;
import nb0.x;

public class ThematicBreakFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // Returns a new instance on every call from config.h(). The node is never read.
        return new qb0.d(config.h());
    }
}
