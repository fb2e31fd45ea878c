package com.fenvatia.scale.ui.activity.pedometer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenvatia.scale.R;

/**
 * The page WalkActivity.showChangeFragment puts in place of the walk page; it stands nowhere in the
 * sources and is written from that caller: in the pedometer's mode 2 the screen hands its back press
 * here. While this page shows, back brings the walk page again; once it is gone, back closes the
 * screen.
 */
public class WalkChangeFragment extends Fragment {

    private Activity host;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (Activity) context;
    }

    public void goBack() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.walk_fragment, new WalkFragment())
                    .commit();
        } else if (host != null) {
            host.finish();
        }
    }
}
