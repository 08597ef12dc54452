package app.garderio

/** The brand's account with the chat SDK: its brand id and the app installation id that monitoring reports. */
data class EvdeDexConfig(val brandId: String, val appInstallId: String)
