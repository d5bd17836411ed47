// Stand-in for the code-scanner library (not served by any registry): the camera preview view.
// The camera is a device, so whoever plays it hands each frame in through onFrame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    CodeScanner scanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A camera frame; decoded on the calling thread (the camera's) by the scanner bound to this view. */
    public void onFrame(Bitmap frame) {
        if (scanner != null) {
            scanner.decode(frame);
        }
    }
}
