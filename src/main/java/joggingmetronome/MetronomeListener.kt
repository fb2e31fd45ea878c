package joggingmetronome

/** What a [Metronome] reports: each beat, audio focus changes and failures. */
interface MetronomeListener {
    /** A beat sounded; [stepCount] counts beats since the last reset, feet alternate from the left. */
    fun onTick(stepCount: Long, isRightFootActive: Boolean)

    /** Another app took the audio focus. */
    fun onFocusShouldPause()

    /** The audio focus came back. */
    fun onFocusShouldResume()

    fun onError(error: Exception)
}
