/*
 * Loads the supermarket provider list from the server and publishes it through two LiveData fields
 * that the fragment observes, one for parsed providers and one for error text.
 * callProviderListOfRepository hands both fields to the inner ProviderRepository, which sends a
 * GET request through WebClient and parses the JSON reply in its listener. A reply with a Model
 * array becomes a list of ProviderModel objects. A failed request sets only the error field, while
 * a parse failure sets the error field and then the list as well.
 */
package ir.selnerex.customer.ui.supermarket;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Models.StoreTypeModel;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperMarketViewModel extends AndroidViewModel {

    /**
     * Keeps the last published list; its value changes only when a success callback reaches the
     * setValue at the end of parsing.
     */
    private final MutableLiveData< ArrayList<ProviderModel>> mSuperMarketList = new MutableLiveData<>();
    /**
     * The fragment treats any new value here as the end of loading, whatever the text says.
     */
    private final MutableLiveData<String> apiError = new MutableLiveData<>();

    private final ProviderRepository mRepository;
    public SuperMarketViewModel(Application application) {
        super(application);
        // One repository for the view model's lifetime; being an inner class, it reaches the
        // application through this view model.
        mRepository = new ProviderRepository();
    }



    /**
     * The fragment only observes this field; the repository is the only shown writer of its
     * values.
     */
    public MutableLiveData< ArrayList<ProviderModel>> getProviderList() {
        return mSuperMarketList;
    }

    public MutableLiveData<String> getApiError() {
        return apiError;
    }


    public void callProviderListOfRepository() {
        Log.d("new", "called providerList Of Repository...");
        // Both fields are passed in so the repository callbacks write their results straight into
        // the LiveData the fragment observes.
        mRepository.loadProviderData(mSuperMarketList,apiError);
    }


    public class ProviderRepository {
        public void loadProviderData(MutableLiveData<ArrayList<ProviderModel>> mSuperMarketList,
                                     MutableLiveData<String> apiError) {
            Log.d("new", "LOAD DATA.. ");
String url = ProjectSettings.apiUrl+"provider/GetAllSuperMarket";
            // A new WebClient is made for every load, so each call gets its own request and its
            // own listener.
            WebClient mRequestHelper = new WebClient(SuperMarketViewModel.this.getApplication());
            mRequestHelper.getData(url,null);
            mRequestHelper.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {

                    // Fresh collections per reply keep results of one response from mixing with
                    // another.
                    ArrayList<ProviderModel> mDataList = new ArrayList<>();
                    ArrayList<StoreTypeModel> mTypes = new ArrayList<>();
                    Set<String> typeTitlesSet = new HashSet<>();

                    try {
                        // getJSONArray throws when Model is missing or not an array, which sends
                        // control to the catch with an empty list.
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("Model");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ProviderModel pm = new ProviderModel();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // getString throws when a key is absent, which stops the loop at that
                            // item; the opt calls instead fall back to 0 or false.
                            pm.setName(obj.getString("Name"));
                            pm.setType(obj.getString("Type"));
                            pm.setMeal(obj.getString("Meal"));
                            // The same IsOpen value feeds both the status and the isOpen field.
                            pm.setStatus(obj.getString("IsOpen"));
                            pm.setIsOpen(obj.getString("IsOpen"));
                            pm.setId(obj.getString("Id"));
                            pm.setScore(obj.getString("AverageRating"));
                            pm.setCount(obj.getString("CountRating"));
                            pm.setMaxDiscountPercent(obj.optInt("MaxDiscountPercent", 0));
                            pm.setDeliveryFree(obj.optBoolean("IsDeliveryFree", false));
                            pm.setDeliveryByPlatform(obj.optBoolean("IsDeliveryByPlatform", false));
                            pm.setPrepareTimeMin(obj.optInt("PrepareTimeMin", 0));
                            pm.setPrepareTimeMax(obj.optInt("PrepareTimeMax", 0));

                            mDataList.add(pm);

                            // افزودن نوع (تایپ) به لیست، بدون تکرار
                            String typeTitle = obj.getString("Type");
                            String iconUrl = obj.getString("Meal");

                            // Only the first item with a given Type makes a StoreTypeModel, with
                            // that item's Meal as icon; for types A, B, A this yields two models,
                            // A and B.
                            if (!typeTitlesSet.contains(typeTitle)) {
                                typeTitlesSet.add(typeTitle);
                                StoreTypeModel typeModel = new StoreTypeModel(typeTitle, iconUrl);
                                mTypes.add(typeModel);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Execution continues after this, so the list observer still receives the
                        // items parsed before the failing one, which may be none.
                        apiError.setValue("JSON" + e.getMessage() + "HomeVIEWMODEL line 142");

                    }

                    // setValue notifies the active observers; an empty Model array publishes an
                    // empty list, which clears the shown items.
                    mSuperMarketList.setValue(mDataList);

                }

                // The listener was set after getData, so this callback and the success one rely on
                // WebClient reporting after this point.
                @Override
                public void onErrorDataReceived(Object result) {
                    // This path sets only apiError, which ends the loading state, and
                    // mSuperMarketList keeps its previous value.
                    apiError.setValue("DATA");

                }
            });
        }
    }

}
