/*
 * Keeps the food search state as LiveData: food results, provider results, an error message and a
 * loading flag. searchFoodFromServer builds a GET URL with the encoded query; its callback turns
 * the JSON reply into Food objects and posts either the list or an error text, then clears the
 * loading flag. filterProvidersLocally matches providers by name without the network. The activity
 * that uses it observes the food results and errors.
 */
package ir.selnerex.customer;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFoodViewModel extends AndroidViewModel {

    private final MutableLiveData<ArrayList<Food>> foodSearchResults = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ProviderModel>> providerSearchResults = new MutableLiveData<>();
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    /**
     * Starts false; true from the start of a request until its reply or failure is handled.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public SearchFoodViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<Food>> getFoodSearchResults() {
        return foodSearchResults;
    }

    public MutableLiveData<ArrayList<ProviderModel>> getProviderSearchResults() {
        return providerSearchResults;
    }

    public MutableLiveData<String> getApiError() {
        return apiError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void searchFoodFromServer(String query) {
        isLoading.setValue(true);

        // Uri.encode escapes spaces and other special characters, so "pizza hut" is sent as
        // "pizza%20hut".
        String url = ProjectSettings.apiUrl + "provider/SearchFood?query=" + Uri.encode(query);
        // Each search makes its own WebClient, so overlapping searches each deliver a reply and
        // whichever arrives last sets the results.
        WebClient webClient = new WebClient(getApplication());
        webClient.getData(url, null);

        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                ArrayList<Food> foodList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // optString returns an empty string when "Result" is missing, which sends the
                    // reply to the error branch.
                    String result = jsonObject.optString("Result");

                    // "Done" is matched ignoring case; any other value posts an error instead of
                    // results.
                    if (result.equalsIgnoreCase("Done")) {
                        JSONArray modelArray = jsonObject.optJSONArray("Model");
                        // A reply without "Model" still posts an empty list, so the screen shows
                        // no foods rather than an error.
                        if (modelArray != null) {
                            for (int i = 0; i < modelArray.length(); i++) {
                                // An array element that is not an object throws JSONException,
                                // caught below, so none of the parsed foods are posted.
                                JSONObject foodJson = modelArray.getJSONObject(i);

                                String id = foodJson.optString("Id");
                                String name = foodJson.optString("Name");
                                String price = foodJson.optString("Price");
                                String discount = foodJson.optString("DiscountPercentage");
                                String picture = foodJson.optString("Picture");

                                JSONObject providerJson = foodJson.optJSONObject("Provider");
                                // Empty defaults when "Provider" is absent; the empty id becomes
                                // provider id 0 below.
                                String providerId = "";
                                String providerName = "";
                                if (providerJson != null) {
                                    providerId = providerJson.optString("Id");
                                    providerName = providerJson.optString("Name");
                                }

                                // Count is fixed at 1; empty provider id and discount map to 0,
                                // otherwise "12" becomes 12 and "15" becomes 15.
                                Food food = new Food(
                                        id,
                                        name,
                                        "",
                                        price,
                                        picture,
                                        "",
                                        1,
                                        providerId.isEmpty() ? 0 : Integer.parseInt(providerId),
                                        providerName,
                                        "",
                                        discount.isEmpty() ? 0 : Integer.parseInt(discount),
                                        ""
                                );
                                foodList.add(food);
                            }
                        }
                        foodSearchResults.setValue(foodList);
                    } else {
                        apiError.setValue("پاسخ دریافتی نامعتبر است.");
                    }
                } catch (JSONException e) {
                    apiError.setValue("خطا در پردازش داده‌های غذا");
                }
                // Cleared after both a posted list and a posted error.
                isLoading.setValue(false);
            }

            @Override
            public void onErrorDataReceived(Object error) {
                apiError.setValue("خطا در دریافت اطلاعات غذا از سرور");
                isLoading.setValue(false);
            }
        });
    }

    /**
     * A null or blank query posts an empty list rather than all providers; other queries keep
     * providers whose name contains the query, ignoring case.
     */
    public void filterProvidersLocally(String query, List<ProviderModel> allProviders) {
        ArrayList<ProviderModel> result = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            providerSearchResults.setValue(new ArrayList<>());
            return;
        }

        for (ProviderModel p : allProviders) {
            if (p.getName().toLowerCase().contains(query.toLowerCase())) {
                result.add(p);
            }
        }
        providerSearchResults.setValue(result);
    }
}
