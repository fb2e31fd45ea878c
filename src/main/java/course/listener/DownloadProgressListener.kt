package course.listener

/** Follows one download (a course background music): its percent done, failure and end. */
interface DownloadProgressListener {
    fun onProgress(progress: Int)

    fun onError()

    fun onFinish()
}
