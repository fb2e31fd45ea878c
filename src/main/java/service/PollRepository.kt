package service

/** The app's background polls; clear stops every one still running (on logout). */
interface PollRepository {

    fun clear()

    /** Key under which ServiceLocator hands out the app's repository. */
    companion object ZendeRaDetailPresenterApi {
        @JvmField
        val DEFAULT: ZendeRaDetailPresenterApi = this
    }
}
