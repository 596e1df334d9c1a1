/*
 * Checks that starting the game Activity hands it to Tapjoy's session and stopping it clears the
 * session.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.tapjoy.Tapjoy;

import org.junit.Test;

public class SessionTest extends GameTestBase {
	@Test
	public void handsTheGameActivityToTapjoysSession() {
		start();
		assertSame(game.get(), Tapjoy.getSessionActivity());
		game.stop();
		assertNull(Tapjoy.getSessionActivity());
	}
}
