/*
 * Immutable description of one subscriber handler: method name, event type, thread mode, priority
 * and sticky flag. The shorter constructors fill in defaults.
 */
package eventbus.subscriber;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 定义EventBus调用信息
 */
public class SubscriberMethodInfo {

  public final Class<?> eventType;
  // 订阅的方法名称
  public final String methodName;

  public final ThreadMode threadMode;
  // 优先级
  public final int priority;

  public final boolean sticky;


  public SubscriberMethodInfo(String methodName, Class<?> eventType,
                              ThreadMode threadMode, int priority, boolean sticky) {
    this.methodName = methodName;
    this.threadMode = threadMode;
    this.eventType = eventType;
    this.priority = priority;
    this.sticky = sticky;
  }

  public SubscriberMethodInfo(String methodName, Class<?> eventType) {
    // Defaults: posting thread, priority 0, not sticky; the three-argument constructor keeps the
    // same priority and sticky defaults.
    this(methodName, eventType, ThreadMode.POSTING, 0, false);
  }

  public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
    this(methodName, eventType, threadMode, 0, false);
  }
}
