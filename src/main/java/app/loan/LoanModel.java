/*
 * Declares the single loan-list fetch, which takes a context and a loading flag along with the two
 * query strings.
 */
package app.loan;

import android.content.Context;

public interface LoanModel {

    void fetchLoans(Context context, boolean showLoading, String source, String relationId,
                    LoanListener listener);
}
