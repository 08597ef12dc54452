package uk.co.alviro.creditcard.login.keystore

/** The encrypted session and its cipher IV, as stored in prefs. */
typealias EncryptedSessionPair = Pair<String?, String?>
