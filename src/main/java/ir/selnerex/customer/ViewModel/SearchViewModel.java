/*
 * Runs a product search against the API and exposes the outcome through two LiveData streams.
 * searchProducts builds the query URL, starts a GET through a WebClient and registers a listener.
 * On success the "Products" array inside the reply's "Model" object becomes a list of Food items
 * posted to searchResults. On failure apiError receives "json" when parsing fails or "data" when
 * the request itself fails.
 */
package ir.selnerex.customer.ViewModel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewModel extends AndroidViewModel {

    private MutableLiveData<List<Food>> searchResults;
    private MutableLiveData<String> apiError;

        public SearchViewModel(Application application) {
            super(application);
            searchResults = new MutableLiveData<>();
            apiError = new MutableLiveData<>();
        }

        public LiveData<List<Food>> getSearchResults() {
            return searchResults;
        }

        public LiveData<String> getApiError() {
            return apiError;
        }

        public void searchProducts(String keyword) {
            // The keyword is percent-encoded, e.g. "low fat" is sent as "low%20fat".
            String url = ProjectSettings.apiUrl + "provider/SearchProducts?query="  + Uri.encode(keyword) ;
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url , null);
            // The reply has no provider id, so the products carry 0.
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    try {
                        // getJSONObject throws JSONException when the reply is not JSON or lacks
                        // "Model"; in that case only apiError changes and the last results stay as
                        // they were.
                        JSONObject model = new JSONObject(data.toString()).getJSONObject("Model");
                        JSONArray array = model.getJSONArray("Products");
                        List<Food> foods = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject proObj = array.getJSONObject(i);
                            // optString and optInt yield "" or 0 for missing fields, so a product
                            // with gaps is still kept; provider name and type are read from the
                            // shared Model object, the same for every product.
                            foods.add(new Food(proObj.optString("ProductId"), proObj.optString("ProductName"),
                                    proObj.optString("Description"), proObj.optString("Price"), proObj.optString("Picture"),
                                    proObj.optString("Group"), proObj.optInt("Status"), 0, model.optString("Name"),
                                    model.optString("Type"), proObj.optInt("DiscountPercentage"), proObj.optString("OriginalPrice")));
                        }
                        // Replaces the whole previous list; an empty Products array posts an empty
                        // list, not an error.
                        searchResults.setValue(foods);
                    } catch (JSONException ignored) {
                        apiError.setValue("json");
                    }
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    // Every request failure maps to the same "data" code, and the failure object
                    // itself is dropped.
                    apiError.setValue("data");
                }
            });
        }
    }
