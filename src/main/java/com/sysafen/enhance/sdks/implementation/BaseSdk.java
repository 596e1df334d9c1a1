/*
 * Shared base of each SDK connector: initializeSdk runs the subclass's initializeSdkImpl, and
 * subclasses describe themselves and their consent needs through the abstract queries. It holds
 * the consent status, Unknown until set, and tells the subclass only about real changes. It also
 * tags logs with the SDK name and reads manifest meta-data through the context saved by
 * Enhance.initialize.
 */
package com.sysafen.enhance.sdks.implementation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;

public abstract class BaseSdk {
	private DataConsent.Status dataConsentStatus = DataConsent.Status.Unknown;

	public void initializeSdk() {
		initializeSdkImpl();
	}

	protected abstract void initializeSdkImpl();

	public abstract String getSdkName();

	public abstract String getSdkVersion();

	public abstract String getSdkId();

	public abstract boolean requiresDataConsent();

	public abstract boolean autoConfirmDataConsentOptIn();

	public abstract DataConsent.Type getRecommendedDataConsentType();

	protected abstract void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus);

	public DataConsent.Status getDataConsentStatus() {
		return dataConsentStatus;
	}

	public boolean isDataConsentOptedIn() {
		return getDataConsentStatus() == DataConsent.Status.OptedIn;
	}

	public void setDataConsentStatus(DataConsent.Status newConsentStatus) {
		DataConsent.Status oldConsentStatus = dataConsentStatus;
		// Stored before the hook runs, so the subclass already reads the new status there; setting
		// the same status again skips the hook.
		dataConsentStatus = newConsentStatus;
		if (oldConsentStatus != newConsentStatus)
			onDataConsentStatusChange(oldConsentStatus, newConsentStatus);
	}

	protected void logDebug(String message) {
		Log.d("Enhance", getSdkName() + ": " + message);
	}

	protected void logError(String message) {
		logError(message, null);
	}

	protected void logError(String message, Throwable error) {
		Log.e("Enhance", getSdkName() + ": " + message, error);
	}

	protected void logVersionError(String message, Throwable error) {
		logError("version: " + message, error);
	}

	public static String getStringMetadata(String name) {
		// A missing key gives null here, and false from getBooleanMetadata.
		return getMetadata().getString(name);
	}

	public static boolean getBooleanMetadata(String name) {
		return getMetadata().getBoolean(name);
	}

	private static Bundle getMetadata() {
		// Null before Enhance.initialize, so meta-data can only be read after it.
		Context context = Enhance.getApplicationContext();
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// No meta-data or an unknown package gives Bundle.EMPTY, so reads fall back to their
			// defaults.
			return metaData != null ? metaData : Bundle.EMPTY;
		} catch (PackageManager.NameNotFoundException ex) {
			return Bundle.EMPTY;
		}
	}
}
