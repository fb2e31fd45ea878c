package com.fenvatia.scale.common.skin;

import com.fenvatia.scale.common.theme.ResIdMapper;

/**
 * The older version's skin resource lookup, written from its callers (HomeTabAddView,
 * TabCenterAddDialog): a theme number to its drawable, through the older theme table
 * ResIdMapper. currentSkin is the skin number in use; nothing in the build sets one, so it is the
 * default skin, 0.
 */
public final class SkinResolver {

    public static int currentSkin;

    private SkinResolver() {
    }

    public static int getDrawableRes(int id) {
        return ResIdMapper.getDrawableRes(id);
    }

    public static int getIconRes(int id) {
        return ResIdMapper.getDrawableRes(id);
    }
}
