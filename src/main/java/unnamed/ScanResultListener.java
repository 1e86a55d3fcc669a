/*
 * Callback pair for a ZXing scan that receives either the decoded Result or a cancellation.
 */
package unnamed;

import com.google.zxing.Result;

public interface ScanResultListener {
    void onResult(Result result);

    void onCancel();
}
