/*
 * Fragment with a three-option sport rate radio group that forwards the chosen option as index 0,
 * 1 or 2 to the TrainSetListener from UserTrainSetActivity. It follows the same pattern as the
 * goal fragment: onCreateView inflates the layout and wires the group, and the listener set
 * through setChangeListener is consulted only when the selection changes.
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

public class TrainSetSportRateFragment  extends AbstractBaseFragment implements RadioGroup.OnCheckedChangeListener{
    private View rootView3;
    private RadioGroup sportGroup;
    private UserTrainSetActivity.TrainSetListener changeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView3 = inflater.inflate(R.layout.fragment_set_train_sport_rate, container, false);
        bindViews();
        return rootView3;
    }

    private void bindViews() {
        sportGroup = (RadioGroup) rootView3.findViewById(R.id.rg_sport);
        sportGroup.setOnCheckedChangeListener(this);
    }

    public void setChangeListener(UserTrainSetActivity.TrainSetListener changeListener){
        this.changeListener = changeListener;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
       // Without a listener the selection is dropped, not queued, so a choice made before
       // setChangeListener is never delivered.
       if(changeListener == null){
           return;
       }

        // For example, checking rb_sport_3 sends 2; ids outside the three buttons, such as -1 from
        // clearCheck, send nothing.
        switch (checkedId){
            case R.id.rb_sport_1:
                changeListener.onSportRateChanged(0);
                break;
            case R.id.rb_sport_2:
                changeListener.onSportRateChanged(1);
                break;
            case R.id.rb_sport_3:
                changeListener.onSportRateChanged(2);
                break;
        }
    }

}
