/*
 * Shows an activity's introduction page. The id comes through the ARouter-injected field.
 * onBindView builds a WebView in code, puts it in the webView container and requests the detail
 * from the server. On success the title goes to the toolbar and the content, wrapped in a page
 * that fits the screen, goes into the WebView. Errors go to GlobleError. The request is kept in
 * mCalls, and the WebView is detached and destroyed in onDestroy.
 */
package com.qualeza.latte.ec.index.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.ApiMethod;
import com.qualeza.latte.ec.databinding.ActivityDetailAcLayoutBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.util.EmptyUtils;

import retrofit2.Call;

/**
 * The spike activity's introduction (查看详情 on IndexAcDelegate): its title in the toolbar and
 * its HTML in a WebView placed in the webView frame.
 */
@Route(path = "/activity/main/activity/detail")
public class IndexAcDetailDelegate extends BaseActivity<ActivityDetailAcLayoutBinding> {
    /**
     * Filled from the "activity_id" intent extra by the injector.
     */
    @Autowired
    String activity_id;
    private WebView mWebView;

    @Override
    protected ActivityDetailAcLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDetailAcLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        getBinding().layoutHeader.iconBack.setOnClickListener(v -> onBackPressed());
        // The WebView is made in code with the activity context, not inflated. It must exist
        // before getIntroduction, whose success handler writes into it.
        mWebView = new WebViewInitializer().createWebView(mContext, new WebView(mContext));
        getBinding().webView.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getIntroduction();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Detaching the view before destroy keeps the container from holding a destroyed view.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void getIntroduction() {
        Call call = RestClient.builder().url(ApiMethod.ACTIVITY_DETAIL_INFO)
                .params("activity_id", activity_id)
                .success(response -> {
                    // Only the reply's "data" object is read. fastjson gives null when that key is
                    // absent.
                    JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
                    if (EmptyUtils.isNotEmpty(data)) {
                        getBinding().layoutHeader.tvTitle.setText(data.getString("title"));
                        // With a null base URL the page has no origin of its own, so image and
                        // link addresses in the content need to be absolute.
                        mWebView.loadDataWithBaseURL(null, getHtmlData(data.getString("content")), "text/html", "utf-8", null);
                    }
                })
                .error(new GlobleError())
                .build().get();
        mCalls.add(call);
    }

    /**
     * Fits the HTML to the screen's width, images included, as the protocol viewer does.
     */
    private String getHtmlData(String content) {
        // The viewport meta sets the page width to the device width and turns off user scaling.
        // The img rule shrinks wide pictures to the page width and keeps their aspect ratio.
        String css = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return css + content + "</body></html>";
    }
}
