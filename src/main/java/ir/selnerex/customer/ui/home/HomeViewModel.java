/*
 * Loads the data behind the home tab: the provider list, the distinct store types found in it and
 * the active slider images, each exposed as LiveData next to one shared error string. Calls go
 * through an inner ProviderRepository. It starts one WebClient GET per request, parses the JSON
 * reply in the listener callback and posts the result with setValue, so the callbacks must arrive
 * on the main thread. A single provider reply fills both the provider and store type holders. The
 * fragment starts the slider request only after providers arrive.
 */
package ir.selnerex.customer.ui.home;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Models.SliderItem;
import ir.selnerex.customer.Models.StoreTypeModel;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> refresh = new MutableLiveData<>();

    private final MutableLiveData<List<SliderItem>> mImageSlider = new MutableLiveData<>();

    /**
     * Shared by all requests; in the fragment, its text decides whether RetryActivity opens.
     */
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ProviderModel>> mProviderList = new MutableLiveData<>();
    private final ProviderRepository mRepository;

    // LiveData برای لیست یکتای انواع فروشگاه
    private final MutableLiveData<ArrayList<StoreTypeModel>> storeTypes
            = new MutableLiveData<>();


    public HomeViewModel(Application application) {
        super(application);
        mRepository = new ProviderRepository();
    }

    public MutableLiveData<ArrayList<ProviderModel>> getProviderList() {
        return mProviderList;
    }

    public MutableLiveData<Integer> getRefresh() {
        return refresh;
    }

    public MutableLiveData<List<SliderItem>> getSliderImages() {
        return mImageSlider;
    }

    public MutableLiveData<String> getApiError() {
        return apiError;
    }

    public LiveData<ArrayList<StoreTypeModel>> getStoreTypes() {
        return storeTypes;
    }


    public void filterStoresByType(String typeToShow) {
    }

    public void callProviderListOfRepository() {
        Log.d("new", "called providerList Of Repository...");
        mRepository.loadProviderData(mProviderList, apiError);
    }

    public void callCountOfSliderOfRepository() {
        mRepository.loadSliderCount(mImageSlider, apiError);
    }


    /**
     * Non-static, so each request can reach the owning ViewModel's Application context;
     * loadProviderData also writes storeTypes directly instead of receiving it as a parameter.
     */
    public class ProviderRepository {
        public ProviderRepository() {
        }

        /**
         * Parses every provider in the "Model" array and, in the same pass, builds one
         * StoreTypeModel per distinct Type, keeping the Meal of the first provider seen with that
         * type.
         */
        public void loadProviderData(MutableLiveData<ArrayList<ProviderModel>> providerInfoLiveData, MutableLiveData<String> errors) {
            Log.d("new", "LOAD DATA.. ");
            final String url = ProjectSettings.apiUrl + "provider/getAll";
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url, null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object recivedData) {

                    ArrayList<ProviderModel> providers = new ArrayList<>();
                    ArrayList<StoreTypeModel> storeTypeList = new ArrayList<>();
                    Set<String> seenTypes = new HashSet<>();
                    try {
                        JSONObject classesObject = new JSONObject(recivedData.toString());
                        JSONArray classesArray = classesObject.getJSONArray("Model");
                        // Example: providers with Type/Meal Food/Lunch, Market/None and
                        // Food/Dinner give three providers but two store types, (Food, Lunch) and
                        // (Market, None).
                        for (int i = 0; i < classesArray.length(); i++) {
                            ProviderModel model = new ProviderModel();
                            JSONObject jsonObjectClass = classesArray.getJSONObject(i);     // object نمونهِ هر کلاس
                            model.setName(jsonObjectClass.getString("Name"));
                            model.setType(jsonObjectClass.getString("Type"));
                            model.setMeal(jsonObjectClass.getString("Meal"));
                            // The IsOpen value is stored twice, as the status and as isOpen.
                            model.setStatus(jsonObjectClass.getString("IsOpen"));
                            model.setIsOpen(jsonObjectClass.getString("IsOpen"));
                            model.setId(jsonObjectClass.getString("Id"));
                            model.setScore(jsonObjectClass.getString("AverageRating"));
                            model.setCount(jsonObjectClass.getString("CountRating"));
                            // The numeric and boolean fields use opt reads with defaults of 0 and
                            // false, so only the string fields above are required; a missing one
                            // throws and stops the loop.
                            model.setMaxDiscountPercent(jsonObjectClass.optInt("MaxDiscountPercent", 0));
                            model.setDeliveryFree(jsonObjectClass.optBoolean("IsDeliveryFree", false));
                            model.setDeliveryByPlatform(jsonObjectClass.optBoolean("IsDeliveryByPlatform", false));
                            model.setPrepareTimeMin(jsonObjectClass.optInt("PrepareTimeMin", 0));
                            model.setPrepareTimeMax(jsonObjectClass.optInt("PrepareTimeMax", 0));
                            providers.add(model);
                            String type = jsonObjectClass.getString("Type");
                            String meal = jsonObjectClass.getString("Meal");

                            // هر نوع فروشگاه فقط یک بار به لیست انواع اضافه می‌شود
                            if (!seenTypes.contains(type)) {
                                seenTypes.add(type);
                                storeTypeList.add(new StoreTypeModel(type, meal));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Both LiveData values are still posted after this error, holding only the
                        // entries parsed before the failure.
                        errors.setValue("JSON" + e.getMessage() + "HomeVIEWMODEL line 142");
                    }


                    // ۳. ارسال داده‌ها به LiveData ها
                    providerInfoLiveData.setValue(providers);
                    storeTypes.setValue(storeTypeList);
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    // The error payload is dropped; observers receive only the fixed text "DATA".
                    errors.setValue("DATA");
                }
            });

        }


        /**
         * Loads the active slider items. Each image path is prefixed with ProjectSettings.url,
         * while Link and LinkType are kept as sent.
         */
        public void loadSliderCount(MutableLiveData<List<SliderItem>> sliderItemsLiveData, MutableLiveData<String> apiError) {
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(ProjectSettings.apiUrl + "Slider/GetActiveSliderImages", null);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object recivedData) {
                    try {
                        JSONObject jsonObject = new JSONObject(recivedData.toString());

                        JSONArray jsonArrayModel = jsonObject.getJSONArray("Model");

                        List<SliderItem> items = new ArrayList<>();
                        for (int i = 0; i < jsonArrayModel.length(); i++) {
                            JSONObject obj = jsonArrayModel.getJSONObject(i);
                            String imgUrl = ProjectSettings.url + obj.getString("ImageUrl");
                            String link = obj.getString("Link");
                            String linkType = obj.getString("LinkType");

                            items.add(new SliderItem(imgUrl, link, linkType));
                        }


                        // Items are posted only when the whole array parses; otherwise a fixed
                        // error text is posted and no items, which leaves the video on screen.
                        sliderItemsLiveData.setValue(items);
                    } catch (JSONException e) {
                        apiError.setValue("خطا در پردازش داده‌ها");
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    apiError.setValue("عدم دریافت اطلاعات از سرور");
                }
            });

        }
    }
}
