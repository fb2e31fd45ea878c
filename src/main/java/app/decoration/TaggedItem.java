package app.decoration;

/**
 * A list item that belongs to a group; StickyHeaderDecoration draws one header per run of items
 * with the same tag.
 */
public interface TaggedItem {
    String getTag();
}
