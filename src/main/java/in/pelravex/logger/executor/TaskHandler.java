package in.pelravex.logger.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the logger's database work off the caller's thread, one task at a time in the order given.
 */
public enum TaskHandler {
    INSTANCE;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "pelravex-logger");
        thread.setDaemon(true);
        return thread;
    });

    public void executeAsync(Runnable task) {
        executor.execute(task);
    }
}
