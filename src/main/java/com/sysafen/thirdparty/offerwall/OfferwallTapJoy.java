/*
 * Shows the Tapjoy offerwall through the shared Tapjoy connection and turns currency earned there
 * into grant events for the app. Initialization only registers a connect listener with the shared
 * TapJoy instance. The placement is built and its first content requested only when that
 * connection succeeds. Placement callbacks keep a ready flag that gates showOfferwall. After each
 * dismissal the code requests new content, reads the user's currency balance, spends all of it,
 * and reports the spent amount to the app.
 */
package com.sysafen.thirdparty.offerwall;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.thirdparty.common.CommonTapJoy;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class OfferwallTapJoy extends OfferwallSdk {

    private TJPlacement offerwallPlacement;

    /**
     * m_isConfigured records that the connect listener was registered; m_initialized ensures the
     * placement is created only once.
     */
    private boolean m_isConfigured, m_initialized;
    /**
     * True from onContentReady until the wall is shown or a request reports no content.
     */
    private boolean m_isReady;
    /**
     * Holds the amount being spent so the asynchronous spend callback can report it, because that
     * callback only receives the remaining balance.
     */
    private int currencyAmountForSpend;


    @Override
    protected void initializeSdkImpl() {
        // The shared TapJoy instance must already be initialized and configured, so it has to
        // initialize before this adapter.
        if (getBooleanMetadata("fgl.tapjoy.offerwall_enable") && CommonTapJoy.getInstance() != null && CommonTapJoy.getInstance().isConfigured()) {
            try {
                // The listener must be in place before the connect result arrives; if the result
                // comes first, initialize is never called and no placement exists.
                CommonTapJoy.getInstance().setOfferwallListener(connectListener);
                logDebug("configured");
                m_isConfigured = true;
            } catch (Exception ex) {
                logDebug("exception configuring IronSource: " + ex.toString());
                ex.printStackTrace();
            } catch (Error er) {
                logDebug("error configuring IronSource: " + er.toString());
                er.printStackTrace();
            }
        } else
            logDebug("offerwall not configured");
    }

    @Override
    public boolean requiresDataConsent() {
        return true;
    }

    @Override
    public DataConsent.Status getDataConsentStatus() {
        // Consent state lives in the shared TapJoy instance, so that instance must exist when this
        // is called.
        return CommonTapJoy.getInstance().getDataConsentStatus();
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) {
    }

    @Override
    public boolean autoConfirmDataConsentOptIn() {
        return true;
    }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() {
        return DataConsent.Type.API;
    }

    /**
     * Only a successful connect builds the placement; after a failure showOfferwall keeps
     * reporting the offerwall as unavailable.
     */
    private CommonTapJoy.OnTapJoyConnectListener connectListener = new CommonTapJoy.OnTapJoyConnectListener() {
        @Override
        public void onConnectSuccess() {
            initialize();
        }

        @Override
        public void onConnectFailure() {
        }
    };


    private void initialize() {
        try {
            final String placementName = getStringMetadata("fgl.tapjoy.offerwall.placement_name");
            // A missing placement name in metadata leaves the offerwall uninitialized, and it only
            // logs.
            if (!m_initialized && placementName != null) {
                offerwallPlacement = new TJPlacement(Enhance.getForegroundActivity(), placementName, new TJPlacementListener() {

                    @Override
                    public void onRequestSuccess(TJPlacement tjPlacement) {
                        // A successful request does not set ready by itself; readiness waits for
                        // onContentReady.
                        if (!tjPlacement.isContentAvailable()) {
                            m_isReady = false;
                            onOfferwallUnavailable();
                        }
                    }


                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        m_isReady = false;
                        onOfferwallUnavailable();
                    }

                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        m_isReady = true;
                        onOfferwallReady();
                    }

                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {
                        onOfferwallShowing();
                    }

                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {
                        // Dismissal starts the next cycle: content is requested again so a later
                        // show can succeed, and any currency earned on the wall is collected.
                        onOfferwallCompleted();
                        try {
                            offerwallPlacement.requestContent();
                            Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                                @Override
                                public void onGetCurrencyBalanceResponse(String s, int balance) {
                                    logDebug("On Currency Blance");
                                    // The whole balance is spent, so a balance of 50 leads to
                                    // spendCurrency(50).
                                    callSpendCurrency(balance);
                                }

                                @Override
                                public void onGetCurrencyBalanceResponseFailure(String s) {
                                    logDebug("On Currency Error");
                                }
                            });
                        } catch (Exception ex) {
                            logError("exception TapJoy:" + ex.toString());
                            ex.printStackTrace();
                        } catch (Error er) {
                            logError("error TapJoy:" + er.toString());
                            er.printStackTrace();
                        }
                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                    }
                });
                offerwallPlacement.setVideoListener(new TJPlacementVideoListener() {
                    @Override
                    public void onVideoStart(TJPlacement tjPlacement) {
                    }

                    @Override
                    public void onVideoError(TJPlacement tjPlacement, String s) {
                    }

                    @Override
                    public void onVideoComplete(TJPlacement tjPlacement) {
                    }
                });

                // Set before requesting content so that a second connect success does not rebuild
                // the placement.
                m_initialized = true;
                offerwallPlacement.requestContent();
            } else logDebug("can't initialize TapJoy");
        } catch (Exception ex) {
            logDebug("exception initializing TapJoy: " + ex.toString());
            ex.printStackTrace();
        } catch (Error er) {
            logDebug("error initializing TapJoy: " + er.toString());
            er.printStackTrace();
        }
    }


    private void callSpendCurrency(int amount) {
        // A zero balance sends no spend request and no grant event.
        if (amount != 0) {
            currencyAmountForSpend = amount;
            Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
                @Override
                public void onSpendCurrencyResponse(String s, int balance) {

                    try {
                        logDebug("grant virtual currency: " + balance);
                        // Reports the amount requested for spending, not the callback's balance:
                        // spending 50 from a balance of 50 grants 50 to the app, while the
                        // callback's balance would be 0.
                        Enhance.dispatchCurrentyGrantedEventToApp(currencyAmountForSpend);
                        currencyAmountForSpend = 0;
                    } catch (Exception ex) {
                        logError("exception in onRedeem:" + ex.toString());
                        ex.printStackTrace();
                    } catch (Error er) {
                        logError("error in onRedeem:" + er.toString());
                        er.printStackTrace();
                    }
                }

                @Override
                public void onSpendCurrencyResponseFailure(String s) {
                    // Cleared on failure too, so no stale amount stays behind; no grant event is
                    // sent.
                    currencyAmountForSpend = 0;
                }
            });
        }
    }

    @Override
    public boolean showOfferwall() {
        // The placement name argument is ignored; the single placement named in metadata is always
        // used.
        return showOfferwall(null);
    }

    @Override
    public boolean showOfferwall(String placementName) {
        boolean bShow = false;
        // All four conditions must hold; otherwise the caller gets false plus an unavailable
        // callback.
        if (m_isConfigured && m_isReady && offerwallPlacement != null && Tapjoy.isConnected()) {
            try {
                logDebug("show");
                offerwallPlacement.showContent();
                // Ready is cleared so repeated calls fail until onContentReady fires again for the
                // content requested after dismissal.
                m_isReady = false;
                bShow = true;
            } catch (Exception ex) {
                logError("exception showing IronSource ad: " + ex.toString(), ex);
                onOfferwallUnavailable();
            } catch (Error er) {
                logError("error showing IronSource ad: " + er.toString(), er);
                onOfferwallUnavailable();
            }
        } else {
            logDebug("not configured");
            onOfferwallUnavailable();
        }
        return bShow;
    }

    @Override
    public void forceHide() {

    }

    @Override
    public String getSdkName() {
        return CommonTapJoy.SDK_NAME;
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
        return CommonTapJoy.SDK_ID;
    }


}
