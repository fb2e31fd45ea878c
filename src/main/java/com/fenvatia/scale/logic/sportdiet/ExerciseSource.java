package com.fenvatia.scale.logic.sportdiet;

import android.content.Context;
import android.content.res.TypedArray;

import com.fenvatia.haoqing.logic.bean.sport.SportItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's source of the add screen's tabs and of the foods or exercises of each tab,
 * written from its callers: FoodBrandRepository serves the foods, ExerciseSourceProvider the
 * exercises.
 */
public interface ExerciseSource {

    List<TabInfo> getTabs();

    /** The items of the tab with this name; an empty list when none is stored. */
    List<? extends SportItemInfo> getListByType(String type);

    /** One tab: its name and its icons while not selected and while selected. */
    class TabInfo {
        private final String name;
        private final int normalIcon;
        private final int selectedIcon;

        public TabInfo(String name, int normalIcon, int selectedIcon) {
            this.name = name;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
        }

        public String getName() {
            return name;
        }

        public int getNormalIcon() {
            return normalIcon;
        }

        public int getSelectedIcon() {
            return selectedIcon;
        }

        /** The tabs named by the names array, with the icons of the two icon arrays at the same index. */
        static List<TabInfo> read(Context context, int namesRes, int selectedIconsRes, int normalIconsRes) {
            String[] names = context.getResources().getStringArray(namesRes);
            TypedArray selected = context.getResources().obtainTypedArray(selectedIconsRes);
            TypedArray normal = context.getResources().obtainTypedArray(normalIconsRes);
            List<TabInfo> tabs = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                tabs.add(new TabInfo(names[i], normal.getResourceId(i, 0), selected.getResourceId(i, 0)));
            }
            selected.recycle();
            normal.recycle();
            return tabs;
        }
    }
}
