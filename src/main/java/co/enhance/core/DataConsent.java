/*
 * Consent values an SDK uses: three statuses and one consent type.
 */
package co.enhance.core;

public class DataConsent {
	public enum Status { Unknown, OptedIn, OptedOut }

	public enum Type { API }
}
