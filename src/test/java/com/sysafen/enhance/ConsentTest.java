/*
 * Checks that Enhance.setDataConsent sets Tapjoy's user consent to "1" or "0", and that even a
 * newly built OfferwallTapJoy reports OptedIn.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import co.enhance.core.DataConsent;

import com.sysafen.thirdparty.offerwall.OfferwallTapJoy;
import com.tapjoy.Tapjoy;

import org.junit.Test;

public class ConsentTest extends GameTestBase {
	@Test
	public void sendsTheGamesConsentToTapjoy() {
		start();
		Enhance.setDataConsent(true);
		// No idle is needed, as consent arrives synchronously.
		assertEquals("1", Tapjoy.getUserConsent());
		assertEquals(DataConsent.Status.OptedIn, new OfferwallTapJoy().getDataConsentStatus());
		Enhance.setDataConsent(false);
		assertEquals("0", Tapjoy.getUserConsent());
	}
}
