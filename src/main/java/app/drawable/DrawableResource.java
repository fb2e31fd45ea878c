/*
 * Holds a decoded Drawable as a resource that hands out fresh copies and prepares the underlying
 * bitmap before drawing. get() serves the drawable to callers. initialize() prepares the bitmap
 * from a BitmapDrawable, or the first frame of a GifDrawable; other drawable types are left as
 * they are.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import app.core.Preconditions2;
import app.gif.GifDrawable;

//图片资源封装解码结果的资源
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    //内部的 资源代表具体的图片或者GIFDrawable 或者 BitmapDrawable 或者 DrawableWrapper
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions2.checkNotNull(drawable);
    }


    @NonNull
    @Override
    public final T get() {
        //拿到内部资源的生成器
//        没有就返回内部的 资源
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
//        通过 资源的生成器 生成新的资源
            return (T) constantState.newDrawable();
        }
    }



    @Override
    public void initialize() {
        // 都是让Bitmap 准备渲染 绘制 只是从 BitmapDrawable 或者 GIFDrawable中拿到的 Bitmap
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
