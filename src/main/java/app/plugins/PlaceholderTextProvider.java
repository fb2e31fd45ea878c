package app.plugins;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

/**
 * Returns "~~" from both marker accessors.
 */
public class PlaceholderTextProvider extends CustomNode implements Delimited {

    /**
     * Both delimiter accessors return this one value, so editing it changes both.
     */
    public static final String PLACEHOLDER_TEXT = "~~";

    @Override
    public String getOpeningDelimiter() {
        return PLACEHOLDER_TEXT;
    }

    @Override
    public String getClosingDelimiter() {
        return PLACEHOLDER_TEXT;
    }
}
