package app.http

import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.internal.RealEventSource

/** Static factory methods for creating and processing [Call2] instances.  */
object EventSources {
    /**
     * Creates a new [Call2.Factory]. Each created [Call2] is connected on [client]; a request
     * without an `Accept` header is sent with `Accept: text/event-stream`.
     */
    @JvmStatic
    fun createFactory(client: OkHttpClient): Call2.Factory {
        return Call2.Factory { request: Request, listener: EventSourceListener ->
            var actualRequest = request
            // A caller's own Accept header is kept as is; only a request without one gets the
            // event-stream value.
            if (actualRequest.i("Accept") == null) {
                actualRequest = actualRequest.n().a("Accept", "text/event-stream").b()
            }
            val eventSource = a_2(actualRequest, listener)
            eventSource.c(client)
            // The instance is returned after c(client) has been called on it.
            eventSource
        }
    }

    /**
     * Reads an already received [response] as an event stream and reports to [listener].
     */
    @JvmStatic
    fun processResponse(
        response: Response,
        listener: EventSourceListener
    ) {
        // Unlike createFactory, no Accept header is added here, because no new request is sent.
        val eventSource = a_2(
            response.h0(), listener
        )
        eventSource.e(response)
    }
}
