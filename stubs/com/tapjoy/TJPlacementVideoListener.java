// Stand-in for the Tapjoy SDK: only what the connectors call.
package com.tapjoy;

public interface TJPlacementVideoListener {
	void onVideoStart(TJPlacement placement);
	void onVideoError(TJPlacement placement, String error);
	void onVideoComplete(TJPlacement placement);
}
