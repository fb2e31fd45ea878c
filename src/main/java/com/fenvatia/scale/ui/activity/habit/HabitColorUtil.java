package com.fenvatia.scale.ui.activity.habit;

import androidx.core.graphics.ColorUtils;

/**
 * The colours of a habit plan's task banner (written from its caller, HabitHomeTaskFragment). A
 * plan carries one colour (0xRRGGBB from the server); its banner is a gradient from that colour to
 * a lighter one, and every second task of the plan uses a darker shade so neighbouring steps
 * differ. The shades (a half blend to white, a fifth to black) are chosen here; the sources give
 * none.
 */
public class HabitColorUtil {

    public static int getStartColor(int color) {
        return opaque(color);
    }

    public static int getEndColor(int color) {
        return ColorUtils.blendARGB(opaque(color), 0xFFFFFFFF, 0.5f);
    }

    public static int getAlternateColor(int color) {
        return ColorUtils.blendARGB(opaque(color), 0xFF000000, 0.2f);
    }

    private static int opaque(int color) {
        return 0xFF000000 | color;
    }
}
