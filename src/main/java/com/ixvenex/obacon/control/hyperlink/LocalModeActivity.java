/*
 * Opens a URL inside the app with a back button in the top bar. The title and URL come from the
 * "Content" and "URL" intent extras.
 */
package com.ixvenex.obacon.control.hyperlink;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvenex.obacon.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 超链接的本地模式：在应用内的网页视图中打开 URL，标题为链接的 Content，返回键关闭。
 */
public class LocalModeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_mode);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("Content"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.wv_local_mode);
        // Enables JavaScript so scripted pages work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
