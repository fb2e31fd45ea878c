package com.fenvatia.scale.logic.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The older version's picture chooser (written from the friend circle, whose screens asked their
 * base class's showAppImageDialog for a picture): the system's picture picker opens, and the
 * callback gets the chosen picture's uri as its path. A cancelled pick calls nothing.
 */
public final class ImageLoader {

    /** What the picture is for; MAIQUAN: a friend circle post. */
    public enum ImageType {
        MAIQUAN
    }

    public interface Callback {
        void onImageChosen(String path);
    }

    private static final String TAG = "ImageLoader.pick";

    private ImageLoader() {
    }

    public static void choose(FragmentActivity activity, ImageShareParams params, Callback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** A fragment without a view that asks for one picture and removes itself when answered. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 1;

        Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null
                    && data.getData() != null && callback != null) {
                callback.onImageChosen(data.getData().toString());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
