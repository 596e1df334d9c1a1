/*
 * Turns each listener call into a short string in arrival order, such as "granted 30". Tests can
 * then compare a whole event sequence with one assertEquals against a List.
 */
package com.sysafen.enhance;

import java.util.ArrayList;
import java.util.List;

// The game's listener: prints and keeps each event it hears
public class EventLog extends ArrayList<String> implements Enhance.OnEnhanceListener {
	private void hear(String event) {
		System.out.println("game hears: " + event);
		add(event);
	}

	@Override
	public void onOfferwallReady() {
		hear("ready");
	}

	@Override
	public void onOfferwallUnavailable() {
		hear("unavailable");
	}

	@Override
	public void onOfferwallShowing() {
		hear("showing");
	}

	@Override
	public void onOfferwallCompleted() {
		hear("completed");
	}

	@Override
	public void onCurrencyGranted(int amount) {
		hear("granted " + amount);
	}
}
