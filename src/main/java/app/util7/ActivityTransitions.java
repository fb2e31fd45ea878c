/*
 * Maps an integer transition type to a pair of animation resources and applies it to an Activity
 * through overridePendingTransition, which Android honours only when called right after
 * startActivity or finish. Enter types animate the incoming screen while the outgoing one uses
 * no_animation, and exit types do the reverse. The right and left slides, types 3 and 4, animate
 * both screens. applyTransition is the null-guarded entry point and overrideActivityTransition
 * does the lookup.
 */
package app.util7;

import android.app.Activity;

import com.fenvatia.scale.R;

public class ActivityTransitions {
    public static final int TRANSITION_IN_FROM_DOWN = 0;   // 从底部进入
    public static final int TRANSITION_OUT_TO_DOWN = 1;    // 移出到底部
    public static final int TRANSITION_SLIDE_IN_FROM_TOP = 2; // 从顶部滑入
    public static final int TRANSITION_IN_FROM_RIGHT = 3;  // 从右侧进入
    public static final int TRANSITION_IN_FROM_LEFT = 4;   // 从左侧进入
    /**
     * No case in the switch handles 5, so it falls through to the zero pair.
     */
    public static final int TRANSITION_RESERVED = 5;       // 预留
    public static final int TRANSITION_SLIDE_OUT_TO_TOP = 6;  // 滑出到顶部
    public static final int TRANSITION_IN_FROM_DOWN_ALPHA = 7;  // 从底部进入带透明度
    public static final int TRANSITION_OUT_TO_DOWN_ALPHA = 8;  // 移出到底部带透明度
    public static final int TRANSITION_OUT_TO_DOWN_WITH_ALPHA = 9; // 移出到底部带透明度
    public static final int TRANSITION_ALPHA_IN = 10; // 透明度进入
    public static final int TRANSITION_ALPHA_IN_EXIT = 11; // 透明度进入退出
    public static final int TRANSITION_IN_RIGHT = 12;  // 从右侧进入
    public static final int TRANSITION_OUT_RIGHT = 13;    // 向右移出


    /**
     * Does nothing for a null activity; otherwise it is the same as overrideActivityTransition.
     */
    public static void applyTransition(Activity activity, int transitionType) {
        if (activity == null) return;
        overrideActivityTransition(activity, transitionType);
    }

    public static void overrideActivityTransition(Activity activity, int transitionType) {
        // Zero means no animation to overridePendingTransition, so 5 or any value without a case
        // turns the transition animation off rather than keeping the system default.
        int enterAnim = 0;
        int exitAnim = 0;

        switch (transitionType) {
            // enter 同级专场动画
            case TRANSITION_IN_FROM_DOWN:  // 从底部进入
                enterAnim = R.anim.in_from_down;
                exitAnim = R.anim.no_animation;
                break;
            case TRANSITION_IN_FROM_DOWN_ALPHA:  // 从底部进入带透明度
                enterAnim = R.anim.in_from_down_alpha;
                exitAnim = R.anim.no_animation;
                break;
            case TRANSITION_SLIDE_IN_FROM_TOP:  // 从顶部滑入
                enterAnim = R.anim.slide_in_from_top;
                exitAnim = R.anim.no_animation;
                break;
            case TRANSITION_IN_FROM_RIGHT:  // 从右侧进入
                enterAnim = R.anim.in_from_right;
                exitAnim = R.anim.out_to_left;
                break;
            case TRANSITION_IN_FROM_LEFT:  // 从左侧进入
                enterAnim = R.anim.in_from_left;
                exitAnim = R.anim.out_to_right;
                break;
            case TRANSITION_ALPHA_IN:  // 透明度进入
                enterAnim = R.anim.alpha_anim_in;
                exitAnim = R.anim.no_animation;
                break;
            case TRANSITION_IN_RIGHT:  //从右侧进入
                enterAnim = R.anim.in_from_right;
                exitAnim = R.anim.no_animation;
                break;
            // Exit 同级专场动画
            case TRANSITION_OUT_TO_DOWN:  // 移出到底部
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.out_to_down;
                break;
            case TRANSITION_OUT_TO_DOWN_ALPHA:  // 移出到底部带透明度
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.out_to_down_alpha;
                break;
            case TRANSITION_OUT_TO_DOWN_WITH_ALPHA:  // 移出到底部带透明度
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.out_to_down_with_alpha;
                break;
            case TRANSITION_SLIDE_OUT_TO_TOP:  // 滑出到顶部
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.slide_out_to_top;
                break;
            // Type 11 plays alpha_anim_in as the exit animation of the closing screen, while the
            // screen underneath stays still.
            case TRANSITION_ALPHA_IN_EXIT:  // 透明度进入退出
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.alpha_anim_in;
                break;
            case TRANSITION_OUT_RIGHT:  //向右移出
                enterAnim = R.anim.no_animation;
                exitAnim = R.anim.out_to_right;
                break;
        }

        // Has no null check of its own, so direct callers must pass a non-null Activity.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }


}
