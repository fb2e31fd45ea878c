package com.fenvatia.haoqing.ui.activity.flip.fold.voice

/** What FlipFoldVoiceView tells its host about the recording: time ran out, or the user asks to record again. */
interface RecordActionListener {
    fun onRecordTimeout()

    fun onRetryRecord()
}
