// Plain stand-in for AndroidVideoCache's HttpProxyCacheServer (not served here): no local proxy
// runs, so videos are played straight from their own url.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
