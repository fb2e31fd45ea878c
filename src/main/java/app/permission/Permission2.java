/*
 * Holds the outcome of a runtime permission request: a name, whether it was granted, and whether a
 * rationale should be shown. The list constructor folds several results into one. It joins the
 * names with ", ", requires every result to be granted, and sets the rationale flag if any result
 * has it. Each fold runs a blocking RxJava stream over the list on the calling thread. equals and
 * hashCode use all three fields, so two folded results with the same names in the same order and
 * the same flags are equal.
 */
package app.permission;

import io.reactivex.Observable;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class Permission2 {
    /**
     * 权限名
     */
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    /**
     * Defaults shouldShowRationale to false.
     */
    public Permission2(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission2(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }


    /**
     * Example: [a granted, no rationale] and [b denied, rationale] give name "a, b", granted false
     * and shouldShowRationale true. An empty list gives granted true, because all() over nothing
     * emits true, and shouldShowRationale false, because any() over nothing emits false.
     */
    public Permission2(List<Permission2> permissions) {
        this.name = joinNames(permissions);
        this.granted = allGranted(permissions);
        this.shouldShowRationale = anyShouldShowRationale(permissions);
    }

    /**
     * all() stops at the first denied item and yields false; blockingGet waits for that single
     * answer.
     */
    public final Boolean allGranted(List<Permission2> permissions) {
        return Observable.fromIterable(permissions)
                .all(new Predicate<Permission2>() {
                    @Override
                    public boolean test(Permission2 permission) throws Exception {
                        return permission.granted;
                    }
                })
                .blockingGet();
    }

    /**
     * 组合多个权限的名称
     */
    public final String joinNames(List<Permission2> permissions) {
        // Names keep list order. A separator is written only once the builder already holds text,
        // so two names give "a, b" with no leading comma.
        StringBuilder builder = Observable.fromIterable(permissions)
                .map(new Function<Permission2, String>() {
                    @Override
                    public String apply(Permission2 permission) throws Exception {
                        return permission.name;
                    }
                })
                .collectInto(new StringBuilder(), new BiConsumer<StringBuilder, String>() {
                    @Override
                    public void accept(StringBuilder builder, String name) throws Exception {
                        if (builder.length() == 0) {
                            builder.append(name);
                        } else {
                            builder.append(", ").append(name);
                        }
                    }
                })
                .blockingGet();
        return builder.toString();
    }

    /**
     * any() stops at the first item whose rationale flag is set.
     */
    public final Boolean anyShouldShowRationale(List<Permission2> permissions) {
        return Observable.fromIterable(permissions)
                .any(new Predicate<Permission2>() {
                    @Override
                    public boolean test(Permission2 permission) throws Exception {
                        return permission.shouldShowRationale;
                    }
                })
                .blockingGet();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission2 that = (Permission2) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // name is dereferenced here, so equality assumes a non-null name on this side.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, using multiplier 31, so equal objects
        // get equal hashes.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
