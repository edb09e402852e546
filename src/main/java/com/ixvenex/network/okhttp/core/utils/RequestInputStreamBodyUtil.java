/*
 * Builds an OkHttp RequestBody that copies an InputStream into the request while it is written,
 * without knowing its size in advance.
 */
package com.ixvenex.network.okhttp.core.utils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body that streams an InputStream (a file part of a multipart request).
 */
public class RequestInputStreamBodyUtil {

    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() throws IOException {
                // -1 tells OkHttp the length is unknown, so no size is declared up front.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the Okio source also closes the input stream, so the first write
                // consumes the stream and closes it.
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
