/*
 * Permission-result Action whose onAction does nothing with the permission list. The stored
 * activity is never read here.
 */
package app.share;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class PermissionIgnoreAction implements Action<List<String>> {

    public final ShareActivity activity;

    public PermissionIgnoreAction(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        /* ignore this event */
    }
}
