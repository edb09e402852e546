// Stand-in for the HiPermission library (me.weyye.hipermission), which is not served by any
// registry: the members the launcher calls, written from those calls.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission prompt stand-in. It checks each listed permission with the platform; this host has
 * no prompt to show, so a permission not yet held is granted here (reported through onGuarantee
 * like one the user allowed), and the callback then hears onFinish.
 */
public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /** The prompt's tint; there is no prompt here to tint. */
    public HiPermission filterColor(int color) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // No prompt on this host: the stand-in grants it.
                callback.onGuarantee(permission, i);
            }
        }
        callback.onFinish();
    }
}
