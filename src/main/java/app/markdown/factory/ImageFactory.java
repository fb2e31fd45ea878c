/*
 * Gives every node a new StrongEmphasisSpan. The theme and render props are ignored, so no image
 * destination or size reaches the span.
 */
package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

public class ImageFactory implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        return new StrongEmphasisSpan();
    }
}
