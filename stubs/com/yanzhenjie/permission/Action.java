// Stand-in for AndPermission (com.yanzhenjie.permission), which is not served here: the action run with the permissions.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
