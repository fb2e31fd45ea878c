/*
 * Shows the newest-course section. bind takes the item's list of NewList entries, sets a
 * horizontal layout manager, attaches a fresh CourseNewAdapter and makes the section container
 * visible when the list has entries. Before binding it refreshes visitorIntercept from the stored
 * user id. A null data source makes bind return without touching any view.
 */
package app.course.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseNewAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.NewList;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.util.List;

import app.util7.UserInfoUtil;
import org.jetbrains.annotations.NotNull;

/**
 * 描述：最新课程
 */


public class CourseNewHolder extends BaseViewHolder2<CourseHomeItem> {

    public RecyclerView recyclerView;

    public VisitorInterceptType visitorIntercept;

    public CourseNewAdapter newAdapter;

    public List<NewList> newCourses;

    /**
     * Only ever switched to VISIBLE here, so an empty list leaves the container's visibility as it
     * was.
     */
    public LinearLayout newLayout;
    
    public CourseNewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.new_course_rv);
        newLayout = itemView.findViewById(R.id.new_ll);
    }

    @Override
    public void release() {

    }

    /**
     * LOGIN_CONFIRM_INTERCEPT is chosen only for the one fixed uid; every other stored id gets
     * NOT_INTERCEPT.
     */
    private void checkVisitorIntercept() {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            visitorIntercept = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            visitorIntercept = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    @Override
    public void bind(CourseHomeItem obj) {
        newCourses = (List<NewList>) obj.getDataSource();
        if (newCourses == null) {
            return;
        }
        checkVisitorIntercept();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bindNewCourses(newCourses);

        if (newCourses.size() > 0) {
            newLayout.setVisibility(View.VISIBLE);
        }
    }

    public void bindNewCourses(List<NewList> array) {
        newAdapter = new CourseNewAdapter(itemView.getContext());
        // Passes the fixed value 1021 to the adapter with the items; what that value controls is
        // decided inside CourseNewAdapter.
        newAdapter.setItems(array, 1021);
        recyclerView.setAdapter(newAdapter);
    }
}
