/*
 * Static front the game talks to. The first initialize builds the SDK list (a CommonTapJoy, then
 * an OfferwallTapJoy) and initializes each in that order. It also registers Application lifecycle
 * callbacks that forward every Activity start and stop to each CommonSdk in the list. Requests go
 * down through showOfferwall and setDataConsent, and SDK events come back through
 * dispatchEventToApp to the one listener from setListener. initialize must come first, since
 * showOfferwall needs the offerwall it creates and getStringMetadata needs the context it stores.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.sdks.implementation.BaseSdk;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.thirdparty.common.CommonTapJoy;
import com.sysafen.thirdparty.offerwall.OfferwallTapJoy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Enhance {
	private static Context applicationContext;
	private static Activity foregroundActivity;
	/**
	 * Its emptiness is the once-only guard in initialize.
	 */
	private static final List<BaseSdk> sdks = new ArrayList<>();
	/**
	 * The same object as the second entry of sdks, held typed for showOfferwall.
	 */
	private static OfferwallTapJoy offerwall;
	private static OnEnhanceListener listener;

	// Called by the game from its Activity's onCreate; a recreated Activity only becomes the foreground one
	public static void initialize(Activity activity) {
		applicationContext = activity.getApplicationContext();
		foregroundActivity = activity;
		// Returning here avoids duplicate SDKs and a second set of callbacks that would forward
		// each start and stop twice.
		if (!sdks.isEmpty())
			return;
		sdks.add(new CommonTapJoy());
		offerwall = new OfferwallTapJoy();
		sdks.add(offerwall);
		for (BaseSdk sdk : sdks)
			sdk.initializeSdk();

		activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStarted(Activity started) {
				// Updated before the SDKs hear of the start, so getForegroundActivity already
				// returns the started Activity to them.
				foregroundActivity = started;
				for (BaseSdk sdk : sdks)
					if (sdk instanceof CommonSdk)
						((CommonSdk) sdk).activityOnStart(started);
			}

			@Override
			public void onActivityStopped(Activity stopped) {
				for (BaseSdk sdk : sdks)
					if (sdk instanceof CommonSdk)
						((CommonSdk) sdk).activityOnStop(stopped);
			}

			@Override
			public void onActivityCreated(Activity created, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityResumed(Activity resumed) {
			}

			@Override
			public void onActivityPaused(Activity paused) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity destroyed) {
			}
		});
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static Activity getForegroundActivity() {
		return foregroundActivity;
	}

	public static String getStringMetadata(String name) {
		return BaseSdk.getStringMetadata(name);
	}

	public static boolean showOfferwall() {
		return offerwall.showOfferwall();
	}

	public static void setDataConsent(boolean optedIn) {
		// Only SDKs needing consent hear it; true gives OptedIn, false gives OptedOut, and Unknown
		// is never sent from here.
		for (BaseSdk sdk : sdks)
			if (sdk.requiresDataConsent())
				sdk.setDataConsentStatus(optedIn ? DataConsent.Status.OptedIn : DataConsent.Status.OptedOut);
	}

	public static void setListener(OnEnhanceListener enhanceListener) {
		listener = enhanceListener;
	}

	public static void dispatchEventToApp(Consumer<OnEnhanceListener> event) {
		// Without a listener the event is dropped, not kept for later.
		if (listener != null)
			event.accept(listener);
	}

	public static void dispatchCurrentyGrantedEventToApp(int amount) {
		dispatchEventToApp(app -> app.onCurrencyGranted(amount));
	}

	public interface OnEnhanceListener {
		void onOfferwallReady();
		void onOfferwallUnavailable();
		void onOfferwallShowing();
		void onOfferwallCompleted();
		void onCurrencyGranted(int amount);
	}
}
