/*
 * Describes one bubble reminder that can be offered to the pet scheduler: what it shows, where it
 * may show, how long it stays valid and how it is dispatched.
 */
package app.syvitro

import androidx.annotation.StringRes
import com.fenvatia.haoqing.pet.reminder.SyviTroDispatchPolicy
import com.fenvatia.haoqing.pet.reminder.SyviTroPage
import com.fenvatia.haoqing.pet.reminder.SyviTroSource
import com.fenvatia.haoqing.pet.reminder.SyviTroType

/**
 * By default, createdAtMs is the construction time and validUntilMs never expires. The bubble
 * shows for 3000 ms, the next one waits 3000 ms after dismissal, and dispatch is queued rather
 * than preemptive.
 */
data class SyviTroCandidate(
    val type: SyviTroType,
    @StringRes val messageRes: Int,
    val source: SyviTroSource,
    val supportedPages: Set<SyviTroPage>,
    val createdAtMs: Long = System.currentTimeMillis(),
    val validUntilMs: Long = Long.MAX_VALUE,
    val displayDurationMs: Long = 3000L,
    val delayAfterDismissMs: Long = 3000L,
    val dispatchPolicy: SyviTroDispatchPolicy = SyviTroDispatchPolicy.QUEUE
) {
    /**
     * The key is taken from the type, so two candidates of the same type share it. The scheduler
     * uses it to dedupe the queue and to track which reminders were already shown.
     */
    val frequencyKey: String
        get() = type.frequencyKey
}
