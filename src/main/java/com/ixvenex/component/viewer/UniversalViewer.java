/*
 * Front viewer that wraps each opened file in a FileSource, detects its mime type from the
 * content, and delegates to a matching child viewer shown as a full-size child view. All three
 * open overloads go through _open, which records the source, calls buildViewer and passes the
 * source's stream to the chosen child. A child that already supports the new type is reused;
 * otherwise the old child is closed and removed and a new one is created. The new child's loaded
 * event is forwarded to this viewer's listeners.
 */
package com.ixvenex.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvenex.common.util.MimeUtils;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.component.listeners.LoadedListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalViewer extends FileViewer implements IFileViewer {
    private static final Logger log = LoggerFactory.getLogger(UniversalViewer.class);

    private IFileViewer fileViewer;

    public UniversalViewer(Context context) {
        super(context);
    }

    @Override
    public void open(String url) {
        _open(new FileSource.URLFileSource(url));
    }

    @Override
    public void open(InputStream inputStream) {
        _open(new FileSource.StreamFileSource(inputStream));
    }

    @Override
    public void open(byte[] bytes) {
        _open(new FileSource.BytesFileSource(bytes));
    }

    /**
     * 打开
     */
    protected void _open(FileSource fileSource) {
        setFileSource(fileSource);

        fileViewer = buildViewer();
        // buildViewer returns null for empty content of unknown type; in that case nothing is
        // opened.
        if (fileViewer != null) fileViewer.open(fileSource.getStream());
    }

    @Override
    public void execCommand(String command, Object... args) {
        // Commands sent before any file has been opened are dropped.
        if (this.fileViewer != null) this.fileViewer.execCommand(command, args);
    }

    /**
     * 构建查看器
     */
    public IFileViewer buildViewer() throws RuntimeException {
        IFileViewer toFileViewer = null;
        // Local copy of the current child; the field is replaced by _open only after this method
        // returns.
        IFileViewer fileViewer = this.fileViewer;
        try {

            FileSource fileSource = getFileSource();
            // The whole content is read into memory to detect its type, and getStream is called
            // again below each time the content is needed.
            String mimeType = MimeUtils.getMimeType(IOUtils.toByteArray(fileSource.getStream()));
            // Content of unknown type is read as UTF-8 text. Empty text returns null. Text that
            // parses as a JSON object is treated as an error reply, and its "message" value is
            // thrown. Anything else goes on to the type check below.
            if (mimeType.equals("application/octet-stream")) {
                String result = readInputStream(fileSource.getStream());
                if (result == null) throw new RuntimeException("Failed to read file stream");
                if (StringUtils.isEmpty(result)) return null;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (Exception ignore) {
                }
                if (jsonObject != null) throw new RuntimeException(jsonObject.getString("message"));
            }
            // Only pdf has a child viewer here; any other type throws.
            if (fileViewer == null || !fileViewer.isSupportMimeType(mimeType)) {
                if (fileViewer != null) {
                    fileViewer.close();
                    this.removeView((View) fileViewer);
                }
                switch (mimeType) {
                    case "application/pdf":
                        PdfJsViewer pdfViewer = new PdfJsViewer(getContext());
                        // Passes the PDF page's load completion on to listeners registered on this
                        // viewer.
                        pdfViewer.addLoadedListener(new LoadedListener() {
                            @Override
                            public void onLoaded() {
                                UniversalViewer.this.notifyLoadedListeners();
                            }
                        });
                        toFileViewer = pdfViewer;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        this.addView((View) toFileViewer, layoutParams);
                        break;
                    default:
                        throw new RuntimeException(MessageFormat.format("MimeType {0} not supported", mimeType));
                }
            } else toFileViewer = fileViewer;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return toFileViewer;
    }


    /**
     * Joins lines with '\n' and drops only the final newline, so "a\r\nb\n" becomes "a\nb" and an
     * empty stream becomes "". If reading fails, the error is logged and the method returns null.
     */
    private String readInputStream(InputStream is) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }

            if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '\n') {
                stringBuilder.setLength(stringBuilder.length() - 1);
            }

            reader.close();

            return stringBuilder.toString();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    @Override
    public void setToolbarVisible(boolean visible) {

    }

    @Override
    public void close() {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * Accepts every type, because the real type check happens in buildViewer against the child
     * viewer.
     */
    @Override
    public boolean isSupportMimeType(String mimeType) {
        return true;
    }


    @Override
    public void initComponent() {

    }
}
