package app.share;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import java.util.List;

public class PermissionIgnoreAction implements d.h.a.a_2<List<String>> {

    public final ShareActivity activity;

    public PermissionIgnoreAction(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; neither the permission list nor activity is read.
     */
    @Override
    public void a(List<String> permissions) {
        /* ignore this event */
    }
}
