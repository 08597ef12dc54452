package threading;

import com.evdedex.infra.database.DataBaseExecutor;

/**
 * Runs the SDK's storage work off the main thread, in order, on the database thread.
 */
public final class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        DataBaseExecutor.execute(runnable);
    }
}
