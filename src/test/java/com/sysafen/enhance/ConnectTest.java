/*
 * Checks that start begins a logged Tapjoy connect whose answer arrives only on idle, after which
 * the offerwall reports ready. It also checks that a recreated Activity does not connect again and
 * that both TapJoy connectors give the same name, id and version.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.sysafen.enhance.sdks.implementation.BaseSdk;
import com.sysafen.thirdparty.common.CommonTapJoy;
import com.sysafen.thirdparty.offerwall.OfferwallTapJoy;
import com.tapjoy.Tapjoy;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ConnectTest extends GameTestBase {
	@Test
	public void connectsWithLoggingThenRequestsThePlacement() {
		EventLog events = start();
		assertFalse(Tapjoy.isConnected());
		idle();
		assertTrue(Tapjoy.isConnected());
		// The Tapjoy class logs only when connect's flags enable logging, so any log proves
		// logging was requested.
		assertFalse(ShadowLog.getLogsForTag("Tapjoy").isEmpty());
		assertEquals(List.of("ready"), events);
		game.recreate();
		idle();
		assertEquals("connects once when the game's Activity is recreated", 1, ShadowLog.getLogsForTag("Tapjoy").stream().filter(log -> log.msg.startsWith("connect")).count());
		for (BaseSdk sdk : new BaseSdk[] {CommonTapJoy.getInstance(), new OfferwallTapJoy()}) {
			assertEquals("TapJoy", sdk.getSdkName());
			assertEquals("tapjoy", sdk.getSdkId());
			assertEquals(Tapjoy.VERSION, sdk.getSdkVersion());
		}
	}
}
