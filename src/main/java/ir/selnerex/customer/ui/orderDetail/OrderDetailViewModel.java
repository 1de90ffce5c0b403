/*
 * Loads one order and its food lines from the web API, fetches the payment gateway callback
 * address and posts order status changes. Each result is published through LiveData that the
 * screen observes. Each public method creates a fresh inner repository, which sends one WebClient
 * request with the stored bearer token and writes the reply into the matching LiveData. On a first
 * authorization denial, the repository logs in again with the stored username and password, stores
 * the new token and publishes the request's tag ("order", "food" or "pay") through apiError. The
 * shared set tokenRenewedFor allows only one renewal per tag until that request next succeeds.
 */
package ir.selnerex.customer.ui.orderDetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.FoodDetail;
import ir.selnerex.customer.Models.Order;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailViewModel extends AndroidViewModel {

    /**
     * Nothing in this class sets a value on this or OnLoginDetail; each is only handed out by its
     * getter.
     */
    private final MutableLiveData<Boolean> OnLoginOrder = new MutableLiveData<>();
    private final MutableLiveData<Boolean> OnLoginDetail = new MutableLiveData<>();

    /**
     * Carries error kinds ("json"/"JSON", "DATA"/"data", "unauth") and, after a successful token
     * renewal, the tag of the request to repeat, so observers must tell them apart by value, and
     * the letter case differs by source.
     */
    public MutableLiveData<String> apiError = new MutableLiveData<>();
    /**
     * The requests ("order", "food", "pay") whose denial has already led to a fresh token; a
     * second denial of one ends it with an error. An answer clears its tag.
     */
    private final Set<String> tokenRenewedFor = new HashSet<>();
    /**
     * Neither this nor shimmerLoading is given a value by any method of this class.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> shimmerLoading = new MutableLiveData<>();

    /**
     * Receives the callback address of the first enabled payment gateway; it gets no value when
     * none is enabled.
     */
    private final MutableLiveData<String> mCallBackUrl = new MutableLiveData<>();

    private final MutableLiveData<Order> mLiveDataOrder = new MutableLiveData<>();
    private final MutableLiveData<List<FoodDetail>> mLiveDataFoods = new MutableLiveData<>();
    /**
     * True when the server accepts a status change, false on any error reply, with no token
     * renewal attempted.
     */
    private final MutableLiveData<Boolean> mArriveOrder = new MutableLiveData<>();

    private static final String TAG = "tag_Order_detail";

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    //on login information
    public MutableLiveData<Boolean> isLoginOrder() {
        return OnLoginOrder;
    }

    //on login detail
    public MutableLiveData<Boolean> isLoginDetail() {
        return OnLoginDetail;
    }

    //current order
    public MutableLiveData<Order> getCurrentOrder() {
        return mLiveDataOrder;
    }

    //foods of order
    public MutableLiveData<List<FoodDetail>> getLiveDataFoods() {
        return mLiveDataFoods;
    }

    public MutableLiveData<Boolean> getShimmerLoading() {
        return shimmerLoading;
    }

    public MutableLiveData<String> getCallBackUrl() {
        return mCallBackUrl;
    }

    public LiveData<String> getErrors() {
        return apiError;
    }

    public LiveData<Boolean> isArrived() {
        return mArriveOrder;
    }

    //invoke getOrder from repo
    public void getOrder(String orderId) {
        // A null id is ignored without publishing an error; getOrderDetail has no such check.
        if (orderId == null)
            return;
        // The repository keeps no fields of its own, so every piece of shared state, including
        // tokenRenewedFor, lives in this view model and outlives each repository.
        new OrderRepository().getOrder(orderId);
    }

    //invoke getOrderDetail from repo
    public void getOrderDetail(String orderId) {
        new OrderRepository().getOrderDetail(orderId);
    }

     //invoke BankGetWay from repo
    public void paymentOrder(){
        new OrderRepository().BankGetWay();
    }

    //invoke changeStatus from repo
    public void setArriveOrder(int status, String orderId) {
        new OrderRepository().changeStatus(status, orderId);
    }

    private class OrderRepository {

        //getOrder is here
        private void getOrder(String orderId) {
            final String url;
            // The value "LAST" asks for the last order; any other id goes to the same endpoint as
            // a query parameter, e.g. "42" gives ".../Order/GetLastOrder?orderId=42".
            if (orderId.equals("LAST"))
                url = ProjectSettings.apiUrl + "Order/GetLastOrder";
            else
                url = ProjectSettings.apiUrl + "Order/GetLastOrder?orderId=" + orderId;

            WebClient client = new WebClient(getApplication());
            client.getData(url, Setting.getInstance(getApplication()).getBearerToken());
            client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {
                    // Clearing the tag on success lets a later denial of this request renew the
                    // token once more.
                    tokenRenewedFor.remove("order");
                    try {
                        // The reply must be an object whose "Model" object has every key read
                        // below; a missing key or a wrong type throws JSONException, so no order
                        // is published and only "json" is sent.
                        JSONObject mJson = new JSONObject(result.toString());
                        JSONObject mJsonModel = mJson.getJSONObject("Model");


                        Order order = new Order();
                        order.setId(mJsonModel.get("OrderId").toString());
                        order.setCustomerAddress(mJsonModel.get("Address").toString());
                        order.setStatus(mJsonModel.get("Status").toString());
                        order.setProviderName(mJsonModel.get("Provider_Name").toString());
                        order.setDeliveryPrice(mJsonModel.getInt("DeliveryPrice"));
                        order.setTotalFoodPrice(mJsonModel.getDouble("TotalFoodPrice"));

                        order.setRequestDate(mJsonModel.getString("RequestDatePersian"));
                        order.setComment(mJsonModel.getString("Comment"));
                        order.setOrderNumber(mJsonModel.getString("OrderNumber"));
                        order.setProviderId(mJsonModel.getString("Provider_Id"));

                        order.setConfirmedTime(mJsonModel.getString("ConfirmDatePersian"));
                        order.setPreparingTime(mJsonModel.getString("BeginDatePersian"));
                        order.setSendTime(mJsonModel.getString("SendDatePersian"));

                        order.setPaymentDate(mJsonModel.getString("PaymentDatePersian"));
                        order.setPayInPlace(mJsonModel.getBoolean("PayInPlace"));

                        // LiveData.setValue must run on the main thread, so this callback has to
                        // be delivered there.
                        mLiveDataOrder.setValue(order);

                    } catch (JSONException e) {
                        apiError.setValue("json");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    // On a first authorization failure the stored credentials are used to get a new
                    // token. The tag "order" is then published through apiError, so the observer
                    // can tell which request to repeat. Nothing is retried here. A denial of the
                    // fresh token publishes "DATA".
                    if (ErrorHandler.errorHandler(error.toString()) == ErrorHandler.AUTHORIZATION_DENIED
                            && tokenRenewedFor.add("order")) {
                        // Set.add returned true, so this is the first denial since the last
                        // success; a second denial finds the tag already present, add returns
                        // false, and "DATA" is published instead.
                        internalRegister("order");
                    } else
                        apiError.setValue("DATA");
                }
            });
        }

        //getDetails of order is here
        private void getOrderDetail(String orderId) {
            final String url = ProjectSettings.apiUrl + "Order/Get?OrderId=" + orderId;

            WebClient client = new WebClient(getApplication());
            client.getData(url, Setting.getInstance(getApplication()).getBearerToken());
            client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {
                    tokenRenewedFor.remove("food");
                    try {
                        List<FoodDetail> menus = new ArrayList<>();
                        JSONObject mJson = new JSONObject(result.toString());
                        // Here "Model" is an array, one element per food line, each giving Name,
                        // Price and Count as text; an empty array publishes an empty list.
                        JSONArray mJsonArray = mJson.getJSONArray("Model");
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject mJsonModel = mJsonArray.getJSONObject(i);
                            menus.add(new FoodDetail(mJsonModel.get("Name").toString(),
                                    mJsonModel.get("Price").toString(),
                                    mJsonModel.get("Count").toString()));
                        }
                        // The list is published only after the whole array parses; one bad element
                        // discards all lines and publishes "JSON".
                        mLiveDataFoods.setValue(menus);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        apiError.setValue("JSON");
                    }
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    if (ErrorHandler.errorHandler(error.toString()) == ErrorHandler.AUTHORIZATION_DENIED
                            && tokenRenewedFor.add("food")) {
                        internalRegister("food");
                    } else
                        apiError.setValue("DATA");
                }
            });

        }


        //getting info form bankGetWay here
        public void BankGetWay() {
            final String url = ProjectSettings.apiUrl + "config/getway";
            WebClient client = new WebClient(getApplication());
            client.getData(url, Setting.getInstance(getApplication()).getBearerToken());
            client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {
                    tokenRenewedFor.remove("pay");

                    try {
                        // Only the first two gateway entries are kept; any further entries are
                        // read and validated but otherwise ignored.
                        String callBackUrl1 = null;
                        String callBackUrl2 = null;
                        boolean isEnable1 = false;
                        boolean isEnable2 = false;
                        JSONObject mJsonGetWay = new JSONObject(result.toString());
                        JSONArray jsonArrayModel = mJsonGetWay.getJSONArray("Model");
                        for (int i = 0; i < jsonArrayModel.length(); i++) {
                            JSONObject jsonObjectModel = jsonArrayModel.getJSONObject(i);
                            boolean isEnable = jsonObjectModel.getBoolean("Enable");
                            // Image and BankUrl are read and discarded, yet an entry missing
                            // either key still throws and aborts the whole reply.
                            jsonObjectModel.getString("Image");
                            String callBackUrl = jsonObjectModel.getString("CallBackUrl");
                            jsonObjectModel.getString("BankUrl");
                            if (i == 0) {
                                isEnable1 = isEnable;
                                callBackUrl1 = callBackUrl;
                            } else if (i == 1) {
                                isEnable2 = isEnable;
                                callBackUrl2 = callBackUrl;
                            }

                        }

                        //assigning the information
                        if (isEnable1) {
                            mCallBackUrl.setValue(callBackUrl1);
                        } else if (isEnable2) {
                            mCallBackUrl.setValue(callBackUrl2);
                        }


                    } catch (JSONException e) {
                        apiError.setValue("json");
                    }

                }

                @Override
                public void onErrorDataReceived(Object error) {
                    if (ErrorHandler.errorHandler(error.toString()) == ErrorHandler.AUTHORIZATION_DENIED
                            && tokenRenewedFor.add("pay")) {
                        internalRegister("pay");
                    } else
                        apiError.setValue("data");
                }
            });


        }

        //change status of order
        private void changeStatus(int status, String orderId) {
            WebClient client = new WebClient(getApplication());
            // Posts the new status with an empty comment; the result only flips mArriveOrder and
            // never touches apiError.
            String url = ProjectSettings.apiUrl + "order/ChangeStatus";
            Map<String, String> params = new HashMap<>();
            params.put("Status", Integer.toString(status));
            params.put("OrderId", orderId);
            params.put("Comment", "");
            client.postData(url, params, Setting.getInstance(getApplication()).getBearerToken());
            client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {
                    mArriveOrder.setValue(true);
                }

                @Override
                public void onErrorDataReceived(Object error) {
                    mArriveOrder.setValue(false);
                }
            });
        }

        //authorization
        private void internalRegister(final String info) {
            // Requests a token with the password grant, using the stored username and password and
            // sending no bearer token.
            WebClient client = new WebClient(getApplication());

            final String url = ProjectSettings.apiUrlGetToken;
            Map<String, String> mapUsernameAndPassword = new HashMap<>();

            mapUsernameAndPassword.put("username", Setting.getInstance(getApplication()).readUsername());
            mapUsernameAndPassword.put("password", Setting.getInstance(getApplication()).readPassword());
            mapUsernameAndPassword.put("grant_type", "password");
            client.postData(url, mapUsernameAndPassword, null);
            client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object result) {
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // The new token replaces the stored one, so any request built after this
                        // reads it through getBearerToken.
                        Setting.getInstance(getApplication()).storeBearerToken(json.getString("access_token"));
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.AUTHORIZE);
                        // Publishing the caller's tag on success is the only signal that the token
                        // was renewed; the original request is not repeated here.
                        apiError.setValue(info);

                    } catch (JSONException e) {
                        // A reply without a readable access_token marks the user unauthorized and
                        // publishes "JSON".
                        Setting.getInstance(getApplication()).storeAuthorization(Authorization.UNAUTHORIZED);
                        apiError.setValue("JSON");
                    }

                }

                @Override
                public void onErrorDataReceived(Object error) {
                    // The denial code is checked first, then the raw error text for
                    // "invalid_grant"; either means the credentials were refused and gives
                    // "unauth", while any other failure gives "DATA".
                    if (ErrorHandler.errorHandler(error.toString()) == ErrorHandler.AUTHORIZATION_DENIED) {
                        apiError.setValue("unauth");
                    } else if (error.toString().contains("invalid_grant")) {
                        apiError.setValue("unauth");
                    } else {
                        apiError.setValue("DATA");
                    }
                }
            });


        }

    }


}
