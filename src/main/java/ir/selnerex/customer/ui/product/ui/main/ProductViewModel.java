/*
 * Holds the product screen's state: a map from category to its products, and the list taken from
 * that map for display. Fetching is passed to a ProductRepository that shares this view model's
 * BasketRepository, and onCleared ends that repository's basket subscription.
 */
package ir.selnerex.customer.ui.product.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;

import java.util.List;
import java.util.Map;

public class ProductViewModel extends AndroidViewModel {
    private final ProductRepository productRepository;
    private final MutableLiveData<Map<String, List<Food>>> categorizedProductsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Food>> productsLiveData = new MutableLiveData<>(); // For displaying selected list
    private final BasketRepository basketRepository;

    public ProductViewModel(Application application) {
        super(application);

        basketRepository = new BasketRepository(application);

        productRepository = new ProductRepository(application, basketRepository);

    }

    public LiveData<List<Food>> getProducts() {
        return productsLiveData;
    }

    /**
     * Does nothing until the map has been set. A category missing from the map publishes null to
     * productsLiveData.
     */
    public void loadProductsByCategory(String category) {
        // Retrieve products for the selected category
        if(categorizedProductsLiveData.getValue() != null) {
            List<Food> categoryProducts = categorizedProductsLiveData.getValue().get(category);
            productsLiveData.setValue(categoryProducts); // Set the list to display
        }
    }

    public MutableLiveData<Map<String, List<Food>>> getCategorizedProductsLiveData() {
        return categorizedProductsLiveData;
    }

    public void setCategorizedProductsLiveData(Map<String, List<Food>> categoryList) {
        this.categorizedProductsLiveData.setValue(categoryList);
    }
    public void fetchProductData(String categoryId, ProductRepository.OnDataReceivedListener listener) {
        productRepository.fetchProductData(categoryId, listener);
    }

    @Override
    protected void onCleared() {
        // The observer added by fetchProductData is registered with observeForever and has no
        // lifecycle owner, so it stays registered until it is removed here.
        productRepository.removeBasketObserver();
    }
}
