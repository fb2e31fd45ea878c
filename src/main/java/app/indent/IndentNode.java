/*
 * Base of a node tree in which each node derives a fixed indent string from its parent's indent.
 */
package app.indent;

public abstract class IndentNode {
    public static final String EMPTY = "";
    public final static String INDENT_UNIT = "   ";

    public final IndentNode parent;
    public final String indent;

    public IndentNode(final IndentNode parent) {
        this.parent = parent;

        if (parent != null) {
            // The indent grows by one three-space unit per level: a root has "", its child three
            // spaces, a grandchild six, fixed at construction.
            this.indent = parent.indent + INDENT_UNIT;
        } else {
            this.indent = EMPTY;
        }
    }

    public String getIndent() {
        return indent;
    }

    public IndentNode getParent() {
        return parent;
    }
}
