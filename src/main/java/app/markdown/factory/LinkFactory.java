/*
 * Produces one link span per call. The destination is read with require, so the link destination
 * prop must already be set on the render props, and handling a tap is left to the configured
 * resolver.
 */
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
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // The LinkSpan gets config.theme(), this node's CoreProps.LINK_DESTINATION value, and config.linkResolver().
        return new LinkSpan(config.theme(), CoreProps.LINK_DESTINATION.require(node), config.linkResolver());
    }
}
