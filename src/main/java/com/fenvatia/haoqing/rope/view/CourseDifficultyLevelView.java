/*
 * Shows a difficulty rating as a row of five icons. The constructor inflates the layout and keeps
 * the five image views; onFinishInflate puts them in order into levelImages and sets every icon to
 * the level_2 drawable; setLevel later repaints them. setLevel reads levelImages, so it can only
 * be called after inflation has finished.
 */
package com.fenvatia.haoqing.rope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.rope.R;
import com.fenvatia.haoqing.rope.databinding.ViewRopeCourseDifficltyLevelBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseDifficultyLevelView extends FrameLayout {

    public List<ImageView> levelImages;
    public ImageView level1Image;
    public ImageView level2Image;
    public ImageView level3Image;
    public ImageView level4Image;
    public ImageView level5Image;

    public ViewRopeCourseDifficltyLevelBinding binding;

    public CourseDifficultyLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =  LayoutInflater.from(context);
        binding = ViewRopeCourseDifficltyLevelBinding.inflate(inflater, this, true);
        level1Image = binding.ivLevel1;
        level2Image = binding.ivLevel2;
        level3Image = binding.ivLevel3;
        level4Image = binding.ivLevel4;
        level5Image = binding.ivLevel5;
    }

    public void initLevelImages() {
        levelImages = new ArrayList<>();
        levelImages.add(level1Image);
        levelImages.add(level2Image);
        levelImages.add(level3Image);
        levelImages.add(level4Image);
        levelImages.add(level5Image);

        for (ImageView levelImage : levelImages) {
            levelImage.setImageDrawable(getResources().getDrawable(R.drawable.ts_train_level_2));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initLevelImages();
    }

    /**
     * Levels at or below zero leave the icons unchanged, and levels above five are clamped to
     * five. Icons whose index is below level get the level_1 drawable and the rest get level_2;
     * for level 3, icons 0 to 2 get level_1 and icons 3 and 4 get level_2.
     */
    public void setLevel(int level) {
        if (level > 0) {
            if (level >= 5) {
                level = 5;
            }
            for (int i = 0; i < levelImages.size(); i++) {
                levelImages.get(i).setImageDrawable(getResources().getDrawable(i < level ? R.drawable.ts_train_level_1 : R.drawable.ts_train_level_2));
            }
        }
    }
}
