/*
 * Checks that showOfferwall returns false before idle lets Tapjoy answer and true after, with the
 * game hearing unavailable, ready, showing, completed, ready.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class ShowOfferwallTest extends GameTestBase {
	@Test
	public void showsOnlyWhenReady() {
		EventLog events = start();
		assertFalse(Enhance.showOfferwall());
		idle();
		assertTrue(Enhance.showOfferwall());
		idle();
		assertEquals(List.of("unavailable", "ready", "showing", "completed", "ready"), events);
	}
}
