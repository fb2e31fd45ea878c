package profile;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;

import router.ArouterHolder;

/**
 * Opens a user's profile editor (NewOwerEditMemberActivity, route "/account/activity/useredit"),
 * with the extras that screen reads.
 */
public class UserProfileRouter {

    public static final String USER_EDIT_ROUTE = "/account/activity/useredit";

    public static void openProfile(Context context, boolean mainUser, UserBase user, boolean petUser) {
        ArouterHolder.instance()
                .build(USER_EDIT_ROUTE)
                .withBoolean("key_is_main_user", mainUser)
                .withSerializable("key_child_user", user)
                .withBoolean("key_is_pet_user", petUser)
                .navigation(context);
    }
}
