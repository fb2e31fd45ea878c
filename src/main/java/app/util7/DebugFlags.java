/*
 * Constant switch; callers get its value inlined when compiled.
 */
package app.util7;

/**
 * 调试开关。
 */
public class DebugFlags {

    public static final boolean ENABLED = false;

}
