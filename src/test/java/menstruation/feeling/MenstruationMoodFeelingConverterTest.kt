/*
 * Robolectric tests of MenstruationMoodFeelingConverter, run with a plain Application, turning a
 * comma-separated id string into mood items.
 */
package menstruation.feeling

import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeeling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** Menstrual notes: the stored mood ids come back as the moods the user picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenstruationMoodFeelingConverterTest {

    @Test
    fun selectedMoodsFollowTheMoodOrderAndIgnoreUnknownIds() {
        // "7,2,99,2" gives EMOJI_2 then EMOJI_7: the result follows the mood order rather than the
        // string's, 99 matches no mood, and the repeated 2 yields one item.
        val moods = MenstruationMoodFeelingConverter.getSelectedMoodItems("7,2,99,2").map { it.feeling }
        assertEquals(listOf(MenstruationMoodFeeling.EMOJI_2, MenstruationMoodFeeling.EMOJI_7), moods)
    }

    @Test
    fun idsMatchExactlySoSpacedIdsAreNotSelected() {
        // " 5" keeps its space, so it matches no id and only 3 is selected.
        val moods = MenstruationMoodFeelingConverter.getSelectedMoodItems("3, 5").map { it.feeling }
        assertEquals(listOf(MenstruationMoodFeeling.EMOJI_3), moods)
    }

    @Test
    fun allMoodsAreListedAndNoneSelectedWithoutIds() {
        // With null ids, all 10 moods come back and none has select set.
        val moods = MenstruationMoodFeelingConverter.getMoodItems(null)
        assertEquals(10, moods.size)
        assertTrue(moods.none { it.select })
    }
}
