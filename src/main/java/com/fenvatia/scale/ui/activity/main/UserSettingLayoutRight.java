/*
 * Shows the current user's family in a ListView backed by FamilySlideAdapter, with add-member and
 * guest-mode rows above it. On inflation the panel binds its views, registers with
 * UserChangeNotifier and calls refreshUser. refreshUser records the user and posts a message
 * through UiMessageHandler. handleMessage then colours the guest-mode text, loads the members
 * under the family's parent id, drops the guest account and hands the list to the adapter. A
 * second message code removes a single member's item, and the loading dialog can be shown and
 * hidden around this work.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ly.fastdevelop.util.LogUtil;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.component.LoadingDialog;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.notify.UserChangeNotifier;
import com.fenvatia.scale.service.UserService;
import com.fenvatia.scale.ui.base.UiMessageHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class UserSettingLayoutRight extends BaseSettingLayout
{
    /**
     * Message codes for handleMessage, which matches on the literal values 1 and 2.
     */
    private static final int WHAT_REFRESH_DATA = 1;
    private static final int WHAT_REFRESH_DEL_DATA = 2;
    private LinearLayout addMemberLayout;
    private LinearLayout guestModeLayout;
    private TextView guestModeText;
    private ListView listView;
    private ArrayList<UserBase> userList;
    private FamilySlideAdapter adapter;
    private UserBase currentUser;
    private UserService userService;
    private LoadingDialog loadingDialog;
    private Context context;
    private View.OnClickListener clickListener;
    
    public UserSettingLayoutRight(final Context context) {
        super(context);
        this.userList = new ArrayList<UserBase>();
        this.userService = null;
        // All three constructors set the same fields. One click listener serves both the
        // add-member and guest-mode rows.
        this.clickListener = new SettingClickListener(this);
        this.context = context;
    }
    
    public UserSettingLayoutRight(final Context context, final AttributeSet set) {
        super(context, set);
        this.userList = new ArrayList<UserBase>();
        this.userService = null;
        this.clickListener = new SettingClickListener(this);
        this.context = context;
    }
    
    public UserSettingLayoutRight(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.userList = new ArrayList<UserBase>();
        this.userService = null;
        this.clickListener = new SettingClickListener(this);
        this.context = context;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }
    
    private void initViews() {
        this.addMemberLayout = (LinearLayout)this.findViewById(R.id.tab_slide_addmember);
        this.guestModeLayout = (LinearLayout)this.findViewById(R.id.tab_slide_guestmode);
        this.guestModeText = (TextView)this.findViewById(R.id.text_slide_guestmode);
        this.listView = (ListView)this.findViewById(R.id.list_family_member);
        this.addMemberLayout.setOnClickListener(this.clickListener);
        this.guestModeLayout.setOnClickListener(this.clickListener);
        this.userService = new UserService(this.getContext());
        UserChangeNotifier.getInstance().register(this);
        this.adapter = new FamilySlideAdapter(this.getContext(), this, this.listView);
        this.listView.setAdapter(this.adapter);
        // Passing null makes refreshUser take UserManager's current user, which fills the list at
        // inflation.
        this.refreshUser(null);
    }
    
    public void refreshUser(final UserBase user) {
        this.currentUser = null;
        if (user == null) {
            this.currentUser = UserManager.getInstance().getCurrentUser();
        }
        else {
            this.currentUser = user;
        }
        // The reload is posted through UiMessageHandler with this panel as its target, so
        // handleMessage does the actual list work. message.obj carries the user for the guest
        // check.
        final Message message = new Message();
        message.what = 1;
        message.obj = this.currentUser;
        UiMessageHandler.getInstance().sendMessage(message, this);
    }
    
    public void showLoading(final boolean b) {
        // The dialog is built only on the first call, so the flag passed on later calls is
        // ignored. Failures in show and dismiss are logged, not thrown.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog.Builder(this.context).create(b);
        }
        try {
            this.loadingDialog.show();
        }
        catch (Exception ex) {
            LogUtil.error("" + ex.toString());
        }
    }
    
    public void hideLoading() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog.dismiss();
            }
            catch (Exception ex) {
                LogUtil.error("" + ex.toString());
            }
        }
    }
    
    public void onUserSelected(final int n) {
        if (this.adapter != null) {
            this.adapter.selectUser(n);
        }
    }
    
    public void refreshList(final MemberActionListener listener) {
        if (this.adapter != null) {
            this.adapter.setMemberActionListener(listener);
        }
    }
    
    @Override
    public void onUserStateChanged(final UserBase user, final UserChangeNotifier.ChangeType type) {
        // Only non-null users with an ADD or RESET change refresh the panel; every other change
        // type is ignored.
        if (user != null && (type == UserChangeNotifier.ChangeType.ADD || type == UserChangeNotifier.ChangeType.RESET)) {
            this.refreshUser(user);
        }
    }
    
    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            default: {
                return;
            }
            case 1: {
            	// 88888888 is the guest account id
            	if (((UserBase)message.obj).getUserId() == 88888888) {
                    this.guestModeText.setTextColor(this.getResources().getColor(R.color.tab_slide_text_chexked));
                }
                else {
                    this.guestModeText.setTextColor(this.getResources().getColor(R.color.white));
                }
                // The family is keyed by its parent id: a main account (id 42, puid 0) uses 42,
                // and a member whose puid is 42 also uses 42. This reads the currentUser field,
                // which a later refreshUser may have replaced before the message is handled.
                final int userId = this.currentUser.getUserId();
                int puid = userId;
                if (this.currentUser.getPuid() != 0) {
                    puid = this.currentUser.getPuid();
                }
                this.userList = (ArrayList<UserBase>)this.userService.getFamilyMembers(puid);
                if (this.userList != null) {
                    // Removing through the iterator drops every guest-account entry while walking
                    // the list, without a concurrent-modification error.
                    synchronized (this.userList) {
                        final Iterator<UserBase> iterator = this.userList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getUserId() == 88888888) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // A null result from getFamilyMembers is passed to the adapter as is.
                this.adapter.setUsers(this.userList);
                this.adapter.refresh();
                break;
            }
            case 2: {
                // The removed user is wrapped in a fresh FamilyMemberItem before it is handed to
                // the adapter.
                final UserBase user = (UserBase)message.obj;
                final FamilyMemberItem item = new FamilyMemberItem();
                item.setUser(user);
                LogUtil.debug("NewFamilySlideAdatper", "WHAT_REFRESH_DEL_DATA   removeremove");
                this.adapter.removeItem(item);
                this.adapter.refresh();
                break;
            }
        }
    }
}
