/*
 * Bridges JavaScript in a WebView to native screens. Each @JavascriptInterface method takes one
 * string argument, which for most of them is a JSON object that fastjson parses. The method then
 * opens an ARouter route with extras taken from that object, posts an EventBus event, or calls the
 * WeChat helper. Bridge calls arrive off the UI thread, so the one method that touches the WebView
 * and Activity passed to the constructor posts that work to the UI thread first. Some parsers
 * catch and log their failures, while others, such as the lottery, share and order-detail ones,
 * let parse errors propagate out of the call.
 */
package com.qualeza.latte.ec.index.bean;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class WebBean implements Serializable {

    /**
     * This view and the activity below are read only by loadLastPageFunc, which needs both of them
     * to decide between going back and closing.
     */
    private WebView webView; // web视图
    private Activity mActivity;
    /**
     * Starts as an empty string rather than null, and setInfoStr replaces it as given, including
     * with null.
     */
    public String infoStr = "";

    public WebBean(WebView webView, Activity mActivity) {
        this.webView = webView;
        this.mActivity = mActivity;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }



    /**
     * 前端返回处理
     ***/
    @JavascriptInterface
    public void popCurrentVCFunc(String param) {
        // A malformed param, or a missing QAback key, makes getString return null and the contains
        // call throw. The catch only logs it, so the page gets no error back.
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            infoJSON.getString("QAback").contains("success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转购物车
     */
    @JavascriptInterface
    public void loadShoppingCarPageFunc(String param) {
        // The param is ignored, and the cart route opens with no extras.
        ARouter.getInstance().build("/good/coupon/shop/cart").navigation();
    }

    /**
     * 跳转登录页面
     */
    @JavascriptInterface
    public void loadLoginPage(String param) {
        ARouter.getInstance().build("/mine/new/sign").navigation();
    }

    /**
     * 跳转商品详情
     *
     * @param param 商品详情页的参数
     */
    @JavascriptInterface
    public void loadGoodsDetailFunc(String param) {
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            // getIntValue yields 0 for an absent key. For example, {"goods_id":12} opens the
            // detail page with id 12 and seckill_id 0.
            int goodsId = infoJSON.getIntValue("goods_id");
            int miaoShaId = infoJSON.getIntValue("seckill_id");
            ARouter.getInstance().build("/good/detail")
                    .withInt("id", goodsId)
                    .withInt("seckill_id", miaoShaId)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转客服聊天页面
     */
    @JavascriptInterface
    public void loadCallCenterPageFunc(String param) {
        ARouter.getInstance().build("/mine//service/msg").navigation();
    }

    /**
     * 跳转分类页
     *
     * @param param 分类页的参数
     */
    @JavascriptInterface
    public void loadCategoryPageFunc(String param) {
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            // A missing category_id gives 0 rather than an exception. Only a parse failure reaches
            // the catch, which still opens the category page, but without activeItem.
            int categoryId = infoJSON.getIntValue("category_id");
            ARouter.getInstance().build("/pages/classification/classification").withInt("activeItem", categoryId).navigation();
        } catch (Exception e) {
            e.printStackTrace();

            ARouter.getInstance().build("/pages/classification/classification").navigation();
        }
    }

    /**
     * 跳转领取优惠券页面
     */
    @JavascriptInterface
    public void loadGetCouponPageFunc(String param) {
        ARouter.getInstance().build("/pages/getCoupon/getCoupon").navigation();
    }

    /**
     * 跳转到我的订单
     */
    @JavascriptInterface
    public void loadMyOrderPageFunc(String param) {
        ARouter.getInstance().build("/order/mine").navigation();
    }

    /**
     * 跳转我的收藏
     */
    @JavascriptInterface
    public void loadMyCollectionPageFunc(String param) {
        ARouter.getInstance().build("/mine/collect").navigation();
    }

    /**
     * 跳转分享页面
     */
    @JavascriptInterface
    public void loadSharePageFunc(String param) {
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            // Reads goods_id, which becomes the share page's id extra. showShareViewFunc opens the
            // same route but reads "id" instead.
            int goodsId = infoJSON.getIntValue("goods_id");
            ARouter.getInstance().build("/share/platform").withInt("id", goodsId).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否有历史记录 判断 返回上一个页面还是关闭当前页面
     */
    @JavascriptInterface
    public void loadLastPageFunc(String param) {
        // WebView methods must be called on the UI thread, which is why the check and the
        // navigation are posted. Back first walks the WebView's own history, and the activity
        // finishes only when no history entry is left.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void loadHomePageFunc(String param) {
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void loadAccountExitFunc(String param) {
        // The sign state and the local database rows are cleared before the logout event is
        // posted. Subscribers handling that event therefore find the account already signed out.
        AccountManager.setSignState(false);
        DatabaseManager.getInstance().getDao().deleteAll();
        EventBus.getDefault().post(new MessageEvent<>("logout", "退出登录"));
    }

    /**
     * 跳转支付页面
     *
     * @param param 支付页面的参数
     */
    @JavascriptInterface
    public void loadPayPageFunc(String param) {
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            // This method reads the key order_id, unlike loadPayViewFunc, which reads orderId,
            // even though both open the same pay route.
            int orderId = infoJSON.getIntValue("order_id");
            ARouter.getInstance().build("/pay/order/pay").withInt("orderId", orderId).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索(商品/商家等)页面
     */
    @JavascriptInterface
    public void loadSearchPageFunc(String param) {
        ARouter.getInstance().build("/pages/search/search").navigation();
    }

    /**
     * 跳转抽奖页
     */
    @JavascriptInterface
    public void loadLotteryGoodsListPage(String param) {
        // There is no try/catch here, so a malformed param throws out of the bridge call. A
        // missing activity_id is sent as the string "0".
        JSONObject infoJSON = JSON.parseObject(param);
        int activityId = infoJSON.getIntValue("activity_id");
        ARouter.getInstance().build("/good/good/lucky/show").withString("activity_id", String.valueOf(activityId)).navigation();
    }

    /**
     * 跳转奖品列表页
     */
    @JavascriptInterface
    public void loadPrizeListPage(String param) {
        JSONObject infoJSON = JSON.parseObject(param);
        int activityId = infoJSON.getIntValue("activity_id");
        // id_str is read as an int. A value of 0, including a missing key, becomes an empty
        // string, and any other value becomes its decimal text. For example, {"activity_id":5}
        // passes "5" and "".
        int idStr = infoJSON.getIntValue("id_str");
        ARouter.getInstance().build("/mine//lottery/list")
                .withString("activity_id", String.valueOf(activityId))
                .withString("id_str", idStr == 0 ? "" : String.valueOf(idStr))
                .navigation();
    }

    /**
     * 显示分享数据
     *
     * @param param 分享数据
     */

    @JavascriptInterface
    public void showSharePanelFunc(String param) {
        JSONObject infoJSON = JSON.parseObject(param);

        String title = infoJSON.getString("title");
        String subtitle = infoJSON.getString("subtitle");
        String thumb = infoJSON.getString("thumb");
        String content = infoJSON.getString("content");
        String mpPath = infoJSON.getString("mpPath");


        new Handler(Looper.getMainLooper()).post(() -> {
        });

    }


    /**
     * 唤起小程序
     */
    @JavascriptInterface
    public void loadMiniProgramPageFunc(String param) {
        JSONObject infoJSON = JSON.parseObject(param);
        String url = infoJSON.getString("url");
        // onSignSuccess returns the helper itself, so the callback is registered before
        // openMiniProgramePay runs with the page's url. A failure is only shown as a short toast
        // that includes the message.
        LatteWeChat.getInstance().onSignSuccess(new IWeChatSignInCallback() {
            @Override
            public void onSignInSuccess(String userInfo) {

            }

            @Override
            public void onSignFail(String msg) {
                ToastUtils.showShort("跳转小程序失败：" + msg);
            }
        }).openMiniProgramePay(url);

    }

    @JavascriptInterface
    public void getNativeUserInfoFunc(String param) {

    }

    @JavascriptInterface
    public void getUserTokenFunc(String param) {

    }

    /**
     * 保存图片到相册
     *
     * @param param 包含 b64 图片数据的参数
     */
    @JavascriptInterface
    public void saveImg2AlbumFunc(String param) {
        JSONObject infoJSON = JSON.parseObject(param);
        String b64 = infoJSON.getString("b64");
        // The base64 image text is not decoded here. It travels unchanged as the event payload
        // under the WEI_WEI_SAVE_64 action.
        EventBus.getDefault().post(new MessageEvent<>(RxBusAction.WEI_WEI_SAVE_64, b64));
    }

    /**
     * 跳转订单详情页面
     *
     * @param param 订单详情页的参数
     */
    @JavascriptInterface
    public void loadOrderDetail(String param) {
        JSONObject infoJSON = JSON.parseObject(param);

        // A missing order_id gives 0. The postion and type extras are always -1, whichever order
        // is opened.
        int order_id = infoJSON.getIntValue("order_id");

        ARouter.getInstance().build("/order/detail")
                .withInt("id", order_id)
                .withInt("postion", -1)
                .withInt("type", -1)
                .navigation();

    }

    /***
     *点击分享按钮
     * @param param 广告图片id
     */
    @JavascriptInterface
    public void showShareViewFunc(String param) {
        JSONObject infoJSON = JSON.parseObject(param);
        // Reads "id" rather than goods_id, then opens the same share route as loadSharePageFunc,
        // under the same id extra.
        int adv_id = infoJSON.getIntValue("id");
        ARouter.getInstance().build("/share/platform").withInt("id", adv_id).navigation();
    }

    /**
     * 调起支付
     **/
    @JavascriptInterface
    public void loadPayViewFunc(String param) {
        try {
            JSONObject infoJSON = JSON.parseObject(param);
            // The key is camelCase orderId, so a param shaped for loadPayPageFunc, such as
            // {"order_id":7}, navigates here with orderId 0.
            int orderId = infoJSON.getIntValue("orderId");
            ARouter.getInstance().build("/pay/order/pay").withInt("orderId", orderId).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void accountLogouFunc(String param) {


    }

    @JavascriptInterface
    public void hiddenNavBarFunc(String param) {


    }

    @JavascriptInterface
    public void loadAccountLogoutFunc(String param) {

    }


    @JavascriptInterface
    public void setBgColorFunc(String param) {

    }


}
