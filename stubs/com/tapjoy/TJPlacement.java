// Stand-in for the Tapjoy SDK: only what the connectors call.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
	private final String name;
	private final TJPlacementListener listener;
	private TJPlacementVideoListener videoListener;
	private boolean contentAvailable;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public void setVideoListener(TJPlacementVideoListener videoListener) {
		this.videoListener = videoListener;
	}

	public boolean isContentAvailable() {
		return contentAvailable;
	}

	public void requestContent() {
		Tapjoy.log("requestContent " + name);
		Tapjoy.later(() -> {
			// Content here counts as available whenever connected, unlike the real SDK, which
			// requests it from the network.
			contentAvailable = Tapjoy.isConnected();
			if (contentAvailable) {
				listener.onRequestSuccess(this);
				listener.onContentReady(this);
			} else
				listener.onRequestFailure(this, new TJError(0, "not connected"));
		});
	}

	// The stand-in's offerwall closes at once
	public void showContent() {
		Tapjoy.log("showContent " + name);
		Tapjoy.later(() -> {
			contentAvailable = false;
			listener.onContentShow(this);
			listener.onContentDismiss(this);
		});
	}
}
