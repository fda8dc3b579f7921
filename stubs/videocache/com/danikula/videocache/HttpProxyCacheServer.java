// Stand-in for AndroidVideoCache (com.danikula.videocache, not served): no caching proxy runs here,
// so getProxyUrl hands back the original url and players stream it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
