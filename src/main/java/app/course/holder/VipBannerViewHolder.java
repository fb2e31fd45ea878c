package app.course.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.home.outer.holder.LesmillsCourseColumnHolder;

/**
 * The membership banner row of the member course list (LesmillsCourseColumnHolder on the same item
 * view).
 */
public class VipBannerViewHolder extends BaseViewHolder2<CourseHomeItem> {

    private final LesmillsCourseColumnHolder banner;

    public VipBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        banner = new LesmillsCourseColumnHolder(itemView);
    }

    @Override
    public void bind(CourseHomeItem item) {
        banner.bind(item);
    }

    @Override
    public void release() {
        banner.recycle();
    }
}
