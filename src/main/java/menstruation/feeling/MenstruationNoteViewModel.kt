/*
 * Holds the state of a mood-and-body note screen for one record id and exposes it as read-only
 * LiveData. loadNote fills the has-note flag, perception text, mood items and body-feeling items,
 * either straight from a note the caller already has or from the repository's fetch. saveNote and
 * deleteNote send changes through the same repository and report the outcome on the note stream.
 * Mood items come from MenstruationMoodFeelingConverter and body items from
 * MenstruationBodyFeelingConverter, both driven by comma-separated id strings.
 */
package menstruation.feeling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import app.menstrual.MenstruationRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem

class MenstruationNoteViewModel : BaseViewModel() {

    /**
     * Created once per view model instance; every load, save and delete below goes through it.
     */
    private val repository: MenstruationRepository = MenstruationRepository()

    /**
     * The mutable holders stay private and are handed out through the getters typed as LiveData,
     * so only this class sets new values.
     */
    private val hasNoteLiveData = MutableLiveData<Boolean>()
    private val moodItemsLiveData = MutableLiveData<List<MenstruationMoodFeelingItem>>()
    private val bodyFeelItemsLiveData = MutableLiveData<List<MenstruationBodyFeelingItem>>()
    private val perceptionLiveData = MutableLiveData<String?>()
    /**
     * Written only by saveNote and deleteNote, never by loadNote: a successful save publishes the
     * returned note, and a delete publishes null.
     */
    private val noteLiveData = MutableLiveData<MenstruationNoteBean?>()

    fun getHasNote(): LiveData<Boolean> {
        return hasNoteLiveData
    }

    fun getMoodItems(): LiveData<List<MenstruationMoodFeelingItem>> {
        return moodItemsLiveData
    }

    fun getBodyFeelItems(): LiveData<List<MenstruationBodyFeelingItem>> {
        return bodyFeelItemsLiveData
    }

    fun getPerception(): LiveData<String?> {
        return perceptionLiveData
    }

    fun getNote(): LiveData<MenstruationNoteBean?> {
        return noteLiveData
    }

    // Uses the given note when present, otherwise fetches it from the server
    fun loadNote(id: Int, menstruationNoteBean: MenstruationNoteBean?) {
        if (menstruationNoteBean != null) {
            // True when any of the three fields has non-whitespace text; a note whose strings are
            // all blank counts as no note.
            hasNoteLiveData.value = menstruationNoteBean.moodIds.isNotBlank() ||
                    menstruationNoteBean.bodyFeelIds.isNotBlank() ||
                    menstruationNoteBean.perception.isNotBlank()
            // Perception is passed on as given here, while the fetched branch below substitutes an
            // empty string when it is missing.
            perceptionLiveData.value = menstruationNoteBean.perception
            moodItemsLiveData.value = MenstruationMoodFeelingConverter.getMoodItems(menstruationNoteBean.moodIds)
            val bodyFeelingItems: List<MenstruationBodyFeelingItem> = MenstruationBodyFeelingConverter.buildAll(menstruationNoteBean.bodyFeelIds)
            bodyFeelItemsLiveData.value = bodyFeelingItems
        } else {
            repository.getMenstrualFeelingNote(id)
                    .subscribe(object : SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(AppContextHolder.getApplication()) {
                        override fun onNext(response: HttpResponse<MenstruationNoteBean>) {
                            // The base observer's onNext runs before any value is published.
                            super.onNext(response)
                            // Every access is null-safe, so a response without data gives false
                            // here, an empty perception, and a mood list with all ten entries
                            // unselected.
                            hasNoteLiveData.value = response.data?.moodIds?.isNotBlank() == true ||
                                    response.data?.bodyFeelIds?.isNotBlank() == true ||
                                    response.data?.perception?.isNotBlank() == true
                            perceptionLiveData.value = response.data?.perception ?: ""
                            moodItemsLiveData.value = MenstruationMoodFeelingConverter.getMoodItems(response.data?.moodIds)
                            val bodyFeelingItems: List<MenstruationBodyFeelingItem> = MenstruationBodyFeelingConverter.buildAll(response.data?.bodyFeelIds)
                            bodyFeelItemsLiveData.value = bodyFeelingItems
                        }
                    })
        }
    }

    fun saveNote(id: Int, moodIds: String, bodyFeelIds: String, perception: String) {
        repository.saveMenstrualFeelingNote(id, moodIds, bodyFeelIds, perception)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(response: HttpResponse<MenstruationNoteBean>) {
                        super.onNext(response)
                        // When a response fails this check, noteLiveData keeps its previous value
                        // and its observers are not notified.
                        if (response.checkIsAskSuccess(false)) {
                            noteLiveData.value = response.data
                        }
                    }
                })
    }

    fun deleteNote(id: Int) {
        repository.deleteMenstrualFeelingNote(id)
                .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                    override fun onNext(response: SimpleHttpResponse) {
                        super.onNext(response)
                        // Null is published for any response that reaches onNext, without
                        // inspecting its contents.
                        noteLiveData.value = null
                    }
                })
    }

}
