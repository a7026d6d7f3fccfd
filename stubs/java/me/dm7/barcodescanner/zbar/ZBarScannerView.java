// Stand-in for the ZBar barcode scanner view (me.dm7.barcodescanner.zbar.ZBarScannerView): there is
// no camera here. Whoever drives it hands a scanned code in with scan(contents); like the real
// view, a result goes to the handler once, and the camera stops until it is started again.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /**
     * Hands a scanned QR code with these contents to the handler. Answers false, handing nothing,
     * when the camera is not started or no handler is set.
     */
    public boolean scan(String contents) {
        return scan(contents, BarcodeFormat.QRCODE);
    }

    public boolean scan(String contents, BarcodeFormat format) {
        if (!cameraStarted || resultHandler == null) {
            return false;
        }
        ResultHandler handler = resultHandler;
        resultHandler = null;
        cameraStarted = false;
        handler.handleResult(new Result(contents, format));
        return true;
    }
}
