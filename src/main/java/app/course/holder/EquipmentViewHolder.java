/*
 * Adapts the Les Mills equipment holder to BaseViewHolder2: both share one item view, and this
 * class only forwards bind and release to it.
 */
package app.course.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.home.outer.holder.LesmillsCourseEquipmentHolder;

/**
 * The equipment row of the member course list (LesmillsCourseEquipmentHolder on the same item
 * view).
 */
public class EquipmentViewHolder extends BaseViewHolder2<CourseHomeItem> {

    private final LesmillsCourseEquipmentHolder equipment;

    public EquipmentViewHolder(@NonNull View itemView) {
        super(itemView);
        equipment = new LesmillsCourseEquipmentHolder(itemView);
    }

    @Override
    public void bind(CourseHomeItem item) {
        equipment.bind(item);
    }

    @Override
    public void release() {
        // Hands release on to the wrapped holder's recycle, so that holder drops what the row
        // holds.
        equipment.recycle();
    }
}
