package voice

/** Told by FlipFoldVoiceButton when the user presses it to speak (logged in, microphone granted). */
interface VoiceViewListener {
    fun onVoiceClick()
}
