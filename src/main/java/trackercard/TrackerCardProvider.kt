/*
 * Binds the recommended-course message type: each item's course list becomes a column of inflated
 * cards showing a cover, a name and a level/duration/calorie line. Tapping a card hands its course
 * to the listener. After the cards, the message text is bound through bindContent.
 */
package trackercard

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.markdown.AiSessionItemProvider
import app.ui.setThrottledClickListener
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/** The AI's answer with recommended courses: the text, then one card per course (tap opens it). */
class TrackerCardProvider(private val listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.RECOMMEND_COURSE.type

    override val layoutId: Int
        get() = R.layout.item_chat_recommend_course_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        // A null mediaExtra or null course list counts as no courses.
        val courses = item.mediaExtra?.recommendCourse.orEmpty()
        // The whole course group is hidden when the list is empty, so only the text shows.
        helper.setGone(R.id.group_recommend_course, courses.isEmpty())
        val layout = helper.getViewOrNull<LinearLayout>(R.id.layout_recommend_course)
        // Rows are recycled, so cards left from an earlier item are cleared before new ones are
        // added.
        layout?.removeAllViews()
        for (course in courses) {
            // Inflating against layout without attaching gives the card its parent's layout
            // params; it is added by hand below. If layout is missing, cards are built but never
            // shown.
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_course_message_child, layout, false)
            view.findViewById<ImageDraweeView>(R.id.iv_course_cover).loadImage(course.imgUrl)
            view.findViewById<TextView>(R.id.tv_course_name).text = course.name
            view.findViewById<TextView>(R.id.tv_course_info).text =
                listOfNotNull(course.level, "${course.duration}min", "${course.burn}kcal").joinToString(" · ")
            // Each lambda captures its own course, so a tap reports the card's own course.
            view.setThrottledClickListener { listener.onRecommendCourseClick(course) }
            layout?.addView(view)
        }
        bindContent(helper, item)
    }
}
