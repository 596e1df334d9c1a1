/*
 * Checks that without an SDK key, CommonTapJoy is not configured and Tapjoy neither connects nor
 * gets the session Activity. It also checks that the offerwall refuses to show and the game hears
 * only unavailable.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.sysafen.thirdparty.common.CommonTapJoy;
import com.tapjoy.Tapjoy;

import java.util.List;

import org.junit.Test;

public class NoSdkKeyTest extends GameTestBase {
	@Test
	public void doesNotConnectAndTheOfferwallIsUnavailable() {
		settings().remove("fgl.tapjoy.sdk_key");
		EventLog events = start();
		idle();
		assertFalse(CommonTapJoy.getInstance().isConfigured());
		assertFalse(Tapjoy.isConnected());
		assertNull(Tapjoy.getSessionActivity());
		assertFalse(Enhance.showOfferwall());
		assertEquals(List.of("unavailable"), events);
	}
}
