/*
 * Fetches a function icon bitmap by icon file id and base resource id in the background, then sets
 * it on the given ImageView. On success it also refreshes the message icon cache held by
 * Environment. It only replaces an entry already stored under funId and never adds an absent key.
 */
package com.ixvenex.common.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.oba.api.ResourceRequest;

public class MessageIcontask extends AsyncTask<Void, Void, Bitmap> {

    String funId;
    String iconFileId;
    String baseResId;
    ImageView imageView;

    public MessageIcontask(String funId, String iconFileId,String baseResId, ImageView imageView) {
        this.funId = funId;
        this.iconFileId = iconFileId;
        this.baseResId = baseResId;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap requestBitmap = null;
            try{
                requestBitmap = ResourceRequest.getFunIconSvg(iconFileId, baseResId);
            } catch (Exception e){
                e.printStackTrace();
                // The null result is ignored by onPostExecute, so the view and the cached
                // icon stay as they are.
                return null;
            }
        return requestBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        FunctionIcon functionIcon = new FunctionIcon(iconFileId, bitmap);
        // Removing and then putting swaps the old FunctionIcon for one that pairs the new icon
        // file id with the fetched bitmap.
        if(Environment.getMessageFunIcon().containsKey(funId)){
            Environment.getMessageFunIcon().remove(funId);
            Environment.getMessageFunIcon().put(funId,functionIcon);
        }

    }
}
