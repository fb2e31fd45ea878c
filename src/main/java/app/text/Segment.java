/*
 * Describes a span of text by its offset, length, emptiness and direction.
 */
package app.text;

public interface Segment {
    int getOffset();

    boolean isEmpty();

    boolean isReversed();

    int length();
}
