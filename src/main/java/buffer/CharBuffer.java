package buffer;

/** A buffer of characters that an app.text.SequenceComparator copies ranges between. */
public interface CharBuffer {
}
