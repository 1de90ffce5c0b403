/*
 * Loads one category's products and provider details from the server and keeps the local basket in
 * step with them. fetchProductData subscribes to the basket list, and on each basket value it
 * sends a GET and parses the JSON into a ProviderMenuResponse with its Food list. Before the
 * result goes to the listener, basket entries that match a product are deleted or repriced.
 * removeBasketObserver ends that subscription.
 */
package ir.selnerex.customer.ui.product.ui.main;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Repository Class for Product Data Access
public class ProductRepository {

    private final WebClient webClient;
    private final Context context;
    private final BasketRepository basketRepository;
    private MutableLiveData<List<Food>> categoryListLiveData;
    private Observer<List<Food>> basketObserver;

    public ProductRepository(Context context, BasketRepository repository) {
        // Keeps only the application context, so this repository holds no activity reference.
        this.context = context.getApplicationContext();
        this.categoryListLiveData = new MutableLiveData<>();
        this.webClient = new WebClient(context);
        this.basketRepository = repository;
    }

    /**
     * The request runs inside a basket observer. It is sent for the current basket value and again
     * each time the basket list changes, so the listener can be called more than once.
     * observeForever has no lifecycle owner, so the observer stays until removeBasketObserver,
     * which the owning view model calls when it is cleared.
     */
    public void fetchProductData(String categoryId, OnDataReceivedListener listener) {
        // basketObserver keeps the observer from the latest call, and removeBasketObserver
        // detaches that one.
        basketRepository.getAllFoods().observeForever(basketObserver = basketFood -> {
            final String url = ProjectSettings.apiUrl + "provider/GetSubCategoriesAndProducts?categoryId=" + categoryId;

            // A new WebClient is made on every run, so each request has its own result listener.
            WebClient webClient = new WebClient(context);

            webClient.getData(url, null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {

                    ProviderMenuResponse providerResponse = new ProviderMenuResponse();
                    try {
                        // Expects a top-level Model object holding provider fields, an
                        // InformationList object and a Products array. If any of these is missing,
                        // a JSONException is thrown and onError is called. The other fields are
                        // read with opt methods, so absent ones become empty strings or 0.
                        JSONObject object = new JSONObject(data.toString());
                        JSONObject foodJSONObject = object.getJSONObject("Model");

                        JSONObject informationList = foodJSONObject.getJSONObject("InformationList");

                        providerResponse.setName(foodJSONObject.optString("Name"));
                        providerResponse.setSlagon(informationList.optString("Slagen"));
                        providerResponse.setFreeDeliveryThreshold(informationList.optString("Text"));
                        providerResponse.setType(informationList.optString("Type"));
                        providerResponse.setIsOpen(foodJSONObject.optString("IsOpen"));
                        providerResponse.setMinSendCost(informationList.optString("MinSendCost"));
                        providerResponse.setAddress(informationList.optString("Address"));
                        providerResponse.setAreas(foodJSONObject.optString("Areas"));
                        providerResponse.setPhone(informationList.optString("Phone"));

                        JSONArray foods = foodJSONObject.getJSONArray("Products");

                        List<Food> products = new ArrayList<>();

                        for (int i = 0; i < foods.length(); i++) {
                            JSONObject foodJson = foods.getJSONObject(i);

                            String group = foodJson.optString("Group");
                            String name = foodJson.optString("ProductName");
                            String price = foodJson.optString("Price");
                            String picture = foodJson.optString("Picture");
                            int status = foodJson.optInt("Status");
                            String content = foodJson.optString("Description");
                            String id = foodJson.optString("ProductId");
                            // DiscountPercentage is required, and the int cast truncates it toward
                            // zero: 12.7 becomes 12. A missing or non-numeric value throws and
                            // fails the whole response.
                            int percent = (int) foodJson.getDouble("DiscountPercentage");
                            String originalPrice = foodJson.optString("OriginalPrice");

                            Food food = new Food(id, name, content, price, picture, group, status, 1, providerResponse.getName(), providerResponse.mType, percent, originalPrice);
                            // Every basket entry with this product id is synced: status 3 deletes
                            // it, and any other status overwrites its price with the server price
                            // and saves it. The new Food is added to products either way.
                            for (Food basket : basketFood) {
                                if (basket.getId().equals(id)) {
                                    // if the food is unavailable then delete it from basket
                                    if (status == 3)
                                        basketRepository.delete(basket);
                                    else {
                                        basket.setPrice(price);
                                        basketRepository.update(basket);
                                    }
                                }
                            }


                            products.add(food);
                        }

                        providerResponse.setFoods(products);

                        listener.onDataReceived(providerResponse); // Update with parsed product data

                    } catch (JSONException e) {
                        // onError is reported, but basket deletes and updates already made for
                        // earlier products stay applied.
                        listener.onError();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorDataReceived(Object object) {
                    Log.d("super", url + " RECIVED ERRor in initial Provider List : \n" + object);
                    listener.onError();
                }
            });

        });
    }

    /**
     * Does nothing when no fetch has registered an observer.
     */
    public void removeBasketObserver() {
        if (basketObserver != null)
            basketRepository.getAllFoods().removeObserver(basketObserver);
    }

    // Interface for callback to provide fetched data
    public interface OnDataReceivedListener {
        void onDataReceived(ProviderMenuResponse provider);
        void onError();
    }
}
