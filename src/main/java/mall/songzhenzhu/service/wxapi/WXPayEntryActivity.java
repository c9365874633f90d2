package mall.songzhenzhu.service.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualeza.latte.wechat.LatteWeChat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat returns to after a payment. It has nothing to show: it hands WeChat's intent
 * to the WeChat API and closes on the answer. The app starts it with "finish"="finish" once a
 * payment has succeeded, and then it just closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if ("finish".equals(intent.getStringExtra("finish"))
                || !LatteWeChat.getInstance().getWXAPI().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
