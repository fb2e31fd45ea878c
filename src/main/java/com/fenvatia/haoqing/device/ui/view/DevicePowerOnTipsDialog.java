package com.fenvatia.haoqing.device.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.device.databinding.DevicePowerOnTipsDialogLayoutBinding;

import galtelin.AppDeviceInfoProvider;

/**
 * Tells the user how to switch the searched kind of device on. "No" closes it; the caller sets
 * what "yes" does.
 */
public class DevicePowerOnTipsDialog extends Dialog {

    private final DevicePowerOnTipsDialogLayoutBinding binding;

    public DevicePowerOnTipsDialog(@NonNull Context context) {
        super(context);
        binding = DevicePowerOnTipsDialogLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.deviceOnTipsNoTv.setOnClickListener(v -> dismiss());
    }

    /** The title names the product group, e.g. the group the search screen looks for. */
    public void setTitleByGroupId(long groupId) {
        binding.deviceOnTipsDialogTitle.setText(getContext().getString(R.string.device_on_tips,
                AppDeviceInfoProvider.INSTANCE.getGroupNameById(groupId)));
    }

    public void setYesBtnListener(View.OnClickListener listener) {
        binding.deviceOnTipsYesTv.setOnClickListener(listener);
    }
}
