/*
 * Base SubscriberInfo that stores a subscriber class, an optional class for a parent
 * SubscriberInfo, and a flag for whether superclasses are checked. Subclasses list their handler
 * methods by name and event type, and this class turns each one into an EventBus SubscriberMethod
 * through reflection. Lookup failures surface as unchecked exceptions, so callers get no checked
 * exception to handle.
 */
package eventbus.subscriber;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 *
 * 抽象类，存储订阅者类的信息
 */
public abstract class AbstractSubscriberInfo implements SubscriberInfo {

  public final Class subscriberClass;

  public final Class<? extends SubscriberInfo> superSubscriberClass;

  public final boolean checkSuperclass;

  public AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo>
      superSubscriberClass, boolean checkSuperclass) {
    this.subscriberClass = subscriberClass;
    this.superSubscriberClass = superSubscriberClass;
    this.checkSuperclass = checkSuperclass;
  }

  @Override
  public Class getSubscriberClass() {
    return subscriberClass;
  }

  @Override
  public boolean isCheckSuperclass() {
    return checkSuperclass;
  }

  @Override
  public SubscriberInfo getSuperSubscriberInfo() {
    // A null superSubscriberClass means there is no parent info, and null is returned.
    if (superSubscriberClass == null) {
      return null;
    }
    try {
      // Each call builds a new instance, so the class needs an accessible no-argument constructor;
      // the two reflection failures are rethrown wrapped in RuntimeException.
      return superSubscriberClass.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  // 创建订阅方法的封装类
  public SubscriberMethod createSubscriberMethod(String
      methodName, Class<?> eventType) {
    // Uses the defaults: posting thread, priority 0, not sticky.
    return buildSubscriberMethod(methodName, eventType,
      ThreadMode.POSTING, 0, false);
  }

  // 创建订阅方法的封装类
  public SubscriberMethod createSubscriberMethodWithMode(String
      methodName, Class<?> eventType, ThreadMode threadMode) {
    return buildSubscriberMethod(methodName, eventType,
      threadMode, 0, false);
  }

  // 通过反射得到订阅方法
  public SubscriberMethod buildSubscriberMethod(String
      methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
    try {
      // getDeclaredMethod finds only methods declared on subscriberClass itself, not inherited
      // ones, and the method must take exactly one parameter of type eventType.
      Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
      return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
    } catch (NoSuchMethodException e) {
      // A renamed or stripped method is reported as EventBusException with the class name in the
      // message.
      throw new EventBusException("Could not find subscriber method in " +
        subscriberClass + ". Maybe a missing ProGuard rule?", e);
    }
  }
}
