package com.telbero.android.lib.core;

/**
 * Stand-in for the Telbero SDK's configuration (the SDK is not served by any registry): it keeps
 * the values the app hands over.
 */
public class SGLibConfig {

	private static String serverApiKey;
	private static String authority;
	private static String codeBase;
	private static boolean debug;
	private static boolean tablet;
	private static String appIdentifier;
	private static String apiUrl;
	private static String appVersion;

	public static void initialize(String serverApiKey, String authority, String codeBase, boolean debug, boolean tablet,
			String appIdentifier, String apiUrl, String appVersion) {
		SGLibConfig.serverApiKey = serverApiKey;
		SGLibConfig.authority = authority;
		SGLibConfig.codeBase = codeBase;
		SGLibConfig.debug = debug;
		SGLibConfig.tablet = tablet;
		SGLibConfig.appIdentifier = appIdentifier;
		SGLibConfig.apiUrl = apiUrl;
		SGLibConfig.appVersion = appVersion;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static boolean isTablet() {
		return tablet;
	}

	public static String getAuthority() {
		return authority;
	}

	public static String getAppIdentifier() {
		return appIdentifier;
	}

	public static void setAppIdentifier(String appIdentifier) {
		SGLibConfig.appIdentifier = appIdentifier;
	}

	public static String getApiUrl() {
		return apiUrl;
	}

	public static void setApiUrl(String apiUrl) {
		SGLibConfig.apiUrl = apiUrl;
	}

	public static String getAppVersion() {
		return appVersion;
	}
}
