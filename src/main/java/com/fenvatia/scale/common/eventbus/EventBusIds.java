package com.fenvatia.scale.common.eventbus;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInCredit;

/**
 * The older check-in page's EventBus events (written from its subscribers and posts): today's
 * check-in summary (posted when today is shown, to any subscriber), a check-in card published (with
 * the growth credited), and the message flow asked to refresh (posted when the page, opened from the
 * message flow, closes). Nothing in the build posts the published event or subscribes to the summary
 * or the refresh. A deleted post is the program's CommunityDataHolder.TextHolder (its moment code),
 * which CommunityRepository.deleteMoment posts.
 */
public final class EventBusIds {

    private EventBusIds() {
    }

    public static class TodaySignInInfoEvent {
        public final String title;
        public final String content;

        public TodaySignInInfoEvent(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    public static class HealthSignPublishDynamicsEvent {
        public final HealthSignInCredit gredit;

        public HealthSignPublishDynamicsEvent(HealthSignInCredit gredit) {
            this.gredit = gredit;
        }
    }

    public static class RefreshMessageFlowEvent {
        public final int type;

        public RefreshMessageFlowEvent(int type) {
            this.type = type;
        }
    }
}
