// Stand-in for the Tapjoy SDK: only what the connectors call.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
	public static final String VERSION = "1.0.0-stand-in";
	private static final String CURRENCY = "coins";

	private static boolean logging, connected;
	private static String userConsent;
	private static Activity sessionActivity;
	private static int balance;

	public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
		logging = "true".equals(connectFlags.get("TJC_OPTION_ENABLE_LOGGING"));
		log("connect " + sdkKey);
		later(() -> {
			// Here any non-empty key connects, unlike the real SDK, which checks the key with
			// Tapjoy's servers.
			connected = !sdkKey.isEmpty();
			if (connected)
				listener.onConnectSuccess();
			else
				listener.onConnectFailure();
		});
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void setUserConsent(String consent) {
		log("setUserConsent " + consent);
		userConsent = consent;
	}

	public static String getUserConsent() {
		return userConsent;
	}

	public static void onActivityStart(Activity activity) {
		log("onActivityStart " + activity);
		sessionActivity = activity;
	}

	public static void onActivityStop(Activity activity) {
		log("onActivityStop " + activity);
		sessionActivity = null;
	}

	public static Activity getSessionActivity() {
		return sessionActivity;
	}

	public static String getVersion() {
		return VERSION;
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		log("getCurrencyBalance");
		// The balance here lives in memory, unlike the real SDK, which fetches it from Tapjoy's
		// servers.
		later(() -> listener.onGetCurrencyBalanceResponse(CURRENCY, balance));
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		log("spendCurrency " + amount);
		later(() -> {
			if (connected && amount <= balance) {
				balance -= amount;
				listener.onSpendCurrencyResponse(CURRENCY, balance);
			} else
				listener.onSpendCurrencyResponseFailure("cannot spend " + amount + " of " + balance);
		});
	}

	// What a player earns by completing offers: only tests call it
	public static void creditCurrency(int amount) {
		balance += amount;
	}

	static void log(String call) {
		if (logging)
			Log.d("Tapjoy", call);
	}

	// Answers come later on the main looper, as the real SDK's come from the network
	static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
