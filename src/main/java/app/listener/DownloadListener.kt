package app.listener

/**
 * Hears OfflineDataSyncManager's transfer of the fascia gun's offline records: the count to fetch
 * (onProgress), each record received against that count (onStateChanged), the end with records saved
 * (onComplete) or with none to fetch (onFinish), a stop by the user (onStop) and a failure (onError).
 */
interface DownloadListener {
    fun onProgress(total: Int)
    fun onStateChanged(received: Int, total: Int)
    fun onComplete()
    fun onFinish()
    fun onStop()
    fun onError(error: Throwable)
}
