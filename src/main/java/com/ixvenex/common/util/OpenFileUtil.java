/*
 * Builds an ACTION_VIEW intent for the file's FileProvider content URI, typed by the MIME type
 * that matches the file's extension.
 */
package com.ixvenex.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a local file in the app the system picks for its type.
 */
public class OpenFileUtil {

    public static void openFileByPath(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the viewer open the content URI; NEW_TASK lets a context that is not
        // an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
