/*
 * Backs the basket and product screens. It exposes the stored basket as LiveData from
 * BasketRepository, edits basket items, and loads provider menus, supermarket category products
 * and search results over HTTP. Each inner repository class sends one request through WebClient.
 * Its listener parses the JSON into a ProviderMenuResponse, reconciles matching basket items with
 * the fresh product data, and posts the result to mProviderMenu, or posts an error code to
 * mApiError. fetchProductData takes a separate path through ProductRepository: it groups the
 * returned foods into categorizedProductsLiveData, and loadProductsByCategory picks one list from
 * it into productsLiveData. All posting uses setValue, so callers and callbacks must run on the
 * main thread.
 */
package ir.selnerex.customer.ViewModel;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;
import ir.selnerex.customer.ui.product.ui.main.ProductRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketViewModel extends AndroidViewModel {


    /**
     * Map from group name to that group's products. It is filled by fetchProductData or
     * setCategorizedProductsLiveData and read by loadProductsByCategory.
     */
    private final MutableLiveData<Map<String, List<Food>>> categorizedProductsLiveData = new MutableLiveData<>();
    /**
     * Holds the product list of the category last chosen by loadProductsByCategory, or null when
     * that category is not a key in the map.
     */
    private final MutableLiveData<List<Food>> productsLiveData = new MutableLiveData<>();
    private final ProductRepository productRepository ;
    /**
     * Receives the parsed response of all three HTTP lookups (provider menu, supermarket category
     * and search), so an observer sees whichever response arrived last.
     */
    private final MutableLiveData<ProviderMenuResponse> mProviderMenu = new MutableLiveData<>();
    /**
     * Carries short error codes: "json" and "null" for parse failures, "data" for failed requests,
     * and a message from the error path of fetchProductData.
     */
    MutableLiveData<String> mApiError = new MutableLiveData<>();
    /**
     * Set to the food passed to insertOrUpdate, update or delete when their checkUpdate flag is
     * true, so an observer can react to a basket change made elsewhere.
     */
    private final MutableLiveData<Food> mUpdatedFood = new MutableLiveData<>();
    private MutableLiveData<List<Food>> searchResults;
    private final BasketRepository mBasketRepository;
    /**
     * Obtained once in the constructor; checkProviderId and checkAndHandleProviderChange read its
     * current value without observing it.
     */
    private  final LiveData<List<Food>> mFoodsInBasket;


    public BasketViewModel(Application application) {
        super(application);
        mBasketRepository = new BasketRepository(application);
        mFoodsInBasket = mBasketRepository.getAllFoods();
        // ProductRepository is given the same BasketRepository instance, so both work on one
        // basket store.
        productRepository = new ProductRepository(application , mBasketRepository);
    }



    public MutableLiveData<String> getApiError() {
        return mApiError;
    }

    public MutableLiveData<ProviderMenuResponse> getProviderMenu() {
        return mProviderMenu;
    }

    public LiveData<List<Food>> getProducts() {
        return productsLiveData;
    }

    /**
     * Another provider's items are cleared before the insert to keep a single-provider basket;
     * mUpdatedFood is notified only after the insert call.
     */
    public void insertOrUpdate(Food food, boolean checkUpdate) {
        checkProviderId(food);
        mBasketRepository.insert(food);
        if (checkUpdate) {
            mUpdatedFood.setValue(food);
        }
    }

    public LiveData<Food> getUpdatedFood() {
        return mUpdatedFood;
    }

    // The basket holds items of one provider only; items of another provider are removed.
    public void checkProviderId(Food food){
        // getValue returns the last loaded list; requireNonNull below throws NullPointerException
        // if nothing has been loaded yet.
        List<Food> list = mFoodsInBasket.getValue();
        for(Food f : Objects.requireNonNull(list)){
            // Example: the basket holds items of provider 5 and food belongs to provider 7. The
            // first item fails this check, deleteProviders(5) runs and the loop stops. Only the
            // first foreign provider found is removed per call.
            if(f.getProvider_id() != food.provider_id){
                mBasketRepository.deleteProviders(f.getProvider_id());
                break;
            }
        }
    }

    public void update(Food food, boolean checkUpdate) {
        mBasketRepository.update(food);
        if (checkUpdate)
            mUpdatedFood.setValue(food);

    }

    public void delete(Food food, boolean checkUpdate) {
        mBasketRepository.delete(food);
        if (checkUpdate)
            mUpdatedFood.setValue(food);

    }

    public void increaseQuantity(Food food) {
        try {
            // The count is stored as a string, so "2" is parsed, becomes "3", and the item is
            // written back below.
            food.setCount(String.valueOf(Integer.parseInt(food.getCount()) + 1));
        } catch (NumberFormatException e) {
            food.setCount(food.getCount() + "1");
        }
        mBasketRepository.update(food);
    }

    public void decreaseQuantity(Food food) {
        // A count of "1" would drop to zero, so the item is deleted rather than stored with 0; "3"
        // becomes "2" and is updated. A non-numeric count throws NumberFormatException here.
        int currentQuantity = Integer.parseInt(food.getCount());
        if (currentQuantity - 1 > 0) {
            food.setCount(String.valueOf(currentQuantity - 1));
            mBasketRepository.update(food);
        } else {
            mBasketRepository.delete(food);
        }
    }

    private void checkAndHandleProviderChange(Food food){
        List<Food> foodInBasket = mFoodsInBasket.getValue();
        if (foodInBasket != null && !foodInBasket.isEmpty()) {
            int selectedFoodProviderId = food.getProvider_id();
            for (Food item : foodInBasket) {
                if (item.getProvider_id() != selectedFoodProviderId) {
                    mBasketRepository.deleteProviders(item.getProvider_id());
                    break;
                }
            }
        }
    }

    public void deleteAllFoods() {
        mBasketRepository.deleteAllFoods();
    }

    public LiveData<List<Food>> getFoodsInBasket() {
        Log.d("product" , "observe get food in Basket ");
        return mFoodsInBasket;
    }

    public void getProviderMenuInfo(String id) {

        // An id equal to "1" issues no request and leaves mProviderMenu unchanged.
        if (id.equalsIgnoreCase("1")) {
            return;
        }
        // Each call creates a new repository and request; the response arrives later in that
        // repository's listener.
        new ProviderMenuRepository().GetData(id);
    }

    public void loadProductsByCategory(String category) {
        Log.d("product" , "Load products by category  " + category);
        // Before any map is set, nothing happens. For a category that is not a key, HashMap.get
        // returns null and null is posted.
        if (categorizedProductsLiveData.getValue() != null) {
            List<Food> products = categorizedProductsLiveData.getValue().get(category);
            productsLiveData.setValue(products);
        }
    }

    public MutableLiveData<Map<String, List<Food>>> getCategorizedProductsLiveData() {
        Log.d("product" , "get categorize product live data ");
        return categorizedProductsLiveData;
    }

    public void setCategorizedProductsLiveData(Map<String, List<Food>> categorizeProducts){
        categorizedProductsLiveData.setValue(categorizeProducts);
    }

    public void getSuperMarketInfo(String providerId , String categoryId) {
        new SuperMarketMenuRepository().GetData(providerId , categoryId);
    }

    public void searchProducts(String query, String providerId) {
        new SuperMarketMenuRepository().SearchQuery(query, providerId);
    }

    public void fetchProductData(String providerId) {
        Log.d("product" , "Fetch product Data ");
        // On success the listener replaces the whole category map; on error only mApiError changes
        // and the previous map stays.
        productRepository.fetchProductData(providerId, new ProductRepository.OnDataReceivedListener() {
            @Override
            public void onDataReceived(ProviderMenuResponse data) {
                Log.d("product" , "Success Fetch product Data ");
                categorizedProductsLiveData.setValue(categorizeProducts(data.getFoods()));
            }

            @Override
            public void onError() {
                Log.d("product" , "Error Fetch product Data ");
                mApiError.setValue("Error fetching data");
            }
        });
    }

    @Override
    protected void onCleared() {
        // Asks ProductRepository to remove its basket observer when this ViewModel is destroyed.
        productRepository.removeBasketObserver();
    }

    // Groups the products by their group field.
    private Map<String, List<Food>> categorizeProducts(List<Food> data) {
        // Example: groups A, B, A give {A: [first, third], B: [second]}. Each list keeps input
        // order, but the key order of the map is unspecified. A null data list throws
        // NullPointerException at the loop.
        Map<String, List<Food>> categorized = new HashMap<>();
        for (Food product : data) {
            String category = product.getGroup();
            if (categorized.containsKey(category)) {
                categorized.get(category).add(product);
            } else {
                List<Food> list = new ArrayList<>();
                list.add(product);
                categorized.put(category, list);
            }
        }
        return categorized;
    }


    /**
     * Loads one provider's menu from provider/get and publishes it to mProviderMenu.
     */
    public class ProviderMenuRepository {
        public void GetData(String id) {
            WebClient web = new WebClient(getApplication());
            String url = ProjectSettings.apiUrl + "provider/get?id=" + id;
            web.getData(url , null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    ProviderMenuResponse menuData = new ProviderMenuResponse();

                    try {
                        // Model and its InformationList are required, because getJSONObject throws
                        // JSONException when they are absent. The opt reads give empty strings for
                        // missing text fields and 0 for a missing Status.
                        JSONObject obj = new JSONObject(data.toString());
                        JSONObject model = obj.getJSONObject("Model");
                        JSONObject informationList = model.getJSONObject("InformationList");
                        menuData.setName(model.optString("Name"));
                        menuData.setSlagon(informationList.optString("Slagen"));
                        menuData.setType(informationList.optString("Type"));
                        menuData.setFreeDeliveryThreshold(informationList.optString("Text"));
                        menuData.setIsOpen(model.optString("IsOpen"));
                        menuData.setMinSendCost(informationList.optString("MinSendCost"));
                        menuData.setAddress(informationList.optString("Address"));
                        menuData.setAreas(model.optString("Areas"));
                        menuData.setPhone(informationList.optString("Phone"));

                        // Foods is required; an absent array ends the parse with the "json" error.
                        JSONArray array = model.getJSONArray("Foods");
                        List<Food> foods = new ArrayList<>();
                        // The basket snapshot is taken once per response, read directly from the
                        // repository's LiveData rather than from mFoodsInBasket.
                        List<Food> foodsInBasket = mBasketRepository.getAllFoods().getValue();
                        for (int i = 0 ; i < array.length(); i++){
                            JSONObject proObj = array.getJSONObject(i);
                            String proGroup = proObj.optString("Group");
                            String proName = proObj.optString("Name");
                            String proPrice = proObj.optString("Price");
                            String proPicture = proObj.optString("Picture");
                            int proStatus = proObj.optInt("Status");
                            String proDescription = proObj.optString("Description");
                            String proId = proObj.optString("Id");
                            // getDouble makes DiscountPercentage required, and the cast truncates,
                            // so 12.7 becomes 12.
                            int discountPercentage = (int) proObj.getDouble("DiscountPercentage");
                            String originalPrice = proObj.optString("OriginalPrice");


                            // Integer.parseInt(id) requires a numeric id; its
                            // NumberFormatException is not one of the exceptions caught below.
                            Food food = new Food(proId,proName, proDescription, proPrice ,
                                    proPicture,proGroup , proStatus , Integer.parseInt(id) ,
                                    menuData.getName() , menuData.getType() , discountPercentage , originalPrice);

                            // Sync the basket with this provider's current product list.
                            if(foodsInBasket != null && foodsInBasket.size() > 0
                            && foodsInBasket.get(0).provider_id == Integer.parseInt(id)){
                                // This block runs only when the basket's first item belongs to
                                // this provider, relying on the basket holding a single provider.
                                // A basket item whose id matches (ignoring case) is removed when
                                // the product's status is 3. Otherwise the new Food takes the
                                // item's count and card visibility and replaces the stored row, so
                                // fields such as price follow the server.
                                try{
                                    for (Food item : foodsInBasket){
                                        if(item.getId().equalsIgnoreCase(proId)){
                                            if(food.getStatus() == 3){
                                                mBasketRepository.delete(item);
                                            }else{
                                                food.setCount(item.getCount());
                                                food.setCardVisibility(item.getCardVisibility());
                                                mBasketRepository.update(food);
                                            }

                                        }
                                    }
                                }catch (Exception e){
                                    // A failure while syncing is only logged; the product is still
                                    // added to the list.
                                    Log.e("ERROR" , "Error while check basket");
                                }
                            }
                            foods.add(food);
                        }
                        menuData.setFoods(foods);
                        // The menu is published only after every product has parsed; any
                        // JSONException or NullPointerException above discards the whole response.
                        mProviderMenu.setValue(menuData);

                    } catch (JSONException ignored) {
                        mApiError.setValue("json");
                    } catch (NullPointerException ignored) {
                        mApiError.setValue("null");
                    }
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    // Request failures post the fixed code "data", not the payload.
                    mApiError.setValue("data");
                }
            });
        }
    }


    /**
     * Uses the same parsing as ProviderMenuRepository, but for the supermarket endpoints, whose
     * products sit under Products with ProductName and ProductId keys.
     */
    public class SuperMarketMenuRepository {
        public void GetData(String providerId, String categoryId) {
            WebClient web = new WebClient(getApplication());
            // Both ids are appended unencoded, unlike the search query below.
            String url = ProjectSettings.apiUrl + "provider/GetSubCategoriesAndProducts?providerId="+ providerId+"&categoryId="+categoryId;
            web.getData(url, null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    ProviderMenuResponse menuData = new ProviderMenuResponse();

                    try {
                        JSONObject obj = new JSONObject(data.toString());
                        JSONObject model = obj.getJSONObject("Model");
                        JSONObject informationList = model.getJSONObject("InformationList");
                        menuData.setName(model.optString("Name"));
                        menuData.setSlagon(informationList.optString("Slagen"));
                        menuData.setFreeDeliveryThreshold(informationList.optString("Text"));
                        // Type is read from Model here, while the other two parsers read it from
                        // InformationList.
                        menuData.setType(model.optString("Type"));
                        menuData.setIsOpen(model.optString("IsOpen"));
                        menuData.setMinSendCost(informationList.optString("MinSendCost"));
                        menuData.setAddress(informationList.optString("Address"));
                        menuData.setAreas(model.optString("Areas"));
                        menuData.setPhone(informationList.optString("Phone"));

                        JSONArray array = model.getJSONArray("Products");
                        List<Food> foods = new ArrayList<>();
                        List<Food> foodsInBasket = mBasketRepository.getAllFoods().getValue();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject proObj = array.getJSONObject(i);
                            String proGroup = proObj.optString("Group");
                            String proName = proObj.optString("ProductName");
                            String proPrice = proObj.optString("Price");
                            String proPicture = proObj.optString("Picture");
                            int proStatus = proObj.optInt("Status");
                            String proDescription = proObj.optString("Description");
                            String proId = proObj.optString("ProductId");
                            // As in the provider menu, a missing DiscountPercentage aborts the
                            // whole response with "json".
                            int discountPercentage = (int) proObj.getDouble("DiscountPercentage");
                            String originalPrice = proObj.optString("OriginalPrice");


                            // providerId must parse as an int for every product.
                            Food food = new Food(proId, proName, proDescription, proPrice,
                                    proPicture, proGroup, proStatus, Integer.parseInt(providerId),
                                    menuData.getName(), menuData.getType() , discountPercentage , originalPrice);

                            // Sync the basket with this provider's current product list.
                            if (foodsInBasket != null && foodsInBasket.size() > 0
                                    && foodsInBasket.get(0).provider_id == Integer.parseInt(providerId)) {
                                // Uses the same reconciliation as the provider menu: status 3
                                // removes the basket row, and any other status carries count and
                                // card visibility over to the fresh Food before updating.
                                try {
                                    for (Food item : foodsInBasket) {
                                        if (item.getId().equalsIgnoreCase(proId)) {
                                            if (food.getStatus() == 3) {
                                                mBasketRepository.delete(item);
                                            } else {
                                                Log.d("basket", "update count and visibility and maybe changed price");
                                                food.setCount(item.getCount());
                                                food.setCardVisibility(item.getCardVisibility());
                                                mBasketRepository.update(food);
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("ERROR", "Error while check basket");
                                }
                            }
                            foods.add(food);
                        }
                        menuData.setFoods(foods);
                        // Publishes to the same mProviderMenu that the provider menu uses.
                        mProviderMenu.setValue(menuData);

                    } catch (JSONException ignored) {
                        mApiError.setValue("json");
                    } catch (NullPointerException ignored) {
                        mApiError.setValue("null");
                    }
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    mApiError.setValue("data");
                }
            });
        }

        /**
         * Searches one provider's products. The results replace whatever mProviderMenu held, so
         * search and menu observers share one stream.
         */
        public void SearchQuery(String query, String providerId) {
            WebClient web = new WebClient(getApplication());
            // Uri.encode escapes the query; for example, "milk tea" becomes "milk%20tea".
            String url = ProjectSettings.apiUrl + "provider/SearchProducts?providerId="+providerId+"&query="+Uri.encode(query);
            web.getData(url, null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    ProviderMenuResponse menuData = new ProviderMenuResponse();

                    try {
                        JSONObject obj = new JSONObject(data.toString());
                        JSONObject model = obj.getJSONObject("Model");
                        JSONObject informationList = model.getJSONObject("InformationList");
                        menuData.setName(model.optString("Name"));
                        menuData.setSlagon(informationList.optString("Slagen"));
                        menuData.setFreeDeliveryThreshold(informationList.optString("Text"));
                        menuData.setType(informationList.optString("Type"));
                        menuData.setIsOpen(model.optString("IsOpen"));
                        menuData.setMinSendCost(informationList.optString("MinSendCost"));
                        menuData.setAddress(informationList.optString("Address"));
                        menuData.setAreas(model.optString("Areas"));
                        menuData.setPhone(informationList.optString("Phone"));

                        JSONArray array = model.getJSONArray("Products");
                        List<Food> foods = new ArrayList<>();
                        List<Food> foodsInBasket = mBasketRepository.getAllFoods().getValue();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject proObj = array.getJSONObject(i);
                            String proGroup = proObj.optString("Group");
                            String proName = proObj.optString("ProductName");
                            String proPrice = proObj.optString("Price");
                            String proPicture = proObj.optString("Picture");
                            int proStatus = proObj.optInt("Status");
                            String proDescription = proObj.optString("Description");
                            String proId = proObj.optString("ProductId");
                            int discountPercentage = (int) proObj.getDouble("DiscountPercentage");
                            String originalPrice = proObj.optString("OriginalPrice");


                            // Search results also update matching basket rows, so a search can
                            // change what the basket stores.
                            Food food = new Food(proId, proName, proDescription, proPrice,
                                    proPicture, proGroup, proStatus, Integer.parseInt(providerId),
                                    menuData.getName(), menuData.getType() , discountPercentage , originalPrice);

                            // Sync the basket with this provider's current product list.
                            if (foodsInBasket != null && foodsInBasket.size() > 0
                                    && foodsInBasket.get(0).provider_id == Integer.parseInt(providerId)) {
                                try {
                                    for (Food item : foodsInBasket) {
                                        if (item.getId().equalsIgnoreCase(proId)) {
                                            if (food.getStatus() == 3) {
                                                mBasketRepository.delete(item);
                                            } else {
                                                Log.d("basket", "update count and visibility and maybe changed price");
                                                food.setCount(item.getCount());
                                                food.setCardVisibility(item.getCardVisibility());
                                                mBasketRepository.update(food);
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("ERROR", "Error while check basket");
                                }
                            }
                            foods.add(food);
                        }
                        menuData.setFoods(foods);
                        mProviderMenu.setValue(menuData);

                    } catch (JSONException ignored) {
                        mApiError.setValue("json");
                    } catch (NullPointerException ignored) {
                        mApiError.setValue("null");
                    }
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    mApiError.setValue("data");
                }
            });
        }
    }
}
