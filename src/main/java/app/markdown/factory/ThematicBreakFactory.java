package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ThematicBreakFactory implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // Returns a new instance on every call from config.theme(). The node is never read.
        return new io.noties.markwon.core.spans.ThematicBreakSpan(config.theme());
    }
}
