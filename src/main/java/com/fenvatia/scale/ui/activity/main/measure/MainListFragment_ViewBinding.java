/*
 * Copies views from an inflated fragment layout into the fields of a MainListFragment, and sends
 * clicks on the new-user task view to the fragment's startTaskJump. The constructor binds each
 * view and the listener. unbind undoes this once and throws if it is called again.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.scale.ui.activity.main.measure.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.guideview.GuideTaskHomeView;

public class MainListFragment_ViewBinding implements Unbinder {
    private MainListFragment target;
    /**
     * Kept only so unbind can remove the click listener. That listener holds the fragment.
     */
    private View newUserTaskView;

    @UiThread
    public MainListFragment_ViewBinding(final MainListFragment mainListFragment, View view) {
        this.target = mainListFragment;
        mainListFragment.mainListRv = Utils.c(view, R.id.main_list_rv, "field 'mainListRv'", RecyclerView.class);
        mainListFragment.titleLayout = Utils.c(view, R.id.main_title, "field 'titleLayout'", MainTitleLayout.class);
        mainListFragment.titleLl = Utils.c(view, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        mainListFragment.activitiesHomeView = Utils.c(view, R.id.activies_view, "field 'activitiesHomeView'", ActivitiesHomeView.class);
        // One view is used twice: it fills the guideTaskHomeView field and it receives the click
        // listener.
        View taskView = Utils.a(view, R.id.iv_new_user_task, "field 'guideTaskHomeView' and method 'startTaskJump'");
        mainListFragment.guideTaskHomeView = Utils.a(taskView, R.id.iv_new_user_task, "field 'guideTaskHomeView'", GuideTaskHomeView.class);
        this.newUserTaskView = taskView;
        // Each click is passed on to startTaskJump with the view that was clicked.
        taskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainListFragment.startTaskJump(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainListFragment mainListFragment = this.target;
        if (mainListFragment != null) {
            // The target is cleared before anything else. A second unbind then finds null and
            // throws instead of clearing again.
            this.target = null;
            mainListFragment.mainListRv = null;
            mainListFragment.titleLayout = null;
            mainListFragment.titleLl = null;
            mainListFragment.activitiesHomeView = null;
            mainListFragment.guideTaskHomeView = null;
            // Removing the listener drops the anonymous listener's reference to the fragment.
            this.newUserTaskView.setOnClickListener(null);
            this.newUserTaskView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
