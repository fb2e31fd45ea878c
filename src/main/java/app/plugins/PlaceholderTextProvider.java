package app.plugins;

import hf0.g;
import hf0.h;

/**
 * Returns "~~" from both marker accessors.
 */
public class PlaceholderTextProvider extends g implements h {

    /**
     * Both a() and b() return this one value, so editing it changes both.
     */
    public static final String PLACEHOLDER_TEXT = "~~";

    @Override
    public String a() {
        return PLACEHOLDER_TEXT;
    }

    @Override
    public String b() {
        return PLACEHOLDER_TEXT;
    }
}
