package ir.selnerex.customer.Models;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one database: the basket. Writes go through databaseWriteExecutor, off the main thread.
 */
@Database(entities = {Food.class}, version = 1, exportSchema = false)
public abstract class BasketDatabase extends RoomDatabase {

    private static volatile BasketDatabase sInstance;
    static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract BasketDao basketDao();

    static BasketDatabase getDatabase(Context context) {
        if (sInstance == null) {
            synchronized (BasketDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), BasketDatabase.class, "basket_database")
                            .build();
                }
            }
        }
        return sInstance;
    }
}
