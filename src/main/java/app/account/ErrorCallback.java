/*
 * Callback with one method that receives a Throwable to report.
 */
package app.account;

public interface ErrorCallback {

    void onError(Throwable e);

}
