/*
 * A dialog fragment that shows a fixed success layout without a title bar; creation, teardown and
 * dismissal add nothing to the base behaviour.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinsuccess;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvatia.scale.R;

public class HealthSignInSuccesDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's window gets its content, which
        // happens after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No parent is passed, so the layout's root gets no layout params from a container.
        View view = inflater.inflate(R.layout.health_sign_in_success_dialog, null, false);
        
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
