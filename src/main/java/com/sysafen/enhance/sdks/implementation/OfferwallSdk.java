/*
 * Base for offerwall SDKs: Enhance.showOfferwall calls the no-argument showOfferwall, and
 * subclasses report progress through the four protected methods. Each of these forwards to the
 * game's listener via Enhance.dispatchEventToApp, which drops the event when no listener is set.
 */
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.Enhance;

public abstract class OfferwallSdk extends BaseSdk {
	public abstract boolean showOfferwall();

	public abstract boolean showOfferwall(String placementName);

	public abstract void forceHide();

	protected void onOfferwallReady() {
		Enhance.dispatchEventToApp(Enhance.OnEnhanceListener::onOfferwallReady);
	}

	protected void onOfferwallUnavailable() {
		Enhance.dispatchEventToApp(Enhance.OnEnhanceListener::onOfferwallUnavailable);
	}

	protected void onOfferwallShowing() {
		Enhance.dispatchEventToApp(Enhance.OnEnhanceListener::onOfferwallShowing);
	}

	protected void onOfferwallCompleted() {
		Enhance.dispatchEventToApp(Enhance.OnEnhanceListener::onOfferwallCompleted);
	}
}
