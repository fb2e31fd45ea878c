/*
 * Turns a comma-separated string of mood ids into display items for the ten
 * MenstruationMoodFeeling constants EMOJI_1 to EMOJI_10. Both methods split the string the same
 * way and build one MenstruationMoodFeelingItem per constant, always in that fixed order. An item
 * is flagged selected when the constant's id, as a string, equals one of the split pieces.
 * getMoodItems returns the full list, while getSelectedMoodItems keeps only the flagged entries.
 * Neither method keeps state, so calls can come in any order.
 */
package menstruation.feeling

import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeeling
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem
import kotlin.jvm.JvmStatic

class MenstruationMoodFeelingConverter {

    companion object {
        // Only the moods whose ids appear in the comma-separated list
        @JvmStatic
        fun getSelectedMoodItems(moodIds: String?): List<MenstruationMoodFeelingItem> {
            // A null string gives an empty id list, so no mood is selected. Matching is exact text
            // equality: with the input "3, 5" the pieces are "3" and " 5", so a mood whose id is 5
            // is not matched because of the leading space.
            val ids: List<String> = moodIds?.split(",") ?: arrayListOf()

            // The apply block fills a fresh ArrayList with all ten items, and the filter after it
            // drops those whose select flag is false, so an input naming none of the ids yields an
            // empty list rather than null.
            return arrayListOf<MenstruationMoodFeelingItem>().apply {
                // The selection flag comes first and the mood second; a new mood needs a matching
                // call here and in getMoodItems, or the two lists would cover different moods.
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_1.id.toString()),
                        MenstruationMoodFeeling.EMOJI_1
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_2.id.toString()),
                        MenstruationMoodFeeling.EMOJI_2
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_3.id.toString()),
                        MenstruationMoodFeeling.EMOJI_3
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_4.id.toString()),
                        MenstruationMoodFeeling.EMOJI_4
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_5.id.toString()),
                        MenstruationMoodFeeling.EMOJI_5
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_6.id.toString()),
                        MenstruationMoodFeeling.EMOJI_6
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_7.id.toString()),
                        MenstruationMoodFeeling.EMOJI_7
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_8.id.toString()),
                        MenstruationMoodFeeling.EMOJI_8
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_9.id.toString()),
                        MenstruationMoodFeeling.EMOJI_9
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_10.id.toString()),
                        MenstruationMoodFeeling.EMOJI_10
                ))
            }.filter { it.select }.toList()
        }

        // All moods, each marked as selected when its id appears in the comma-separated list
        fun getMoodItems(moodIds: String?): List<MenstruationMoodFeelingItem> {
            // Same parsing as getSelectedMoodItems: null leaves every item unselected, and unknown
            // or space-padded pieces are ignored.
            val ids: List<String> = moodIds?.split(",") ?: arrayListOf()

            // No filter is applied, so the result always holds exactly ten items, one per
            // constant, letting a caller show every mood and mark the chosen ones.
            return arrayListOf<MenstruationMoodFeelingItem>().apply {
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_1.id.toString()),
                        MenstruationMoodFeeling.EMOJI_1
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_2.id.toString()),
                        MenstruationMoodFeeling.EMOJI_2
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_3.id.toString()),
                        MenstruationMoodFeeling.EMOJI_3
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_4.id.toString()),
                        MenstruationMoodFeeling.EMOJI_4
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_5.id.toString()),
                        MenstruationMoodFeeling.EMOJI_5
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_6.id.toString()),
                        MenstruationMoodFeeling.EMOJI_6
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_7.id.toString()),
                        MenstruationMoodFeeling.EMOJI_7
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_8.id.toString()),
                        MenstruationMoodFeeling.EMOJI_8
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_9.id.toString()),
                        MenstruationMoodFeeling.EMOJI_9
                ))
                add(MenstruationMoodFeelingItem(ids.contains(MenstruationMoodFeeling.EMOJI_10.id.toString()),
                        MenstruationMoodFeeling.EMOJI_10
                ))
            }
        }
    }

}
