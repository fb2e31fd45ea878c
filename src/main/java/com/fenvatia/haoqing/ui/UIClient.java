/*
 * Holds a shared list of app-state listeners and fans out state changes to them. Callers register
 * with addListener. notifyState maps each AppState value to one callback and calls it on every
 * non-null listener. destroy empties the list. The list is a static field that the constructor
 * sets, so all instances share it.
 */
package com.fenvatia.haoqing.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public class UIClient {

    public enum AppState
    {
        background,running,home,onresume
    }

    public interface AppStateListener
    {
        void onHome();
        void onBackground();
        void onRunning();
        void onActivityResume();
    }


    /**
     * instance is created when InstanceHolder is first used.
     */
    public static class InstanceHolder{
        public static UIClient instance = new UIClient();
        public static UIClient getInstance() {
            return instance;
        }
    }

    public static UIClient createInstance(){
        return InstanceHolder.getInstance();
    }
    public static UIClient instance;
    /**
     * On the first call this copies the holder's object into instance, so later calls return it
     * directly.
     */
    public static UIClient getInstance() {
        if(instance == null) {
            instance = UIClient.createInstance();
        }
        return instance;
    }

    public void destroy()
    {
        // Only a non-empty list is cleared and set to null. After that, addListener,
        // removeListener and notifyState all return without effect. An empty list is left in
        // place.
        if(listeners!=null&&listeners.size()>0)
        {
            listeners.clear();
            listeners = null;
        }

    }

    public static CopyOnWriteArrayList<AppStateListener> listeners;

    /**
     * Each construction replaces the shared static list, which drops any listeners registered
     * before.
     */
    public UIClient() {
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 添加监听
     */
    public void addListener(AppStateListener listener)
    {
        if(listeners==null)return;
        // The contains check keeps a listener from being registered twice.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(AppStateListener listener)
    {
        if(listeners==null)return;
        if(listeners.contains(listener))
            listeners.remove(listener);
    }

    public void notifyState(AppState state)
    {
        if(listeners==null)return;
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during a
        // callback do not change this pass.
        for (AppStateListener listener : listeners) {
            if(listener==null)continue;
             if(state==AppState.background)
             {
                 listener.onBackground();
             }else if(state==AppState.home)
             {
                 listener.onHome();
             }else if(state==AppState.running)
             {
                 listener.onRunning();
             }else if(state==AppState.onresume){
                 listener.onActivityResume();
             }
        }

    }
}
