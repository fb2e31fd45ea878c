/*
 * Shows a course difficulty as a row of five icons, the first N drawn with ts_train_level_1 and
 * the rest with ts_train_level_2. The constructor inflates the layout into this view and binds the
 * five ImageView fields. onFinishInflate then puts them into levelViews in order and resets all of
 * them, after which setLevel switches icons starting from the left.
 */
package com.fenvatia.scale.rope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程难度控制器
 */
public class CourseDifficultyLevelView extends FrameLayout {

    @BindView(R.id.iv_level_1)
    ImageView mLevelIv1;
    @BindView(R.id.iv_level_2)
    ImageView mLevelIv2;
    @BindView(R.id.iv_level_3)
    ImageView mLevelIv3;
    @BindView(R.id.iv_level_4)
    ImageView mLevelIv4;
    @BindView(R.id.iv_level_5)
    ImageView mLevelIv5;

    /**
     * Filled only in onFinishInflate, so setLevel must not be called before inflation has
     * finished.
     */
    List<ImageView> levelViews;

    public CourseDifficultyLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rope_course_difficlty_level, this);
        ButterKnife.bind(this);
    }

    private void initLevelViews() {
        levelViews = new ArrayList<>();
        levelViews.add(mLevelIv1);
        levelViews.add(mLevelIv2);
        levelViews.add(mLevelIv3);
        levelViews.add(mLevelIv4);
        levelViews.add(mLevelIv5);

        for (ImageView view : levelViews) {
            view.setImageDrawable(getResources().getDrawable(R.drawable.ts_train_level_2));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLevelViews();
    }

    public void setLevel(int levelNum) {
        // A level of 0 or below changes nothing, and a level above 5 is capped, so setLevel(7)
        // switches all five icons. Only the first levelNum icons are set; the rest keep the
        // drawable they already show.
        if (levelNum <= 0) return;

        if (levelNum >= 5) {
            levelNum = 5;
        }

        for (int i = 0; i < levelNum; i++) {
            levelViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ts_train_level_1));
        }
    }
}
