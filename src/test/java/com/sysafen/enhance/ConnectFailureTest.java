/*
 * Checks that a failed Tapjoy connection reaches both CommonTapJoy connect listeners, offerwall
 * first.
 */
package com.sysafen.enhance;

import static org.junit.Assert.*;

import com.sysafen.thirdparty.common.CommonTapJoy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConnectFailureTest extends GameTestBase {
	private final List<String> heard = new ArrayList<>();

	@Test
	public void reachesTheOfferwallAndRewardedListeners() {
		// An empty key makes Tapjoy.connect fail, so both listeners should hear failure.
		settings().putString("fgl.tapjoy.sdk_key", "");
		// With the offerwall off but rewarded on, a connect still happens, as the failures heard
		// show.
		settings().putBoolean("fgl.tapjoy.offerwall_enable", false);
		settings().putBoolean("fgl.tapjoy.rewarded_enable", true);
		start();
		// Set after start but before idle, so the queued connect answer still finds them.
		CommonTapJoy.getInstance().setOfferwallListener(listener("offerwall"));
		CommonTapJoy.getInstance().setRewardedListener(listener("rewarded"));
		idle();
		assertEquals(List.of("offerwall failure", "rewarded failure"), heard);
	}

	private CommonTapJoy.OnTapJoyConnectListener listener(String name) {
		return new CommonTapJoy.OnTapJoyConnectListener() {
			@Override
			public void onConnectSuccess() {
				heard.add(name + " success");
			}

			@Override
			public void onConnectFailure() {
				heard.add(name + " failure");
			}
		};
	}
}
