/*
 * Resolves Android string and drawable resources by name within a given package, logging failures
 * through Environment.
 */
package com.ixvenex.common.util;

import android.content.Context;

import com.ixvenex.common.Environment;

public class ResourcesUtils {
    public static String getString(Context context, String key, String packageName){
        String str = "";
        try{
            // getIdentifier returns 0 for an unknown name: getString(0) then throws and the method
            // returns "", while getDrawableId passes the 0 back, returning -1 only when the lookup
            // throws.
            int id = context.getResources().getIdentifier(key, "string", packageName);
            str = context.getResources().getString(id);
        }catch(Exception ex){
            Environment.showException(ex);
        }
        return str;
    }

    public static int getDrawableId(Context context, String name, String packageName){
        int id = -1;
        try{
            id = context.getResources().getIdentifier(name, "drawable", packageName);
        }catch(Exception ex){
            Environment.showException(ex);
        }
        return id;
    }
}
