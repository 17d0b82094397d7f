/*
 * Callback with no arguments, called to signal that some work has finished.
 */
package forceupdate.listener;

public interface CompletionListener {

    void onComplete();
}
