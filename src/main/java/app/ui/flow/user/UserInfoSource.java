/*
 * Implemented by UserInfoRepository; the profile comes back through the UserInfoListener argument.
 */
package app.ui.flow.user;

import android.content.Context;

/**
 * Loads the logged-in user's profile (user/info).
 */
public interface UserInfoSource {
    void fetchUserInfo(Context context, boolean isShowProgress, UserInfoListener listener);
}
