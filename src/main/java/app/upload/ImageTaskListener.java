/*
 * Listener told of an UploadTask's success, its failure with a throwable, and its completion.
 */
package app.upload;

import filesharing.UploadTask;

public interface ImageTaskListener {

    void onSuccess(UploadTask imageTask);

    void onError(UploadTask imageTask, Throwable throwable);

    void onComplete();
}
