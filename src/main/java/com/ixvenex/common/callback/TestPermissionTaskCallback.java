package com.ixvenex.common.callback;

import java.util.HashMap;

/** Receives each tested permission with whether it is granted. */
public interface TestPermissionTaskCallback {
    void onTestPermissionTask(HashMap<String, Boolean> permissionStateMap);
}
