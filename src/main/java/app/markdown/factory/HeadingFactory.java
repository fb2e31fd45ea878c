package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import nb0.u;
import nb0.x;

public class HeadingFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // Passes config.h() and the value CoreProps.d holds for this node.
        return new qb0.g(config.h(), CoreProps.d.g(node));
    }
}
