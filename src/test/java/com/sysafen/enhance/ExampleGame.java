/*
 * Runs the whole flow once with Tapjoy's log printed: it sets up the game Activity, opts in, shows
 * the offerwall and prints its result, lets the show's answers arrive, then stops the Activity.
 */
package com.sysafen.enhance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The example game: mvn -q test -Dtest=ExampleGame
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		// Idling first lets the connect and placement answers arrive, so showOfferwall can return
		// true.
		shadowOf(Looper.getMainLooper()).idle();
		Enhance.setDataConsent(true);
		System.out.println("showOfferwall: " + Enhance.showOfferwall());
		shadowOf(Looper.getMainLooper()).idle();
		game.stop();
	}
}
