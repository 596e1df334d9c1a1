/*
 * Empty base for rewarded-ad SDKs; it adds nothing to BaseSdk.
 */
package com.sysafen.enhance.sdks.implementation;

public abstract class RewardedAdSdk extends BaseSdk {
}
