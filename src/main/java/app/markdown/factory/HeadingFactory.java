package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class HeadingFactory implements SpanFactory {
    @Nullable
    @Override
    public Object a(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // Passes config.h() and the value CoreProps.d holds for this node.
        return new io.noties.markwon.core.spans.HeadingSpan(config.h(), CoreProps.d.g(node));
    }
}
