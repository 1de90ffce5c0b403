/*
 * Room DAO over the Basket table of Food rows, with single-row writes, bulk deletes and two forms
 * of read-all.
 */
package ir.selnerex.customer.Models;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BasketDao {

    /**
     * With REPLACE, inserting a Food whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = REPLACE)
    void insert(Food food);

    @Update
    void update(Food food);

    @Delete
    void delete(Food food);

    /**
     * LIKE with no wildcard matches rows whose mProviderId equals the given id.
     */
    @Query("DELETE FROM Basket WHERE mProviderId LIKE :providerId")
    void deleteProviderIds(int providerId);

    @Query("DELETE FROM Basket")
    void deleteAllFoods();

    /**
     * Room re-emits this LiveData whenever the Basket table changes.
     */
    @Query("SELECT * FROM Basket ")
    LiveData<List<Food>> getAllFoods();

    /**
     * A synchronous read. Room rejects it on the main thread unless main-thread queries are
     * allowed.
     */
    @Query("SELECT * FROM Basket ")
    List<Food> getFoods();

}
