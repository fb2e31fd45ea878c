package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class LinkFactory implements SpanFactory {
    @Nullable
    @Override
    public Object a(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // The LinkSpan gets config.h(), this node's CoreProps.e value, and config.e().
        return new LinkSpan(config.h(), CoreProps.e.g(node), config.e());
    }
}
