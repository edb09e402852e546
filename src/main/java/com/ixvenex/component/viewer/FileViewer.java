/*
 * Base viewer that holds the FileSource of the currently opened file. Subclasses store it through
 * the protected setter and read it back when they decide how to display it.
 */
package com.ixvenex.component.viewer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvenex.component.AbstractComponent;

public abstract class FileViewer extends AbstractComponent implements IFileViewer {

    private FileSource fileSource;

    public FileViewer(@NonNull Context context) {
        super(context);
    }

    public FileSource getFileSource() {
        return fileSource;
    }

    protected void setFileSource(FileSource fileSource) {
        this.fileSource = fileSource;
    }
}
