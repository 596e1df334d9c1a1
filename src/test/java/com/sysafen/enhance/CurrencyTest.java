/*
 * Checks that a 30 credit made between shows is granted once, after the ready that follows the
 * next close, and not again after the third show.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.tapjoy.Tapjoy;

import java.util.List;

import org.junit.Test;

public class CurrencyTest extends GameTestBase {
	@Test
	public void grantsTheEarnedBalanceOnceWhenTheOfferwallCloses() {
		EventLog events = start();
		idle();
		Enhance.showOfferwall();
		idle();
		Tapjoy.creditCurrency(30);
		Enhance.showOfferwall();
		idle();
		Enhance.showOfferwall();
		idle();
		assertEquals(List.of("ready", "showing", "completed", "ready", "showing", "completed", "ready", "granted 30",
				"showing", "completed", "ready"), events);
	}
}
