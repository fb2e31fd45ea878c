/*
 * Shows progress through a sequence of training segments with a segmented ProgressView, a
 * current/total index label, a description and an elapsed-time label. setTotalIndex must come
 * first, because it sets totalCount, which every index update divides by, and builds one segment
 * mark per item. nextIndex and resetIndex then move the bar to index * 100 / total. setCurrentTime
 * formats the time for display and stores it for getCurrentTime.
 */
package com.fenvatia.scale.dralerex.main.train.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ProgressView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import timber.log.Timber;
import unnamed.TimeFormatter;

public class RopeV2TrainProgressView extends ConstraintLayout {
    /**
     * Scale of the bar; the segment marks and the current value are expressed on 0 to 100.
     */
    private static final int MAX_PROGRESS = 100;
    private ProgressView progressView;
    private TextView totalDurationText;
    private TextView indexText;
    private TextView descriptionText;

    /**
     * setTotalIndex does not reset this, so a new total keeps the old position until resetIndex is
     * called.
     */
    private int currentIndex = 0;
    private int totalCount;

    private int currentTime = 0;


    public RopeV2TrainProgressView(Context context) {
        super(context);
        initView(context);
    }

    public RopeV2TrainProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RopeV2TrainProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_train_progress_view, this);
        progressView = view.findViewById(R.id.dralerex_train_combination_progressview);
        totalDurationText = view.findViewById(R.id.dralerex_train_combination_total_duration);

        descriptionText = view.findViewById(R.id.dralerex_train_combination_description);

        indexText = view.findViewById(R.id.dralerex_train_combination_current_progress_index);
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    @SuppressLint("SetTextI18n")
    public void resetIndex() {
        currentIndex = 0;
        indexText.setText(currentIndex + "/" + totalCount);
        Timber.e("group:lineProgressView refreshIndex ：" + currentIndex);
        // Divides 100 by totalCount before multiplying, unlike nextIndex; with index 0 the result
        // is 0 either way, but a totalCount of 0 throws ArithmeticException.
        progressView.setCurrentValue(((long) currentIndex) * (MAX_PROGRESS / totalCount)).reset();
    }

    public void setBurnMode(boolean isBurnMode) {
        if (isBurnMode){
            progressView.setProgressColor(ContextCompat.getColor(getContext(),R.color.dralerex_heart_rate_burn_text_color)).reset();
        }else {
            progressView.setProgressColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue)).reset();
        }

    }

    @SuppressLint("SetTextI18n")
    public void setTotalIndex(int total) {
        totalCount = total;
        ArrayList<Long> list = new ArrayList<>();
        // Each mark is placed at (i + 1) * 100 / total, so the last mark is at 100.
        // Total 0 throws.
        for (int i = 0; i < total; i++) {
            // Example: a total of 3 gives marks at 33, 66 and 100.
            list.add((long) (i + 1) * MAX_PROGRESS / total);
        }
        progressView.setSegments(list).setSegmentIndex(-1).setCurrentValue(0L).reset();

        indexText.setText(currentIndex + "/" + totalCount);
        // Multiplying before dividing keeps the value on the marks: with a total of 3, index 2
        // gives 200 / 3 = 66, which is the second mark.
        progressView.setCurrentValue(((long) currentIndex) * MAX_PROGRESS / totalCount).reset();

        totalDurationText.setText("00:00");
    }


    @SuppressLint("SetTextI18n")
    public void nextIndex() {
        // There is no upper bound, so calls past totalCount push the value above 100.
        currentIndex++;
        indexText.setText(currentIndex + "/" + totalCount);
        // Logged at error level through Timber.
        Timber.e("group:lineProgressView refreshIndex ：" + currentIndex);
        progressView.setCurrentValue(((long) currentIndex) * MAX_PROGRESS / totalCount).reset();
    }


    public void setDescription(@NonNull String description) {
        descriptionText.setText(description);
    }


    public void setCurrentTime(int time) {
        totalDurationText.setText(TimeFormatter.formatTime(time));
        // This is the value getCurrentTime returns.
        this.currentTime = time;
    }
}
