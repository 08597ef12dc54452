package callbacks

/**
 * Handed to a conversation row with its data, for the row to report back to the list that shows it.
 */
interface ViewHolderCallback
