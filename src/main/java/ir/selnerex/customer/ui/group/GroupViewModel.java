/*
 * Holds the data behind the provider category screen as LiveData: a category list, a store-info
 * record and one shared error string. The public call methods hand these holders to an inner
 * repository. For each request the repository starts a WebClient GET, parses the JSON reply in the
 * listener and posts the result with setValue. Both requests write their failures into the same
 * error holder, so one observer sees errors from either. Because setValue is used, the WebClient
 * callbacks must arrive on the main thread.
 */
package ir.selnerex.customer.ui.group;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Category;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupViewModel extends AndroidViewModel {

    private final MutableLiveData<ArrayList<Category>> mCategory = new MutableLiveData<>();
    /**
     * Shared by both requests: it holds "DATA" on a transport failure, or a message starting with
     * "JSON" or "Null Pointer" on a parse failure.
     */
    private final MutableLiveData<String> mErrors = new MutableLiveData<>();
    private final MutableLiveData<ProviderMenuResponse> mProviderInfo = new MutableLiveData<>();
    /**
     * Created once per ViewModel; it holds no state of its own, so it can be reused for every
     * request.
     */
    private final CategoryRepository mCategoryRepository;

    public GroupViewModel(Application application) {
        super(application);
        mCategoryRepository = new CategoryRepository();
    }

    public LiveData<ArrayList<Category>> getCategory() {
        return mCategory;
    }

    public LiveData<String> getErrors() {
        return mErrors;
    }

    public LiveData<ProviderMenuResponse> getProviderModel() {
        return mProviderInfo;
    }

    public void callCategoryListOfRepository() {
        Log.d("super", "callCategoryList");
        mCategoryRepository.loadCategory(mCategory, mErrors);
    }

    public void callSuperMarketInfo(String providerID) {
        mCategoryRepository.loadSuperMarketInfo(mProviderInfo, mErrors, providerID);
    }

    /**
     * Non-static, so each request can build its WebClient from the owning ViewModel's Application
     * context.
     */
    public class CategoryRepository {

        /**
         * Fetches the full category list; unlike the store-info request, this URL carries no
         * provider id.
         */
        public void loadCategory(MutableLiveData<ArrayList<Category>> categoryLiveData, MutableLiveData<String> errors) {
            Log.d("super", "LOAD Category.. ");
            final String url = ProjectSettings.apiUrl + "provider/GetAllCategory";
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url, null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object recivedData) {
                    Log.d("super", url + " RECIVED OK Category : \n" + recivedData);
                    // Created before parsing starts, so a list is posted below even if parsing
                    // fails partway through.
                    ArrayList<Category> categorys = new ArrayList<>();
                    try {
                        JSONObject classesObject = new JSONObject(recivedData.toString());
                        // The reply must be an object whose "Model" array holds one entry per
                        // category, each with the string fields Name, Image and Id; a missing
                        // field throws and ends the loop.
                        JSONArray classesArray = classesObject.getJSONArray("Model");
                        for (int i = 0; i < classesArray.length(); i++) {
                            Category category = new Category();
                            JSONObject jsonObjectClass = classesArray.getJSONObject(i);     // object نمونهِ هر کلاس
                            category.setName(jsonObjectClass.getString("Name"));
                            category.setImage(jsonObjectClass.getString("Image"));
                            category.setId(jsonObjectClass.getString("Id"));
                            categorys.add(category);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // After this error the categories parsed so far, possibly none, are still
                        // posted below, so the fragment may both open RetryActivity and build the
                        // grid.
                        errors.setValue("JSON " + e.getMessage() + "Group View Model line 71");
                    }

                    Log.d("super", "setValue mCategoryInfo and refresh ");
                    Log.d("new", "Set..." + categorys.size());
                    categoryLiveData.setValue(categorys);
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    // The error payload is dropped; observers receive only the fixed text "DATA".
                    errors.setValue("DATA");
                }
            });
        }

        /**
         * Fetches the name, open state, slogan, minimum send cost and address of one provider; the
         * id is appended to the query string as given.
         */
        public void loadSuperMarketInfo(MutableLiveData<ProviderMenuResponse> providerMutableLiveData, MutableLiveData<String> errors, String providerId) {
            final String url = ProjectSettings.apiUrl + "provider/GetInfoSuperMarket?id=" + providerId;
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url, null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object recivedData) {
                    ProviderMenuResponse providerMenuResponse = new ProviderMenuResponse();
                    try {
                        JSONObject jsonObject = new JSONObject(recivedData.toString());
                        // Name and IsOpen come from the top-level object, while the other fields
                        // come from the nested "InformationList". Only that nested object is
                        // required, because optString returns an empty string for a missing key.
                        JSONObject infoList = jsonObject.getJSONObject("InformationList");
                        providerMenuResponse.setName(jsonObject.optString("Name"));
                        providerMenuResponse.setSlagon(infoList.optString("Slagen"));
                        providerMenuResponse.setIsOpen(jsonObject.optString("IsOpen"));
                        providerMenuResponse.setMinSendCost(infoList.optString("MinSendCost"));
                        providerMenuResponse.setAddress(infoList.optString("Address"));
                        // The record is posted only when parsing succeeds, unlike the category
                        // list, which is posted in both cases.
                        providerMutableLiveData.setValue(providerMenuResponse);
                    } catch (JSONException e) {
                        errors.setValue("JSON " + e.getMessage());
                    } catch (NullPointerException e) {
                        errors.setValue("Null Pointer " + e.getMessage());
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    Log.d("super", url + "RECIVED ERRor in initial Provider List : \n" + error);
                    errors.setValue("DATA");
                }
            });

        }
    }

}
