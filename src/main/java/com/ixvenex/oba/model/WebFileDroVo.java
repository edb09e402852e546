/*
 * Pairs a file-scheme Uri, built from a local path in the constructor, with a type string. Neither
 * value can be changed afterwards.
 */
package com.ixvenex.oba.model;

import android.net.Uri;

import java.io.File;

public class WebFileDroVo {
    public WebFileDroVo(String path, String type) {
        uri = Uri.fromFile(new File(path));
        this.type = type;
    }

    private Uri uri;
    private String type;

    public Uri getUri() {
        return uri;
    }

    public String getType() {
        return type;
    }
}
