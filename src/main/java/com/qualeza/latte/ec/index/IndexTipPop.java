/*
 * Shows a one-off notice popup with a title, a confirm button and an HTML body rendered in a web
 * view capped at 420pt high. Tapping the confirm button reports the notice id and the device model
 * to the server with RestClient, then dismisses the popup. Links in the body never navigate inside
 * the web view: both the page-link path (MyWebViewClient) and the new-window path (onCreateWindow)
 * build an ACTION_VIEW intent and start it only when some installed activity can handle it.
 */
package com.qualeza.latte.ec.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.BaseHeightPopWindow;
import com.qualeza.latte.ec.widget.MaxHeightWebView;
import com.qualeza.latte.net.RestClient;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexTipPop extends BaseHeightPopWindow {
    /**
     * Kept so that the inner MyWebViewClient can query the package manager and start activities
     * from the same context the popup was built with.
     */
    Context context;

    public IndexTipPop(Context context, int outInfoId, String title, String commitText, String htmlData) {

        super(context);

        this.context = context;

        // The layout must be inflated and set first, because every findViewById below looks up
        // views inside this content.
        setContentView(createPopupById(R.layout.pop_index_tip));

        TextView tvCommit = findViewById(R.id.tv_commit);

        TextView tvTitle = findViewById(R.id.tv_title);

        MaxHeightWebView webView = findViewById(R.id.webView);

        // Taller content scrolls inside the web view instead of stretching the popup past 420pt,
        // converted to pixels for the current screen.
        webView.setMaxHeight(AutoSizeUtils.pt2px(context, 420));

        tvCommit.setText(commitText);

        new WebViewInitializer()

                .createWebView(context, webView);

        // Installed after WebViewInitializer so that this client replaces any client that the
        // initializer may have set.
        webView.setWebViewClient(new MyWebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override

            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // For window.open or target=_blank links the new URL is not passed here, so it is
                // read from the element under the last touch.
                WebView.HitTestResult result = view.getHitTestResult();

                String data = result.getExtra();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));

                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                }
                // Returning false tells WebView that no new window was created, so nothing opens
                // inside the popup.
                return false;
            }
        });
        // With a null base URL, relative links and images in the body have no site to resolve
        // against, so the HTML should use absolute URLs.
        webView.loadDataWithBaseURL(null, getHtmlData(htmlData), "text/html", "utf-8", null);

        setOutSideTouchable(false);

        tvTitle.setText(title);

        // The report is sent and the popup closes at once, without waiting for any server
        // response.
        findViewById(R.id.tv_commit).setOnClickListener(v -> {

            commit(outInfoId);

            dismiss();

        });

    }


    /**
     * Wraps the body in a minimal page that removes all margins and forces 13px text; for example
     * "Hi" becomes the head markup followed by <p>Hi</p></body></html>.
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=50%, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "*,body,html,div,p{border:0;margin:0;padding:0;font-size:13px;line-height: 1.3 !important;" +
                "}  " +

                "</style></head><body>";

        String end = "</body></html>";

        return head + "<p>" + bodyHTML + "</p>" + end;

    }


    private void commit(int outInfoId) {
        RestClient.builder()

                .url("/s1/out-info/put-info")
                .params("phone_type", DeviceUtils.getModel())
                .params("out_info_id", outInfoId)
                .raw()

                .build()

                .postRaw();
    }

    /**
     * Keeps every navigation out of the web view and blocks loading whenever a certificate fails.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 可以根据url拦截跳转。同时重写WebChromeClient中的onCreateWindow方法：
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            }

            // Returns true even when no app can handle the URL, so the click is consumed and the
            // web view stays on the notice.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //解释webview中的图片
            if (!view.getSettings().getLoadsImagesAutomatically())
                view.getSettings().setLoadsImagesAutomatically(true);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Null means WebView fetches the resource itself as usual.
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时取消加载
            handler.cancel();
        }
    }
}
