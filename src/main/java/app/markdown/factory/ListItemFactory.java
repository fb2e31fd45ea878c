/*
 * Turns a list item node into a marker span, choosing the kind of span from the item type stored
 * in the render props.
 */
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
    public Object getSpans(@NonNull io.noties.markwon.MarkwonConfiguration config, @NonNull RenderProps node) {
        // Bullet items carry the node's CoreProps.BULLET_LIST_ITEM_LEVEL value. Every other item type gets a number.
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(node)) {
            return new io.noties.markwon.core.spans.BulletListItemSpan(config.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.require(node));
        } else {
            // The marker text is the stored number, a period and U+00A0. For example, 3 becomes
            // "3." followed by a non-breaking space, which keeps the marker and the text after it
            // together on one line.
            String number = String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.require(node)) + ".\u00A0";
            return new OrderedListItemSpan(config.theme(), number);
        }
    }
}
