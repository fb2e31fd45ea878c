package animation2;

import androidx.annotation.RestrictTo;

/**
 * 仅限库内部使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScope {
}
