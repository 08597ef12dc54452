/*
 * Wraps SecureStorage so callers can read and write the edited-application-key flag, set a
 * clipboard-clearing flag, and read or write internal files by name.
 */
package storage

import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage

class ApplicationKeyStorage(private val secureStorage: SecureStorage) {

    fun hasEditedApplicationKey() =
        secureStorage.getBoolean(KEY_HAS_EDITED_APPLICATION_KEY)

    fun readFile(filename: String) =
        secureStorage.readInternalFile(filename)

    fun writeFile(filename: String, byteArray: ByteArray) {
        secureStorage.writeInternalFile(filename, byteArray)
    }

    fun setHasEditedApplicationKey(value: Boolean) {
        secureStorage.putBoolean(KEY_HAS_EDITED_APPLICATION_KEY, value)
    }

    fun setShouldClearClipboard(value: Boolean) {
        secureStorage.putBoolean("KEY_SHOULD_CLEAR_CLIPBOARD", value)
    }

    fun handleTransaction(transaction: StatementTransaction) {
        // No-op.
    }

    private companion object {
        /**
         * The flag is both read and written through this key, so renaming it would leave
         * previously stored values unread.
         */
        const val KEY_HAS_EDITED_APPLICATION_KEY = "HasEditedApplicationKey"
    }
}
