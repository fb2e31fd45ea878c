/*
 * Displays a live step count in a single centred text view. Counts arrive by broadcast while the
 * page is started: the receiver is registered in onStart and removed in onStop. Both callbacks
 * pass their count to showSteps, which writes it with the step label.
 */
package com.fenvatia.scale.ui.activity.pedometer;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenvatia.scale.R;
import com.fenvatia.scale.library.pedometer.receiver.StepReceiver;

/**
 * The walk page WalkActivity shows first; it stands nowhere in the sources and is written from that
 * caller: it shows the step count the pedometer service broadcasts (StepReceiver) while the page is
 * visible.
 */
public class WalkFragment extends Fragment {

    /**
     * Null until onCreateView runs, so showSteps skips any count that arrives before then.
     */
    private TextView stepView;

    private final StepReceiver stepReceiver = new StepReceiver() {
        @Override
        public void onStepChanged(int totalStep, int stepChange, int startTime) {
            showSteps(totalStep);
        }

        @Override
        public void onStepCache(int stepCache) {
            // A cached count is shown just like a live total.
            showSteps(stepCache);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        stepView = new TextView(inflater.getContext());
        stepView.setGravity(Gravity.CENTER);
        stepView.setTextSize(32);
        // Shows 0 steps until the first broadcast arrives.
        showSteps(0);
        return stepView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Not exported, so broadcasts from other apps are not delivered.
        ContextCompat.registerReceiver(requireContext(), stepReceiver, stepReceiver.createFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        requireContext().unregisterReceiver(stepReceiver);
        super.onStop();
    }

    private void showSteps(int steps) {
        if (stepView != null) {
            stepView.setText(steps + " " + getString(R.string.step));
        }
    }
}
