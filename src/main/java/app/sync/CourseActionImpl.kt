/*
 * A singleton CourseService, created by injection, that forwards each call to course
 * collaborators. Network calls create a new CourseRepository each time and return its Observable
 * without subscribing. Download checks and downloads go to the CourseDownloadManager2 singleton,
 * and background-music calls go to CourseNewBgmModel. The other calls show the preview or
 * sport-risk dialogs on the given activity's fragment manager.
 */
package app.sync

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleObserver
import app.course.CourseActionPreviewDialog
import app.course.SportRiskDialog
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean
import course.download.CourseDownloadManager2
import course.download.CourseRepository
import course.listener.DownloadListener
import course.listener.DownloadProgressListener
import course.router.CourseService
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Observable

@Singleton
class CourseActionImpl @Inject constructor() : CourseService {

    /**
     * A null gender becomes 0 and is sent as a string, so null gives "0" and 1 gives "1".
     */
    override fun fetchCourse(courseNo: String, rate: Float, gender: Int?): Observable<HttpResponse<CourseInfoBean>> =
        CourseRepository().fetchCourseDetail(courseNo, rate, (gender ?: 0).toString())

    /**
     * True only when the download manager reports as downloaded the file info it builds from this
     * bean.
     */
    override fun canStart(intfoBean: CourseInfoBean): Boolean = CourseDownloadManager2.getInstance().isDownloaded(
        CourseDownloadManager2.createFileInfo(intfoBean)
    )

    /**
     * The dialog's tag is its class's simple name. A new instance is shown only if it is not
     * already showing and the activity is not finishing.
     */
    override fun showDialog(activity: FragmentActivity, url: String?) {
        val tag = CourseActionPreviewDialog::class.java.simpleName
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            ft.remove(fragment)
        }
        val newFragment = CourseActionPreviewDialog.newInstance5(url)
        newFragment.let {
            if (!it.isShowing && !activity.isFinishing) {
                it.show(activity.supportFragmentManager, tag)
            }
        }
    }

    /**
     * Returns the download manager's state value as the progress.
     */
    override fun getProgress(): Int = CourseDownloadManager2.getInstance().state

    override fun pause() {
        CourseDownloadManager2.getInstance().pause2()
    }

    /**
     * Shows the sport risk dialog only for a non-finishing AppCompatActivity; a null context or
     * any other kind of context does nothing.
     */
    override fun initPlayer(context: Context?) {
        if (context is AppCompatActivity && !context.isFinishing) {
            showSportRiskDialog(context)
        }
    }

    /**
     * The dialog is added as an observer of the activity's lifecycle before it is shown. Its
     * dismiss listener removes it again, so it stops getting lifecycle events once it is closed.
     */
    private fun showSportRiskDialog(activity: AppCompatActivity) {
        val dialogTag = SportRiskDialog::class.java.simpleName
        val sportRiskDialog = SportRiskDialog.createInstance()
        sportRiskDialog.setDismissListener {
            removeLifecycleObserver(activity, sportRiskDialog)
        }
        activity.lifecycle.addObserver(sportRiskDialog)
        if (!activity.isFinishing && !sportRiskDialog.isShowing) {
            sportRiskDialog.show(activity.supportFragmentManager, dialogTag)
        }
    }

    /**
     * Returns the result of the repository's agreeSportRisk2 call.
     */
    override fun checkDownloadStatus(): Observable<Boolean> =
        CourseRepository().agreeSportRisk2()

    override fun checkSportRiskStatus(): Observable<Boolean> =
        CourseRepository().checkSportRiskStatus2()

    /**
     * The context and listener are set on the shared manager before startDownload, so this
     * download reports to this listener. bean may be null and is passed to createFileInfo
     * unchanged.
     */
    override fun startCourse(mContext: Context, downloadListener: DownloadListener, bean: CourseInfoBean?) {
        CourseDownloadManager2.getInstance().setContext(mContext).setListener(downloadListener)
            .startDownload(CourseDownloadManager2.createFileInfo(bean))
    }

    /**
     * Sends the gender through setCoachGender2 and returns that call's Observable.
     */
    override fun checkPermission(gender: Int): Observable<Boolean> =
        CourseRepository().setCoachGender2(gender)

    /**
     * Emits the coach gender fetched by the repository.
     */
    override fun getStatus(): Observable<Int> =
        CourseRepository().fetchCoachGender()

    /**
     * Starts a fetch of the background-music list.
     */
    override fun release() {
        CourseNewBgmModel.fetchBgmList()
    }

    /**
     * Downloads the given background-music item; listener may be null and is passed on unchanged.
     */
    override fun playBgm(bean: CourseNewBgmInfoBean, listener: DownloadProgressListener?) {
        CourseNewBgmModel.downloadBgm(bean, listener)
    }

    override fun isBgmDownloaded(infoBean: CourseNewBgmInfoBean): Boolean =
        CourseNewBgmModel.isDownloaded(infoBean)


    companion object {
        // Static helper, so the dismiss lambda above captures only the activity and the dialog.
        private fun removeLifecycleObserver(
            activity: AppCompatActivity,
            observer: LifecycleObserver
        ) {
            val lifecycle = (activity as AppCompatActivity).lifecycle
            lifecycle.removeObserver(observer)
        }
    }
}
