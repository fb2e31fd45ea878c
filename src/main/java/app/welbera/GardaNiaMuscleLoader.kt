/*
 * Builds the muscle list for the body diagram by parsing two raw vector-drawable XML resources,
 * one for the front and one for the back. Each resource is parsed inside its own Observable, and
 * the two results are zipped into one list with the front muscles first. The chain parses on the
 * IO scheduler and delivers on the Android main thread. Each path element becomes a bean holding
 * its parsed Path, stroke and fill attributes, name and side, plus fixed selected and unselected
 * colors.
 */
package app.welbera

import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import androidx.annotation.RawRes
import androidx.core.graphics.PathParser
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList

class GardaNiaMuscleLoader : BaseModel() {
    fun loadAllMuscles(): Observable<List<GardaNiaMuscleBean>> {
        // zip waits for both lists and emits once; an error from either side ends the whole chain
        // with that error.
        return Observable.zip(
            loadMuscleResource(R.raw.muscle_front, true),
            loadMuscleResource(R.raw.muscle_back, false),
            { frontMuscles, backMuscles ->
                mergeLists(frontMuscles, backMuscles)
            }
        ).subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Nothing is parsed until subscription, and each new subscription parses the resource again.
     */
    fun loadMuscleResource(@RawRes loadResId: Int, isFront: Boolean): Observable<List<GardaNiaMuscleBean>> {
        return Observable.create { emitter ->
            parseMuscleResource(loadResId, isFront, emitter)
        }
    }

    companion object {
        private fun mergeLists(
            frontMuscles: List<GardaNiaMuscleBean>,
            backMuscles: List<GardaNiaMuscleBean>
        ): List<GardaNiaMuscleBean> {
            // Order is kept: every front bean comes before every back bean.
            val combinedList = ArrayList<GardaNiaMuscleBean>()
            combinedList.addAll(frontMuscles)
            combinedList.addAll(backMuscles)
            return combinedList
        }

        // Reads every <path> of a vector drawable resource into a muscle bean
        private fun parseMuscleResource(
            @RawRes loadResId: Int,
            isFront: Boolean,
            emitter: ObservableEmitter<List<GardaNiaMuscleBean>>
        ) {
            val context = BaseApplication.mContext
            // The stream is opened outside the try, but finally closes it whether parsing succeeds
            // or fails.
            val stream: InputStream = context.resources.openRawResource(loadResId)
            val dbf: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            try {
                val db: DocumentBuilder = dbf.newDocumentBuilder()
                val document: Document = db.parse(stream)
                // Matches path elements at any depth, in document order, so paths nested inside
                // groups are included.
                val paths: NodeList = document.documentElement.getElementsByTagName("path")
                val muscleList = ArrayList<GardaNiaMuscleBean>()
                for (i in 0 until paths.length) {
                    val element = paths.item(i) as Element
                    // The factory is not namespace-aware by default, so attributes are looked up
                    // by their literal android:-prefixed names, and a missing attribute yields an
                    // empty string.
                    val path = PathParser.createPathFromPathData(element.getAttribute("android:pathData"))
                    val strokeAlphaStr = element.getAttribute("android:strokeAlpha")
                    val strokeLineJoinStr = element.getAttribute("android:strokeLineJoin")
                    val strokeWidth = element.getAttribute("android:strokeWidth")
                    val strokeColor = element.getAttribute("android:strokeColor")
                    val strokeLineCapStr = element.getAttribute("android:strokeLineCap")
                    val fillColor = element.getAttribute("android:fillColor")
                    val fillTYpe = element.getAttribute("android:fillType")
                    val fillAlpha = element.getAttribute("android:fillAlpha")
                    val name = element.getAttribute("android:name")
                    // Blank alpha or width values default to 1f; a malformed number throws, which
                    // the catch below reports through onError.
                    val muscle = GardaNiaMuscleBean(
                        path,
                        if (strokeAlphaStr.isBlank()) 1f else strokeAlphaStr.toFloat(),
                        if (strokeWidth.isBlank()) 1f else strokeWidth.toFloat(),
                        strokeColor,
                        fillColor,
                        fillTYpe,
                        if (fillAlpha.isBlank()) 1f else fillAlpha.toFloat(),
                        name,
                        isFront
                    )
                    // Every bean gets the same fixed selected and unselected colors, whatever its
                    // own fill.
                    muscle.selectColor = "#FF0EBBCB"
                    muscle.noneColor = "#FFAEE2E5"
                    muscleList.add(muscle)
                }
                // Emits only after every path has parsed; a resource with no paths emits an empty
                // list.
                emitter.onNext(muscleList)
                emitter.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            } finally {
                try {
                    // A failing close is only logged, so it cannot change the result already sent.
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
