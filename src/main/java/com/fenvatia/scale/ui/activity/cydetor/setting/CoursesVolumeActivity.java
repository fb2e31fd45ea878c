/*
 * Builds the page in code, a vertical column holding a label and a slider for each of two volumes.
 * Each slider writes every move the user makes straight to MusicSettings through a VolumeStore
 * method reference, so nothing is saved on leaving, and the result code is set up front.
 */
package com.fenvatia.scale.ui.activity.cydetor.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.exercise.ExerciseVideoActivity;

import app.music2.MusicSettings;

/**
 * The older course player's volume page (written from ExerciseVideoActivity, which opens it for a
 * result and, on ExerciseVideoActivity.RESULT_CODE, applies the new volume and goes on): the
 * course voice and the background music, 0-100 each, kept in the program's MusicSettings. Leaving
 * the page answers RESULT_CODE.
 */
public class CoursesVolumeActivity extends FenvatiaBaseActivity {

    private static final String EXTRA_VOLUME = "volume";

    /**
     * Passes the volume the player uses now; onCreate shows it on the voice slider in place of the
     * stored voice volume.
     */
    public static void startActivityForResult(Activity activity, int volume, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CoursesVolumeActivity.class)
                .putExtra(EXTRA_VOLUME, volume), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated by the cast; at density 2.75 this gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // When the extra is missing, getIntExtra falls back to the stored voice volume.
        addSlider(root, R.string.course_action_tip_volume, getIntent().getIntExtra(EXTRA_VOLUME,
                MusicSettings.getVoiceVolume()), MusicSettings::setVoiceVolume);
        addSlider(root, R.string.music, MusicSettings.getBackVolume(), MusicSettings::setBackVolume);
        setContentView(root);
        // Set once before any slider moves, so back or any other exit answers RESULT_CODE with no
        // data intent; the new values live only in MusicSettings.
        setResult(ExerciseVideoActivity.RESULT_CODE);
    }

    /**
     * Lets one slider helper write either volume; addSlider never reads the returned boolean.
     */
    private interface VolumeStore {
        boolean save(int volume);
    }

    private void addSlider(LinearLayout root, int labelRes, int volume, final VolumeStore store) {
        TextView label = new TextView(this);
        label.setText(labelRes);
        root.addView(label);
        SeekBar slider = new SeekBar(this);
        // SeekBar clamps a start value outside 0-100 into that range.
        slider.setMax(100);
        // Set before the listener is attached, so showing the start value saves nothing.
        slider.setProgress(volume);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags save, and each step saves at once rather than on release;
                // programmatic progress changes never reach the store.
                if (fromUser) {
                    store.save(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
