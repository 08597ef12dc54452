/*
 * Stores a file message in the local messages store, links it to a file record and sends it as a
 * file request in the active dialog. When no dialog is open, it creates a temporary dialog and
 * conversation or starts a new conversation. addMessageToDB resolves the dialog id and inserts the
 * chat message, and the insert callback adds the file row, links the two rows and reports both ids
 * through the Callback. rowId stays -1 until that callback fills it, and execute, updateDialogId
 * and failMessage all act on that row. execute sets the row's state from the active dialog's state
 * and sends the request over HTTP when enabled, or through the parent's path otherwise.
 */
package app.commands;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.http.HttpTransport;

import app.profile.ConversationRecord;
import app.profile.ConversationCloseData;
import app.profile.ConversationDetails;
import app.profile.FileMessage;

import conversation.request.NewConversationRequest;
import conversation.request.SendFileRequest;
import conversation.request.SendMessageRequest;

import logging.SchedulerLogger;
import messaging.MessagingController;
import messaging.MessagingProvider;
import socket.EventBase;
import socket.SocketManager;

/**
 * Command that stores a file message and sends it in the current dialog.
 */
public abstract class AbstractFileSendCommand extends SendMessageCommand {

	/**
	 * Told the chat message row id and its file row id after both inserts finish, and told when
	 * the row's dialog id update ends.
	 */
	public interface Callback {

		void onMessageSaved(long messageRowId, long fileMessageRowId);
		void onFileUpdated();
	}

	private final String fileUrl;
	/**
	 * Set on the stored chat message and also used as the media type of the data URI built by
	 * setFileInfo.
	 */
	private final String contentType;
	
	/**
	 * Name and MIME type sent with the file content by createRequest; both are null until
	 * setFileInfo runs.
	 */
	private String fileName;
	private String mimeType;
	/**
	 * Taken from the payload's server message at construction and sent as part of the file
	 * content.
	 */
	protected String visitorId;
	/**
	 * Row id of the stored chat message; failMessage skips its error update while this is -1.
	 */
	protected long rowId = -1L;

	/**
	 * When true, sendRequest hands the request to an HTTP sender built on httpTransport instead of
	 * the parent's sending.
	 */
	private boolean httpUpload;
	private HttpTransport httpTransport;

	protected String dataUri;

	/**
	 * Both paths, with fileUrl, go into the FileMessage record written after the chat message
	 * insert.
	 */
	private String thumbnailPath;
	private String localFilePath;
	
	/**
	 * May be null; every callback call checks it first.
	 */
	protected Callback listener;
	
	public AbstractFileSendCommand(MessagingController controller, String brandId, String conversationId,
								   String contentType, String thumbnail, String url, String fileUrl,
								   com.evdedex.infra.utils.MessagePayload visitorInfo) {
		super(controller, brandId, conversationId, visitorInfo);

		this.contentType = contentType;
		thumbnailPath = thumbnail;
		localFilePath = url;

		messageVisitorInfo = visitorInfo;
		visitorId = visitorInfo.getServerMessage();
		this.fileUrl = fileUrl;
	}

	/**
	 * The conversation and dialog are set to PENDING before the new-conversation request goes out
	 * on the socket.
	 */
	private void createConversation(String convId, String dialogId, long createdTime) {
		SchedulerLogger.instance.info("SendFileCommand",
				"Sending request to create new conversation. conversation id = " + convId);
		NewConversationRequest request = createNewConversationRequest(convId, dialogId, createdTime);

		controller.conversations.updateConversationState(brandId, convId,
				ConversationState.PENDING);
		controller.dialogs.updateDialogState(dialogId,
				DialogState.PENDING);

		SocketManager.getInstance().send(request);
	}

	/**
	 * Returns the active dialog's id, or the TEMP_DIALOG placeholder when there is no active
	 * dialog or it is closed. With no active dialog it creates a temporary dialog and
	 * conversation, and with a closed one it starts a new conversation. It also refreshes userId
	 * for the brand.
	 */
	private String getCurrentDialogId() {
		String dialogId = "TEMP_DIALOG";

		ConversationDetails details = controller.dialogs.getActiveDialog();
		userId = controller.users.getUserId(brandId);

		if (details == null) {
			SchedulerLogger.instance.info("SendFileCommand",
					"updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
			createTempDialog();

		} else {
			switch (details.getState()) {
				case CLOSE:
					SchedulerLogger.instance.info("SendFileCommand",
							"updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
					startNewConversation(prepareNewConversation());
					break;
				default:
					dialogId = details.getDialogId();
					SchedulerLogger.instance.info("SendFileCommand", "updateMessageWithCurrentDialog: getting current dialog ID: " +
							dialogId + ", state: " + details.getState());
					break;
			}
		}

		return dialogId;
	}

	private void linkConversation(long requestId) {
		controller.conversations.createTempConversation(brandId, targetId, requestId);
	}

	private void createTempDialog() {
		// One request id from EventBase.nextId is given to both the temporary conversation and the
		// temporary dialog, tying them together.
		long requestId = EventBase.nextId();

		linkConversation(requestId);
		saveTempDialog(requestId);
	}

	private void saveTempDialog(long requestId) {
		controller.dialogs.createTempDialog(brandId, targetId, requestId);
	}

	private void onMessageInserted(Long insertedRowId) {
		// -1 means the message row was updated rather than inserted
		if (insertedRowId == -1L) {
			SchedulerLogger.instance.debug("SendFileCommand",
					"onResult: message was updated on DB (and not inserted). No need to add the file to DB");
			return;
		}

		SchedulerLogger.instance.debug("SendFileCommand","addMessageToDBAndSend,  MessagingChatMessage was added. row id: "
				+ insertedRowId + ". Adding fileMessage to db." );

		// The file record points back to the chat message row through insertedRowId; the fourth
		// argument is left null.
		final FileMessage msgFile = new FileMessage(thumbnailPath, fileUrl, localFilePath, null, insertedRowId);

		// This local rowId is the new file row; the field set on the next line holds the chat
		// message row instead.
		long rowId = (long)MessagingProvider.getInstance().getController().fileMessages.addFile(insertedRowId, msgFile).executeSync();
		this.rowId = insertedRowId;

		SchedulerLogger.instance.debug("SendFileCommand","addMessageToDBAndSend, fileMessage was added to db. "
				+ "Thumbnail path: " + thumbnailPath + ", local file path: " + localFilePath);

		// Stores the file row id on the chat message row; both writes run synchronously, so the
		// listener hears only after both are done.
		controller.messages.updateFileRowId(insertedRowId, rowId).executeSync();

		if (listener != null) {
			listener.onMessageSaved(this.rowId, rowId);
		}
	}

	private void onFileMessageUpdated(Void v) {
		SchedulerLogger.instance.info("SendFileCommand",
				"Finished updating file message ( dialog ID and new time ) ");

		if (listener != null) {
			listener.onFileUpdated();
		}
	}

	private void markMessageError() {
		SchedulerLogger.instance.info("SendFileCommand",
				"Changing message state to Error.");

		controller.messages.updateMessageState(rowId,
				MessagingChatMessage.MessageState.ERROR);
	}

	private void markMessagePending() {
		SchedulerLogger.instance.info("SendFileCommand",
				"Changing message state to pending.. waiting to be send...");

		controller.messages.updateMessageState(rowId,
				MessagingChatMessage.MessageState.PENDING);
	}

	public void setListener(Callback callback) {
		this.listener = callback;
	}
	
	/**
	 * The URI uses the command's contentType, not the mime argument; for contentType image/png and
	 * base64 AAA it gives data:image/png;base64,AAA.
	 */
	public void setFileInfo(String name, String mime, String base64) {
		fileName = name;
		mimeType = mime;

		StringBuilder sb = new StringBuilder();
		sb.append("data:").append(contentType).append(";base64,").append(base64);
		dataUri = sb.toString();
	}
	
	public void setHttpUpload(boolean enabled, HttpTransport transport) {
		httpUpload = enabled;
		httpTransport = transport;
	}

	/**
	 * Resolving the id again may create a temporary dialog or start a new conversation; the row
	 * update runs asynchronously and ends with onFileUpdated.
	 */
	public void updateDialogId() {
		SchedulerLogger.instance.info("SendFileCommand",
				"update Message dialog ID");

		String dialogId = getCurrentDialogId();

		SchedulerLogger.instance.info("SendFileCommand",
				"update Message dialog ID - updating file message: " + rowId + " with new dialog id = " + dialogId);

		controller.messages.updateMessageDialogId(rowId, dialogId)
				.onResult(v -> onFileMessageUpdated(v)).execute();
	}

	@Override
	protected void createAndSendMessage(String dialogId, com.evdedex.infra.utils.MessagePayload visitorInfo) {
		// A fresh eventId is needed before the message is built, because createChatMessage reads
		// it.
		eventId = com.evdedex.infra.utils.IdGenerator.newId();

		//create chat message
		SchedulerLogger.instance.debug("SendFileCommand","addMessageToDBAndSend, createNewChatMessage, ContentType: "
				+ contentType);

		MessagingChatMessage chatMessage = createChatMessage(dialogId, visitorInfo);
		chatMessage.setContentType( contentType );

		// The insert is asynchronous; the file row is added afterwards in onMessageInserted.
		controller.messages.addMessage(chatMessage, true)
				.onResult(insertedRowId -> onMessageInserted(insertedRowId)).execute();

		// also store a masked system message right after the file message
		if (messageVisitorInfo.isMasked()) {
			// Its timestamp is one millisecond after the file message's and it shares that
			// message's dialog; it is stored as RECEIVED plain text with no encryption.
			MessagingChatMessage artificialMessage = new MessagingChatMessage(chatMessage.getOriginatorId(),
					visitorInfo.getMaskedSystemMessage(),
					chatMessage.getTimestamp() + 1L,
					chatMessage.getDialogId(),
					com.evdedex.infra.utils.IdGenerator.newId(),
					MessagingChatMessage.MessageType.SYSTEM_MASKED,
					MessagingChatMessage.MessageState.RECEIVED,
					-3,
					ContentType.text_plain.getText(), EncryptionVersion.NONE);

			controller.messages.addMessage(artificialMessage, true).execute();
		}
	}

	/**
	 * Fills the request from visitorId, fileName, mimeType and dataUri, which are null for any
	 * value setFileInfo has not yet set.
	 */
	@Override
	protected SendMessageRequest createRequest(MessagingController controller,
											   String brandId,
											   String conversationId,
											   String id,
											   String appId,
											   String from) {
		SendFileRequest request = new SendFileRequest(controller, brandId,
				conversationId, id, appId, from);
		request.setFileContent(visitorId, fileName, mimeType, dataUri);

		return request;
	}

	/**
	 * The message starts QUEUED with the payload's database text and the current time, and the
	 * subclass picks its type.
	 */
	@Override
	protected MessagingChatMessage createChatMessage(String dialogId, com.evdedex.infra.utils.MessagePayload visitorInfo) {
		return new MessagingChatMessage(controller.getOriginatorId(brandId),
				visitorInfo.getDbMessage(),
				System.currentTimeMillis(),
				dialogId,
				eventId,
				getMessageType( visitorInfo ),
				MessagingChatMessage.MessageState.QUEUED, EncryptionVersion.NONE);
	}

	/**
	 * With no active dialog, stores the message under TEMP_DIALOG and starts a new conversation.
	 * CLOSE marks the row as error, OPEN and PENDING mark it pending, and QUEUED marks it pending
	 * and sends the new-conversation request for the queued dialog. Other states change nothing,
	 * and sendMessage runs in every case.
	 */
	@Override
	public void execute() {
		SchedulerLogger.instance.info("SendFileCommand",
				"Sending file message. creating new conversation if there is no open one.");
		String dialogId = "TEMP_DIALOG";

		userId = controller.users.getUserId(brandId);
		ConversationDetails details = controller.dialogs.getActiveDialog();
		userId = controller.users.getUserId(brandId);
		if (details == null) {
			SchedulerLogger.instance.error("SendFileCommand",
					ErrorCode.ERR_000000AF, "SHOULD NEVER HAPPEN!!");

			createAndSendMessage(dialogId, messageVisitorInfo);
			startNewConversation(prepareNewConversation());

		} else {
			SchedulerLogger.instance.info("SendFileCommand",
					"checking current dialog, state - " + details.getState());

			switch (details.getState()) {
				case CLOSE:
					SchedulerLogger.instance.info("SendFileCommand",
							"Dialog is closed. Fail the file message");
					markMessageError();
					break;

				case OPEN:
				case PENDING:
					SchedulerLogger.instance.info("SendFileCommand",
							"Dialog is open/pending. Sending message");
					markMessagePending();
					break;

				case QUEUED:
					SchedulerLogger.instance.info("SendFileCommand",
							"Dialog is queued and waiting to be created...");
					markMessagePending();
					createConversation(details.getConversationId(), details.getDialogId(), details.getCreatedTime());
					break;
			}
		}

		sendMessage();
	}

	@Override
	protected void sendRequest(String dialogId, SendMessageRequest req) {
		// upload over HTTP when enabled, otherwise use the default sending
		if (httpUpload) {
			new com.evdedex.messaging.network.http.HttpRequestSender(httpTransport, req).execute();
		} else {
			super.sendRequest(dialogId, req);
		}
	}

	/**
	 * Lets each subclass choose the message type from the payload; createChatMessage uses the
	 * result.
	 */
	protected abstract MessagingChatMessage.MessageType getMessageType( com.evdedex.infra.utils.MessagePayload visitorInfo );

	/**
	 * Any exception while resolving the dialog or starting the insert is logged and not rethrown;
	 * the insert itself finishes asynchronously.
	 */
	public void addMessageToDB() {
		try {
			SchedulerLogger.instance.debug("SendFileCommand","addMessageToDB");
			String DialogId = getCurrentDialogId();

			SchedulerLogger.instance.debug("SendFileCommand","addMessageToDB File! - dialogId = " + DialogId);

			createAndSendMessage(DialogId, messageVisitorInfo);
		} catch (Exception e) {
			SchedulerLogger.instance.logError("SendFileCommand",
					ErrorCode.ERR_000000AA, "Exception while adding message to database or sending it.", e);
		}
	}

	/**
	 * Marks the stored row as error when one exists. It then closes a QUEUED current conversation
	 * and a QUEUED active dialog, each using close data for TEMP_CONVERSATION with this command's
	 * brand and target.
	 */
	public void failMessage() {
		SchedulerLogger.instance.warning("SendFileCommand","failMessage: upload file failed");

		if (rowId != -1) {
			SchedulerLogger.instance.debug("SendFileCommand","failMessage: setting message (rowId: " + rowId + ") to error");

			controller.messages.updateMessageState(rowId,
					MessagingChatMessage.MessageState.ERROR);
		}

		ConversationRecord conversation = controller.conversations.getCurrentConversation(brandId);
		if (conversation != null) {
			if (conversation.getState() == ConversationState.QUEUED) {
				SchedulerLogger.instance.debug("SendFileCommand","failMessage: conversation " +
						conversation.getConversationId() + " is queued. Close it");

				ConversationCloseData closeData = new ConversationCloseData();
				closeData.conversationId = "TEMP_CONVERSATION";
				closeData.targetId = targetId;
				closeData.brandId = brandId;

				controller.conversations.updateClosedConversation(closeData, false).execute();
			}
		}

		ConversationDetails detailsQueued = controller.dialogs.getActiveDialog();
		if (detailsQueued != null) {
			if (detailsQueued.getState() == DialogState.QUEUED) {
				ConversationCloseData closeData = new ConversationCloseData();
				closeData.conversationId = "TEMP_CONVERSATION";
				closeData.targetId = targetId;
				closeData.brandId = brandId;

				controller.dialogs.updateClosedDialog(closeData, detailsQueued, false).execute();
			}
		}
	}
}
