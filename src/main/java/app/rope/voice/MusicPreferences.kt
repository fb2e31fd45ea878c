package app.rope.voice

import app.registry.ServiceRegistry
import com.fenvatia.haoqing.db.preferences.dralerex.RopeV2Preferences

/**
 * The rope exercise screens' rhythm, countdown and voice settings. They live in the rope settings
 * store (RopeV2Preferences, per user), so the exercise and training screens share one set.
 */
object MusicPreferences {

    private val store: RopeV2Preferences get() = ServiceRegistry.getInstance().ropeConfig

    /** Rhythm: 1 background music, 2 BPM beat, 3 off. */
    @JvmStatic
    var bgType: Int
        get() = store.bgmType
        set(value) = store.setBgmType(value)

    /** The background track's asset name; the first bundled track when none was chosen. */
    @JvmStatic
    var backgroundMusic: String
        get() = store.voiceBgMusic
        set(value) = store.setVoiceBgMusic(value)

    /** Beats per minute of the BPM rhythm. */
    @JvmStatic
    var bpm: Int
        get() = store.voiceBgBpm
        set(value) = store.setVoiceBgBpm(value)

    /** Seconds counted down before an exercise starts. */
    @JvmStatic
    var countdownNum: Int
        get() = store.countdownNum
        set(value) = store.setCountdownNum(value)

    /** Whether the voice announces progress. */
    @JvmStatic
    var isOpen: Boolean
        get() = store.isVoiceOn
        set(value) = store.setVoiceOn(value)

    /** Announce every this many jumps; 0 is off. */
    @JvmStatic
    var countGap: Int
        get() = store.voiceCountGap
        set(value) = store.setVoiceCountGap(value)

    /** Announce every this many seconds; 0 is off. */
    @JvmStatic
    var timeGap: Int
        get() = store.voiceTimeGap
        set(value) = store.setVoiceTimeGap(value)
}
