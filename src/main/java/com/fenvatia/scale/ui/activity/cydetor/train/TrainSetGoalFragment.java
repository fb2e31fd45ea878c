/*
 * Fragment that shows a two-option goal radio group and forwards each choice to the
 * TrainSetListener from UserTrainSetActivity as index 0 or 1. onCreateView inflates the layout and
 * wires the group. The listener is injected through setChangeListener and is read only when the
 * selection changes, so it may be set after the view exists.
 */
package com.fenvatia.scale.ui.activity.cydetor.train;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;

public class TrainSetGoalFragment extends AbstractBaseFragment implements RadioGroup.OnCheckedChangeListener{
    private View rootView2;
    private RadioGroup goalGroup;
    private UserTrainSetActivity.TrainSetListener changeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView2 = inflater.inflate(R.layout.fragment_set_train_goal, container, false);
        bindViews();
        return rootView2;
    }

    private void bindViews() {
        goalGroup = (RadioGroup) rootView2.findViewById(R.id.rg_goal);
        goalGroup.setOnCheckedChangeListener(this);
    }

    public void setChangeListener(UserTrainSetActivity.TrainSetListener changeListener){
        this.changeListener = changeListener;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reports the change to the GrowingIO analytics agent before the selection is handled.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // rb_goal_1 maps to 0 and rb_goal_2 to 1; any other id, such as -1 after the group is
        // cleared, is ignored.
        switch (checkedId){
            case R.id.rb_goal_1:
                if(changeListener != null) {
                    changeListener.onGoalChanged(0);
                }
                break;
            case R.id.rb_goal_2:
                if(changeListener != null) {
                    changeListener.onGoalChanged(1);
                }
                break;
        }
    }
}
