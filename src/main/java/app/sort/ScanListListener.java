/*
 * Callback that receives a whole list of ScanBean results in a single call.
 */
package app.sort;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

public interface ScanListListener {
    void onScanList(List<ScanBean> scanBeanList);
}
