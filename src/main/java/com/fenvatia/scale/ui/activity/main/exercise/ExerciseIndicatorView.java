/*
 * A tab indicator that inflates its own label-and-bar layout into itself and binds the two child
 * views when constructed. Its position is set by the host fragment's tab updates; it chooses the
 * label text and is read back on click to pick which page to show.
 */
package com.fenvatia.scale.ui.activity.main.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

public class ExerciseIndicatorView extends RelativeLayout {

    @BindView(R.id.tab_name)
    TextView tabname;
    @BindView(R.id.tab_index)
    View tabindicator;
    private int position;

    public ExerciseIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public ExerciseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExerciseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors route here, so the child views exist and are bound however the view
     * is created.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.exercise_home_tab_child, this);
        ButterKnife.bind(this);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Indices 0, 1 and 2 map to the plan, course and run labels; any other value is stored but
     * leaves the text unchanged.
     */
    public void setPosition(int position) {
        this.position = position;
        if (position == 0) {
            tabname.setText(getResources().getString(R.string.plan));
        } else if (position == 1) {
            tabname.setText(getResources().getString(R.string.exercise_course));
        } else if (position == 2) {
            tabname.setText(getResources().getString(R.string.exercise_run));
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
