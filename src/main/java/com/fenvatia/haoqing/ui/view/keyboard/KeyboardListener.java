package com.fenvatia.haoqing.ui.view.keyboard;

/**
 * What CustomKeyboard reports to its owner: each key before it is applied, the value after it
 * changes, a value over the maximum, and a reset to zero.
 */
public interface KeyboardListener {

    /**
     * Called with each key's text ("" for delete). Returning true consumes the key, so the
     * keyboard's value stays as it is.
     */
    boolean interceptInput(String key);

    /** The key would have taken the value over max; the key was dropped. */
    void onOverMax(float max);

    /** A long press on delete reset the value to "0". */
    void onClear();

    void onInputChanged(String text, float value);
}
