/*
 * Abstract base fragment that logs its mode field when it is created; mode is 0 unless something
 * sets it before onCreate.
 */
package ems;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

import logging.Logger;

public abstract class EmsSettingBaseActivity extends BaseMVPFragment {

    public int mode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("devtag:EmsSettingActivity onCreateView!" + mode);
    }
}
