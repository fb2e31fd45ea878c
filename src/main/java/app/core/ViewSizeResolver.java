/*
 * Holds a view's width and height once they are known and hands copies of them to callers of
 * getSize. A ViewSizeTarget built on the view is given this resolver as its callback, and when
 * onSizeReady is called the size is stored and the target is dropped. Until then getSize returns
 * null, and it ignores its target and size arguments.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.glide2.Preloader;
import transition.Transition2;
import v4.PlayChannel;
import v4.ReminderEvaluator;

public class ViewSizeResolver<T> implements Preloader.SizeReadyCallback<T>, PlayChannel {

    public ViewSizeTarget sizeTarget;

    public int[] size;

    public ViewSizeResolver() {
    }

    @Override
    @Nullable
    public int[] getSize(@NonNull T target,int width,int height) {
        // A copy is returned so callers cannot alter the stored size.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    public void attachView(@NonNull View view) {
        // Skipped when a size is already stored or a measurement is still pending, so a second
        // view never replaces the first.
        if (size != null || sizeTarget != null) {
            return ;
        }
        sizeTarget = new ViewSizeTarget(view, this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        this.size = new int[] { width, height };
        sizeTarget = null;
    }

    public ViewSizeResolver(@NonNull View view) {
        sizeTarget = new ViewSizeTarget(view, this);
    }

    public static final class ViewSizeTarget extends ReminderEvaluator<View, Object> {
        public ViewSizeTarget(@NonNull View it,@NonNull PlayChannel sizeReadyCallback) {
            super(it);
            getSize(sizeReadyCallback);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition2<? super Object> transition) {
        }
    }
}
