/*
 * Base fragment for the target pages: holds the target type that subclasses fill in and read;
 * onCreate adds only a log line.
 */
package com.fenvatia.haoqing.running.activity.target;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

import timber.log.Timber;

public abstract class BasicTargetFragment extends BaseMVPFragment {
    protected int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("kestrel:EmsSettingActivity onCreateView!" + type);
    }
}
