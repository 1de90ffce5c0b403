/*
 * Checks the local basket store and the order total under Robolectric. The first test writes rows
 * through BasketRepository. After each group of writes it waits, through WebClientTest.awaitMain,
 * until an observer on getAllFoods reports the expected sorted id-and-count string. The second
 * test checks that Order adds food and delivery prices into a whole-number string.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasketAndOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a Food whose price and other fields are fixed; only id, provider id and count vary,
     * and only those three matter to the assertions.
     */
    private static Food food(String id, int providerId, String count) {
        Food food = new Food(id, "n" + id, "", "1000", "", "g", 1, providerId, "p", "Food", 0, "1000");
        food.setCount(count);
        return food;
    }

    /**
     * Renders the rows as sorted "idxcount" tokens, so food 1 with count 3 and food 2 with count 1
     * give "1x3 2x1" whatever order the query returns them in.
     */
    private static String ids(List<Food> foods) {
        List<String> rows = new ArrayList<>();
        for (Food f : foods) rows.add(f.getId() + "x" + f.getCount());
        Collections.sort(rows);   // REPLACE gives a replaced row a new place
        return String.join(" ", rows);
    }

    @Test
    public void basketRowsFollowTheWritesThroughTheLiveData() throws Exception {
        BasketRepository repository = new BasketRepository(app);
        LiveData<List<Food>> all = repository.getAllFoods();
        AtomicReference<String> seen = new AtomicReference<>();
        // observeForever keeps the LiveData active without a lifecycle owner, so each emitted list
        // lands in seen until the observer is removed at the end.
        Observer<List<Food>> observer = foods -> seen.set(ids(foods));
        all.observeForever(observer);

        repository.insert(food("1", 2, "1"));
        repository.insert(food("2", 5, "1"));
        repository.insert(food("1", 2, "3"));   // same id replaces the row
        // The wait watches the observer, then the assertion reads the LiveData's own current
        // value, so both paths must agree.
        WebClientTest.awaitMain(() -> "1x3 2x1".equals(seen.get()));
        assertEquals("1x3 2x1", ids(all.getValue()));

        Food two = food("2", 5, "4");
        repository.update(two);
        WebClientTest.awaitMain(() -> "1x3 2x4".equals(seen.get()));

        repository.insert(food("3", 2, "1"));
        // Food 1 and food 3 both belong to provider 2, so deleteProviders(2) leaves only food 2 of
        // provider 5, now with count 4.
        repository.deleteProviders(2);
        WebClientTest.awaitMain(() -> "2x4".equals(seen.get()));

        repository.insert(food("4", 7, "1"));
        // Food 4 of provider 7 goes in as two is deleted by its entity, so only "4x1" is left.
        repository.delete(two);
        WebClientTest.awaitMain(() -> "4x1".equals(seen.get()));

        repository.deleteAllFoods();
        WebClientTest.awaitMain(() -> "".equals(seen.get()));
        all.removeObserver(observer);
    }

    @Test
    public void orderTotalIsFoodPlusDeliveryAsAWholeNumber() {
        Order order = new Order();
        order.setTotalFoodPrice(125000.0);
        order.setDeliveryPrice(15000);
        // 125000.0 plus 15000 is 140000, and the expected string has no decimal part.
        assertEquals("140000", order.getTotalPrice());
    }
}
