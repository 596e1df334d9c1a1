package com.sysafen.enhance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Each test class starts the game once, in a process of its own (surefire's reuseForks=false)
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> game;

	// The game's settings, to change before it starts
	protected static Bundle settings() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
	}

	protected EventLog start() {
		// Left started, not resumed, which is enough for the start callback to reach the
		// connectors.
		game = Robolectric.buildActivity(GameActivity.class).create().start();
		return game.get().events;
	}

	// Tapjoy answers on the main looper
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
