/*
 * Wraps an Android WebView that is set up for JavaScript and for local file pages. A chainable API
 * loads URLs, runs scripts and exposes Java objects to the page. Each WebView call is handed to
 * Environment.post instead of running directly, and each method returns this. When a page
 * finishes, every registered PageLoadListener is told whether the main frame loaded without a
 * reported error.
 */
package com.ixvenex.component.viewer;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.component.AbstractComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewer extends AbstractComponent {

    private LinearLayout view;

    private WebView webView;

    /**
     * Access is synchronized on the list itself when listeners are added, removed or notified.
     */
    private final List<PageLoadListener> pageLoadListenerList = new ArrayList<>();

    public WebViewer(Context context) {
        super(context);
    }

    @Override
    public void initComponent() {
        WebView webView = new WebView(getContext());

        WebSettings webSettings = webView.getSettings();
        // Together with the file-access settings below, this lets a page loaded from a file URL
        // run scripts and read other local and remote resources.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the request instead of continuing.
                handler.cancel();
            }
        });

        addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.webView = webView;

    }

    public WebViewer loadUrl(final String url) {

        // Loading is deferred, so this returns before it starts. The runnable reads webView when
        // it runs, so initComponent must have created the WebView by then.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
        return this;
    }

    public WebViewer evaluateJavascript(final String script) {
        // The one-argument form passes a callback that does nothing, so the script's result is
        // discarded.
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
        return this;
    }

    public WebViewer evaluateJavascript(final String script, final ValueCallback<String> valueCallback) {

        Environment.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, valueCallback);
            }
        });
        return this;
    }

    public WebViewer addJavascriptInterface(final Object object, final String name) {

        Environment.post(new Runnable() {
            @Override
            public void run() {
                webView.addJavascriptInterface(object, name);
            }
        });
        return this;
    }

    public WebViewer addPageLoadListener(PageLoadListener pageLoadListener) {
        List<PageLoadListener> list = this.pageLoadListenerList;
        synchronized (list) {
            // A listener already in the list, compared with equals, is not added twice.
            if (!list.contains(pageLoadListener)) list.add(pageLoadListener);
        }
        return this;
    }

    public WebViewer removePageLoadListener(PageLoadListener pageLoadListener) {
        List<PageLoadListener> list = this.pageLoadListenerList;
        synchronized (list) {
            list.remove(pageLoadListener);
            return this;
        }
    }

    public interface PageLoadListener {
        void onPageLoaded(String url, boolean loadSuccess);
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        /**
         * Starts true and is set back to true after each finished page, so an error only affects
         * the load during which it was reported.
         */
        private final AtomicBoolean loadPageSuccess = new AtomicBoolean(true);

        public WebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into this same WebView, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            List<PageLoadListener> list = pageLoadListenerList;
            synchronized (list) {
                // Iterating over a copy lets a listener add or remove listeners during its
                // callback; the lock is still held while the listeners run.
                for (PageLoadListener pageLoadListener : new ArrayList<>(list)) pageLoadListener.onPageLoaded(url, loadPageSuccess.get());
            }
            loadPageSuccess.set(true);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame errors mark the load as failed; a failed image or script still
            // counts as a successful page.
            if (request.isForMainFrame()) loadPageSuccess.set(false);
        }
    }
}
