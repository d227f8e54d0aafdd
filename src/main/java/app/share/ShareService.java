/*
 * Async share fetches. Each method reports through the given ShareCallback rather than returning a
 * value.
 */
package app.share;

import android.content.Context;

public interface ShareService {

    void fetchShareUrl(Context context, boolean isLoading, String loanId, ShareCallback callback);

    /**
     * Takes a product id, while the other fetch takes a loan id.
     */
    void fetchShareContent(Context context, boolean isLoading, String productId, ShareCallback callback);

    void fetchDefaultShare(Context context, boolean isLoading, ShareCallback callback);
}
