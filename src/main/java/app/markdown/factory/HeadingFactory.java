/*
 * Builds a heading span whose level comes from the node's render props. Because require is used
 * rather than a plain lookup, the level must be set before getSpans runs.
 */
package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class HeadingFactory implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // Passes config.theme() and the value CoreProps.HEADING_LEVEL holds for this node.
        return new io.noties.markwon.core.spans.HeadingSpan(config.theme(), CoreProps.HEADING_LEVEL.require(node));
    }
}
