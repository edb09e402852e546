// Stand-in for the HiPermission library (me.weyye.hipermission), which is not served by any
// registry: the members the launcher calls, written from those calls.
package me.weyye.hipermission;

/** What became of a permission check: closed (refused), finished, and each item denied or granted. */
public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
