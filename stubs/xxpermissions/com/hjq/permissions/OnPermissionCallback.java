// Stand-in for XXPermissions (com.hjq.permissions, not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all = every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never = denied for good (only the settings page can grant them). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
