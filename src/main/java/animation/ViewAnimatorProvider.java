/*
 * Lets callers get, for any given view, a non-null array of animators to run on it.
 */
package animation;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 针对View的Animator提供接口
 */
public interface ViewAnimatorProvider {
    @NonNull
    Animator[] createAnimators(@NonNull View view);
}
