/*
 * Static route to the profile editor that hands its arguments to NewOwerEditMemberActivity.start.
 */
package profile;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;

/** Opens a user's profile editor (NewOwerEditMemberActivity). */
public class UserProfileRouter {

    public static void openProfile(Context context, boolean mainUser, UserBase user, boolean petUser) {
        // The arguments are passed through unchanged and in the same order.
        NewOwerEditMemberActivity.start(context, mainUser, user, petUser);
    }
}
