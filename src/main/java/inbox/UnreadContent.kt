package inbox

/** Whether the account has statements or letters that the user has not opened yet. */
data class UnreadContent(val hasStatements: Boolean, val hasLetters: Boolean)
