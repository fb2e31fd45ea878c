/*
 * Binds the title layout and the recycler view of the topic list screen to the activity's fields,
 * and nulls them again on unbind.
 */
package com.fenvatia.scale.ui.activity.topics.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class TopicsListActivity_ViewBinding implements Unbinder {
    private TopicsListActivity target;

    @UiThread
    public TopicsListActivity_ViewBinding(TopicsListActivity target) {
        // The one-argument form uses the window's decor view as the root, so the lookups search
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicsListActivity target = this.target;
        // unbind may run once; a second call throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTitleLayout = null;
        target.listRv = null;
    }

    @UiThread
    public TopicsListActivity_ViewBinding(TopicsListActivity target, View source) {
        this.target = target;

        // These fields must be set before the activity's init runs, because init uses both without
        // a null check.
        target.mMainTitleLayout = Utils.f(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.listRv = Utils.f(source, R.id.topics_list_rv, "field 'listRv'", RecyclerView.class);
    }
}
