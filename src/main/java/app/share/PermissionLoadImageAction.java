package app.share;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import app.util.ImageSaveHelper;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class PermissionLoadImageAction implements Action<List<String>> {

    public final ShareActivity activity;

    public PermissionLoadImageAction(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> grantedPermissions) {
        // Loads whichever poster is selected when called; selectedPoster must not be null
        // here.
        ImageSaveHelper.load(activity, activity.selectedPoster.getImgurl());
    }
}
