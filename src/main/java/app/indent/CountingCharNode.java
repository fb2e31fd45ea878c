/*
 * Tree node holding a character and its count, both taken from the reader at construction.
 */
package app.indent;

import app.reader.CounterCharReader;

public class CountingCharNode extends IndentNode {
    public final char value;
    /**
     * Starts at the reader's count and is raised only by increment(), one per call.
     */
    public int count;

    public CountingCharNode(final IndentNode parent, final CounterCharReader reader) {
        super(parent);
        this.value = reader.getChar();
        this.count = reader.getCount();
    }

    public int getCount() {
        return count;
    }

    public char getValue() {
        return value;
    }

    public void increment() {
        this.count++;
    }
}
