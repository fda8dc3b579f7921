package com.bririra.web

import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrarel.base.BaseActivity
import uyl.cn.kyduser.R

/**
 * A web page under the title bar: extras "title" and "url".
 */
@Route(path = "/Web/WebActivity")
class WebActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        setTitleWithBack(intent.getStringExtra("title") ?: "")
        findViewById<WebView>(R.id.webView).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
