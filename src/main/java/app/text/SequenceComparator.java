/*
 * Compares two Segments, copies characters between CharBuffers, and reports escape, pad and
 * maximum-length settings.
 */
package app.text;

import buffer.CharBuffer;

public interface SequenceComparator {
    int compare(Segment segment, Segment segment2);

    void copyRange(CharBuffer sourceBuffer, CharBuffer destBuffer, int length);

    char getEscapeChar();

    int getMaxLength();

    char getPadChar();
}
