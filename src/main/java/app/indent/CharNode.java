/*
 * Tree node holding one character, read from the reader once when the node is built.
 */
package app.indent;

import app.reader.CharReader;

public class CharNode extends IndentNode {
    public final char value;

    public CharNode(final IndentNode parent, final CharReader reader) {
        super(parent);
        this.value = reader.readChar();
    }

    public char getValue() {
        return value;
    }
}
