/*
 * Connects the Tapjoy SDK once at startup and shares that connection with the offerwall and
 * rewarded-ad adapters. Initialization reads the SDK key from metadata and calls Tapjoy.connect
 * only when a key exists and at least one of the two features is enabled. The asynchronous connect
 * result is passed on to whichever of the two registered listeners are set when it arrives. Data
 * consent changes are forwarded to Tapjoy. Activity start and stop events are forwarded once the
 * connect call has been made.
 */
package com.sysafen.thirdparty.common;

import android.app.Activity;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class CommonTapJoy extends CommonSdk {
	public static final String SDK_NAME = "TapJoy";
	public static final String SDK_ID = "tapjoy";

	/**
	 * The first instance constructed becomes the shared one returned by getInstance; later
	 * instances never replace it.
	 */
	private static CommonTapJoy m_instance = null;

	private boolean debugMode = false;

	private String sdkKey;
	private boolean m_configured;
	/**
	 * Set by the feature adapters; the connect callbacks notify only the listeners present when
	 * they fire and skip null ones.
	 */
	private OnTapJoyConnectListener offerwallListener;
	private OnTapJoyConnectListener rewardedListener;

	public CommonTapJoy()
	{
		if (m_instance == null)
			m_instance = this;
	}

	// ---------------------------------------------------------------------------
	// CommonSdk
	// ---------------------------------------------------------------------------

	@Override
	protected void initializeSdkImpl() {
		// A null key leaves the SDK unconfigured, and so do the offerwall and rewarded adapters
		// that depend on it.
		this.sdkKey = Enhance.getStringMetadata("fgl.tapjoy.sdk_key");

		// The offerwall and rewarded flags are read through their own SDK classes, so enabling
		// either feature is enough to connect.
		if ((this.sdkKey != null) && (OfferwallSdk.getBooleanMetadata("fgl.tapjoy.offerwall_enable") || RewardedAdSdk.getBooleanMetadata("fgl.tapjoy.rewarded_enable"))) {
            try {
				logDebug("initialize SDK");
				Hashtable<String, Object> connectFlags = new Hashtable<>();
                connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
				
                Tapjoy.connect(Enhance.getApplicationContext(), this.sdkKey, connectFlags, 
				
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        if (offerwallListener != null)
							offerwallListener.onConnectSuccess();
						if (rewardedListener != null)
							rewardedListener.onConnectSuccess();
                    }
					
					@Override
					public void onConnectFailure() {
						if (offerwallListener != null)
							offerwallListener.onConnectFailure();
						
						if (rewardedListener != null)
							rewardedListener.onConnectFailure();
					}
                });
                // Becomes true as soon as connect returns without throwing, before the
                // asynchronous success or failure arrives; the adapters check this flag to decide
                // whether to attach their listeners.
                m_configured = true;
            } catch (Exception ex) {
                logError("exception in TapJoy: " + ex.toString(), ex);
            } catch (Error er) {
                logError("error in TapJoy: " + er.toString(), er);
            }
        } else
            logDebug("not configured");
    }

    @Override
    public boolean requiresDataConsent() {
        return true;
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) {
        try {
            // Tapjoy receives consent as the string "1" when opted in and "0" otherwise.
            if (isDataConsentOptedIn()) {
                Tapjoy.setUserConsent("1");
            } else {
                Tapjoy.setUserConsent("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean autoConfirmDataConsentOptIn() {
        return true;
    }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() {
        return DataConsent.Type.API;
    }

    @Override
    public void activityOnStart(Activity activity) {
        super.activityOnStart(activity);
        try {
            if (m_configured) {
                // The foreground activity held by Enhance is passed rather than the activity
                // argument; nothing is sent to Tapjoy unless connect was called.
                Tapjoy.onActivityStart(Enhance.getForegroundActivity());
            }
        } catch (Exception ex) {
            logError("exception in TapJoy: " + ex.toString(), ex);
        } catch (Error er) {
            logError("error in TapJoy: " + er.toString(), er);
        }
    }

    @Override
    public void activityOnStop(Activity activity) {
        super.activityOnStop(activity);
        try {
            if (m_configured) {
                Tapjoy.onActivityStop(Enhance.getForegroundActivity());
            }
        } catch (Exception ex) {
            logError("exception in TapJoy: " + ex.toString(), ex);
        } catch (Error er) {
            logError("error in TapJoy: " + er.toString(), er);
        }
    }
	
	@Override
	public boolean isConfigured() {
		return m_configured;
	}

	@Override
	public String getSdkName() {
		return SDK_NAME;
	}

	@Override
	public String getSdkVersion() {
		// This default is returned when Tapjoy.getVersion throws.
		String sdkVersion = "0.0.0";

		try {
			sdkVersion = Tapjoy.getVersion();
		} catch (Exception ex) {
			logVersionError("exception in TapJoy.getVersion: " + ex.toString(), ex);
		} catch (Error er) {
			logVersionError("error in TapJoy.getVersion: " + er.toString(), er);
		}

		return sdkVersion;
	}

	@Override
	public String getSdkId() {
		return SDK_ID;
	}
	
	/**
	 * Returns null until some instance has been constructed.
	 */
	public static CommonTapJoy getInstance() {
		return m_instance;
	}

	public void setOfferwallListener(OnTapJoyConnectListener offerwallListener) {
		this.offerwallListener = offerwallListener;
	}

	public void setRewardedListener(OnTapJoyConnectListener rewardedListener) {
		this.rewardedListener = rewardedListener;
	}
	
	public interface OnTapJoyConnectListener{
		void onConnectSuccess();
		void onConnectFailure();
	}
}
