package com.jalvefen.smartbip.android.testing;

import org.robolectric.annotation.Config;

/**
 * Base of the tests that run behind the licence gate, against the replacement server. Scanner
 * screens work too: the ZBar worker's package is instrumented so that Robolectric no-ops its
 * System.loadLibrary("iconv"), and YuvImage gets the JPEG encoder Robolectric leaves out.
 */
@Config(shadows = {ShadowSecurityGate.class, ShadowYuvImage.class}, instrumentedPackages = {"it.app3.android.libs.security",
        "com.jalvefen.smartbip.android.barcode.scanner.workers"})
public abstract class BehindGateTest extends ServerTest {
}
