/*
 * Exercises the app's two searches: the home search screen, which filters providers and asks the
 * server for foods as the user types, and the supermarket's product search with its basket
 * counter. Typing goes through type(), which sets the field and moves the paused main looper past
 * the search delay. Results are then checked by row texts. Each kind of result opens its own
 * screen: a restaurant or a food opens the menu, and a supermarket opens its group page. The queue
 * is also stopped and restarted to check that an answer arriving after the field is emptied adds
 * no rows.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.ViewModel.SearchViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home search over providers and foods, and the supermarket's product search. */
public class SearchTest extends AppTest {

    private static void type(SearchFoodActivity search, String query) {
        ((EditText) search.findViewById(R.id.searchEditText)).setText(query);
        // idleFor moves the looper clock forward by 500 ms, running any search scheduled within
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the typing pause
    }

    @Test
    public void homeSearchFiltersProvidersLocallyAndFindsFoodsAtTheServer() {
        MainActivity main = home();
        main.findViewById(R.id.et_search).performClick();
        // Clicking the search field starts SearchFoodActivity, which is built from that intent.
        SearchFoodActivity search = build(SearchFoodActivity.class, nextStarted());
        RecyclerView results = search.findViewById(R.id.recyclerSearchResults);

        type(search, "برگر");
        // Three rows: one provider and its two matching foods.
        awaitMain(() -> results.getChildCount() == 3);
        List<String> shown = texts(results);
        assertEquals("فست فود برگرلند", shown.get(0));   // the provider, then its foods
        assertTrue(shown.containsAll(List.of("همبرگر کلاسیک", "چیزبرگر")));
        row(results, "فست فود برگرلند").performClick();
        // The provider row opens a screen for provider 3.
        assertEquals("3", nextStarted().getStringExtra("extra_provider_id"));
        row(results, "چیزبرگر").performClick();
        MenuActivity menu = build(MenuActivity.class, nextStarted());
        // provider_name_workaround holds the provider name once the menu has loaded.
        awaitMain(() -> text(menu, R.id.provider_name_workaround).equals("فست فود برگرلند"));
        ImageView header = menu.findViewById(R.id.fl_background);   // no stored photo: downloaded
        awaitMain(() -> header.getDrawable() != null);

        // A new query replaces the results, and only the supermarket matches.
        type(search, "ستاره");
        awaitMain(() -> results.getChildCount() == 1);
        row(results, "سوپرمارکت ستاره").performClick();
        Intent market = nextStarted();
        // A supermarket opens the group page rather than a menu.
        assertEquals(groupActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra(groupActivity.EXTRA_PROVIDER_ID));

        // foods answered once the field is emptied stay out of the list
        SearchFoodViewModel model = new ViewModelProvider(search).get(SearchFoodViewModel.class);
        // Waits for the earlier search to finish so that the loading flag starts out false.
        awaitMain(() -> !model.getIsLoading().getValue());
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // Stopping the queue holds the food request, so its answer can only arrive after the field
        // has been cleared.
        queue.stop();
        type(search, "چیزبرگر");
        type(search, "");
        // Restarting the queue releases the held request.
        queue.start();
        awaitMain(() -> !model.getIsLoading().getValue());
        // The late answer for the cleared query adds no rows.
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void productSearchNeedsTwoLettersAndPutsResultsIntoTheBasket() {
        MainActivity main = home();
        // The group page is built from the intent that open returns for the supermarket's row in
        // the provider list.
        groupActivity page = build(groupActivity.class, open(main.findViewById(R.id.recycleViewProvider), "سوپرمارکت ستاره"));
        awaitMain(() -> page.findViewById(R.id.search_button) != null);
        page.findViewById(R.id.search_button).performClick();
        SearchActivity search = build(SearchActivity.class, nextStarted());
        SearchView field = search.findViewById(R.id.searchView);
        RecyclerView results = search.findViewById(R.id.search_recyclerView);

        // setQuery with submit set to true runs the search at once.
        field.setQuery("ش", true);
        awaitMain(() -> true);
        // A one-letter query only shows a toast and never sets an adapter.
        assertEquals("عبارت جستجو حداقل دو حرف باشد", ShadowToast.getTextOfLatestToast());
        assertEquals(null, results.getAdapter());

        field.setQuery("شیر", true);
        awaitMain(() -> results.getChildCount() > 0);
        assertTrue(texts(results).containsAll(List.of("شیر کم چرب ۱ لیتری", "شیر پرچرب ۱ لیتری")));
        // the view model's product search publishes its answer, the keyword sent encoded
        SearchViewModel model = new ViewModelProvider(search).get(SearchViewModel.class);
        // A query containing a space.
        model.searchProducts("شیر کم");
        awaitMain(() -> model.getSearchResults().getValue() != null);
        assertEquals("شیر کم چرب ۱ لیتری", model.getSearchResults().getValue().get(0).getName());
        View milk = row(results, "شیر پرچرب ۱ لیتری");
        milk.findViewById(R.id.increase_button).performClick();
        // Two taps at 36,000 each make 72,000 for 2 items.
        milk.findViewById(R.id.increase_button).performClick();
        View order = search.findViewById(R.id.order_button);
        // The order button asks the user to sign in first, since this test never signs in, and
        // shows the total and the item count.
        awaitMain(() -> text(search, R.id.order_button).equals("ابتدا وارد شوید (72,000 تومان، 2 قلم)"));
        milk.findViewById(R.id.decrease_button).performClick();
        // One decrease takes the milk back to 36,000 and 1 item.
        awaitMain(() -> text(search, R.id.order_button).equals("ابتدا وارد شوید (36,000 تومان، 1 قلم)"));
        assertEquals(View.VISIBLE, order.getVisibility());

        // the basket sheet before any search: no result rows, the change still reaches the basket
        SearchActivity fresh = build(SearchActivity.class, new Intent(search.getIntent()));
        // The basket button shows once the basket already has items.
        awaitMain(() -> fresh.findViewById(R.id.show_basket_foods).getVisibility() == View.VISIBLE);
        fresh.findViewById(R.id.show_basket_foods).performClick();
        awaitMain(() -> fresh.getSupportFragmentManager().findFragmentByTag("BasketBottomSheetDialogFragment") != null);
        View sheet = ((DialogFragment) fresh.getSupportFragmentManager()
                .findFragmentByTag("BasketBottomSheetDialogFragment")).requireView();
        awaitMain(() -> row(sheet, "شیر پرچرب ۱ لیتری") != null);
        row(sheet, "شیر پرچرب ۱ لیتری").findViewById(R.id.increaseFood).performClick();
        // Increasing from the sheet takes the milk from 1 to 2, and the new screen's order button
        // shows 72,000 again.
        awaitMain(() -> text(fresh, R.id.order_button).equals("ابتدا وارد شوید (72,000 تومان، 2 قلم)"));
    }
}
