package messagepush.state

import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean

/**
 * 消息推送页相关状态模型的容器。
 *
 * 统一承载 open id、设置 holder、空状态等模型。
 */
class MessagePushStates {
    /**
     * 消息推送设置对象的包装。
     *
     * @property settingBean 实际的消息推送设置数据。
     */
    class SettingsHolder(
        val settingBean: MessagePushSettingBean
    )

    /**
     * open id 状态的包装。
     *
     * @property enabled 开关标记。
     * @property openId 当前 open id。
     */
    class OpenIdState(
        val enabled: Boolean,
        val openId: String
    )

    /**
     * 空状态占位。
     */
    class EmptyState
}
