package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import nb0.u;
import nb0.x;

import qb0.j;

public class ListItemFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // Bullet items carry the node's CoreProps.b value. Every other item type gets a number.
        if (CoreProps.ListItemType.BULLET == CoreProps.a.g(node)) {
            return new qb0.b_2(config.h(), CoreProps.b.g(node));
        } else {
            // Example: number 3 gives the label "3." plus U+00A0, a no-break space.
            String number = String.valueOf(CoreProps.c.g(node)) + ".\u00A0";
            return new j(config.h(), number);
        }
    }
}
