package app.menu;

import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;

/**
 * The menu behind the text "more" button that one's own community home page shows in place of the
 * report / blacklist menu of another user's page. Of the page's actions only changing the background is
 * kept to the page's owner, so that is what it offers.
 */
public final class MoreMenu {
    private MoreMenu() {
    }

    public static void show(PersonalHomeActivity activity) {
        activity.showBgPicker();
    }
}
