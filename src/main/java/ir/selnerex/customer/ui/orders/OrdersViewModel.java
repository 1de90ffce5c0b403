/*
 * Fetches the signed-in customer's orders, turns each entry of the response's "Model" array into
 * an Order, and publishes the list through mOrdersLiveData. Failures go to mApiError as short
 * codes: "json", "data" or "login". getOrders creates a new JsonOrdersLiveData on each call, so
 * the retry flag and the list belong to one fetch. When a first authorization denial starts the
 * silent login, a successful login stores the new bearer token and authorization state and then
 * runs getAll again on the same fetch object. Results are published with setValue, which LiveData
 * allows only on the main thread, so the WebClient callbacks have to arrive there.
 */
package ir.selnerex.customer.ui.orders;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Order;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the signed-in customer's orders from Order/GetAll and publishes them. If authorization is
 * denied, it logs in again with the stored credentials and repeats the request once.
 */
public class OrdersViewModel extends AndroidViewModel {
    private final static String TAG = "tag_Order";

    public OrdersViewModel(Application application) {
        super(application);
    }


    /**
     * Within one fetch this holds the same ArrayList instance that the fetch fills. Observers
     * therefore receive that instance itself on every emission.
     */
    private final MutableLiveData<ArrayList<Order>> mOrdersLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mApiError = new MutableLiveData<>();


    public LiveData<String> getApiError() {
        return mApiError;
    }


    /**
     * Returned as MutableLiveData, so any caller can also set the list.
     */
    public MutableLiveData<ArrayList<Order>> getOrderList() {
        return mOrdersLiveData;
    }

    /**
     * Calls are independent. If two fetches overlap, each one publishes, and whichever response
     * arrives last wins.
     */
    public void getOrders() {
        new JsonOrdersLiveData().getAll();
    }

    /**
     * One instance per fetch. mOrderList and tokenRenewed live here so that a rerun after the
     * login sees the state of the first attempt.
     */
    public class JsonOrdersLiveData {

        private final ArrayList<Order> mOrderList = new ArrayList<>();
        /** Set once a denial has led to a fresh token, so a second denial ends the fetch. */
        private boolean tokenRenewed;

        /**
         * Sends a GET with the bearer token stored in Setting at call time. The rerun after the
         * login therefore reads the fresh token.
         */
        private void getAll() {
            String url = ProjectSettings.apiUrl + "Order/GetAll";
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url, Setting.getInstance(getApplication()).getBearerToken());

            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("Model");
                        // Clearing here keeps a rerun after a token renewal from appending to rows
                        // parsed earlier.
                        mOrderList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonOrder = jsonArray.getJSONObject(i);

                            Order order = new Order();
                            order.setId(jsonOrder.get("OrderId").toString());
                            order.setCustomerAddress(jsonOrder.get("Address").toString());
                            order.setStatus(jsonOrder.get("Status").toString());
                            order.setProviderName("سفارش از : " + jsonOrder.get("Provider_Name"));
                            // getInt, getDouble, getString and getBoolean throw JSONException when
                            // a field is missing or has the wrong type. The loop then stops and
                            // the orders parsed before it are kept. For example, if the third
                            // entry lacks "Comment", two orders are published and "json" is
                            // reported.
                            order.setDeliveryPrice(jsonOrder.getInt("DeliveryPrice"));
                            order.setTotalFoodPrice(jsonOrder.getDouble("TotalFoodPrice"));
                            order.setRequestDate(jsonOrder.getString("RequestDatePersian"));
                            order.setComment(jsonOrder.getString("Comment"));
                            order.setOrderNumber(jsonOrder.getString("OrderNumber"));
                            order.setProviderId(jsonOrder.getString("Provider_Id"));
                            order.setHasReview(jsonOrder.getBoolean("HasReview"));
                            mOrderList.add(order);
                        }

                    } catch (JSONException e) {
                        mApiError.setValue("json");
                        e.printStackTrace();
                    }

                    // Emit the list even if parsing failed part-way
                    mOrdersLiveData.setValue(mOrderList);
                }


                @Override
                public void onErrorDataReceived(Object errorMessage) {
                    // A first authorization denial is not reported to observers; it starts a
                    // silent login that reruns this request on success. A denial of the fresh
                    // token is reported as "data".
                    if (ErrorHandler.errorHandler(errorMessage.toString()) == ErrorHandler.AUTHORIZATION_DENIED && !tokenRenewed) {
                        // Setting the flag before the login matters because the rerun of getAll
                        // uses this same object. A denial on the rerun then falls through to
                        // "data" instead of looping.
                        tokenRenewed = true;
                        Log.d(TAG, "OneLogin.postValue(false);");
                        internalLogin();
                    } else {
                        mApiError.setValue("data");
                    }
                }
            });
        }

        /**
         * Exchanges the username and password stored in Setting for a new access token using the
         * password grant.
         */
        private void internalLogin() {

            WebClient webClient = new WebClient(getApplication());
            String urlLogin = ProjectSettings.apiUrlGetToken;
            Map<String, String> params = new HashMap<>();
            params.put("username", Setting.getInstance(getApplication()).readUsername());
            params.put("password", Setting.getInstance(getApplication()).readPassword());
            params.put("grant_type", "password");
            webClient.postData(urlLogin, params, null);

            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        Setting.getInstance(getApplication()).storeBearerToken(jsonObject.getString("access_token"));
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.AUTHORIZE);
                        // Reruns the original request, which now reads the token just stored.
                        getAll();
                    } catch (JSONException e) {
                        // A success body without "access_token" is treated like rejected
                        // credentials: the user is marked unauthorized and "login" is reported.
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.UNAUTHORIZED);
                        mApiError.setValue("login");
                    }
                }

                @Override
                public void onErrorDataReceived(Object errorMessage) {
                    // Both a denial and an "invalid_grant" error mean the stored credentials
                    // failed, so the user is marked unauthorized. Any other failure is reported as
                    // "data" and the authorization state is left unchanged.
                    if (ErrorHandler.errorHandler(errorMessage.toString()) == ErrorHandler.AUTHORIZATION_DENIED) {
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.UNAUTHORIZED);
                        mApiError.setValue("login");
                    } else if (errorMessage.toString().contains("invalid_grant")) {
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.UNAUTHORIZED);
                        mApiError.setValue("login");
                    } else {
                        Log.d(TAG, "Error internal login");
                        mApiError.setValue("data");
                    }

                }
            });
        }
    }
}
