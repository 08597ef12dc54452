package filesharing;

import com.evdedex.infra.utils.ImageUtils;

import app.commands.AbstractFileSendCommand;
import app.upload.ImageTaskListener;
import logging.SchedulerLogger;

/**
 * Sends a prepared file through its send command: the message is stored (and shown) first, then
 * moved to the current dialog, and then execute() sends its request with the file. The listener
 * hears the outcome; one that comes before a listener is set is kept and given to it when it is set.
 */
public abstract class UploadTask {

    private static final String TAG = "UploadTask";

    /** Tells this upload's progress view apart from the others. */
    protected final Integer progressHashCode;
    protected AbstractFileSendCommand mCommand;
    /** The id of the message sent again, or -1 for a new one. */
    protected long originalMessageId = -1L;

    private ImageTaskListener listener;
    private Throwable failure;
    private boolean done;

    public UploadTask(Integer progressHashCode) {
        this.progressHashCode = progressHashCode;
    }

    protected abstract byte[] getFullImageBytes();

    public abstract int getImageSize();

    public abstract String getThumbnailBase64();

    protected abstract UploadParams getUploadParams();

    public synchronized void setCallBack(ImageTaskListener listener) {
        this.listener = listener;
        if (done) {
            report();
        }
    }

    /** Stores the message through mCommand; the send follows once it is stored. */
    protected void executeCommand() {
        UploadParams params = getUploadParams();
        byte[] bytes = getFullImageBytes();
        mCommand.setFileInfo(params.getFileName(), params.getFileType().getMimeType(),
                bytes == null ? "" : ImageUtils.toBase64(bytes));
        mCommand.setListener(new AbstractFileSendCommand.Callback() {
            @Override
            public void onMessageSaved(long messageRowId, long fileMessageRowId) {
                mCommand.updateDialogId();
            }

            @Override
            public void onFileUpdated() {
                try {
                    mCommand.execute();
                    finish(null);
                } catch (RuntimeException e) {
                    onError(e);
                }
            }
        });
        mCommand.addMessageToDB();
    }

    /** Marks the message as failed and reports the error. */
    protected void onError(Throwable error) {
        SchedulerLogger.instance.logWarning(TAG, "upload failed", error);
        if (mCommand != null) {
            mCommand.failMessage();
        }
        finish(error);
    }

    private synchronized void finish(Throwable error) {
        failure = error;
        done = true;
        if (listener != null) {
            report();
        }
    }

    private void report() {
        if (failure == null) {
            listener.onSuccess(this);
        } else {
            listener.onError(this, failure);
        }
        listener.onComplete();
    }
}
