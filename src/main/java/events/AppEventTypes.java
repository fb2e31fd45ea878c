package events;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;

/**
 * EventBus events between the main screen, its tabs and home cards (app.eventbus.index lists the
 * subscribers).
 */
public final class AppEventTypes {
    private AppEventTypes() {
    }

    /** The user's weight target changed. */
    public static class AppTargetEvent {
    }

    /** An article was collected or uncollected: isFavorite 1 or 0. */
    public static class CollectStatusChangeEvent {
        private final int isFavorite;
        private final String id;

        public CollectStatusChangeEvent(int isFavorite, String id) {
            this.isFavorite = isFavorite;
            this.id = id;
        }

        public int isFavorite() {
            return isFavorite;
        }

        public String getId() {
            return id;
        }
    }

    /** The main screen's configuration changed; tablet tells whether it is laid out as a tablet. */
    public static class ConfigChangedEvent {
        private final boolean tablet;

        public ConfigChangedEvent(boolean tablet) {
            this.tablet = tablet;
        }

        public boolean isTablet() {
            return tablet;
        }
    }

    /** The target's extra things were changed. */
    public static class ExtraThingChangeEvent {
    }

    /** A feedback was sent. */
    public static class FeedbackFinishEvent {
    }

    /** A message group was opened with unreadCount unread messages. */
    public static class GroupMessageItemClickEvent {
        private final GroupMessageBean item;
        private final int unreadCount;

        public GroupMessageItemClickEvent(GroupMessageBean item, int unreadCount) {
            this.item = item;
            this.unreadCount = unreadCount;
        }

        public GroupMessageBean getItem() {
            return item;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }

    /** The new-user guide reached step. */
    public static class GuideViewShowEvent {
        private final int step;

        public GuideViewShowEvent(int step) {
            this.step = step;
        }

        public int getStep() {
            return step;
        }
    }

    /** Whether the home list may scroll nested. */
    public static class HomeScrollEnableEvent {
        private final boolean enabled;

        public HomeScrollEnableEvent(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** While enabled is true the main list ignores touches. */
    public static class MainListScrollEnableEvent {
        public final boolean enabled;

        public MainListScrollEnableEvent(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** Messages of a kind were read: 0 weight messages, 1 system notices. */
    public static class MessageReadEvent {
        private final int type;

        public MessageReadEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Show the Mini5 scale's help dialog. */
    public static class Mini5ScaleHelpDialogEvent {
    }

    /** Whether the plan tab's tip is for today. */
    public static class PlanTabTodayTipEvent {
        private final boolean today;

        public PlanTabTodayTipEvent(boolean today) {
            this.today = today;
        }

        public boolean isToday() {
            return today;
        }
    }

    public static class RefreshCourseEvent {
    }

    /** Open the "me" tab. */
    public static class RefreshHomeEvent {
    }

    /** count unread messages: the "me" tab shows a red dot while count > 0. */
    public static class ShowMeMessageRedDotEvent {
        private final int count;

        public ShowMeMessageRedDotEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** Open the discover tab at its inner tab. */
    public static class ShowTabEvent {
        private final int tab;

        public ShowTabEvent(int tab) {
            this.tab = tab;
        }

        public int getTab() {
            return tab;
        }
    }

    /** The plan tab (the second) was selected. */
    public static class Switch2Tab2Event {
    }

    /** The home tab was selected. */
    public static class HomeTabEvent {
    }

    /** Recommended courses were loaded. */
    public static class CourseLoadedEvent {
        private final boolean loaded;

        public CourseLoadedEvent(boolean loaded) {
            this.loaded = loaded;
        }

        public boolean isLoaded() {
            return loaded;
        }
    }

    /** The target was synced with the server. */
    public static class SyncChanged {
        private final boolean changed;

        public SyncChanged(boolean changed) {
            this.changed = changed;
        }

        public boolean isChanged() {
            return changed;
        }
    }

    /** Whether the user follows a recipe. */
    public static class RecipeUsingEvent {
        private final boolean using;

        public RecipeUsingEvent(boolean using) {
            this.using = using;
        }

        public boolean isUsing() {
            return using;
        }
    }

    /** The new user's data was introduced: screens showing it reload. */
    public static class Refresh {
    }

    /** Whether a training plan is active. */
    public static class TrainStateChangeEvent {
        private final boolean active;

        public TrainStateChangeEvent(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }
}
