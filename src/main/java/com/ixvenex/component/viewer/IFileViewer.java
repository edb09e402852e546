/*
 * Contract for components that open a file from a URL, a stream or bytes, report which mime types
 * they support and run named commands.
 */
package com.ixvenex.component.viewer;

import com.ixvenex.component.IComponent;

import java.io.InputStream;

public interface IFileViewer extends IComponent {

    void open(String url);

    void open(InputStream inputStream);

    void open(byte[] bytes);

    void close();

    boolean isSupportMimeType(String mimeType);

    void execCommand(String command, Object... args);

    void setToolbarVisible(boolean visible);
}
