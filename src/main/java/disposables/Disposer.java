/*
 * Lambda-friendly callback that takes one RxJava Disposable and returns nothing.
 */
package disposables;

import io.reactivex.disposables.Disposable;

@FunctionalInterface
public interface Disposer {
  void dispose(Disposable disposable);
}
