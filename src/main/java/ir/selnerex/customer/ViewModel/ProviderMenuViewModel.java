package ir.selnerex.customer.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one provider's menu. The full result goes to mProviderMenu, and failures go to mApiError
 * as short codes: "provider_id", "json" or "data".
 */
public class ProviderMenuViewModel extends AndroidViewModel {

    private final MutableLiveData<List<Food>> mFoods ;
    private final MutableLiveData<ProviderMenuResponse> mProviderMenu ;
    private final MutableLiveData<String> mApiError ;

    public ProviderMenuViewModel(Application application) {
        super(application);

        mFoods = new MutableLiveData<>();
        mProviderMenu = new MutableLiveData<>() ;
        mApiError = new MutableLiveData<>() ;
    }

    /**
     * Returns a MutableLiveData object which contains a String variable representing the API error.
     *
     * @return a MutableLiveData object which contains a String variable representing the API error
     */
    public MutableLiveData<String> getApiError() {
        return mApiError;
    }

    /**
     * Returns a mutable live data object containing the menu items of the selected provider.
     *
     * @return a MutableLiveData object containing a ProviderMenuResponse object.
     */
    public MutableLiveData<ProviderMenuResponse> getProviderMenu() {
        return mProviderMenu;
    }

    /**
     * Returns a MutableLiveData object of a list of foods.
     *
     * @return MutableLiveData object containing a list of foods.
     */
    public MutableLiveData<List<Food>> getFoods() {
        return mFoods;
    }

    /**
     * Gets information about a provider's menu based on the provider's ID.
     *
     * @param providerId The ID of the provider to get menu information for.
     */
    public void getProviderMenuInfo(String providerId) {

        // An empty id is rejected with "provider_id" before any request is made; a null id throws
        // here.
        if(providerId.length() == 0) {
            mApiError.setValue("provider_id");
            return;
        }

        new ProviderMenuRepository().GetData(providerId);

    }


    /**
     * A non-static inner class, so its callbacks can write to the enclosing view model's
     * mProviderMenu and mApiError.
     */
    public class ProviderMenuRepository {



        public void GetData(final String providerId)
        {
            // Send an HTTP request to the API endpoint using the provided URL and retrieve the response
            final String url = ProjectSettings.apiUrl + "provider/get?id="  + providerId ;
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url , null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object dataObject) {

                    // Parse the response JSON object into a ProviderMenuResponse object
                    ProviderMenuResponse providerMenuResponse = new ProviderMenuResponse();

                    try {
                        // Expected shape: "Model" holds Name, IsOpen, Areas, Foods and optional
                        // Type, plus an "InformationList" object with Slagen, MinSendCost and
                        // Address. Any missing required key throws JSONException.
                        JSONObject response = new JSONObject(dataObject.toString()).getJSONObject("Model");
                        JSONObject information = response.getJSONObject("InformationList");
                        // Name and Type must be set before the loop, because each Food copies
                        // mName and mType from this response.
                        providerMenuResponse.setName(response.get("Name").toString());
                        providerMenuResponse.setSlagon(information.get("Slagen").toString());
                        providerMenuResponse.setIsOpen(response.get("IsOpen").toString());
                        // optString gives "" when Type is absent, so a missing type does not fail
                        // the parse.
                        providerMenuResponse.setType(response.optString("Type"));
                        providerMenuResponse.setMinSendCost(information.get("MinSendCost").toString());
                        providerMenuResponse.setAddress(information.get("Address").toString());
                        String areas = response.getString("Areas");
                        providerMenuResponse.setAreas(areas);

                        // Extract the food items from the "Foods" JSON array and convert them to a ArrayList of Food objects
                        JSONArray foodsJson = response.getJSONArray("Foods");
                        List<Food> foods = new ArrayList<>();
                        // Group names are kept in first-seen order without duplicates; foods in
                        // groups A, B, A give [A, B].
                        List<String> groups = new ArrayList<>();
                        for( int i = 0 ; i < foodsJson.length() ; i++) {

                            JSONObject foodJson = foodsJson.getJSONObject(i);

                            String foodGroup = foodJson.getString("Group");
                            String foodName = foodJson.getString("Name");
                            String foodPrice = foodJson.getString("Price");
                            String foodPicture = foodJson.getString("Picture");
                            int FoodStatus = foodJson.getInt("Status");
                            String FoodDescribe = foodJson.getString("Description");
                            String foodId = foodJson.getString("Id");
                            // The cast truncates toward zero, so a DiscountPercentage of 12.9
                            // becomes 12.
                            int discountPercentage = (int) foodJson.getDouble("DiscountPercentage");
                            // OriginalPrice is optional and becomes "" when absent.
                            String originalPrice = foodJson.optString("OriginalPrice");

                            if(!groups.contains(foodGroup))
                                groups.add(foodGroup);

                            // providerId must be a decimal integer; otherwise Integer.parseInt
                            // throws NumberFormatException, which the JSONException handler below
                            // does not take.
                            Food food = new Food(foodId , foodName , FoodDescribe ,  foodPrice , foodPicture , foodGroup , FoodStatus, Integer.parseInt(providerId) , providerMenuResponse.mName , providerMenuResponse.mType , discountPercentage ,  originalPrice);
                            foods.add(food);
                        }

                        providerMenuResponse.setGroups(groups);
                        providerMenuResponse.setFoods(foods);
                        // Set the response data in the mProviderMenu MutableLiveData object
                        mProviderMenu.setValue(providerMenuResponse);

                    } catch (JSONException jsonException) {

                        // Any missing key or wrong type drops the whole menu; nothing partial is
                        // published.
                        mApiError.setValue("json");
                    }

                }
                @Override
                public void onErrorDataReceived(Object object) {

                    // Set the error message in the mApiError MutableLiveData object
                    mApiError.setValue("data");
                }
            });
        }


    }

}
