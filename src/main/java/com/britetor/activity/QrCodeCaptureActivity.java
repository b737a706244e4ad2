/*
 * Reuses the barcode scanner library's capture screen unchanged, under its own activity class.
 */
package com.britetor.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class QrCodeCaptureActivity extends CaptureActivity {
}
