/*
 * Subscriber info built from a fixed array of method descriptions, with no parent info; each call
 * to getSubscriberMethods resolves every description to a reflective SubscriberMethod.
 */
package eventbus.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

public class IndexedSubscriberInfo extends AbstractSubscriberInfo {

  public final SubscriberMethodInfo[] methodInfos;

  public IndexedSubscriberInfo(Class subscriberClass, boolean checkSuperclass, SubscriberMethodInfo[] methodInfos) {
    // Passing null as the parent class makes getSuperSubscriberInfo return null.
    super(subscriberClass, null, checkSuperclass);
    this.methodInfos = methodInfos;
  }

  @Override
  public synchronized SubscriberMethod[] getSubscriberMethods() {
    int methodCount = this.methodInfos.length;
    SubscriberMethod[] methods = new SubscriberMethod[methodCount];
    // A new array is built and reflection runs on each call, so results are not cached.
    for (int i = 0; i < methodCount; i++) {
      SubscriberMethodInfo methodInfo = methodInfos[i];
      methods[i] = buildSubscriberMethod(methodInfo.methodName, this.methodInfos[i].eventType, methodInfo.threadMode, this.methodInfos[i].priority, this.methodInfos[i].sticky);
    }
    return methods;
  }
}
