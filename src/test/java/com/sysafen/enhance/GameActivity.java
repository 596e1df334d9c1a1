package com.sysafen.enhance;

import android.app.Activity;
import android.os.Bundle;

// A game's Activity, as a game starts Enhance
public class GameActivity extends Activity {
	public final EventLog events = new EventLog();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initialize runs before setListener, so anything dispatched during it finds no listener.
		Enhance.initialize(this);
		Enhance.setListener(events);
	}
}
