/*
 * Looks up the subscriber info registered for a given subscriber class.
 */
package eventbus.subscriber;

public interface SubscriberInfoIndex {

  // 根据类获取订阅信息
  SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
