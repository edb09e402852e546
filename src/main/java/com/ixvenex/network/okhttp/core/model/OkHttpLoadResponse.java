/*
 * Wraps an OkHttp Response as a file download. The file name comes from the Content-Disposition
 * header or from a named header. Content type, stream, text and status are passed to an
 * OkHttpResponse built over the same response, so the body is read and cached only there.
 */
package com.ixvenex.network.okhttp.core.model;

import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.nerwork.api.response.LoadFileResponse;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Builder;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * LoadFileResponse over an OkHttp response: a download, with the file name from its headers.
 */
public class OkHttpLoadResponse extends LoadFileResponse {

    /**
     * Group 1 is the text after filename=, with optional quotes, up to a quote or ';'. It is
     * case-insensitive, so FILENAME= matches too; e.g. attachment; filename="a b.pdf" gives a
     * b.pdf.
     */
    private static final Pattern FILENAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]*)\"?", Pattern.CASE_INSENSITIVE);

    /**
     * All body reads go through this single delegate, so its cached bytes serve every call.
     */
    private final OkHttpResponse delegate;

    private final Response response;

    @Builder
    public OkHttpLoadResponse(Response response) {
        this.response = response;
        this.delegate = new OkHttpResponse(response);
    }

    /**
     * The name in the Content-Disposition header (filename="..."), "" if there is none.
     */
    @Override
    public String getFileName() throws NetworkException {
        String disposition = response.header("Content-Disposition");
        if (disposition == null) {
            return "";
        }
        Matcher m = FILENAME.matcher(disposition);
        // Only the first match is used; surrounding blanks inside the quotes are trimmed.
        return m.find() ? m.group(1).trim() : "";
    }

    /**
     * The value of the named response header (e.g. "File-Name"), "" if it is absent.
     */
    @Override
    public String getHeaderFilename(String encoding) {
        // The parameter is used as the header name; a missing header gives "" rather than null.
        return StringUtils.defaultString(response.header(encoding));
    }

    @Override
    public String getContentType() throws NetworkException {
        return delegate.getContentType();
    }

    @Override
    public InputStream getInputStream() throws NetworkException {
        return delegate.getInputStream();
    }

    @Override
    public String getResponseAsString(String encoding) throws NetworkException {
        return delegate.getResponseAsString(encoding);
    }

    @Override
    public String getResponseAsString() throws NetworkException {
        return delegate.getResponseAsString();
    }

    @Override
    public int getStatusCode() {
        return delegate.getStatusCode();
    }
}
