/*
 * Groups route path strings by feature area in nested classes, read as
 * ARouterConstant.Order.ORDER_DETAIL and so on. Most groups build each path by joining a private
 * base prefix to a suffix, while others spell out whole literals. Every value is a compile-time
 * constant, so callers inline the string, and a changed value reaches other compiled code only
 * after that code is rebuilt. Type_All instead holds short type words with no slashes.
 */
package com.qualeza.latte.config;

/**
 * 路由常量
 */
public class ARouterConstant {

    /**
     * Non-static inner classes may declare these static fields only because they are constant
     * variables; each prefix stays private and only the joined paths are public.
     */
    public class Search {
        private static final String SEARCH_BASE = "/pages/search/";
        public static final String SEARCH_SEARCH = SEARCH_BASE + "search";
        /**
         * The pieces are joined at compile time into "/pages/search/searchsearch/article".
         */
        public static final String SEARCH_ARTICLE_SEARCH = SEARCH_BASE + "searchsearch"+"/article";

    }

    public class Guide {
        /**
         * The prefix starts with "/page", not "/pages" as in Search, and ends without a slash, so
         * a suffix lacking one joins straight onto "guide".
         */
        private static final String GUIDE_BASE = "/page/index/guide";
        /**
         * Resolves to "/page/index/guidenewpeople".
         */
        public static final String GUIDE_NEW_PEOPLE = GUIDE_BASE + "newpeople";
        /**
         * Resolves to "/page/index/guide/webview/newpeople", because this suffix brings its own
         * slash.
         */
        public static final String GUIDE_NEW_PEOPLE_WEBVIEW = GUIDE_BASE + "/webview/newpeople";
    }


    /**
     * Coupon paths all sit under "/pages/getCoupon/", e.g. COUPON_MINE is "/pages/getCoupon/mine".
     */
    public class Coupon {
        private static final String COUPON_BASE = "/pages/getCoupon/";
        public static final String COUPON_SEARCH = COUPON_BASE + "search";
        public static final String COUPON_GOODS = COUPON_BASE + "goods";
        public static final String COUPON_GETCOUPON = COUPON_BASE + "getCoupon";
        public static final String COUPON_MINE = COUPON_BASE + "mine";
    }

    public class Classification {
        private static final String CLASSIF_BASE = "/pages/classification/";
        /**
         * Resolves to "/pages/classification/classification".
         */
        public static final String CLASSIF_CLASSIF = CLASSIF_BASE + "classification";
    }

    /**
     * Order paths start with "/order/", and the address and sale suffixes add deeper segments,
     * e.g. ORDER_GOOD_DETAIL is "/order/sale/detail/good".
     */
    public class Order {
        private static final String ORDER_BASE = "/order/";
        public static final String ORDER_MINE = ORDER_BASE + "mine";
        public static final String PAY_SUCCESS = ORDER_BASE + "pay_success";
        public static final String ORDER_DETAIL = ORDER_BASE + "detail";
        /**
         * Shares its start with ORDER_DETAIL but is a distinct string, "/order/detail/jinhuo".
         */
        public static final String ORDER_DETAIL_JINHUO = ORDER_BASE + "detail/jinhuo";
        public static final String ORDER_ADDRESS_LIST_NEW = ORDER_BASE + "address/list/new";
        /**
         * Same field name as Activity.ORDER_ADDRESS_LIST but a different value,
         * "/order/address/list" against "/activity/address/list", so the enclosing class chosen
         * decides which route is used.
         */
        public static final String ORDER_ADDRESS_LIST = ORDER_BASE + "address/list";
        public static final String ORDER_RETURN_MONEY = ORDER_BASE + "sale/money";
        public static final String ORDER_RETURN_DETAIL = ORDER_BASE + "sale/detail";
        public static final String ORDER_GOOD_DETAIL = ORDER_BASE + "sale/detail/good";
        public static final String ORDER_RETURN_SUPPLEMENT_APPLY = ORDER_BASE + "return/supplement/apply";

        public static final String ORDER_CREDIT_LIST = ORDER_BASE + "credit/list";
        /**
         * The suffix is the upper-case field name itself, giving "/order/ORDER_CREDIT_AUTH".
         */
        public static final String ORDER_CREDIT_AUTH = ORDER_BASE + "ORDER_CREDIT_AUTH";
    }

    public class Article {
        /**
         * Named WHOME_BASE as in Whome, but each prefix is private to its own class, so this one
         * yields "/article/" paths such as "/article/list/detail".
         */
        private static final String WHOME_BASE = "/article/";
        public static final String ARTICLE_DETAIL = WHOME_BASE + "list/detail";
        public static final String ARTICLE_SEARCH_RESULT = WHOME_BASE + "list/search/result";
    }

    public class Whome {
        private static final String WHOME_BASE = "/whome/";
        /**
         * Whome paths join to "/whome/", e.g. WHOME_RANK_DETAIL is "/whome/home/rank/detail".
         */
        public static final String WHOME_BASE_HOME = WHOME_BASE + "home/page";
        public static final String WHOME_OTHER_HOME = WHOME_BASE + "other/page";
        public static final String WHOME_RANK_LIST = WHOME_BASE + "home/rank/list";
        public static final String WHOME_RANK_DETAIL = WHOME_BASE + "home/rank/detail";
        public static final String WHOME_BASE_CENTER = WHOME_BASE + "home/base";
        public static final String WHOME_MESSAGE_BOARD = WHOME_BASE + "home/message_board";
        public static final String WHOME_COMMENT = WHOME_BASE + "home/comment";
        public static final String WHOME_COMMENT_LIST = WHOME_BASE + "home/comment/list";
        public static final String WHOME_FRIEND_SEARCH = WHOME_BASE + "home/friends/search";
        public static final String WHOME_FRIEND_FIND = WHOME_BASE + "home/friends/find";
        /**
         * Written as a literal, yet equal to WHOME_BASE + "home/friends/request".
         */
        public static final String WHOME_FRIEND_REQUEST = "/whome/home/friends/request";
    }


    /**
     * The private prefix has the same name as in Operate but holds "/live/", so LIVE_LIST is
     * "/live/list".
     */
    public class LivePlay {
        private static final String TYPE_OPERATE = "/live/";
        public static final String LIVE_LIST = TYPE_OPERATE + "list";
        public static final String LIVE_START = TYPE_OPERATE + "start";
        public static final String LIVE_PREVIEW = TYPE_OPERATE + "preview";
        public static final String LIVE_END = TYPE_OPERATE + "end";
        /**
         * Resolves to "/live/play", while Operate.TYPE_OPERATE_LUCK_DRAW, with the same name, is
         * "/operate/luckdraw".
         */
        public static final String TYPE_OPERATE_LUCK_DRAW = TYPE_OPERATE + "play";
    }

    public class Operate {
        private static final String TYPE_OPERATE = "/operate/";
        public static final String TYPE_OPERATE_LUCK_DRAW = TYPE_OPERATE + "luckdraw";
    }

    public class Message {
        private static final String MESSAGE_BASE = "/message/";
        public static final String MESSAGE_HOME = MESSAGE_BASE + "home";
        /**
         * The base ends in a slash and the suffix starts with one, so this resolves to
         * "/message//list", unlike MESSAGE_HOME at "/message/home".
         */
        public static final String MESSAGE_LIST = MESSAGE_BASE + "/list";
    }

    public class Activity {
        private static final String ACTIVITY_BASE = "/activity/";
        /**
         * These three are literals under "/main/", while the later MAIN_ fields join to
         * ACTIVITY_BASE, e.g. MAIN_PURCHASE_GOODS is "/activity/main/purchase/goods".
         */
        public static final String MAIN_ACTIVITY_HOME = "/main/home";
        public static final String MAIN_ACTIVITY_SPLASH = "/main/splash";
        public static final String MAIN_ACTIVITY_AGREE_TIP = "/main/agree/tip";
        public static final String ACTIVITY_WEBVIEW = ACTIVITY_BASE + "webview";
        public static final String PIN_TUAN_LIST = ACTIVITY_BASE + "pintuan/list";
        public static final String PIN_TUAN_MINE_LIST = ACTIVITY_BASE + "pintuan/mine_list";
        public static final String PIN_TUAN_ACTIVITY = ACTIVITY_BASE + "pintuan/activity";
        public static final String PIN_TUAN_OPEN = ACTIVITY_BASE + "pintuan/open";
        public static final String PIN_TUAN_RESUT = ACTIVITY_BASE + "pintuan/result";
        /**
         * Resolves to "/activity/address/list"; see Order.ORDER_ADDRESS_LIST for the same name
         * under "/order/".
         */
        public static final String ORDER_ADDRESS_LIST = ACTIVITY_BASE + "address/list";

        public static final String MAIN_PURCHASE_GOODS = ACTIVITY_BASE + "main/purchase/goods";//统购活动列表
        public static final String MAIN_INDEX_MY_ACTIVITY = ACTIVITY_BASE + "main/activity/life";
        public static final String MAIN_INDEX_AC_PAY = ACTIVITY_BASE + "main/activity/pay";
        public static final String MAIN_RECALL_PROGRESS = ACTIVITY_BASE + "main/recall/progress";//召回活动详情
        public static final String MAIN_RECALL_ACTIVITY = ACTIVITY_BASE + "main/recall/activity";//召回活动详情
        public static final String MAIN_RETURN_REASON_LIST = ACTIVITY_BASE + "main/return/reason";
        public static final String MAIN_GOODS_POP_RANK = ACTIVITY_BASE + "main/goods/pop/rank";
        public static final String MAIN_CLOUD_SEARCH = ACTIVITY_BASE + "main/cloud/search";
        public static final String ACTIVITY_FREE_DETAIL = ACTIVITY_BASE + "free/detail";
        public static final String MAIN_ACTIVITY_SORT = ACTIVITY_BASE + "main/sort/config";
        public static final String MAIN_INDEX_MY_DETAIL = ACTIVITY_BASE + "main/activity/detail";
        public static final String MAIN_INDEX_MY_GOOD_INFO = ACTIVITY_BASE + "main/index/goods";
    }

    public class Good {
        private static final String GOOD_BASE = "/good/";
        public static final String GOOD_DETAIL = GOOD_BASE + "detail";
        public static final String GOOD_INCLOUD_DETAIL = GOOD_BASE + "incloud/detail";
        public static final String GOOD_COMMENT = GOOD_BASE + "comment";
        public static final String GOOD_RETURN_COMMENT = GOOD_BASE + "return/comment";
        public static final String GOOD_RETURN_COMMENT_RATED = GOOD_BASE + "return/comment/rated";
        public static final String GOOD_COMMENT_RATED = GOOD_BASE + "comment/rated";
        public static final String GOOD_COUPON = GOOD_BASE + "coupon/list";
        /**
         * Sits under the coupon segment: "/good/coupon/shop/cart".
         */
        public static final String GOOD_SHOP_CART = GOOD_BASE + "coupon/shop/cart";
        public static final String GOOD_MATERIAL = GOOD_BASE + "material";
        public static final String GOOD_SHELVES = GOOD_BASE + "shelves/list";
        /**
         * From here the suffixes repeat the good segment, so this resolves to "/good/good/qa".
         */
        public static final String GOOD_SHOP_QA = GOOD_BASE + "good/qa";
        public static final String GOOD_LUCKY_SHOW_LIST = GOOD_BASE + "good/lucky/show";
        public static final String GOOD_RECOMMEND_SELECT = GOOD_BASE + "good/recommend/select";

    }

    public class Mine {
        /**
         * Mine mixes joined paths with literals: BANLANCE and MINE_RECHARGE point under
         * "/pages/Earnings/", MINE_MESSAGE under "/pages/newsIndex/", and several others are
         * written out in full under "/mine/".
         */
        private static final String MINE_BASE = "/mine/";
        public static final String BANLANCE = "/pages/Earnings/balance/balance";//账户余额
        public static final String MINE_RECHARGE = "/pages/Earnings/topUp/topUp";//充值
        public static final String MINE_INTEGRAL_HISTORY = MINE_BASE + "integral/history";//积分记录
        public static final String MINE_USER_CENTER = MINE_BASE + "user/center";//个人中心
        public static final String MINE_ATTENTION_LIST = MINE_BASE + "attention/list";//我的关注
        public static final String MINE_BIND_PHONE = MINE_BASE + "bind/phone";//绑定手机号
        public static final String MINE_UNBIND_PHONE = MINE_BASE + "unbind/phone";//解除绑定手机号
        public static final String MINE_CHANGE_PWD = MINE_BASE + "change/pwd";//更改密码
        public static final String MINE_FORGET_PWD = MINE_BASE + "forget/pwd";//忘记密码
        /**
         * A suffix that begins with a slash follows the base's trailing slash, so this resolves to
         * "/mine//set/nickname"; the same holds for every suffix in this class starting with "/".
         */
        public static final String MINE_SET_NICKNAME = MINE_BASE + "/set/nickname";//设置昵称
        public static final String ORDER_FLOW_DETAIL = MINE_BASE + "order/flow";//订单流程详情
        public static final String MINE_MESSAGE_SETTING = MINE_BASE + "/message/setting";//消息设置
        public static final String MINE_MESSAGE = "/pages/newsIndex/newsIndex";//消息
        public static final String MINE_APP_SHOPER_ZZ_COMMIT = MINE_BASE + "/zz/commit";
        public static final String MINE_APPLY_ZZ_INFO = MINE_BASE + "/zz/info";
        public static final String SIGN_POP = MINE_BASE + "sign/pop";
        public static final String MINE_ACCOUNT_MANAGER = MINE_BASE + "new/account/manager";
        public static final String ACCOUNT_VIOLATION = MINE_BASE + "account/violation";
        public static final String MINE_NEW_SIGN_CODE = MINE_BASE + "/sign/code";
        /**
         * Resolves to "/mine/sign-up", with a hyphen where the nearby sign paths use slashes.
         */
        public static final String MINE_SIGN_UP = MINE_BASE + "sign-up";
        public static final String MINE_SIGN_WX_BIND_PHONE = MINE_BASE + "sign/wx/bind/phone";
        public static final String MINE_SIGN_WX_BIND_PHONE_GY = MINE_BASE + "sign/wx/bind/phone/gy";
        public static final String MINE_PROFIT = MINE_BASE + "profit";

        public static final String MINE_SHOP = MINE_BASE + "/shop";//商户信息
        /**
         * A literal that also carries a double slash: "/mine//service/msg".
         */
        public static final String MY_SERVICE_MESSAGE = "/mine//service/msg";
        public static final String MINE_NEW_SIGN = "/mine/new/sign";
        public static final String MINE_NEW_SIGN_PWD = "/mine/new/sign/pwd";
        public static final String MINE_SIGN = "/mine/sign";//签名
        public static final String MINE_ADDRESS_INFO = MINE_BASE + "/address/info";//地址信息
        public static final String CROSS_BORDER_ADD = MINE_BASE + "/cross/border/add";//添加失联件
        public static final String CROSS_BORDER_LIST = MINE_BASE + "/cross/border/list";//失联件列表
        public static final String CAN_WITH_DRAW = MINE_BASE + "canWithdraw";//可提现列表
        public static final String MINE_AFK = MINE_BASE + "/afk";//审核页面
        public static final String MINE_AFK_PHONE = MINE_BASE + "/afk/phone";//审核成功绑定手机号
        public static final String VIDEO_SCREEN_PLAY = MINE_BASE + "video/screen/play";//录屏播放
        public static final String MINE_AFK_DETAIL = MINE_BASE + "/afk/detail";//node节点审核详情
        public static final String MINE_FREZZE = MINE_BASE + "/frezze";//冻结账户
        public static final String MINE_SYSTEM_PERMISSION = MINE_BASE + "/setting/abort/permission";//注销获取权限
        public static final String MINE_CHANGE_PHONE = MINE_BASE + "/safe/change/phone";//更改手机号
        public static final String MINE_COMMENT_LIST = MINE_BASE + "/comment/list";//评论列表
        public static final String MINE_SALE_SCAN = MINE_BASE + "/scan";//订单核销
        public static final String MINE_LOGISTIC_REPAIR = MINE_BASE + "/logistic/repair";//物流补正
        public static final String MINE_APPLY_INFO = MINE_BASE + "/info";//掌柜详情
        public static final String MINE_APPLY_LOAD = MINE_BASE + "/load";//掌柜审核中
        public static final String MINE_APPLY_SUCESS = MINE_BASE + "/sucess";//掌柜审核成功
        public static final String MINE_APPLY_FAIL = MINE_BASE + "/fail";//掌柜审核失败
        public static final String MINE_APPLY_SHOPER = MINE_BASE + "/apply";//审核中
        public static final String MINE_APP_SHOPER_COMMIT = MINE_BASE + "/commit";
        public static final String MINE_LOTTERY_LIST = MINE_BASE + "/lottery/list";

        public static final String MINE_FLUTTER = "/mine/flutter/activity";//Flutter页面
        /**
         * Named with a WHOME prefix but resolves under "/mine/".
         */
        public static final String WHOME_LUCKY_AC = "/mine/lucky/ac";
        public static final String MINE_PROTOCOL = MINE_BASE + "/protool";
        public static final String WALLET = "/mine/wallet";
        public static final String BALANCE_LIST = "/mine/balance/list";
        public static final String BANK_SCANNER = "/mine/bank/scanner";
        public static final String COLLECT = "/mine/collect";



    }


    public class Pay {
        /**
         * Pay paths join to "/pay/", e.g. PAY_WiTH_DRAW is "/pay/mine/withdraw" and PAY_SALES_LIST
         * is "/pay/sales/pay".
         */
        private static final String PAY_BASE = "/pay/";
        public static final String PAY_ORDER = PAY_BASE + "order/pay";//订单支付
        public static final String PAY_WiTH_DRAW = PAY_BASE + "mine/withdraw";//提现
        public static final String PAY_PROXY = PAY_BASE + "proxy";
        public static final String PAY_SALES_LIST = PAY_BASE + "sales/pay";//售后支付

    }


    public class Share {
        /**
         * SHARE_HOME resolves to "/share/home" and SHARE_PLATFORM to "/share/platform".
         */
        private static final String SHARE_BASE = "/share/";
        public static final String SHARE_HOME = SHARE_BASE + "home";
        public static final String SHARE_PLATFORM = SHARE_BASE + "platform";
    }

    public class Shop {
        /**
         * The paths down to SHOP_USER_DETAIL are full literals, and several repeat the segment,
         * e.g. SHOP_NEW_PERSON_AREA is "/shop/shop/new/person/area".
         */
        public static final String SHOP_STORE = "/shop/store";
        public static final String SHOP_INFO_STATUS= "/shop/info/status";
        /**
         * Has no order segment despite its name: the value is "/shop/mannager".
         */
        public static final String SHOP_ORDER_MANNGER= "/shop/mannager";
        public static final String SHOP_ORDER_SEARCH= "/shop/order/search";
        public static final String SHOP_AUTH= "/shop/info/auth";
        public static final String SHOP_SETTING= "/shop/setting";
        public static final String SHOP_TAXES= "/shop/taxes";
        public static final String SHOP_URL= "/shop/certification/url";
        public static final String SHOP_CERTIFICATION_SUCCESS = "/shop/certification/success";
        public static final String SHOP_CERTIFICATION_SHARE = "/shop/certification/share";
        public static final String SHOP_AUDIT_APPLY_LIST = "/shop/order/audit/apply/list";
        public static final String SHOP_AUDIT_APPLY = "/shop/order/audit/apply";
        public static final String SHOP_AUDIT = "/shop/order/audit";
        public static final String SHOP_AUDIT_SPEEDED_UP = "/shop/order/audit/speededUp";
        public static final String SHOP_AUDIT_LIST_DETAIL = "/shop/order/audit/apply/list/detail";
        public static final String SHOP_NEW_PERSON_AREA = "/shop/shop/new/person/area";
        public static final String SHOP_LOCK_AREA = "/shop/service/lock/area";
        public static final String SHOP_MEMBER_MINE_ENTER = "/shop/money/mine/apply";
        public static final String RECALL_REWORD_LIST = "/shop/shop/recall/reword/list";
        public static final String MINE_REWORD_LIST = "/shop/shop/mine/reword/list";
        public static final String SHOP_INVITE_LIST = "/shop/shop/mine/invite/list";
        public static final String SHOP_INVITE_INVALID_LIST = "/shop/shop/mine/invite/invalid/list";
        public static final String SHOP_REWORD_RECORD_LIST = "/shop/shop/mine/reword/record/list";
        public static final String SHOP_ORDER_REWORD = "/shop/order/reword";
        public static final String SHOP_TEAM_LINE_CHART = "/shop/team/list/line";
        public static final String SHOP_TEAM_LINE_DETAIL_CHART = "/shop/team/list/detail/line";
        public static final String SHOP_TEAM_FLOW = "/shop/flow";
        public static final String SHOP_USER_DETAIL = "/shop/user/detail";

        /**
         * Declared after the literals and used only by the fields that follow it, e.g. SHOP_SEACH
         * becomes "/shop/search/list".
         */
        private static final String SHOP_BASE = "/shop/";
        public static final String SHOP_SEACH = SHOP_BASE + "search/list";
        public static final String SHOP_FAN = SHOP_BASE + "fan";
        public static final String SHOP_ORDER = SHOP_BASE + "order";
        public static final String SHOP_MONEY = SHOP_BASE + "money/home";
        public static final String SHOP_BUDGET = SHOP_BASE + "budget";
        public static final String SHOP_BUDGET_PROFIT = SHOP_BASE + "budget/profit";
        public static final String SHOP_PROFIT = SHOP_BASE + "profit";
        public static final String SHOP_TEAM = SHOP_BASE + "team/list";
        public static final String SHOP_SHARE = SHOP_BASE + "share";
        /**
         * Resolves to "/shop/team/sale/order", sharing the "/shop/team/" start with SHOP_TEAM at
         * "/shop/team/list".
         */
        public static final String SHOP_SALES_ORDER = SHOP_BASE + "team/sale/order";
    }


    public class AppModule {
        private static final String _BASE = "/appmodule/";
        /**
         * Same name as Mine.ACCOUNT_VIOLATION but resolves to "/appmodule/account/violation"
         * rather than "/mine/account/violation".
         */
        public static final String ACCOUNT_VIOLATION = _BASE + "account/violation";
        public static final String FLUTTER = _BASE + "flutter";
    }


    /**
     * Holds bare type words rather than route paths, with no prefix and no slashes.
     */
    public class Type_All {
        public static final String TYPE_BALANCE = "balance";
        /**
         * The value is the word "none", not null, so matching it means comparing strings.
         */
        public static final String TYPE_NULL = "none";
        public static final String TYPE_ORDER = "order";
        public static final String TYPE_COUPON = "coupon";
        public static final String TYPE_GOOD_DETAIL = "detail";
        public static final String TYPE_CATEGORY = "category";
        public static final String TYPE_WEI_WEI = "weiwei_home";
        public static final String TYPE_HOME = "home";
        public static final String TYPE_RICHTEXT = "richText";
        /**
         * Values need not echo the field names: TYPE_KEFU is "im" and TYPE_GOOD_DETAIL is just
         * "detail".
         */
        public static final String TYPE_KEFU = "im";
        public static final String TYPE_WEB = "webview";
    }
}
