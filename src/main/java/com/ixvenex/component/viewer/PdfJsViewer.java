/*
 * Shows PDFs in a WebViewer that loads the bundled pdf.js viewer page, and drives that page by
 * evaluating JavaScript calls. Until the page reports that it has loaded, commands are skipped and
 * open keeps the bytes in a field. onLoaded then sets the flag, replays the kept bytes, notifies
 * listeners and reapplies toolbar visibility and scale. Settings made early therefore take effect
 * once the page is ready.
 */
package com.ixvenex.component.viewer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.LinearLayout;

import com.ixvenex.common.util.StringUtils;
import com.ixvenex.component.AbstractComponent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class PdfJsViewer extends AbstractComponent implements IPdfViewer {
    private static final String PDFJS_LIB_URL = "file:///android_asset/h5-libs/pdfjs/web/viewer.html?disableDefaultUrl=1";
    private WebViewer webViewer;
    /**
     * Stays null until the first onLoaded sets it true; isLoaded treats null as not loaded.
     */
    private Boolean loaded = null;
    /**
     * Holds bytes passed to open before the page had loaded; onLoaded replays them once.
     */
    private byte[] bytes;
    private boolean toolbarVisible = false;
    /**
     * Holds the last requested scale, so it can be applied again after each page load.
     */
    private String scaleValue;

    public PdfJsViewer(Context context) {
        super(context);
    }

    @Override
    public void initComponent() {
        WebViewer webViewer = new WebViewer(getContext());
        webViewer.loadUrl(PDFJS_LIB_URL);
        webViewer
                .addJavascriptInterface(new NativePdfViewerJavascriptInterface(), "nativePdfViewerJavascriptInterface")
                .addPageLoadListener(new WebViewer.PageLoadListener() {
                    @Override
                    public void onPageLoaded(String url, boolean loadSuccess) {
                        // Runs for every finished page, whether or not it loaded successfully.
                        onLoaded();
                    }
                });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(webViewer, layoutParams);
        this.webViewer = webViewer;
    }

    @Override
    public void open(String url) {
        reset();
        try {
            // Reads the whole URL into memory on the calling thread before opening it; an
            // IOException is rethrown unchecked.
            open(IOUtils.toByteArray(new URL(url)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void open(InputStream inputStream) {
        try {
            open(IOUtils.toByteArray(inputStream));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void open(byte[] bytes) {
        reset();
        if (isLoaded()) {
            // NO_WRAP puts the Base64 on one line, and its alphabet has no quotes or backslashes,
            // so it can sit inside one double-quoted JavaScript string.
            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            webViewer.evaluateJavascript(StringUtils.format("ixvenex.pdfViewer.loadFromBase64(\"{0}\");", base64));
        } else {
            this.bytes = bytes;
        }
    }

    @Override
    public boolean isSupportMimeType(String mimeType) {
        // The regex is case-insensitive and must match the whole string: "APPLICATION/PDF" passes,
        // but "application/pdf; charset=x" does not. A null type throws NullPointerException.
        return mimeType.matches("(?i)" + TextUtils.join("|", new String[]{"application/pdf"}));
    }

    @Override
    public void execCommand(String command, Object... args) {
        // startPlay expects an Integer and a Boolean in args, and scale expects a String. A
        // missing or wrongly typed argument fails with an index or cast exception, and an unknown
        // name throws UnsupportedOperationException.
        switch (command) {
            case "startPlay":
                startPlay((Integer) args[0], (Boolean) args[1]);
                break;
            case "stopPlay":
                stopPlay();
                break;
            case "firstPage":
                firstPage();
                break;
            case "lastPage":
                lastPage();
                break;
            case "previousPage":
                previousPage();
                break;
            case "nextPage":
                nextPage();
                break;
            case "zoomIn":
                zoomIn();
                break;
            case "zoomOut":
                zoomOut();
                break;
            case "scale":
                setScale((String) args[0]);
                break;
            case "reset":
                reset();
                break;
            default:
                throw new UnsupportedOperationException("not supported command " + command);
        }
    }

    private class NativePdfViewerJavascriptInterface {

    }

    @Override
    public void setToolbarVisible(boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
        // The flag is stored even before loading, and onLoaded applies it later.
        applyToolbarConfig();
    }

    @Override
    public void close() {

    }

    public void onLoaded() {
        if (!isLoaded()) {
            // The flag is set before the bytes are replayed, so open takes the evaluate branch
            // instead of storing them again.
            this.loaded = true;
            if (bytes != null) open(bytes);
            notifyLoadedListeners();
        }

        // These run on every page load, not only the first, so they are reapplied after the viewer
        // page reloads.
        applyToolbarConfig();
        applyScale();
    }

    @Override
    public void reset() {
        performReset();
    }

    private void applyScale() {
        if (isLoaded()) {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(this.scaleValue)) {
                // A value that NumberUtils accepts as a number, such as "1.5", uses the unquoted
                // template; any other value uses the quoted one. Escaping keeps quotes inside the
                // value from ending the string literal.
                String script = NumberUtils.isCreatable(this.scaleValue) ? "ixvenex.pdfViewer.setScale" + "({0})" : "ixvenex.pdfViewer.setScale" + "('{0}')";
                webViewer.evaluateJavascript(StringUtils.format(script, StringEscapeUtils.escapeEcmaScript(this.scaleValue)));
            }
        }
    }

    private void performReset() {
        // A reset requested before the page has loaded does nothing.
        if (isLoaded()) {
            webViewer.evaluateJavascript("ixvenex.pdfViewer.reset()");
        }
    }

    private void applyToolbarConfig() {
        if (isLoaded()) {
            if (this.toolbarVisible) {
                // Shows or hides the pdf.js toolbar container by removing or adding its hidden
                // class.
                webViewer.evaluateJavascript(StringUtils.format("PDFViewerApplication.toolbar.items.container{0}", ".classList.remove('hidden')"));
            } else {
                webViewer.evaluateJavascript(StringUtils.format("PDFViewerApplication.toolbar.items.container{0}", ".classList.add('hidden')"));
            }
        }
    }

    /**
     * For example, an interval of 3000 with reverse true produces startPlay(3000,true), because
     * the Boolean is formatted as true or false.
     */
    @Override
    public void startPlay(int interval, boolean reverse) {
        // plain digits so that the JS argument list is not split by grouping separators
        if (isLoaded()) webViewer.evaluateJavascript(MessageFormat.format("ixvenex.pdfViewer.startPlay({0},{1});", String.valueOf(interval), reverse));
    }

    /**
     * Each navigation and zoom method below sends one fixed call to the page and is dropped if the
     * page has not loaded yet.
     */
    @Override
    public void stopPlay() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.stopPlay()");

    }

    @Override
    public void zoomIn() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.zoomIn()");

    }

    @Override
    public void zoomOut() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.zoomOut()");

    }

    @Override
    public void nextPage() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.nextPage()");
    }

    @Override
    public void previousPage() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.previousPage()");
    }

    @Override
    public void firstPage() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.firstPage()");
    }

    @Override
    public void lastPage() {
        if (isLoaded()) webViewer.evaluateJavascript("ixvenex.pdfViewer.lastPage()");
    }

    @Override
    public void setScale(String scale) {
        // The value is stored first, so a scale set before loading is applied later by onLoaded.
        this.scaleValue = scale;
        applyScale();
    }

    public boolean isLoaded() {
        return this.loaded != null && this.loaded;
    }
}
