package com.fenvatia.haoqing.aiagent.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMediaExtraBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionVideoBean;

import java.util.List;

/**
 * Callbacks for one chat request: start, error, completion or failure, plus writing the messages
 * it produces.
 */
public interface ChatSessionEventListener {
    void onStart();                     // 请求开始
    void onError(int code, @Nullable String error);   // 请求报错
    void onCompleted();                 // 请求成功结束
    void onFailure(@Nullable Throwable throwable);   // 请求失败结束
    /**
     * 先插入用户发送的消息
     * @param sessionId 会话ID
     * @param userId 用户ID
     * @param messageContent 消息内容
     * @param messageType 消息类型
     * @param messageStatus 消息状态
     * @return 新增的 messageId
     */
    long createMessage(long sessionId, long userId, @NonNull String messageContent, int messageType, int messageStatus);

    /**
     * 更新消息内容
     * @param messageId 要更新的消息ID
     * @param messageJsonContent 完整的json字符串
     * @param tips 提示
     */
    void updateMessageContent(long sessionId, long messageId, @NonNull String messageJsonContent,@NonNull String tips);

    /**
     * 发送媒体消息
     *
     * @param sessionId              会话 ID
     * @param messageId              消息 ID
     * @param messageContent         消息内容
     * @param messageType            消息类型
     * @param messageStatus          消息状态
     * @param duration               持续时间
     * @param extraType              附加类型
     * @param videoModel             媒体附加信息，可能为 null
     */
    void sendMediaMessage(long sessionId, long messageId, @NonNull String messageContent, int messageType, int messageStatus, int duration,
                          int extraType, @Nullable AiChatSessionMediaExtraBean videoModel);


    /**
     * 发送视频消息
     *
     * @param groupId    分组id
     * @param userId      用户id
     * @param messageType 视频消息类型
     * @param videos     视频列表
     */
    void sendVideoMessages(long groupId, long userId, long messageType, @Nullable List<AiChatSessionVideoBean> videos);

    // 带默认参数的调用：掩码第 4 位表示 videos 使用默认值 null
    static void sendVideoMessagesWithDefaults(ChatSessionEventListener listener, long groupId, long userId, long messageType, List list, int defaultMask, Object superCaller) {
        // A non-null superCaller marks a super call, which this default-argument bridge cannot
        // route, so it throws instead of sending.
        if (superCaller != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFirstMessage");
        }
        // Bit value 8 marks the fourth argument, videos, as omitted. For example, mask 8 with a
        // non-empty list still sends null. Other bits leave the list unchanged.
        if ((defaultMask & 8) != 0) {
            list = null;
        }
        listener.sendVideoMessages(groupId, userId, messageType, list);
    }

    /**
     * Only forwards to the static bridge above, so both paths apply the same mask and superCaller
     * rules.
     */
    public static final class DefaultMethods {
        public static void sendVideoMessagesDefault(ChatSessionEventListener listener, long groupId, long userId, long messageType, List list, int defaultMask, Object superCaller) {
            ChatSessionEventListener.sendVideoMessagesWithDefaults(listener, groupId, userId, messageType, list, defaultMask, superCaller);
        }
    }
}
