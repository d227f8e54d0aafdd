package app.share;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import app.client.main.util.ImageLoader;

import java.util.List;

public class PermissionLoadImageAction implements d.h.a.a_2<List<String>> {

    public final ShareActivity activity;

    public PermissionLoadImageAction(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> grantedPermissions) {
        // Loads whichever poster is selected when called; getSelectedPoster must not return null
        // here.
        ImageLoader.load(activity, ShareActivity.getSelectedPoster(activity).getImgurl());
    }
}
