package ir.selnerex.customer.Models;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one database: the basket. Writes go through databaseWriteExecutor, off the main thread.
 */
@Database(entities = {Food.class}, version = 1, exportSchema = false)
public abstract class BasketDatabase extends RoomDatabase {

    private static volatile BasketDatabase sInstance;
    static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    /** One basket LiveData per database, so every page reads the basket that is already loaded. */
    private LiveData<List<Food>> mAllFoods;

    public abstract BasketDao basketDao();

    synchronized LiveData<List<Food>> allFoods() {
        if (mAllFoods == null) {
            mAllFoods = basketDao().getAllFoods();
        }
        return mAllFoods;
    }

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
