package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import nb0.u;
import nb0.x;

public class LinkFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // The LinkSpan gets config.h(), this node's CoreProps.e value, and config.e().
        return new LinkSpan(config.h(), CoreProps.e.g(node), config.e());
    }
}
