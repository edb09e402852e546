// Stand-in for the HiPermission library (me.weyye.hipermission), which is not served by any
// registry: the members the launcher calls, written from those calls.
package me.weyye.hipermission;

/** One permission to ask for, with the name and icon a prompt would show for it. */
public class PermissionItem {
    public final String permission;
    public final String permissionName;
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
