/*
 * Builds transition settings for drawables, with static shortcuts that each create a fresh
 * instance and delegate to the matching instance method. Every cross-fade route ends in the same
 * chain. A builder is built into a CrossFadeTransitionFactory, useTransition passes that factory
 * to the inherited transition method, and the same options object is returned for chaining.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.glide2.TransitionOptions;

import transition.CrossFadeTransitionFactory;
import transition.TransitionFactory;

//动画类的配置类
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
    //需要传入对应 的动画工厂 创建配置类
    @NonNull
    public static DrawableTransitionOptions withTransition(@NonNull TransitionFactory<Drawable> transitionFactory) {
        // Takes any TransitionFactory, not only a cross-fade one, and so bypasses the builder
        // chain entirely.
        return new DrawableTransitionOptions().transition(transitionFactory);
    }

    // 直接创建一个配置类 设置默认的 移渐变动画 创建 DrawableTransitionOptions()
    @NonNull
    public static DrawableTransitionOptions withDefaultTransition() {
        return new DrawableTransitionOptions().useDefaultTransition();
    }

    //直接传入一个渐变的时间 设置对应的 渐变动画的 持续时间
    @NonNull
    public static DrawableTransitionOptions withCrossFade(int duration) {
        // For example, withCrossFade(300) makes a Builder with 300, builds a factory from it and
        // sets that factory as the transition.
        return new DrawableTransitionOptions().useCrossFade(duration);// 配置类 设置渐变动画
    }

    @NonNull
    public static DrawableTransitionOptions withTransitionBuilder(
            @NonNull CrossFadeTransitionFactory.Builder builder) {
        return new DrawableTransitionOptions().useTransitionBuilder(builder);
    }

    @NonNull
    public static DrawableTransitionOptions withTransitionObject(
            @NonNull CrossFadeTransitionFactory factory) {
        return new DrawableTransitionOptions().useTransition(factory);
    }

    /** Equivalent to {@link #withDefaultTransition()}. */
    @NonNull
    public DrawableTransitionOptions useDefaultTransition() {
        // A builder created without arguments supplies the cross-fade's default settings.
        return useTransitionBuilder(new CrossFadeTransitionFactory.Builder());
    }

    /** Equivalent to {@link #withCrossFade(int)}. */
    @NonNull
    public DrawableTransitionOptions useCrossFade(int duration) {
        return useTransitionBuilder(new CrossFadeTransitionFactory.Builder(duration));
    }

    /** Equivalent to {@link #withTransitionBuilder(CrossFadeTransitionFactory.Builder)}. */
    @NonNull
    public DrawableTransitionOptions useTransitionBuilder(
            @NonNull CrossFadeTransitionFactory.Builder builder) {
            //通过 CrossFadeTransitionFactory.Builder 的 build 方法 创建 CrossFadeTransitionFactory 调用 useTransition
        return useTransition(builder.build());
    }

    //直接通过CrossFadeTransitionFactory 配置类
    @NonNull
    public DrawableTransitionOptions useTransition(@NonNull CrossFadeTransitionFactory factory) {
        // All the cross-fade variants above end here, so this is the one place where the factory
        // is stored.
        return transition(factory);
    }
}
