package com.ixvenex.component.viewer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * What a file viewer shows: a URL, a stream or bytes. The content is read once and each
 * getStream() gives a new stream over it, so it can be read again (type check, then viewer).
 */
public abstract class FileSource {

    private byte[] bytes;

    protected abstract byte[] load() throws IOException;

    public synchronized InputStream getStream() {
        if (bytes == null) {
            try {
                bytes = load();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return new ByteArrayInputStream(bytes);
    }

    public static class URLFileSource extends FileSource {
        private final String url;

        public URLFileSource(String url) {
            this.url = url;
        }

        @Override
        protected byte[] load() throws IOException {
            return IOUtils.toByteArray(new URL(url));
        }
    }

    public static class StreamFileSource extends FileSource {
        private final InputStream inputStream;

        public StreamFileSource(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        protected byte[] load() throws IOException {
            try {
                return IOUtils.toByteArray(inputStream);
            } finally {
                inputStream.close();
            }
        }
    }

    public static class BytesFileSource extends FileSource {
        private final byte[] data;

        public BytesFileSource(byte[] data) {
            this.data = data;
        }

        @Override
        protected byte[] load() {
            return data;
        }
    }
}
