package app.profile

/**
 * A row of the conversation list; a row that shows a shared file carries its name and local path.
 */
open class ChatItem(val fileName: String?, val filePath: String?)
