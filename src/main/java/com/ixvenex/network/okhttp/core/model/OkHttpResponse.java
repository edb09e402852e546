/*
 * Adapts an OkHttp Response to BaseResponse. Header and status are read straight from the
 * response. The body is pulled once by getBytes into a byte array and closed, and every later
 * stream or string is built from that array, so callers may read it any number of times, in any
 * order.
 */
package com.ixvenex.network.okhttp.core.model;

import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.nerwork.api.response.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import lombok.Builder;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

/**
 * BaseResponse over an OkHttp response. The body is read once, on first use, so it can be read
 * again as a stream or as text.
 */
public class OkHttpResponse extends BaseResponse {

    private final Response response;

    /**
     * Cached body: null until the first read, an empty array when the response had no body.
     */
    private byte[] bytes;

    @Builder
    public OkHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public String getContentType() throws NetworkException {
        return StringUtils.defaultString(response.header("Content-Type"));
    }

    @Override
    public InputStream getInputStream() throws NetworkException {
        // Each call gives a new stream at position 0 over the same cached array.
        return new ByteArrayInputStream(getBytes());
    }

    @Override
    public String getResponseAsString(String encoding) throws NetworkException {
        try {
            // A null or blank encoding falls back to UTF-8; an unknown charset name raises
            // UnsupportedEncodingException, rethrown as NetworkException.
            return new String(getBytes(), StringUtils.defaultIfBlank(encoding, EncodingEnum.UTF8.getCode()));
        } catch (UnsupportedEncodingException e) {
            throw new NetworkException(e.getMessage());
        }
    }

    @Override
    public String getResponseAsString() throws NetworkException {
        return getResponseAsString(null);
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    /**
     * Synchronized so that two threads cannot both read the body, which can be read only once.
     */
    private synchronized byte[] getBytes() throws NetworkException {
        if (bytes == null) {
            ResponseBody body = response.body();
            if (body == null) {
                // An empty array is cached, so later calls return it without touching the response
                // again.
                return bytes = new byte[0];
            }
            try {
                bytes = body.bytes();
            } catch (IOException e) {
                throw new NetworkException(e.getMessage());
            } finally {
                // The body is closed whether or not the read succeeded.
                body.close();
            }
        }
        return bytes;
    }
}
