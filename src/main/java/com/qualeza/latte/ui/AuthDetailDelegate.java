/*
 * Shows an agreement page in a WebView, either from a remote address or from an HTML fragment.
 * newInstance packs a title, content and url into the intent. onBindView unpacks them, sets the
 * toolbar title and back button, and installs a WebViewClient. It then loads url if it is
 * non-empty, or else the content wrapped by getHtmlData. The client shows a loader from page start
 * to page finish and reloads url once after a main-frame HTTP error, tracked by isLoad. onDestroy
 * clears the WebView cache before the base teardown.
 */
package com.qualeza.latte.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ui.databinding.DelegateMessageDetailBinding;
import com.qualeza.latte.ui.loader.LatteLoader;

/**
 * 协议详情，包括图文和html
 */
public class AuthDetailDelegate extends BaseActivity<DelegateMessageDetailBinding> {
    /**
     * Starts as the binding's WebView and is then replaced by the view returned from
     * WebViewInitializer.createWebView. Every later call, including the retry and the cache
     * clearing in onDestroy, goes through this field.
     */
    WebView mWebView;
    String title = "";
    String content = "";
    private String time = "";
    String url = "";
    /**
     * Stays false until the retry in onReceivedHttpError runs. Nothing resets it, so the limit
     * holds for the life of this activity instance.
     */
    boolean isLoad;

    /**
     * Builds the only intent shape onBindView can read: the three strings sit in a nested Bundle
     * under the key "bundle", not as top-level extras. Pass a non-empty url to show a page, or an
     * empty url plus HTML content to render it inline. WebLinkMethod passes an empty content
     * together with a url.
     */
    public static Intent newInstance(Context context, String title, String content, String url) {
        Intent intent = new Intent(context, AuthDetailDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("url", url);
        intent.putExtra("bundle", bundle);
        return intent;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {

        mWebView = getBinding().webView;
        setStatusBarHeight(getBinding().includeHeader.layoutToolbar);
        // Null when the intent was not built by newInstance, in which case the next line throws
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        content = bundle.getString("content");
        content = bundle.getString("content");
        url = bundle.getString("url");
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        getBinding().includeHeader.tvTitle.setText("" + title);
        mWebView = new WebViewInitializer().createWebView(mContext, mWebView);
        getBinding().includeHeader.iconBack.setOnClickListener(v -> finish());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start and is stopped in onPageFinished, so the indicator
                // covers the retried load as well as the first one.
                LatteLoader.newInstace().showLoading(mContext);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LatteLoader.newInstace().stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Inside this callback, url is the activity field rather than a parameter, so the
                // address passed to newInstance is loaded again, once, for a main-frame error only.
                if (request.isForMainFrame() && !isLoad) {
                    isLoad = true;
                    mWebView.loadUrl(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so either one selects the inline HTML
        // branch.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            // With a null base URL, relative links and images inside content have nothing to
            // resolve against. The mime type and encoding make the WebView read the string as
            // UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps the fragment in a full document: the viewport meta sets the width to the device and
     * disables zoom, and the img rule caps images at the page width while keeping their
     * proportions. For content "<p>A</p>" the result ends with "<body><p>A</p></body></html>"; a
     * null content becomes the text null.
     */
    private String getHtmlData(String content) {
        String css = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return css + content + "</body></html>";
    }

    @Override
    public void onDestroy() {
        // Passing true clears disk-cached files as well as the memory cache, and this runs before
        // the base class teardown.
        mWebView.clearCache(true);
        super.onDestroy();
    }


    @Override
    public boolean isLightStatusBar() {
        return true;
    }


    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    protected DelegateMessageDetailBinding onCreateViewBinding(LayoutInflater inflater) {
        // Inflates delegate_message_detail without a parent. bind throws if includeHeader or
        // webView is absent, so onBindView can use both without null checks.
        return DelegateMessageDetailBinding.inflate(inflater);
    }
}
