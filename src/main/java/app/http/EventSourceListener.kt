package app.http

import okhttp3.Response

/**
 * Base class with empty listener hooks for [Call2]; override only the hooks that are needed.
 */
abstract class EventSourceListener {

    /**
     * Every hook is empty by default, so a subclass only overrides the callbacks it reacts to.
     */
    open fun onOpen(eventSource: Call2, response: Response) {}

    /**
     * @param type May be null.
     */
    open fun onEvent(eventSource: Call2, id: String?, type: String?, data: String) {}

    open fun onClosed(eventSource: Call2) {}

    /**
     * @param t May be null.
     * @param response May be null.
     */
    open fun onFailure(eventSource: Call2, t: Throwable?, response: Response?) {}
}
