/*
 * Wraps an Android AnimatorSet in a chainable builder and adds timed repetition to it. A play
 * method sets one anchor animation. With, after and before calls tie more animators to that anchor
 * through AnimatorSet.Builder. Append calls queue animators that run one after another once the
 * anchor ends. Every start method calls applySequence, which attaches that queue once and
 * registers a RepeatAnimatorListener when repeatCount is not 0. That listener, RepeatTask and
 * their helpers then drive restarts through the static accessors at the end of the wrap. cancel
 * stops both the set and the repeat schedule.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 描述:动画工具类
 */
public class AnimatorUtils {

    /**
     * A single instance shared by every wrap built with the no-argument constructor.
     */
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static TimeInterpolator getDefaultInterpolator() {
        return DEFAULT_INTERPOLATOR;
    }

    public static AnimatorSetWrap createAnimatorSet() {
        return new AnimatorSetWrap();
    }

    public static AnimatorSetWrap createAnimatorSetWith(TimeInterpolator interpolator) {
        return new AnimatorSetWrap(interpolator);
    }

    public static class AnimatorSetWrap {

        /**
         * Duration in milliseconds used by the ...WithDefaultDuration helpers.
         */
        public static final long DEFAULT_DURATION = 300;
        public int getRepeatCount() {
            return repeatCount;
        }

        /**
         * Interpolator given to each animator the wrap builds itself, unless the helper takes an
         * explicit one.
         */
        public TimeInterpolator defaultInterpolator;
        /**
         * Created in the constructor and never reassigned, so the repeat classes can keep reading
         * it through getAnimatorSetOf.
         */
        public AnimatorSet animatorSet;
        /**
         * Set by cancel and cleared by applySequence. RepeatTask and scheduleRepeat check it to
         * stop the repeat schedule, which AnimatorSet.cancel alone does not stop.
         */
        public boolean cancelled;  //是否取消
        /**
         * Set only by playAnimation. The repeat classes read it for visibility checks, for posting
         * restarts and for the detach listener.
         */
        public View view;    //需要添加动画的的view
        /**
         * A positive value is the number of restarts RepeatTask posts. A negative value passes the
         * 0 check in attachRepeatListener but skips RepeatTask's counting, so repeats go on until
         * cancel or until the view is hidden.
         */
        public int repeatCount = 0; //需要重复执行的次数 默认为不重复
        /**
         * Reset to 0 on each start and raised by RepeatTask. With repeatCount 2, the first tick
         * makes it 1 and the second makes it 2 and shuts the scheduler down, so the set plays
         * three times in all.
         */
        public int runCount; //以及执行的次数
        /**
         * Created by scheduleRepeat and set to null by shutdownScheduler.
         */
        public ScheduledExecutorService scheduler;  //实现任务的定时重复
        /**
         * AnimatorSet.Builder methods return the same builder, so every with, after and before
         * call relates to the animator passed to the latest play call.
         */
        public AnimatorSet.Builder builder;

        /**
         * Makes applySequence attach pendingAnimators only on the first start; animators appended
         * after that are not played.
         */
        public boolean sequenceApplied = false;
        /**
         * Animators queued by the append methods, played one after another once the anchor has
         * ended.
         */
        public ArrayList<Animator> pendingAnimators = new ArrayList<>();

        /**
         * 给动画添加监听器
         */
        public AnimatorSetWrap addListener(Animator.AnimatorListener listener) {
            animatorSet.addListener(listener);
            return this;
        }

        public void removeListener(Animator.AnimatorListener listener) {
            animatorSet.removeListener(listener);
        }

        /**
         *取消动画
         */
        public void cancel() {
            //animatorSet执行cancel重复是不会终止的,所以加个flag值
            cancelled = true;
            //shutdown 并将scheduler 置空
            shutdownScheduler();
            animatorSet.cancel();
            //设置重复次数最大
            runCount = Integer.MAX_VALUE;
        }

        //重复调用会抛异常
        public AnimatorSetWrap playAnimation(View view, long duration, Animator.AnimatorListener listener,
                                             TimeInterpolator interpolator, String propertyName, float... values) {
            // This guard covers this method alone; playAnimator and playSet neither check nor set
            // hasPlayed.
            if (hasPlayed) {
                throw new RuntimeException("AnimatorSetWrap.play()方法只能调用一次");
            }

            if (view == null) {
                throw new RuntimeException("view 不能为空");
            }

            hasPlayed = true;
            // Kept for the repeat logic, which reads the view when the set ends and on every tick.
            this.view = view;

            // ObjectAnimator.ofFloat animates the named float property of the view through the
            // given values, for example "alpha" with 0f, 1f.
            Animator animator = ObjectAnimator.ofFloat(view, propertyName, values).setDuration(duration);
            animator.setInterpolator(interpolator);
            if (listener != null) {
                animator.addListener(listener);
            }
            // Drops anything appended before this call, so only appends made after the anchor is
            // set are chained behind it.
            pendingAnimators.clear();
            // The queued sequence and all with, after and before calls hang off this builder, so a
            // play method must run before any of them.
            builder = animatorSet.play(animator);
            return this;
        }

        /**
         * 禁止再添加动画
         */
        public boolean hasPlayed = false;

        /**
         * Sets the anchor without setting view or hasPlayed, so the repeat logic has no view when
         * the set is built this way.
         */
        public AnimatorSetWrap playAnimator(Animator animator) { // 播放一个动画
            builder = animatorSet.play(animator);
            return this;
        }

        public AnimatorSetWrap playWithListener(View view, long duration, Animator.AnimatorListener listener,
                                                String propertyName, float... values) {
            return playAnimation(view, duration, listener, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap playWithDuration(View view, long duration, String propertyName,
                                                float... values) {
            return playAnimation(view, duration, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap playWithDefaultDuration(View view, String propertyName, float... values) {
            return playAnimation(view, DEFAULT_DURATION, null, defaultInterpolator, propertyName, values);
        }

        /**
         * Nests the other wrap's AnimatorSet as the anchor, leaving view and hasPlayed untouched.
         */
        public AnimatorSetWrap playSet(AnimatorSetWrap wrap) { // 播放一个动画集合
            builder = animatorSet.play(wrap.getAnimatorSet());
            return this;
        }

        /**
         * 清空所有监听
         */
        public void clearListeners() {
            animatorSet.removeAllListeners();
        }

        public final AnimatorSet getAnimatorSet() {
            return animatorSet;
        }

        /**
         * 获取该动画集合的所有监听者
         */
        public ArrayList<Animator.AnimatorListener> getListeners() {
            return animatorSet.getListeners();
        }

        /**
         * Read when a start method runs, so it must be set before start to take effect.
         */
        public AnimatorSetWrap setRepeatCount(int repeatCount) { // 设置当前动画集合的重复次数
            this.repeatCount = repeatCount;
            return this;
        }

        /**
         * shutdown 并将scheduler 置空
         */
        public final void shutdownScheduler() {
            // shutdownNow drops queued ticks and interrupts a running one, and the null lets
            // scheduleRepeat create a fresh executor. If shutdownNow throws, the field keeps its
            // old value.
            if (scheduler != null) {
                try {
                    scheduler.shutdownNow();
                    scheduler = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        public void startAnimation() {
            // applySequence must come first so the queued chain and the repeat listener are in
            // place when the set begins.
            applySequence();
            animatorSet.start();
        }

        public void startWithDuration(long duration) {
            applySequence();
            // AnimatorSet.setDuration overrides the duration of every child animation; 500, for
            // example, makes each one last 500 ms whatever it was built with.
            animatorSet.setDuration(duration);
            animatorSet.start();
        }

        public void startWithDelay(long delay) {
            applySequence();
            // The start delay stays on the set, so restarts through AnimatorRestartTask wait for
            // it as well.
            animatorSet.setStartDelay(delay);
            animatorSet.start();
        }

        public AnimatorSetWrap addToSequence(Animator animator) {
            // Only queues the animator; nothing is added to the set until applySequence runs on
            // the first start.
            pendingAnimators.add(animator);
            return this;
        }

        public AnimatorSetWrap appendAnimation(View target, long duration,
                                               Animator.AnimatorListener listener, TimeInterpolator interpolator,
                                               String propertyName, float... values) {
            Animator a = ObjectAnimator.ofFloat(target, propertyName, values).setDuration(duration);
            a.setInterpolator(interpolator);
            if (listener != null) a.addListener(listener);
            addToSequence(a);
            return this;
        }

        public AnimatorSetWrap appendWithListener(View target, long duration,
                                                  Animator.AnimatorListener listener, String propertyName, float... values) {
            return appendAnimation(target, duration, listener, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap appendWithDuration(View target, long duration,
                                                  String propertyName, float... values) {
            return appendAnimation(target, duration, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap appendWithDefaultDuration(View target, String propertyName,
                                                            float... values) {
            return appendAnimation(target, DEFAULT_DURATION, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap appendSet(AnimatorSetWrap wrap) {
            // Queues the other wrap's whole AnimatorSet as a single step of the sequence.
            pendingAnimators.add(wrap.getAnimatorSet());
            return this;
        }


        /**
         * Builder.with starts the given animator together with the anchor.
         */
        public AnimatorSetWrap withAnimator(Animator animator) { // 新的和前面的是相同的
            builder = builder.with(animator);
            return this;
        }

        public AnimatorSetWrap withAnimation(View target, long duration, Animator.AnimatorListener listener, TimeInterpolator interpolator,
                                             String propertyName, float... values) {
            Animator a = ObjectAnimator.ofFloat(target, propertyName, values).setDuration(duration);
            a.setInterpolator(interpolator);
            if (listener != null) a.addListener(listener);
            builder = builder.with(a);
            return this;
        }

        public AnimatorSetWrap withListener(View target, long duration, Animator.AnimatorListener listener,
                                            String propertyName, float... values) {
            return withAnimation(target, duration, listener, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap withDuration(View target, long duration, String propertyName, float... values) {
            return withAnimation(target, duration, null, defaultInterpolator, propertyName, values);
        }

        /**
         * 前后两个相同
         */
        public AnimatorSetWrap withDefaultDuration(View target, String propertyName, float... values) {
            return withAnimation(target, DEFAULT_DURATION, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap withSet(AnimatorSetWrap wrap) {
            builder = builder.with(wrap.getAnimatorSet());
            return this;
        }


        public AnimatorSetWrap afterDelay(long delay) { // 新动画在前一个动画播放一定后之后播放
            // Delays the anchor by this many milliseconds after the set starts. The return value
            // isn't stored because the builder returns itself anyway.
            builder.after(delay);
            return this;
        }


        public AnimatorSetWrap afterAnimator(Animator animator) { // 新动画在前一个动画播放完之后播放
            // The anchor starts only after the given animator ends.
            builder = builder.after(animator);
            return this;
        }

        public AnimatorSetWrap afterAnimation(View target, long duration,
                                              Animator.AnimatorListener listener, TimeInterpolator interpolator, String propertyName, float... values) {
            Animator a = ObjectAnimator.ofFloat(target, propertyName, values).setDuration(duration);
            a.setInterpolator(interpolator);
            if (listener != null) a.addListener(listener);
            builder = builder.after(a);
            return this;
        }

        public AnimatorSetWrap afterWithListener(View target, long duration,
                                                 Animator.AnimatorListener listener, String propertyName, float... values) {
            return afterAnimation(target, duration, listener, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap afterWithDuration(View target, long duration,
                                                 String propertyName, float... values) {
            return afterAnimation(target, duration, null, defaultInterpolator, propertyName, values);
        }

        /**
         * 之动画集合执行完之后再执行新的动画
         *
         * @param target        需要执行动画的view
         * @param propertyName  执行动画的属性名
         * @param values        多个值
         */
        public AnimatorSetWrap afterWithDefaultDuration(View target, String propertyName,
                                                          float... values) {
            return afterAnimation(target, DEFAULT_DURATION, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap afterSet(AnimatorSetWrap wrap) {
            builder = builder.after(wrap.getAnimatorSet());
            return this;
        }

        public AnimatorSetWrap beforeAnimator(Animator animator) {
            // The given animator starts once the anchor ends. Several before calls all start
            // together at that point.
            builder = builder.before(animator);
            return this;
        }

        public AnimatorSetWrap beforeAnimation(View target, long duration,
                                               Animator.AnimatorListener listener, TimeInterpolator interpolator, String propertyName, float... values) {
            Animator a = ObjectAnimator.ofFloat(target, propertyName, values).setDuration(duration);
            a.setInterpolator(interpolator);
            if (listener != null) a.addListener(listener);
            builder = builder.before(a);
            return this;
        }

        public AnimatorSetWrap beforeWithListener(View target, long duration,
                                                  Animator.AnimatorListener listener, String propertyName, float... values) {
            return beforeAnimation(target, duration, listener, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap beforeWithDuration(View target, long duration,
                                                  String propertyName, float... values) {
            return beforeAnimation(target, duration, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap beforeWithDefaultDuration(View target, String propertyName,
                                                            float... values) {
            return beforeAnimation(target, DEFAULT_DURATION, null, defaultInterpolator, propertyName, values);
        }

        public AnimatorSetWrap beforeSet(AnimatorSetWrap wrap) {
            builder = builder.before(wrap.getAnimatorSet());
            return this;
        }

        public final void applySequence() {
            // Clearing the flag lets a cancelled wrap be started again.
            cancelled = false;
            // Runs on every start, so each start resets runCount and adds a new
            // RepeatAnimatorListener when repeats are on.
            attachRepeatListener();
            if (!sequenceApplied) {
                sequenceApplied = true;
                if (pendingAnimators.size() > 0) {
                    AnimatorSet sequence = new AnimatorSet();
                    sequence.playSequentially(pendingAnimators);
                    // builder.before plays the whole sequence after the anchor ends. It needs a
                    // non-null builder, so a play method must have run before anything was
                    // appended and started.
                    builder.before(sequence);
                }
            }
        }


        /**
         * 检查是否需要循环执行
         */
        public final void attachRepeatListener() {
            // Stops any schedule left from an earlier start before restarts are counted again from
            // zero.
            shutdownScheduler();
            runCount = 0;
            // 如果为不重复的动画
            if (repeatCount == 0) {
                return;
            }
            //添加一个AnimatorListener, 当动画执行完之后开始加入定时任务
            animatorSet.addListener(new RepeatAnimatorListener(this));
        }

        /**
         * Each wrap owns the AnimatorSet created here.
         */
        public AnimatorSetWrap(TimeInterpolator interpolator) {
            animatorSet = new AnimatorSet();
            defaultInterpolator = interpolator;
        }

        public AnimatorSetWrap() {
            this(getDefaultInterpolator());
        }

        // 供重复执行的监听器与任务访问内部状态
        public static AnimatorSet getAnimatorSetOf(AnimatorSetWrap wrap) {
            return wrap.animatorSet;
        }

        public static View getViewOf(AnimatorSetWrap wrap) {
            return wrap.view;
        }

        public static boolean isCancelledOf(AnimatorSetWrap wrap) {
            return wrap.cancelled;
        }

        public static void shutdownSchedulerOf(AnimatorSetWrap wrap) {
            wrap.shutdownScheduler();
        }

        public static ScheduledExecutorService getSchedulerOf(AnimatorSetWrap wrap) {
            return wrap.scheduler;
        }

        public static ScheduledExecutorService setSchedulerOf(AnimatorSetWrap wrap, ScheduledExecutorService scheduler) {
            wrap.scheduler = scheduler;
            return scheduler;
        }

        public static int getRepeatCountOf(AnimatorSetWrap wrap) {
            return wrap.repeatCount;
        }

        public static int getRunCountOf(AnimatorSetWrap wrap) {
            return wrap.runCount;
        }

        public static int incrementRunCountOf(AnimatorSetWrap wrap) {
            // Post-increment returns the count before adding one; RepeatTask ignores the return
            // value and reads the field again.
            return wrap.runCount++;
        }

    }


    /**
     * view 是否可见, 并且显示在屏幕上
     */
    public static boolean isViewVisible(View view) {
        if (view != null) {
            // isShown also requires every ancestor to be visible and the view to be attached, so a
            // view inside a gone parent counts as not visible.
            return view.getWindowVisibility() == View.VISIBLE && view.getVisibility() == View.VISIBLE && view.isShown();
        }
        // A null view counts as not visible.
        return false;
    }
}
