package app.alert3;

/**
 * Every callback is a no-op, so subclasses override only what they need.
 */
public abstract class BaseAlertListener<T> {
  public void onCancel(String cancel) {}

  public void onFinish() {}

  public void onMessage(String message) {}

  public void onResult(Object result) {}

  public void onStart() {}

  public void onSuccess(Object response) {}

  public void onFailure(Object error) {}

  public void onError(Object error) {}
}
