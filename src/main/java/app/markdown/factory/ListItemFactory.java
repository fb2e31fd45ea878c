package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.OrderedListItemSpan;

public class ListItemFactory implements SpanFactory {
    @Nullable
    @Override
    public Object a(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // Bullet items carry the node's CoreProps.b value. Every other item type gets a number.
        if (CoreProps.ListItemType.BULLET == CoreProps.a.g(node)) {
            return new io.noties.markwon.core.spans.BulletListItemSpan(config.h(), CoreProps.b.g(node));
        } else {
            // Example: number 3 gives the label "3." plus U+00A0, a no-break space.
            String number = String.valueOf(CoreProps.c.g(node)) + ".\u00A0";
            return new OrderedListItemSpan(config.h(), number);
        }
    }
}
