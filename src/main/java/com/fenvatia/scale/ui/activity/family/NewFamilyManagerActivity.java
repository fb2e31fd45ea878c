/*
 * Shows the family members in a grid. Loading is queued as a 500 ms delayed message; handleMessage
 * fetches the family from FamilyMemberDao by head-user ID, removes the 88888888 entry, and appends
 * two placeholder tiles before passing the list to FamilyAdapter. A second message type hands a
 * user to MemberRefresher. The header button toggles the adapter's edit mode. A popup is shown for
 * non-VIP users when the list holds more than three entries.
 */
package com.fenvatia.scale.ui.activity.family;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.log.DebugLog;
import com.fenvatia.scale.data.FamilyMemberDao;
import com.fenvatia.scale.logic.analytics.event.EventTracker;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.AppExecutor;
import com.fenvatia.scale.ui.activity.main.MemberRefresher;
import com.fenvatia.scale.ui.popup.DialogContent;
import com.fenvatia.scale.ui.popup.PopupShower;
import com.fenvatia.scale.ui.popup.PopupContext;
import com.fenvatia.scale.ui.adapter.FamilyAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.vip.VipManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewFamilyManagerActivity extends FenvatiaBaseActivity implements AppExecutor.OnMessageListener {

  private final static String TAG = NewFamilyManagerActivity.class.getSimpleName();
  private final static int WHAT_LOAD_DATA = 1;   //初始化数据
  private final static int WHAT_REFRESH_DEL_DATA = 2;   //删除缓存数据

  private GridView gridView;
  private TextView editButton;

  private FamilyAdapter adapter;
  /**
   * Replaced on each load by the DAO list plus the two placeholder entries.
   */
  private ArrayList<UserBase> members = new ArrayList<UserBase>();
  private FamilyMemberDao familyManager = null;
  private UserBase currentUser;
  private List<Integer> icons = null;
  private List<String> labels = null;
  private Boolean isEditMode = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.newfamilymanager);

    initViews();

  }

  private void initViews() {
    gridView = (GridView) findViewById(R.id.grid_view);
    editButton = (TextView) findViewById(R.id.rightText);
    editButton.setOnClickListener(editClickListener);
    this.familyManager = new FamilyMemberDao(NewFamilyManagerActivity.this);
    adapter = new FamilyAdapter(getApplicationContext(), NewFamilyManagerActivity.this);
    gridView.setAdapter(adapter);
    initData(null);
  }

  private void showAloneDialog() {

    // The count includes the two placeholders appended in handleMessage before this runs 200 ms
    // later. So two real members give 4 entries and the popup shows for a non-VIP user.
    if (VipManager.isVip()|| members.size() <= 3) {
      return;
    } else {

      DialogContent content = new DialogContent();
      content.setTitle(getString(R.string.alone_title));
      content.setMessage(getString(R.string.alone_prompt));
      content.setIcons(icons);
      content.setLabels(labels);
      content.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
      PopupContext context = new PopupContext(NewFamilyManagerActivity.this);
      PopupShower shower = new PopupShower(context);
      shower.show(content);
    }

  }

  public void initData(UserBase tUser) {
    currentUser = null;
    // A null argument means the current user is fetched from UserManager.
    if (tUser == null) {
      currentUser = UserManager.getInstance().getCurrentUser();
    } else {
      currentUser = tUser;
    }

    Message message = new Message();
    message.what = WHAT_LOAD_DATA;
    message.obj = currentUser;
    // Delivered to handleMessage after 500 ms, with the chosen user carried in obj.
    AppExecutor.getInstance().sendMessage(message, 500, this);

    // 设置提示信息
    icons = new ArrayList<Integer>();
    // icons and labels supply the popup's single icon and label, which showAloneDialog passes into
    // DialogContent.
    icons.add(R.drawable.alone_me_family);
    labels = new ArrayList<String>();
    labels.add(getString(R.string.reportbtn));
  }

  private View.OnClickListener editClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      AppExecutor.getInstance().postDelayed(new Runnable() {

        @Override
        public void run() {
          EventTracker.trackEvent("c_set_family_edit");
          if (v.getId() == R.id.rightText) {
            // Toggles edit mode and flips the button text between complete and edit. The adapter
            // is told the new mode.
            isEditMode = !isEditMode;
            if(isEditMode) {
              editButton.setText(getString(R.string.btnComplete));
            } else {
              editButton.setText(getString(R.string.menberEdit));
            }
            adapter.setEditMode(isEditMode);
          }

        }
      }, 0);

    }
  };

  @Override
  public void onDestroy() {
    hideLoadDialog();
    super.onDestroy();
  }

  @Override
  public void preMessage(Message msg) {

  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case WHAT_LOAD_DATA:    //获取缓存数据

        final UserBase muser = (UserBase) msg.obj;
        int userId = muser.getUserId();
        int pUserId = muser.getPUId();
        // A parent ID of 0 marks the family head, so its own ID keys the lookup. For example, user
        // 42 with PUId 0 queries family 42.
        pUserId = pUserId == 0 ? userId : pUserId;

        members = (ArrayList<UserBase>) this.familyManager.getFamilyMembers(pUserId);
        // A null list returns early, leaving the adapter and the popup untouched.
        if (members == null) {
          return;
        }

        if (members != null) {
          synchronized (members) {
            Iterator<UserBase> it = members.iterator();
            // Iterator.remove drops every entry with ID 88888888 without breaking the iteration.
            while (it.hasNext()) {
              UserBase t_muser = it.next();
              if (t_muser.getUserId() == 88888888) {
                it.remove();
              }
            }
          }
        }

        AppExecutor.getInstance().postDelayed(new Runnable() {
          @Override
          public void run() {
            showAloneDialog();
          }
        }, 200);

        // Checked before the placeholders are added, so the edit button is hidden when exactly one
        // real member remains.
        if (members.size() == 1) {
          editButton.setVisibility(View.GONE);
        }

        // 添加成员项
        UserBase addItem = new UserBase();
        // Both placeholders use userId -1 and are appended after the real members, so they sit at
        // the end of the list.
        addItem.setRealName(getResources().getString(R.string.menberItemAdd));
        addItem.setRelevanceName((short) 0);
        addItem.setAvatarUrl("");
        addItem.setSex((short) 1);
        addItem.setUserId(-1);
        members.add(addItem);

        // 游客
        UserBase guestItem = new UserBase();
        guestItem.setRealName(getResources().getString(R.string.menberItemGust));
        guestItem.setRelevanceName((short) 0);
        guestItem.setAvatarUrl("");
        guestItem.setSex((short) 1);
        guestItem.setUserId(-1);
        members.add(guestItem);


        adapter.setMembers(members);

        break;

      case WHAT_REFRESH_DEL_DATA:

        UserBase  tUser = (UserBase) msg.obj;
        // Passes the user carried in the message to MemberRefresher.
        MemberRefresher refresher = new MemberRefresher();
        refresher.refresh(tUser);

        DebugLog.i("NewFamilyAdatper", "WHAT_REFRESH_DEL_DATA   removeremove");

        break;
    }
  }

}
