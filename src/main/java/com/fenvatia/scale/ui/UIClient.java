/*
 * Broadcasts application state changes to registered listeners. getInstance lazily fills the
 * public instance field from a holder class, while the listener list is static and is created by
 * the constructor. dispatchAppState maps each AppState value to one callback per listener.
 * clearListeners on a non-empty list sets it to null, after which register, unregister and
 * dispatch do nothing until a new UIClient is constructed.
 */
package com.fenvatia.scale.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分发应用前后台状态
 */
public class UIClient {

    /**
     * Each construction replaces the static list, dropping any listeners registered before.
     */
    public UIClient() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public static UIClient instance;
    private static CopyOnWriteArrayList<AppStateListener> listeners;

    private static class InstanceHolder {
        private static UIClient instance = new UIClient();
    }

    private static UIClient createInstance() {
        return InstanceHolder.instance;
    }

    public static UIClient getInstance() {
        if (instance == null) {
            instance = UIClient.createInstance();
        }
        return instance;

    }

    public void registerListener(AppStateListener listener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added again.
        if (listeners != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    public void clearListeners() {
        if (listeners != null && listeners.size() > 0) {
            listeners.clear();
            listeners = null;
        }
    }

    public void dispatchAppState(UIClient.AppState state) {
        // 监听列表被清空后不再分发
        if (listeners == null) return;
        // CopyOnWriteArrayList iterates over a snapshot, so listeners may register or unregister
        // during dispatch without error. Those changes take effect from the next dispatch.
        for (UIClient.AppStateListener listener : listeners) {
            if (listener == null) continue;
            if (state == UIClient.AppState.background)
                listener.onBackground();
            else if (state == UIClient.AppState.home)
                listener.onHome();
            else if (state == UIClient.AppState.running)
                listener.onRunning();
            else if (state == UIClient.AppState.onresume)
                listener.onActivityResume();
        }
    }

    public enum AppState {
        background, running, home, onresume
    }

    public interface AppStateListener {

        void onBackground();

        void onHome();

        void onRunning();

        void onActivityResume();
    }

    public void unregisterListener(AppStateListener listener) {
        if (null != listeners && listeners.contains(listener))
            listeners.remove(listener);
    }
}
