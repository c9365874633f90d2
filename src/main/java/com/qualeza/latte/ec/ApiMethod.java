/*
 * Server endpoint paths for the app's backend API, collected as String constants on an annotation
 * type so any code can reference them as ApiMethod.NAME. Most paths sit under /s1/, grouped by
 * resource: member, member-address, setting, pickup-cart, purchase-cart, order, pick-order, goods,
 * area, protocol, index and spike-activity. They are relative paths only, with no host, so they
 * are joined with a base URL elsewhere.
 */
package com.qualeza.latte.ec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation out of class files. The fields are implicitly public
 * static final String constants, which the compiler inlines at each use site, so code using a
 * changed path must be recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApiMethod {
    /**
     * 右上信息
     */
    String GET_INDEX_INFO = "/s1/out-info/get-info";
    /**
     * 上传交互信息
     */
    String PUT_INFO = "/s1/out-info/put-info";
    /**
     * 首页广告页
     */
    String AD_URL = "/s1/index/start-page";
    /**
     * 上传头像
     */
    String UPLOAD_AVATAR = "/s1/setting/edit-header";
    /**
     * 地区列表
     */
    String AEAR_LIST = "/s1/area/list";
    /**
     * 验证码
     */
    String CODE_PICTURE = "/s1/setting/captcha";
    /**
     * 获取注册验证码
     */
    String SEND_CODE = "/s1/member/sms";
    /**
     * 检测验证码
     */
    String CHECK_CODE_PICTURE = "/s1/setting/captcha-verify";
    /**
     * 注册获取信息
     */
    String MEMBER_LOGIN_MSG = "/s1/member/login-msg";
    /**
     * 登陆
     */
    String USER_LOGIN = "/s1/member/login";
    /**
     * 用户信息
     */
    String MEMBER_MEMBER_INFO = "/s1/member/member-info";
    /**
     * 地址列表
     */
    String ADDRESS_LIST = "/s1/member-address/list";
    /**
     * Detail of a single entry in the member-address group, alongside the list, save, del and
     * set-def paths.
     */
    String ADRESS_DETAIL = "/s1/member-address/detail";
    /**
     * 重置密码
     */
    String RESET_PASSWOED = "/s1/setting/reset-password";
    /**
     * 修改密码
     */
    String CHANGE_PASSWORD = "/s1/setting/edit-password";
    /**
     * 我的云仓
     */
    String MY_CLOUD_GOOD_INFO = "/s1/pickup-cart/list";
    /**
     * Pickup-cart quantity paths for reduce, add and cover. These are the same three operations as
     * the purchase-cart group further down.
     */
    String MY_CLOUD_GOO_PLUS = "/s1/pickup-cart/reduce";
    String MY_CLOUD_GOOD_ADD = "/s1/pickup-cart/add";
    String MY_CLOUD_GOOD_COVER = "/s1/pickup-cart/cover";
    //组合sku提货
    String MY_CLOUD_PICK = "/s1/pickup-cart/go-pick";
    //清除购物车
    String MY_CLOUD_POP_CLEAR = "/s1/pickup-cart/empty";
    //删除购物车
    String MY_CLOUD_POP_DELETE = "/s1/pickup-cart/delete";
    //挑选商品
    String MY_CLOUD_CATEGORY_LIST = "/s1/goods/list";
    //商品详情
    String MY_GOODS_INFO = "/s1/goods/detail";
    //云仓订单确认
    String MY_PICK_ORDER_CONFIRM = "/s1/pick-order/confirm";
    //云仓订单提交
    String MY_PICK_ORDER_SUBMIT = "/s1/pick-order/submit";
    /**获取代购车列表*/
    String MY_PURCHASE_GOOD_LIST = "/s1/purchase-cart/list";
    /**清空代购车*/
    String MY_PURCHASE_GOOD_CLEAR = "/s1/purchase-cart/empty";
    /**增加商品到代购车*/
    String MY_PURCHASE_GOOD_ADD = "/s1/purchase-cart/add";
    /**修改商品数量*/
    String MY_PURCHASE_GOOD_PLUS = "/s1/purchase-cart/reduce";
    /**覆盖商品数量*/
    String MY_PURCHASE_GOOD_COVER = "/s1/purchase-cart/cover";
    /**删除代购车商品*/
    String MY_PURCHASE_DELETE = "/s1/purchase-cart/delete";
    /**订单确认*/
    String MY_ORDER_CONFIRM = "/s1/order/confirm";
    /**订单提交*/
    String MY_ORDER_SUBMIT = "/s1/order/submit";
    /**获取云仓地址*/
    String GET_ADDRESS_BY_ORDER_ID = "/s1/order/get-address-by-order-id";
    /**拒绝更换*/
    String ORDER_CANCEL = "/s1/pick-order/cancel";
    /**默认次日达地址*/
    String UPDATE_ADDRESS_BY_ORDER_ID = "/s1/order/update-address-by-order-id";
    /**
     * Pick-order affirm path, in the same group as the pick-order cancel path above.
     */
    String PICK_ORDER_AFFIRM_ORDER = "/s1/pick-order/affirm-order";
    /**地址解析*/
    String MEMBER_ADDRESS_IDENTIFY = "/s1/area/address-parse";
    /**版本更新*/
    String PUBLIC_APP_UPDATE = "/s1/public/app-update";
    /**地址新增/编辑*/
    String MEMBER_ADDRESS_SAVE = "/s1/member-address/save";
    /**
     * 获取银行区域数据
     */
    String PAY_BANK_AREA = "/s1/pay/bank-area";
    /**
     * 订单列表
     */
    String ORDER_ORDER_LIST = "/s1/order/order-list";
    /**
     * 订单详情
     */
    String ORDER_DOWN_ORDER_DETAIL = "/s1/order/down-order-detail";
    /**
     * Order detail has one path per order kind (down, in, recommend and pick), each under
     * /s1/order/.
     */
    String ORDER_IN_ORDER_DETAIL = "/s1/order/in-order-detail";
    String ORDER_RECOMMEND_ORDER_DETAIL = "/s1/order/recommend-order-detail";
    String ORDER_PICK_ORDER_DETAIL = "/s1/order/pick-order-detail";
    /**
     * 物流信息
     */
    String ORDER_LOGISTICS = "/s1/order/logistics";
    /**
     * 删除地址
     */
    String MEMBER_ADDRESS_DEL = "/s1/member-address/del";
    /**
     * 设置默认地址
     */
    String MEMBER_ADDRESS_SET_DEF = "/s1/member-address/set-def";
    /**
     * 认证协议 分享协议
     */
    String GET_PROTOCOL_TIP = "/s1/protocol/get-protocol";
    /**
     * 重点供应商详情
     */
    String ACTIVITY_DETAIL_INFO = "s1/spike-activity/introduction";
    /**
     * 获取秒杀列表
     */
    String ACTIVITY_LIST_INFO = "s1/spike-activity/detail";
    /**
     * 弹窗检测
     */
    String ACTIVITY_POP_CHECK = "s1/spike-activity/check-sill";
    /**
     * 创建订单确认
     */
    String ACTIVITY_COMMIT_INFO = "s1/spike-activity/order-confirm";
    /**创建订单提交*/
    String ACTIVITY_SUBMIT_INFO = "s1/spike-activity/order-submit";

    /**
     * Index popup settings, served from the protocol group rather than the index group.
     */
    String MAIN_TIP_POP_WINDOW = "/s1/protocol/get-index-set";
    /**初始化系统配置*/
    String INDEX_INIT_SYSTEM = "/s1/index/init-system";
    /**
     * This path has no leading slash, like the spike-activity paths above and MESSAGE_SET_TAG
     * below; every other path here starts with one.
     */
    String CART_IN_COM_SKU = "s1/cloud-warehouse/comb-sku-to-cart";
    /**
     * Info path of the youth-mch group.
     */
    String YOUTH_MCH_INFO = "/s1/youth-mch/info";
    /**百川标签*/
    String MESSAGE_SET_TAG = "v1/message/set-tag";
    /**我的云仓*/
    String MY_CLOUD_GOOD = "/s1/cloud-warehouse/list";


}
