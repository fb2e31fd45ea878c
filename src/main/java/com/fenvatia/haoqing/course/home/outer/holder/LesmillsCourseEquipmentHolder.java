/*
 * Shows a horizontal list of equipment from a List<Equipts> data source, through a
 * CourseEquipmentAdapter rebuilt on each bind. The surrounding layout is made visible once the
 * list is non-empty, and recycle does nothing.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseEquipmentAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.Equipts;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.util.List;


public class LesmillsCourseEquipmentHolder extends AbstCourseHolder<CourseHomeItem> {

    RecyclerView equipmentView;
    LinearLayout equipmentLayout;

    private CourseEquipmentAdapter equipmentAdapter;

    VisitorInterceptType interceptType;

    private List<Equipts> equipments;

    public LesmillsCourseEquipmentHolder(@NonNull View itemView) {
        super(itemView);
        equipmentView = itemView.findViewById(R.id.equipment_course_rv);
        equipmentLayout = itemView.findViewById(R.id.equipment_ll);
    }

    @Override
    public void bind(CourseHomeItem item) {
        // The cast is unchecked, so a data source of another type fails here with a
        // ClassCastException; a null one returns early and leaves the previous list on screen.
        equipments = (List<Equipts>) item.getDataSource();

        if (equipments == null) {
            return;
        }

        updateInterceptType();
        equipmentView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        showEquipments(equipments);
        // The layout is only ever switched to visible here; an empty list leaves it in whatever
        // state the layout file or an earlier bind gave it.
        if (equipments.size() > 0) {
            equipmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recycle() {

    }

    // the visitor account has to confirm a login before going on
    private void updateInterceptType() {
        if (UserManager.getInstance().getUserId() == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    /**
     * Each call replaces the adapter, so the list view never keeps items from a previous bind.
     */
    public void showEquipments(List<Equipts> datas) {
        equipmentAdapter = new CourseEquipmentAdapter(itemView.getContext());
        equipmentAdapter.setItems(datas);
        equipmentView.setAdapter(equipmentAdapter);
    }
}
