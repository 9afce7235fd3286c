package com.jalvefen.smartbip.android.testing;

import org.robolectric.annotation.Config;

/** Base of the tests that run behind the licence gate, against the replacement server. */
@Config(shadows = ShadowSecurityGate.class, instrumentedPackages = "it.app3.android.libs.security")
public abstract class BehindGateTest extends ServerTest {
}
