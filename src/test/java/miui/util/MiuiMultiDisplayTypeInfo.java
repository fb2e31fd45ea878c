package miui.util;

/** The system class a Xiaomi phone offers to say it is a flip phone (FoldUtil.isFlipDevice asks it by name); off unless a test turns it on. */
public final class MiuiMultiDisplayTypeInfo {

    public static boolean flip;

    public static boolean isFlipDevice() {
        return flip;
    }
}
