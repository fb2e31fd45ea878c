package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import io.reactivex.Observable;

import android.content.Context;

import app.registry.ServiceRegistry;
import app.storage.DatabaseConfig;
import app.util7.UserInfoUtil;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.httpmanager.service.MessageCenterNetService;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import events.AppEventTypes;

import io.reactivex.functions.Function;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

public class MessageCenterRepository extends BaseModel {

    public final static String LAST_GET_MESSAGE_TIME_KEY = "last_get_message_time";

    public Observable<Boolean> updateMessage(Context context, MessageCenterTable table) {
        return getDatabase(context, MessageCenterDao.class).update(table);
    }

    /**
     * Fetches messages newer than this user's saved sync time, stores them and returns them. A
     * failed request or no new messages gives an empty list.
     */
    public Observable<List<MessageCenterTable>> syncMessages(final Context context) {
        // The key is the constant plus the user id, so user 1234 reads
        // "last_get_message_time1234". Each account keeps its own sync point.
        String lastTime = ServiceRegistry.getInstance().getPreferences().getStr(LAST_GET_MESSAGE_TIME_KEY + UserInfoUtil.getInstance().getCurrentUser().getUserId());
        if (StringUtil.isEmpty(lastTime)) {
            // Used when no time was ever saved for this user.
            lastTime = "0";
        }
        // Both the request and the mapping below, with inserts and the preference write, run on
        // the scheduler from obtainIoThread().
        return getRetrofitService(MessageCenterNetService.class)
                .getMessage(lastTime)
                .subscribeOn(obtainIoThread())
                .observeOn(obtainIoThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<List<MessageCenterTable>>>() {
                    @Override
                    public HttpResponse<List<MessageCenterTable>> apply(Throwable throwable) throws Exception {
                        // A failed request becomes an empty response so the stream does not error.
                        // The map below then returns an empty list.
                        return new HttpResponse<>();
                    }
                })
                .map(new Function<HttpResponse<List<MessageCenterTable>>, List<MessageCenterTable>>() {
                    @Override
                    public List<MessageCenterTable> apply(HttpResponse<List<MessageCenterTable>> listHttpResponse) throws Exception {
                        if (listHttpResponse.getData() != null &&
                                listHttpResponse.getData().size() > 0) {
                            MessageCenterDao dao = getDatabase(context, MessageCenterDao.class);
                            ArrayList<MessageCenterTable.WeightInfoBean> listBestWeight = new ArrayList<>();

                            final int messageCount = listHttpResponse.getData().size();
                            for (int i = 0; i < messageCount; i++) {
                                MessageCenterTable messageCenterTable = listHttpResponse.getData().get(i);
                                // Stamped with the current user so later reads filtered by userId
                                // find these rows.
                                messageCenterTable.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
                                // 需要更新的体重标记加入到更新list中
                                if (messageCenterTable.getType() == 4) {
                                    if (messageCenterTable.getWeightMessageType() == 0) {
                                        MessageCenterTable.WeightInfoBean weightInfoBean = messageCenterTable.getWeightInfoBean();
                                        if (weightInfoBean != null) {
                                            // Records with zero fat are left out of the update
                                            // list.
                                            if (weightInfoBean.getFat() > 0) {
                                                listBestWeight.add(weightInfoBean);
                                            }
                                        }
                                    }
                                }
                                dao.insert(messageCenterTable).subscribe();
                            }
                            // Called once after the loop with every collected record. The list may
                            // be empty.
                            new WeightInfoService(BaseApplication.mContext).updateWeightInfos(listBestWeight);

                            // The event carries the number of messages in this batch, not a total.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.ShowMeMessageRedDotEvent(messageCount));
                            // Saved in seconds, e.g. 5000 ms becomes "5", and only when at least
                            // one message arrived. Failed or empty syncs keep the old time, so the
                            // next call asks from the same point.
                            ServiceRegistry.getInstance().getPreferences().putStr(LAST_GET_MESSAGE_TIME_KEY + UserInfoUtil.getInstance().getCurrentUser().getUserId(),
                                    (System.currentTimeMillis() / 1000) + "");
                            return listHttpResponse.getData();
                        }
                        return new ArrayList<MessageCenterTable>();
                    }
                });
    }

    /**
     * 数据表读取 根据类型查询
     *
     * @param type    整型数组
     */
    public Observable<List<MessageCenterTable>> getMessagesByType(Context context, int[] type) {
        // A type of {1,2,3} becomes "(1,2,3)" for the DAO's in clause. An empty array gives "()".
        MessageCenterDao dao = getDatabase(context, MessageCenterDao.class);
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        StringBuilder selectionType = new StringBuilder();
        selectionType.append("(");
        for (int i = 0; i < type.length; i++) {
            selectionType.append(type[i]);
            if (i != type.length - 1) {
                selectionType.append(",");
            }
        }
        selectionType.append(")");
        return dao.getMessages(userId, selectionType.toString());
    }

    /**
     * 数据表读取 根据类型查询未读消息
     *
     * @param type    整型数组
     */
    public Observable<List<MessageCenterTable>> getUnreadMessagesByType(Context context, int[] type) {
        // Builds the same "(1,2,3)" list as getMessagesByType.
        MessageCenterDao dao = getDatabase(context, MessageCenterDao.class);
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();

        // 构建类型查询字符串
        StringBuilder selectionType = new StringBuilder();
        selectionType.append("(");
        for (int i = 0; i < type.length; i++) {
            selectionType.append(type[i]);
            if (i != type.length - 1) {
                selectionType.append(",");
            }
        }
        selectionType.append(")");
        return dao.getUnreadMessages(userId, selectionType.toString());
    }

    /**
     * 更新标记消息为已读
     */
    public Observable<Boolean> markMessagesAsRead(Context context, int[] type) {
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();

        // 构建类型查询字符串
        StringBuilder selectionType = new StringBuilder();
        selectionType.append("(");
        for (int i = 0; i < type.length; i++) {
            selectionType.append(type[i]);
            if (i != type.length - 1) {
                selectionType.append(",");
            }
        }
        selectionType.append(")");
        final String where = "c_01 = " + userId + " and c_06 in " + selectionType;
        int updateResult = 0;
        try {
            // The update runs during this call, before anything observes the returned value.
            updateResult = DatabaseConfig.getInstance(context).getTableDao(MessageCenterTable.class).updateRaw("UPDATE table_60 set c_13 = 1 where " + where);

        } catch (SQLException e) {
            // An SQLException leaves updateResult at 0, so the caller sees false rather than an
            // error.
            e.printStackTrace();
        }

        // True only when at least one row matched the user and types.
        return Observable.just(updateResult > 0);
    }

    public Observable<Boolean> deleteMessage(Context context, MessageCenterTable table) {
        return getDatabase(context, MessageCenterDao.class).delete(table);
    }

}
