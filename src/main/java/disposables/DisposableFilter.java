/*
 * Declares three boolean checks, each taking an RxJava Disposable.
 */
package disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableFilter {
  boolean isActive(Disposable disposable);

  boolean isClosed(Disposable disposable);

  boolean isDisposed(Disposable disposable);
}
