/*
 * Keeps one app-wide mall manager. It copies the current app user into a MallUserInfo and starts
 * YouzanMallActivity for a URL. getMallUserInfo rebuilds the copy through login3 whenever none is
 * kept or its user id differs from the current user's, so a user switch is picked up on the next
 * read. reset, logout and clear drop the copy. The page openers fall back to the context stored by
 * init when given null, so init must run before such a call.
 */
package app.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.mall.model.MallUserInfo;
import com.fenvatia.haoqing.mall.ui.YouzanMallActivity;

import app.util7.UserInfoUtil;

/**
 * The mall: opens mall pages in YouzanMallActivity and keeps the mall user, taken from the
 * current app user until reset or logout.
 */
public final class MallManager implements com.fenvatia.haoqing.mall.export.YouzanConfig {
    /**
     * Created eagerly when the class loads; there is only ever this one instance.
     */
    private static final MallManager INSTANCE = new MallManager();

    /**
     * The application context, kept so that a static singleton does not hold an activity. It stays
     * null until init runs.
     */
    private Context context;
    private MallUserInfo mallUserInfo;

    private MallManager() {
    }

    public static MallManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized MallUserInfo getMallUserInfo() {
        // Example: the kept copy has user id 5 and the current user is 7, so login3 rebuilds the
        // copy from user 7. A matching id returns the kept copy unchanged.
        if (mallUserInfo == null || mallUserInfo.getUserId() != UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
            login3();
        }
        return mallUserInfo;
    }

    /**
     * Takes the mall user from the current app user.
     */
    public synchronized void login3() {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        MallUserInfo info = new MallUserInfo();
        info.setUserId(user.getUserId());
        info.setNickName(user.getUserName());
        info.setRealName(user.getRealName());
        info.setAvatarUrl(user.getAvatarUrl());
        info.setSex(user.getSex());
        info.setAge(user.getAge());
        // The tokens are copied as they are now. A later token change with the same user id is not
        // seen until a reset or logout followed by another read.
        info.setAccessToken(user.getAccessToken());
        info.setRefreshToken(user.getRefreshToken());
        info.setRandomKey(user.getRandomKey());
        mallUserInfo = info;
    }

    /** A mall user was taken from the app user (login3) and not reset or logged out since. */
    public synchronized boolean isLoggedIn() {
        // Only checks that a copy is kept. Unlike getMallUserInfo, it does not compare the copy
        // with the current user.
        return mallUserInfo != null;
    }

    public synchronized void reset() {
        mallUserInfo = null;
    }

    @Override
    public synchronized void logout() {
        mallUserInfo = null;
    }

    @Override
    public void openPage(Context context, String url, int fromType) {
        Context from = context != null ? context : this.context;
        Intent intent = pageIntent(from, url, fromType);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
        // context, such as the application context.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void openUrl(Context context, String url, int fromType) {
        // openUrl and open both delegate here, so all three open the same activity the same way.
        openPage(context, url, fromType);
    }

    @Override
    public void open(Context context, String url, int fromType) {
        openPage(context, url, fromType);
    }

    @Override
    public MallUserInfo getUserInfo() {
        return getMallUserInfo();
    }

    @Override
    public void clear() {
        reset();
    }

    public void openPageFromActivity(Activity activity, String url, int fromType, int requestCode) {
        // Started for a result, so the answer returns to this activity under requestCode. No
        // new-task flag is added here.
        activity.startActivityForResult(pageIntent(activity, url, fromType), requestCode);
    }

    private static Intent pageIntent(Context context, String url, int fromType) {
        Intent intent = new Intent(context, YouzanMallActivity.class);
        // The URL and fromType travel as intent extras under these two keys.
        intent.putExtra("key_url", url);
        intent.putExtra("key_from_type", fromType);
        return intent;
    }
}
