/*
 * Search screen that matches typed text against a provider list passed in the intent as JSON and
 * asks the server for matching foods. Each text change shows or hides the clear icon and restarts
 * a 400 ms wait; when the wait ends, providers are filtered locally and shown at once, the query
 * is kept in sentQuery, and SearchFoodViewModel fetches foods. Food results are shown only if they
 * belong to the text still in the field. Tapping a provider opens the group page or the menu, and
 * tapping a food opens its provider's menu.
 */
package ir.selnerex.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.selnerex.customer.Adapter.SearchResultAdapter;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.databinding.ActivitySearchFoodBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchFoodActivity extends AppCompatActivity implements SearchResultAdapter.OnItemClickListener {

    private static final String EXTRA_PROVIDER_LIST_JSON = "extra_provider_list_json";

    private ActivitySearchFoodBinding binding;
    private SearchFoodViewModel viewModel;
    private SearchResultAdapter adapter;

    /**
     * Bound to the main looper so the delayed search runs on the UI thread and can touch views.
     */
    private Handler debounceHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending search, kept so a newer keystroke can cancel it.
     */
    private Runnable searchRunnable;
    /**
     * The query of the last server request, compared with the field's text to drop results for
     * older queries.
     */
    private String sentQuery;
    /**
     * Starts empty, so local filtering finds nothing but still works when the intent carried no
     * JSON.
     */
    private List<ProviderModel> providerList = new ArrayList<>();

    /**
     * The caller passes a JSON array of ProviderModel, which loadProvidersFromIntent reads back.
     */
    public static Intent newIntent(Context context, String providerListJson) {
        Intent intent = new Intent(context, SearchFoodActivity.class);
        intent.putExtra(EXTRA_PROVIDER_LIST_JSON, providerListJson);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.searchEditText.requestFocus();

        // Runs about 200 ms after onCreate instead of during it: focuses the field, moves the
        // cursor to the end, then posts a second focus request and shows the keyboard.
        new Handler().postDelayed(() -> {
            binding.searchEditText.requestFocus();
            binding.searchEditText.setSelection(binding.searchEditText.getText().length());
            binding.searchEditText.post(() -> {
                binding.searchEditText.requestFocus();
                showKeyboard();
            });
        }, 200); // ⏱️ برای تأخیر ~200ms

        // Order matters: the text listener set in setupSearchInput uses the provider list, the
        // view model and the adapter, so all three are ready before it is added.
        loadProvidersFromIntent();
        setupViewModel();
        setupRecyclerView();
        setupSearchInput();
        setupClearAndBack();
        observeViewModel();
    }

    private void showKeyboard() {
        binding.searchEditText.post(() -> {
            binding.searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT asks for the keyboard as a soft request rather than forcing it.
                imm.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }


    private void hideKeyboard() {
        // Nothing happens when no view has focus, since the keyboard is hidden through the focused
        // view's window token.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void loadProvidersFromIntent() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(EXTRA_PROVIDER_LIST_JSON);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProviderModel>>() {
            }.getType();
            providerList = gson.fromJson(json, type);
        }
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(SearchFoodViewModel.class);
    }

    private void setupRecyclerView() {
        // The adapter starts with no results; this activity serves both as context and as the
        // click listener.
        adapter = new SearchResultAdapter(this, new ArrayList<>(), this);
        binding.recyclerSearchResults.setAdapter(adapter);
        binding.recyclerSearchResults.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupSearchInput() {
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon uses the untrimmed length while the search uses trimmed text, so typing
                // only spaces shows the icon but clears the results.
                boolean hasText = s.length() > 0;
                binding.clearIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
                handleDebouncedSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleDebouncedSearch(String query) {
        // Cancelling the waiting search means only the last text typed within 400 ms is searched;
        // typing "piz" quickly searches "piz" once.
        if (searchRunnable != null) {
            debounceHandler.removeCallbacks(searchRunnable);
        }

        // Empty text clears results and hides the progress bar without any request.
        if (query.isEmpty()) {
            adapter.clearResults();
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        searchRunnable = () -> {
            // The bar stays visible until the food result or error observer hides it.
            binding.progressBar.setVisibility(View.VISIBLE);

            List<Object> providerResults = new ArrayList<>();
            for (ProviderModel p : providerList) {
                // Case-insensitive substring match: "pi" matches a provider named "Pizza House".
                if (p.getName().toLowerCase().contains(query.toLowerCase())) {
                    providerResults.add(p);
                }
            }
            adapter.setProviderResults(providerResults);

            // Set before the request so the observer can tell whether returned foods belong to the
            // current text.
            sentQuery = query;
            viewModel.searchFoodFromServer(query);
        };

        debounceHandler.postDelayed(searchRunnable, 400);
    }

    private void observeViewModel() {
        // Both success and error hide the progress bar, so it does not stay visible once a request
        // finishes. Foods for a query other than the field's current text are dropped and leave
        // the bar as it is: an empty field has hidden it, and other text has its own search.
        viewModel.getFoodSearchResults().observe(this, foods -> {
            if (!binding.searchEditText.getText().toString().trim().equals(sentQuery)) return;
            binding.progressBar.setVisibility(View.GONE);
            adapter.setFoodResults(foods);
        });

        viewModel.getApiError().observe(this, error -> {
            binding.progressBar.setVisibility(View.GONE);
        });
    }

    private void setupClearAndBack() {
        binding.clearIcon.setOnClickListener(v -> {
            // Setting empty text fires the text watcher, which cancels any waiting search and
            // hides the progress bar.
            binding.searchEditText.setText("");
            adapter.clearResults();
        });
    }

    @Override
    public void onProviderClick(ProviderModel provider) {
        hideKeyboard();
        // The supermarket opens its own page, as in the home list.
        Intent intent = "SuperMarket".equalsIgnoreCase(provider.getType())
                ? groupActivity.newIntent(this, provider.getId())
                : MenuActivity.newIntent(this, provider.getId(), false);
        startActivity(intent);
    }

    @Override
    public void onFoodClick(Food food) {
        hideKeyboard();
        // provider_id is a number; it is 0 when the server gave no provider for the food.
        Intent intent = MenuActivity.newIntent(this, String.valueOf(food.provider_id), false);
        startActivity(intent);
    }
}
