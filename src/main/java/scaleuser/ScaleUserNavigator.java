package scaleuser;

import android.app.Activity;

import java.util.ArrayList;

import router.ArouterHolder;

/**
 * Opens the scale's user management (DelUserActivity), where a user frees one of the scale's user
 * slots.
 */
public class ScaleUserNavigator {

    public static final String USER_MANAGE_ROUTE = "/account/activity/deluser";

    /**
     * The scale's user ids and its MAC travel under the keys DelUserActivity reads; the result
     * comes back to the activity with requestCode.
     */
    public static void openUserManage(Activity activity, ArrayList<Integer> userIds, String macNo, int requestCode) {
        ArouterHolder.instance()
                .build(USER_MANAGE_ROUTE)
                .withIntegerArrayList("key_userids", userIds)
                .withString("key_mac", macNo)
                .navigation(activity, requestCode);
    }
}
