package com.fenvatia.scale.support.follow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the older community's screens that the signed-in user followed or unfollowed someone (older-version helper,
 * written from its callers: the follow button CustomFollowButtom and the user's card page report a change, the fans
 * and follows list MyAttentionFansActivity and the user pages listen). The older files import it from four
 * packages (social.follow, module.follow, modules.bbs, support.follow); they all point here.
 */
public class FollowManager {

    /** A follow state changed: the user, the state before and the state after. */
    public interface FollowStateListener {
        void onFollowStateChange(int userId, int oldState, int newState);
    }

    private static final FollowManager INSTANCE = new FollowManager();

    private final List<FollowStateListener> listeners = new CopyOnWriteArrayList<>();

    private FollowManager() {
    }

    public static FollowManager getInstance() {
        return INSTANCE;
    }

    public void addListener(FollowStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FollowStateListener listener) {
        listeners.remove(listener);
    }

    /** Hands the change to every listener. */
    public void updateFollowState(int userId, int oldState, int newState) {
        for (FollowStateListener listener : listeners) {
            listener.onFollowStateChange(userId, oldState, newState);
        }
    }
}
