/*
 * Callback receiving a single boolean result; UpdateChecker passes it on to UpdateManager.
 */
package forceupdate.listener;

public interface ResultListener {
    void onResult(boolean result);
}
