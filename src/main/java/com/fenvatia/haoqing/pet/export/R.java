package com.fenvatia.haoqing.pet.export;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ym_pet_bubble_breakfast_notice;
        public static final int ym_pet_bubble_dinner_notice;
        public static final int ym_pet_bubble_drink_notice;
        public static final int ym_pet_bubble_lunch_notice;
        public static final int ym_pet_bubble_weight_notice;

        static {
            ym_pet_bubble_breakfast_notice = 2131891853;
            ym_pet_bubble_dinner_notice = 2131891854;
            ym_pet_bubble_drink_notice = 2131891855;
            ym_pet_bubble_lunch_notice = 2131891856;
            ym_pet_bubble_weight_notice = 2131891857;
        }
    }
}
