/*
 * Holds the state of the menstruation note screen: a note is loaded either from a bean passed in
 * or from the repository, then split into a has-record flag, the perception text, and the mood and
 * body-feeling item lists for the screen to observe. Saving and deleting go through the repository
 * and report their results on one shared note LiveData, where a saved bean means success and null
 * means deletion. The mutable holders stay private and are exposed only as read-only LiveData.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationRepository
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import appcontext.AppContextHolder

class MenstruationNoteViewModel : BaseViewModel() {

    private val repository = MenstruationRepository()

    /**
     * These holders are writable only inside this class; the getters below hand out read-only
     * views.
     */
    private val hasRecord = MutableLiveData<Boolean>()
    private val moodFeelings = MutableLiveData<List<MenstruationMoodFeelingItem>>()
    private val bodyFeelings = MutableLiveData<List<MenstruationBodyFeelingItem>>()
    private val perception = MutableLiveData<String>()
    private val note = MutableLiveData<MenstruationNoteBean?>()

    fun getHasRecord(): LiveData<Boolean> = hasRecord

    fun getMoodFeelings(): LiveData<List<MenstruationMoodFeelingItem>> = moodFeelings

    fun getBodyFeelings(): LiveData<List<MenstruationBodyFeelingItem>> = bodyFeelings

    fun getPerception(): LiveData<String> = perception

    fun getNote(): LiveData<MenstruationNoteBean?> = note

    fun loadNote(recordId: Int, liveNote: MenstruationNoteBean?) {
        // A bean already in hand skips the network call; a record exists if any of the three
        // strings is non-blank, so empty moodIds and bodyFeelIds with perception "tired" gives
        // true.
        if(liveNote != null) {
            hasRecord.value = liveNote.moodIds.isNotBlank() || liveNote.bodyFeelIds.isNotBlank() || liveNote.perception.isNotBlank()
            perception.value = liveNote.perception
            moodFeelings.value = ConfirmListener.toMoodFeelingItems(liveNote.moodIds)
            bodyFeelings.value = RunningContract.toBodyFeelingItems(liveNote.bodyFeelIds)
            return
        }
        repository.getMenstruationNote(recordId)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(t: HttpResponse<MenstruationNoteBean>) {
                        super.onNext(t)
                        // The response is applied without a success check; a null data body makes
                        // every field null, so hasRecord becomes false and perception an empty
                        // string.
                        hasRecord.value = !t.data?.moodIds.isNullOrBlank()
                                || !t.data?.bodyFeelIds.isNullOrBlank()
                                || !t.data?.perception.isNullOrBlank()
                        perception.value = t.data?.perception ?: ""
                        moodFeelings.value = ConfirmListener.toMoodFeelingItems(t.data?.moodIds)
                        bodyFeelings.value = RunningContract.toBodyFeelingItems(t.data?.bodyFeelIds)
                    }
                })
    }

    fun saveNote(recordId: Int, moodIds: String, bodyFeelIds: String, perception: String) {
        repository.saveMenstruationNote(recordId, moodIds, bodyFeelIds, perception)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(t: HttpResponse<MenstruationNoteBean>) {
                        super.onNext(t)
                        // The note is published only for a successful response; otherwise
                        // observers of getNote receive nothing.
                        if (t.checkIsAskSuccess(false)) {
                            note.value = t.data
                        }
                    }
                })
    }

    fun deleteNote(recordId: Int) {
        repository.deleteMenstruationNote(recordId)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // Null on the shared note LiveData tells observers that the note was deleted.
                    note.value = null
                }
            })
    }
}
