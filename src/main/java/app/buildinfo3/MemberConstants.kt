package app.buildinfo3

/**
 * Member module constants: tab positions and their titles, day limits,
 * API paths and page URLs.
 */
class MemberConstants {
    /**
     * These are const vals, so their values are inlined into callers at compile time; code in
     * other modules keeps old values until it is rebuilt.
     */
    companion object {

        // ========== Tab Position Constants ==========
        const val NO_TAB = -1
        /**
         * Positions run from 0 to 14 with no gaps. A new position needs its own branch in
         * getTabTitle, otherwise it shows as 其他.
         */
        const val TAB_MEMBER_CENTER = 0      //会员中心 (member center)
        const val TAB_MINE = 1               //我的 (mine)
        const val TAB_HOME_AVATAR = 2        //首页头像 (home avatar)
        const val TAB_RECIPE_INTRO = 3       //食谱介绍页
        const val TAB_WEIGHT_GOAL = 4        //体重目标页 (weight goal)
        const val TAB_MEMBER_PLAN = 5
        const val TAB_RECIPE_EXECUTE = 6     //食谱执行
        const val TAB_PLAN_EXECUTE = 7       //计划执行
        const val TAB_FOOD_MATCH = 8
        const val TAB_OPERATION_POSITION = 9 //运营位
        const val TAB_MALL = 10              //商城
        const val TAB_IN_SITE_MESSAGE = 11   //站内信
        const val TAB_COMMUNITY_AVATAR = 12  //社区头像
        const val TAB_COURSE_DETAIL = 13     //课程详情
        const val TAB_SKIN_LIST = 14         //皮肤列表

        /** Title for a tab position; unknown positions map to "其他". */
        fun getTabTitle(tabPosition: Int): String {
            // NO_TAB (-1), negatives and anything above 14 all fall through to the else branch.
            return when (tabPosition) {
                TAB_MEMBER_CENTER -> "会员中心"
                TAB_MINE -> "我的"
                TAB_HOME_AVATAR -> "首页头像"
                TAB_RECIPE_INTRO -> "食谱介绍页"
                TAB_WEIGHT_GOAL -> "体重目标页"
                TAB_MEMBER_PLAN -> "会员计划"
                TAB_RECIPE_EXECUTE -> "食谱执行"
                TAB_PLAN_EXECUTE -> "计划执行"
                TAB_FOOD_MATCH -> "食物搭配"
                TAB_OPERATION_POSITION -> "运营位"
                TAB_MALL -> "商城"
                TAB_IN_SITE_MESSAGE -> "站内信"
                TAB_COMMUNITY_AVATAR -> "社区头像"
                TAB_COURSE_DETAIL -> "课程详情"
                TAB_SKIN_LIST -> "皮肤列表"
                else -> "其他"
            }
        }

        // ========== Tab Count ==========
        const val TAB_COUNT = 3

        /**
         * VipMemberRepository sends PAGE_FIRST as the leading argument of most of its requests, so
         * changing it alters all of them.
         */
        const val PAGE_FIRST = 1

        const val PAGE_SECOND = 1

        const val PAGE_THIRD = 2

        // ========== State/Type Constants ==========
        const val STATE_NONE = -1

        const val STATE_ONE = 1

        const val STATE_TWO = 2

        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3

        const val LEVEL_ONE = 1

        const val LEVEL_TWO = 2

        const val LEVEL_THREE = 3

        const val LEVEL_FOUR = 4

        const val MODE_ONE = 1

        const val MODE_TWO = 2

        // ========== Day Limit Constants ==========
        const val MAX_DAY_OF_MONTH = 31

        /**
         * This is three months of MAX_DAY_OF_MONTH: 3 × 31 = 93, so no three-month span is longer.
         */
        const val DAYS_IN_THREE_MONTHS = 93

        /**
         * This uses leap-year length, so any calendar year fits within it.
         */
        const val DAYS_IN_YEAR = 366

        // ========== Code/Flag Constants ==========
        const val CODE_ONE = 1

        const val CODE_TWO = 2

        const val FLAG_ONE = 1

        const val FLAG_TWO = 1

        const val FLAG_THREE = 1

        // ========== Count Constants ==========
        const val COUNT_TWO = 2

        // ========== API Paths ==========
        /** Product packages API path */
        const val FELLOW_PACKAGES_PATH = "fellow/packages.json"

        /** Fellow item list API path */
        const val PRIVILEGE_FELLOW_ITEMS_PATH = "privilege/fellowItems.json"

        /** Member status API path */
        const val FELLOW_MY_STATUS_PATH = "fellow/my-status.json"

        /** Member order list API path */
        const val ORDER_FELLOW_HISTORY_PATH = "order/fellow-history.json"

        /** Create order API path */
        const val ORDER_CREATE_PATH = "order/create.d"

        /** Verify purchase API path */
        const val ORDER_VERIFY_TRADE_PATH = "order/verifyTrade.d"

        /** Redeem member code API path */
        const val ORDER_REDEEM_PATH = "order/redeem.d"

        // ========== URL Fragments ==========
        /** Member welfare list path */
        const val PRIVILEGE_WAIT_DRAW_WELFARE_PATH = "privilege/wait_draw_welfare.json"

        /** Member welfare receive path */
        const val PRIVILEGE_RECEIVE_WELFARE_PATH = "privilege/receive-welfare.d"

        /** Member recipe introduction page URL */
        const val MEMBER_RECIPE_INTRODUCTION_URL = "https://web.example/activity/memberRecipeIntroduction/?hideNavbar=1"

        /** Member equity page URL prefix */
        const val MEMBER_EQUITY_URL = "https://web.example/activity/memberEquity/?hideNavbar=1&id="

    }
}
