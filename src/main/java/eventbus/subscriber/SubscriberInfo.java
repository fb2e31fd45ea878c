/*
 * Contract for subscriber metadata: the subscriber class, its handler methods, optional parent
 * info, and a superclass-check flag.
 */
package eventbus.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * 定义订阅者接口，获取订阅者的实现
 */
public interface SubscriberInfo {

  Class<?> getSubscriberClass();

  SubscriberMethod[] getSubscriberMethods();
  // 获取父类的EventBus接口
  SubscriberInfo getSuperSubscriberInfo();
  // 是否检查父类
  boolean isCheckSuperclass();
}
