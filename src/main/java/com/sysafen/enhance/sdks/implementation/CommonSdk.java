/*
 * SDK base whose start and stop hooks Enhance calls for every Activity; both default to nothing.
 */
package com.sysafen.enhance.sdks.implementation;

import android.app.Activity;

public abstract class CommonSdk extends BaseSdk {
	public abstract boolean isConfigured();

	public void activityOnStart(Activity activity) {
	}

	public void activityOnStop(Activity activity) {
	}
}
