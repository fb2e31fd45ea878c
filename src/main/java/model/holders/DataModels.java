package model.holders;

/**
 * 数据模型容器
 * <p>
 * Data model container.
 */
public class DataModels {

    /**
     * 空实体类
     */
    public static class EmptyBean {
    }

    /** A medal was worn: the wearer's profile shows it. */
    public static class EmptyBeanF {
    }

    /** Medals were received: the waiting-medals dot clears. */
    public static class EmptyBeanD {
    }

    public static class BlankBean {
    }

    public static class StubBean {
    }

    public static class PlaceholderBean {
    }

    public static class MarkerBean {
    }

    /**
     * 保存两个整数值
     */
    public static class PageCounter {

        /**
         * A plain pair of ints with no validation; both stay 0 until they are set.
         */
        public int first;

        public int second;

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

}
