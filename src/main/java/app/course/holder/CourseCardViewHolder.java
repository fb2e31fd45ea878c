package app.course.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.home.outer.holder.CourseNormalHolder;

/**
 * The full-width course card of the member course list; the card itself is CourseNormalHolder on
 * the same item view. fromSource and fromType pick the entry code the detail screen gets.
 */
public class CourseCardViewHolder extends BaseViewHolder2<CourseHomeItem> {

    private final CourseNormalHolder card;

    public CourseCardViewHolder(@NonNull View itemView) {
        super(itemView);
        card = new CourseNormalHolder(itemView);
    }

    public void setFromSource(String fromSource) {
        card.setSource(fromSource);
    }

    public void setFromType(int fromType) {
        card.setSourceType(fromType);
    }

    @Override
    public void bind(CourseHomeItem item) {
        card.bind(item);
    }

    @Override
    public void release() {
        card.recycle();
    }
}
