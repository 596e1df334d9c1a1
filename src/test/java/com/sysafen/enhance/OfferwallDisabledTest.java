/*
 * Checks that with the offerwall switched off in settings, CommonTapJoy is not configured and
 * Tapjoy never connects, even after idle.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.sysafen.thirdparty.common.CommonTapJoy;
import com.tapjoy.Tapjoy;

import org.junit.Test;

public class OfferwallDisabledTest extends GameTestBase {
	@Test
	public void doesNotConnect() {
		settings().putBoolean("fgl.tapjoy.offerwall_enable", false);
		start();
		idle();
		assertFalse(CommonTapJoy.getInstance().isConfigured());
		assertFalse(Tapjoy.isConnected());
	}
}
