/*
 * Keeps one Room database per process for the bank list, held in a static field and built on first
 * request. getDatabase goes through Companion, which reads the field without a lock and, only if
 * it is empty, builds the database under a lock on Companion, so threads racing on first use share
 * one instance.
 */
package in.pelravex.bankconnect.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class BankConnectDatabase extends RoomDatabase {
    /**
     * Volatile so the unlocked read in getDatabase sees a fully published database.
     */
    private static volatile BankConnectDatabase instance;
    public static final Companion Companion = new Companion();

    public static final BankConnectDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(BankConnectDatabase database) {
        instance = database;
    }

    public static BankConnectDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract BankInfoDao bankInfoDao();

    public static final class Companion {
        private Companion() {}

        public final BankConnectDatabase getDatabase(Context context) {
            BankConnectDatabase database = BankConnectDatabase.getInstance();
            if (database != null) return database;
            synchronized (BankConnectDatabase.Companion) {
                // another thread may have built it while this one waited for the lock
                if (BankConnectDatabase.getInstance() == null) {
                    BankConnectDatabase.setInstance(buildDatabase(context));
                }
                database = BankConnectDatabase.getInstance();
                if (database == null) {
                    throw new RuntimeException("Database instance is not created");
                }
            }
            return database;
        }

        /**
         * The application context keeps the long-lived instance from holding whichever Activity
         * first asked for it; with the destructive fallback, a version change without a migration
         * drops and recreates the tables, losing stored banks.
         */
        private final BankConnectDatabase buildDatabase(Context context) {
            return Room.databaseBuilder(
                context.getApplicationContext(),
                BankConnectDatabase.class,
                "bank_connect"
            ).fallbackToDestructiveMigration().build();
        }
    }
}
