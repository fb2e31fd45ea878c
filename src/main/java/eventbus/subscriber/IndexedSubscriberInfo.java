package eventbus.subscriber;

import qf0.n;

public class IndexedSubscriberInfo extends AbstractSubscriberInfo {

  public final SubscriberMethodInfo[] methodInfos;

  public IndexedSubscriberInfo(Class subscriberClass, boolean checkSuperclass, SubscriberMethodInfo[] methodInfos) {
    // Always passes null as the super class, so getSuperSubscriberInfo returns null for this type.
    super(subscriberClass, null, checkSuperclass);
    this.methodInfos = methodInfos;
  }

  @Override
  public synchronized n[] getSubscriberMethods() {
    int methodCount = this.methodInfos.length;
    n[] methods = new n[methodCount];
    for (int i = 0; i < methodCount; i++) {
      SubscriberMethodInfo methodInfo = methodInfos[i];
      methods[i] = buildSubscriberMethod(methodInfo.methodName, this.methodInfos[i].eventType, methodInfo.threadMode, this.methodInfos[i].priority, this.methodInfos[i].sticky);
    }
    return methods;
  }
}
