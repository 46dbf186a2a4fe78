package com.daltano.mcshop.ui.home;

/**
 * Scanner screen started from the home page; the scanning itself is the library's.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
