/*
 * Looks up the four views of a topic course row inside a given root view by resource ID and
 * assigns them to the holder's fields. unbind nulls them again. Each lookup passes Utils.f the ID,
 * a label naming the field and the expected view class.
 */
package com.fenvatia.scale.ui.activity.topics.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class TopicsListHolder_ViewBinding implements Unbinder {
    private TopicsListHolder target;

    @UiThread
    public TopicsListHolder_ViewBinding(TopicsListHolder target, View source) {
        this.target = target;

        // These assignments must finish before the holder's bindData runs, because bindData uses
        // all four fields without a null check.
        target.courseImg = Utils.f(source, R.id.topic_course_item_img, "field 'courseImg'", ImageDraweeView.class);
        target.nameTv = Utils.f(source, R.id.topic_course_item_name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.f(source, R.id.topic_course_item_desc_tv, "field 'descTv'", TextView.class);
        target.itemView = Utils.f(source, R.id.topics_item_view, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicsListHolder target = this.target;
        // unbind may run once per binding; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the repeat check above fire on any later
        // call.
        this.target = null;

        target.courseImg = null;
        target.nameTv = null;
        target.descTv = null;
        target.itemView = null;
    }
}
