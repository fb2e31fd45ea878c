/*
 * Combines two required classes and an optional third into one value object whose equality and
 * hash code cover all three, so a pair or triple of types can key a hash-based lookup. The fields
 * are public and can be reset through setFirstAndSecond or setAll, which lets one instance be
 * refilled and reused.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {

    public Class<?> firstClass;

    public Class<?> secondClass;

    public Class<?> thirdClass;

    /**
     * Empty constructor; the classes are set later with setFirstAndSecond or setAll.
     */
    public MultiClassKey() { }

    @Override
    public String toString() {
        // Only the first two classes are printed, so keys that differ only in the third class show
        // the same text.
        return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        setFirstAndSecond(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        setAll(first, second, third);
    }

    public void setFirstAndSecond(@NonNull Class<?> first, @NonNull Class<?> second) {
        setAll(first, second, null);
    }

    public void setAll(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    /**
     * firstClass and secondClass are dereferenced without a null check, so a key built with the
     * empty constructor must be filled before it is compared or hashed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        if (!firstClass.equals(that.firstClass)) return false;
        if (!secondClass.equals(that.secondClass)) return false;
        return Util.bothNullOrEqual(thirdClass, that.thirdClass);
    }

    /**
     * Changing any field after the key is stored in a hash map changes this value, so the entry
     * can no longer be found under that key.
     */
    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }


}
