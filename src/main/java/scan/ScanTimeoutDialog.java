package scan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.taldalix.databinding.DialogTaldalixBindTimeoutBinding;

import app.dialog.BaseDialogFragment;

/**
 * Full-screen notice that the grip trainer scan found nothing; its one button closes it.
 */
public class ScanTimeoutDialog extends BaseDialogFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        DialogTaldalixBindTimeoutBinding binding = DialogTaldalixBindTimeoutBinding.inflate(inflater);
        binding.tvOk.setOnClickListener(v -> dismiss());
        setFeatureNoTitle();
        return binding.getRoot();
    }
}
