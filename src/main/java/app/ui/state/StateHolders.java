/*
 * Groups small mutable holders: an empty placeholder and three wrappers for one int count, one
 * boolean and one int value. Each exposes its value both as a public field and through a getter
 * and setter. Nothing notifies on change, so code reading a holder sees a new value only when it
 * reads again.
 */
package app.ui.state;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 状态容器类集合
 */
@StabilityInferred(parameters = 1)
public final class StateHolders {

    /**
     * 空状态 - 用作状态占位符
     */
    @StabilityInferred(parameters = 1)
    public static final class EmptyState {
    }

    /**
     * 计数器状态 - 可变的整数计数
     */
    @StabilityInferred(parameters = 0)
    public static final class CounterState {
        /**
         * The field is public, so writes through it skip setCount; both paths change the same
         * value.
         */
        public int count;

        public CounterState(int initialCount) {
            this.count = initialCount;
        }

        public final int getCount() {
            return count;
        }

        public final void setCount(int newCount) {
            this.count = newCount;
        }
    }

    /**
     * 布尔值状态 - 用于简单的布尔状态
     */
    @StabilityInferred(parameters = 0)
    public static final class BooleanState {
        public boolean value;

        public BooleanState(boolean initialValue) {
            this.value = initialValue;
        }

        public final boolean getValue() {
            return value;
        }

        public final void setValue(boolean newValue) {
            this.value = newValue;
        }
    }

    /**
     * 整数值状态 - 用于简单的整数状态
     */
    @StabilityInferred(parameters = 0)
    public static final class IntValueState {
        public int value;

        public IntValueState(int initialValue) {
            this.value = initialValue;
        }

        public final int getValue() {
            return value;
        }

        public final void setValue(int newValue) {
            this.value = newValue;
        }
    }
}
