/*
 * Loads the delivery-address options for a provider, places orders and exposes the results to the
 * UI through LiveData. It also shares the stored basket contents from BasketRepository. getAddress
 * and sendOrder each build a new inner AddressRepository, which sends a WebClient request whose
 * callbacks write into this view model's LiveData fields. Server failures become short string
 * codes in mApiError. An authorization denial triggers one re-registration through
 * AuthenticationManager and one retry of the same request.
 */
package ir.selnerex.customer.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Address;
import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Utility.AuthenticationManager;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressViewModel extends AndroidViewModel {
    /**
     * Comes from the basket repository rather than being created here, so observers see the stored
     * basket contents.
     */
    LiveData<List<Food>> mFoodsLiveData;
    MutableLiveData<Address> mAddressMutableLiveData;
    MutableLiveData<Address.Area> mSelectedAreaLiveData;
    /**
     * Holds short codes: "JSON" for an unparsable response, "block", "Closed", "more",
     * "unavailable" and "min_cost" for specific server errors, and "ERROR" for everything else.
     */
    MutableLiveData<String> mApiError;
    /**
     * Receives the string under "Model" in a successful order-create response.
     */
    MutableLiveData<String> mNewOrderId;
    /**
     * Written only through setTextToDayAndHour; nothing in this class reads it.
     */
    MutableLiveData<String> mAnotherDayAndHourChanged;
    private final BasketRepository mBasketRepository;

    public AddressViewModel(Application application) {
        super(application);
        mBasketRepository = new BasketRepository(application);
        //get basket
        mFoodsLiveData = mBasketRepository.getAllFoods();
        mAddressMutableLiveData = new MutableLiveData<>();
        mSelectedAreaLiveData = new MutableLiveData<>();
        mApiError = new MutableLiveData<>();
        mNewOrderId = new MutableLiveData<>();
        mAnotherDayAndHourChanged = new MutableLiveData<>();
    }

    public MutableLiveData<Address> getAddressData() {
        return mAddressMutableLiveData;
    }

    public MutableLiveData<Address.Area> getSelectedAreaLiveData() {
        return mSelectedAreaLiveData;
    }

    public MutableLiveData<String> getApiError() {
        return mApiError;
    }

    public MutableLiveData<String> getNewOrderId() {
        return mNewOrderId;
    }

    public LiveData<List<Food>> getFoodsLiveData() {
        return mFoodsLiveData;
    }
    /**
     * Returned as read-only LiveData so callers must go through setTextToDayAndHour to change it.
     */
    public LiveData<String> getChangeAnotherDayAndHour() {
        return mAnotherDayAndHourChanged;
    }
    public void setTextToDayAndHour(String text){
        // setValue must run on the main thread, as LiveData requires.
        mAnotherDayAndHourChanged.setValue(text);
    }
    public void changeSelectedArea(Address.Area area) {
        // A null area is ignored, so the previous selection stays and observers never receive null
        // from here.
        if (area == null) return;
        mSelectedAreaLiveData.setValue(area);
    }

    /**
     * Called only after an order has been created successfully.
     */
    private void removeAllFood() {
        mBasketRepository.deleteAllFoods();
    }

    /**
     * The result arrives later in getAddressData or getApiError. Each call uses a fresh
     * repository, so each call gets its own single token-renewal retry.
     */
    public void getAddress(String providerId) {
        AddressRepository addressRepository = new AddressRepository(getApplication());
        addressRepository.loadData(providerId);
    }

    /**
     * postJson is passed on unchanged and is also the body resent if the token has to be renewed.
     */
    public void sendOrder(JSONObject postJson) {
        AddressRepository addressRepository = new AddressRepository(getApplication());
        addressRepository.createOrderRequest(postJson);
    }


    /**
     * Non-static so its callbacks can write straight into the outer view model's LiveData fields.
     */
    private class AddressRepository {
        private final Context mContext;
        private final boolean isLoadData = true;
        private String mProviderID;
        /** Set once a denial has led to a fresh token, so a second denial ends the request. */
        private boolean tokenRenewed;

        AddressRepository(Context context) {
            mContext = context;
        }

        /**
         * For a provider id of "12" the request goes to ProjectSettings.apiUrl followed by
         * "address/get?providerid=12".
         */
        void loadData(String mProviderID) {
            // Remembered so the request can be retried after re-authentication
            this.mProviderID = mProviderID;
            String getAddressUrl = ProjectSettings.apiUrl + "address/get?providerid=" + mProviderID;
            WebClient webClient = new WebClient(mContext);

            // The token is read on every call, so a retry after re-registration picks up the newly
            // saved token.
            webClient.getData(getAddressUrl, Setting.getInstance(mContext).getBearerToken());
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    try {
                        Address address = parseAddressData(data);
                        // Any missing key or wrongly typed value throws inside parseAddressData,
                        // so "JSON" is posted and the previous address value is left untouched.
                        mAddressMutableLiveData.setValue(address);
                    } catch (JSONException e) {
                        mApiError.setValue("JSON");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    handleErrorResponse(error);

                }
            });
        }


        /**
         * Expects a top-level object whose "Model" object holds every key read below. Each getter
         * throws JSONException when its key is absent, so one missing field fails the whole parse.
         */
        private Address parseAddressData(Object data) throws JSONException {
            Address address = new Address();
            // Parse the "Model" JSON object
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject model = jsonObject.getJSONObject("Model");

            // Parse areas list
            JSONArray availableAreas = model.getJSONArray("AvailableAreas");
            // Areas keep the server's order, and an empty array gives an empty list.
            address.setAvailableAreas(parseAreaData(availableAreas));

            // Parse user addresses list
            JSONArray userAddresses = model.getJSONArray("UserAddresses");
            address.setUserAddresses(parseUserAddressData(userAddresses));

            // Set cash support and scheduled booleans
            address.setCashSupport(model.getBoolean("CashSupport"));
            address.setScheduled(model.getBoolean("Scheduled"));
            address.setFreeDeliveryLimit(model.getInt("FreeDeliveryLimit"));

            // Parse days, next day hours, and today hours lists
            address.setDays(parseJSONArrayToStringList(model.getJSONArray("Days")));
            // The key is spelled "NextdayHours" with a lowercase d and must match the server's
            // response exactly.
            address.setNextDayHour(parseJSONArrayToStringList(model.getJSONArray("NextdayHours")));
            address.setTodayHour(parseJSONArrayToStringList(model.getJSONArray("TodayHours")));

            return address;
        }

        /**
         * Cost is kept as the server's string, not converted to a number.
         */
        private List<Address.Area> parseAreaData(JSONArray areaArray) throws JSONException {
            List<Address.Area> areaList = new ArrayList<>();
            for (int i = 0; i < areaArray.length(); i++) {
                JSONObject areaJson = areaArray.getJSONObject(i);
                String areaId = areaJson.getString("AreaId");
                String areaName = areaJson.getString("AreaName");
                String cost = areaJson.getString("Cost");

                Address.Area area = new Address.Area(areaId, areaName, cost);
                areaList.add(area);
            }
            return areaList;
        }

        /**
         * Each user address carries an AreaId, the same kind of id parsed for areas, which links
         * it to one of the available areas.
         */
        private List<Address.UserAddresses> parseUserAddressData(JSONArray userAddressesArray) throws JSONException {
            List<Address.UserAddresses> userAddressesList = new ArrayList<>();
            for (int i = 0; i < userAddressesArray.length(); i++) {
                JSONObject userAddressJson = userAddressesArray.getJSONObject(i);
                String addressId = userAddressJson.getString("AddressId");
                String addressName = userAddressJson.getString("AddressName");
                String areaId = userAddressJson.getString("AreaId");

                Address.UserAddresses userAddress = new Address.UserAddresses(addressId, addressName, areaId);
                userAddressesList.add(userAddress);
            }
            return userAddressesList;
        }

        private List<String> parseJSONArrayToStringList(JSONArray jsonArray) throws JSONException {
            List<String> stringList = new ArrayList<>();
            // Iterate over the JSONArray and add each string element to the list
            for (int i = 0; i < jsonArray.length(); i++) {
                stringList.add(jsonArray.getString(i));
            }
            return stringList;
        }

        /**
         * Maps the error category from ErrorHandler to a code in mApiError. BLOCK_USER gets its
         * own "block" code, and every other category except a first authorization denial becomes
         * "ERROR".
         */
        private void handleErrorResponse(Object error) {
            switch (ErrorHandler.errorHandler(error.toString())) {
                case NO_INTERNET:
                    mApiError.setValue("ERROR");
                    break;
                case BLOCK_USER:
                    mApiError.setValue("block");
                    break;
                case UNKNOWN_ERROR:
                    mApiError.setValue("ERROR");
                    break;
                case AUTHORIZATION_DENIED:
                    // A second denial within the same repository instance ends the request here
                    // instead of starting another registration.
                    if (tokenRenewed) {
                        mApiError.setValue("ERROR");
                        break;
                    }
                    // Set before the asynchronous registration starts, so the retried request
                    // already sees it when it is denied again.
                    tokenRenewed = true;
                    AuthenticationManager.internalRegister(getApplication(), new AuthenticationManager.AuthenticationCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the provider id stored by loadData; loadData reads the
                            // bearer token again, so the retry sends whatever token registration
                            // just saved. A second denial posts "ERROR".
                            loadData(mProviderID);
                        }

                        @Override
                        public void onError(String error) {
                            mApiError.setValue("ERROR");
                        }
                    });
                    break;
                default:
                    mApiError.setValue("ERROR");
            }
        }

        /**
         * Posts the order JSON to ProjectSettings.apiUrl followed by "order/create", with the
         * token read fresh on every attempt.
         */
        void createOrderRequest(JSONObject postJson) {
            String getOrderCreateUrl = ProjectSettings.apiUrl + "order/create";
            String bearerToken = Setting.getInstance(mContext).getBearerToken();
            WebClient webClient = new WebClient(mContext);

            webClient.postJson(getOrderCreateUrl, bearerToken, postJson);

            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    try {
                        // The basket is emptied before the id is parsed. A response without a
                        // string "Model" therefore still clears the basket and then posts "JSON".
                        removeAllFood();
                        String orderId = new JSONObject(data.toString()).getString("Model");
                        mNewOrderId.setValue(orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mApiError.setValue("JSON");
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    // Order creation recognises more categories than loading addresses does.
                    // BLOCK_USER is not listed here, so it falls through to "ERROR".
                    switch (ErrorHandler.errorHandler(error.toString())) {
                        case NO_INTERNET:
                            mApiError.setValue("ERROR");
                            break;
                        case UNKNOWN_ERROR:
                            mApiError.setValue("ERROR");
                            break;
                        case AUTHORIZATION_DENIED:
                            // Same one-retry rule as in handleErrorResponse, sharing the
                            // tokenRenewed flag of this repository instance.
                            if (tokenRenewed) {
                                mApiError.setValue("ERROR");
                                break;
                            }
                            tokenRenewed = true;
                            AuthenticationManager.internalRegister(getApplication(), new AuthenticationManager.AuthenticationCallback() {
                                @Override
                                public void onSuccess() {
                                    // Resends the same postJson instance; createOrderRequest reads
                                    // the token again, so the refreshed one is used. A second
                                    // denial posts "ERROR".
                                    createOrderRequest(postJson);
                                }

                                @Override
                                public void onError(String error) {
                                    mApiError.setValue("ERROR");
                                }
                            });
                            break;
                        // These four cases are the order-specific server refusals, and each posts
                        // its own code so the UI can tell them apart.
                        case CLOSED:
                            mApiError.setValue("Closed");
                            break;
                        case MORE_REQUEST:
                            mApiError.setValue("more");
                            break;
                        case UNAVALIBLE_FOOD:
                            mApiError.setValue("unavailable");
                            break;
                        case MIN_SEND_COST:
                            mApiError.setValue("min_cost");
                            break;
                        default:
                            mApiError.setValue("ERROR");
                    }
                }
            });
        }
    }
}
