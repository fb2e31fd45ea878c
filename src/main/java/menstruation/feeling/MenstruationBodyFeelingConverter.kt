/*
 * Turns a comma-separated string of ids into MenstruationBodyFeelingItem entries for the twenty
 * feelings BODY_1 to BODY_20, flagging each item as selected when its id appears in the string.
 * buildSelected keeps only the flagged items, capped at eight, while buildAll returns all twenty
 * with their flags. Each method builds its own copy of the twenty-entry list, so adding or
 * removing a feeling means editing both lists. In both, the order of the output comes from the
 * list, never from the order of the ids in the input.
 */
package menstruation.feeling

import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeeling
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem

/**
 * Holds no instance state; both builders live in the companion object and depend only on their
 * argument.
 */
class MenstruationBodyFeelingConverter {
    companion object {
        // Only the selected feelings, at most 8 of them
        @JvmStatic
        fun buildSelected(bodyFeelingIds: String?): List<MenstruationBodyFeelingItem> {
            // A null argument gives an empty id list, so no item is selected. Matching is exact
            // string equality against id.toString() with no trimming, so "1, 2" yields the pieces
            // "1" and " 2", and the leading space keeps the second one from matching. Repeating an
            // id, as in "3,3", changes nothing.
            val selectedIds = bodyFeelingIds?.split(",") ?: listOf()
            // The order of this list fixes the order of the result. If the string lists BODY_5's
            // id before BODY_2's, BODY_2 still comes first.
            val bodyFeelingItems = listOf(
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_1.id.toString()),MenstruationBodyFeeling.BODY_1 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_2.id.toString()),MenstruationBodyFeeling.BODY_2 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_3.id.toString()),MenstruationBodyFeeling.BODY_3 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_4.id.toString()),MenstruationBodyFeeling.BODY_4 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_5.id.toString()),MenstruationBodyFeeling.BODY_5 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_6.id.toString()),MenstruationBodyFeeling.BODY_6 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_7.id.toString()),MenstruationBodyFeeling.BODY_7 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_8.id.toString()),MenstruationBodyFeeling.BODY_8 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_9.id.toString()),MenstruationBodyFeeling.BODY_9 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_10.id.toString()),MenstruationBodyFeeling.BODY_10 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_11.id.toString()),MenstruationBodyFeeling.BODY_11 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_12.id.toString()),MenstruationBodyFeeling.BODY_12 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_13.id.toString()),MenstruationBodyFeeling.BODY_13 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_14.id.toString()),MenstruationBodyFeeling.BODY_14 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_15.id.toString()),MenstruationBodyFeeling.BODY_15 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_16.id.toString()),MenstruationBodyFeeling.BODY_16 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_17.id.toString()),MenstruationBodyFeeling.BODY_17 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_18.id.toString()),MenstruationBodyFeeling.BODY_18 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_19.id.toString()),MenstruationBodyFeeling.BODY_19 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_20.id.toString()),MenstruationBodyFeeling.BODY_20 ),
            )
            // The filter runs before take(8), so if ten feelings are selected, the first eight in
            // list order are kept and the last two are dropped without notice. Fewer than eight
            // selected items are all returned, and none gives an empty list.
            return bodyFeelingItems.filter { it.select }.take(8).toMutableList()
        }

        fun buildAll(bodyFeelingIds: String?): List<MenstruationBodyFeelingItem> {
            // Parsing matches buildSelected: a null argument selects nothing, and ids must match
            // id.toString() exactly.
            val selectedIds = bodyFeelingIds?.split(",") ?: listOf()
            // Always returns all twenty items; the input only decides which ones carry select =
            // true.
            return mutableListOf(
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_1.id.toString()),MenstruationBodyFeeling.BODY_1 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_2.id.toString()),MenstruationBodyFeeling.BODY_2 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_3.id.toString()),MenstruationBodyFeeling.BODY_3 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_4.id.toString()),MenstruationBodyFeeling.BODY_4 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_5.id.toString()),MenstruationBodyFeeling.BODY_5 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_6.id.toString()),MenstruationBodyFeeling.BODY_6 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_7.id.toString()),MenstruationBodyFeeling.BODY_7 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_8.id.toString()),MenstruationBodyFeeling.BODY_8 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_9.id.toString()),MenstruationBodyFeeling.BODY_9 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_10.id.toString()),MenstruationBodyFeeling.BODY_10 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_11.id.toString()),MenstruationBodyFeeling.BODY_11 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_12.id.toString()),MenstruationBodyFeeling.BODY_12 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_13.id.toString()),MenstruationBodyFeeling.BODY_13 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_14.id.toString()),MenstruationBodyFeeling.BODY_14 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_15.id.toString()),MenstruationBodyFeeling.BODY_15 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_16.id.toString()),MenstruationBodyFeeling.BODY_16 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_17.id.toString()),MenstruationBodyFeeling.BODY_17 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_18.id.toString()),MenstruationBodyFeeling.BODY_18 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_19.id.toString()),MenstruationBodyFeeling.BODY_19 ),
                MenstruationBodyFeelingItem(selectedIds.contains(MenstruationBodyFeeling.BODY_20.id.toString()),MenstruationBodyFeeling.BODY_20 ),
            )
        }
    }
}
