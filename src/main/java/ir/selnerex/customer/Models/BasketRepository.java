/*
 * Gives screens the shared basket LiveData and queues every write on the database's single write
 * thread. Each write method therefore returns at once, and the writes run one after another in the
 * order they were called.
 */
package ir.selnerex.customer.Models;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The basket's rows. Reads come as one LiveData that Room refreshes on every change; writes run on
 * the database's write thread.
 */
public class BasketRepository {

    private final BasketDao mBasketDao;
    private final LiveData<List<Food>> mAllFoods;

    public BasketRepository(Application application) {
        BasketDatabase db = BasketDatabase.getDatabase(application);
        mBasketDao = db.basketDao();
        // Every repository built on this database gets this same LiveData, so all screens observe
        // one list.
        mAllFoods = db.allFoods();
    }

    public LiveData<List<Food>> getAllFoods() {
        return mAllFoods;
    }

    public void insert(Food food) {
        // The new row reaches observers only after Room refreshes the LiveData, not when insert
        // returns.
        BasketDatabase.databaseWriteExecutor.execute(() -> mBasketDao.insert(food));
    }

    public void update(Food food) {
        BasketDatabase.databaseWriteExecutor.execute(() -> mBasketDao.update(food));
    }

    public void delete(Food food) {
        BasketDatabase.databaseWriteExecutor.execute(() -> mBasketDao.delete(food));
    }

    public void deleteProviders(int providerId) {
        BasketDatabase.databaseWriteExecutor.execute(() -> mBasketDao.deleteProviderIds(providerId));
    }

    public void deleteAllFoods() {
        BasketDatabase.databaseWriteExecutor.execute(() -> mBasketDao.deleteAllFoods());
    }
}
