package com.qualeza.latte.util;

import com.hjq.toast.ToastUtils;
import com.qualeza.latte.wechat.LatteWeChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享
 */
public final class ShareUtil {

    /**
     * Shares url as a web page card with title and desc through the WeChat SDK: type 0 to a chat,
     * 1 to the moments. The card goes without a thumbnail, so imageUrl is not fetched, and the last
     * three values (empty at the one caller) are not used. Without WeChat installed only a toast
     * shows.
     */
    public static void shareWithSafe(int type, String title, String desc, String imageUrl, String url,
                                     String path, String userName, String extra) {
        final IWXAPI api = LatteWeChat.getInstance().getWXAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
