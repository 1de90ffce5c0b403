package ir.selnerex.customer.ViewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Repository.OrderRepository;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds main-screen state as LiveData: the active-order flag, the basket contents and an API error
 * channel.
 */
public class MainViewModel extends AndroidViewModel {

    private final OrderRepository orderRepository ;
    private final LiveData<Boolean> mHasOrder ;
    private final MutableLiveData<String> mApiError ;
    private final LiveData<List<Food>> mFoodsInBasket ;


    public MainViewModel(Application application) {
        super(application);

        orderRepository = OrderRepository.getInstance(application) ;
        // This is the repository's own LiveData, not one made here, so this view model never sets
        // it; checkOrder only asks the repository to check.
        mHasOrder = orderRepository.getHasOrder() ;
        mApiError = new MutableLiveData<>() ;
        // The BasketRepository is created only to obtain this LiveData; no reference to it is
        // kept.
        mFoodsInBasket = new BasketRepository(application).getAllFoods() ;
    }

    /**
     * Returns a LiveData object that emits a boolean value indicating whether there is an active order.
     *
     * @return a LiveData object of type Boolean, which emits a value indicating whether there is an
     * active order.
     */
    public LiveData<Boolean> getHasOrder() {
        return mHasOrder;
    }

    /**
     * Checks if an active order exists by calling {@code checkHasActiveOrder} method of the {@code OrderRepository}.
     */
    public void checkOrder() {
        orderRepository.checkHasActiveOrder();
    }


    /**
     * Returns a LiveData object that contains a list of Food objects in the basket.
     *
     * @return a LiveData object containing a list of Food objects in the basket
     */
    public LiveData<List<Food>> getFoodsInBasket() {
        return mFoodsInBasket;
    }

    /**
     * Returns a mutable live data object containing the string error message related to API calls.
     *
     * @return a mutable live data object containing the string error message related to API calls.
     */
    public MutableLiveData<String> getApiError() {
        // The mutable object itself is returned, so callers can post errors into it.
        return mApiError;
    }

    /**
     * Loads information about the supermarket by making a GET request to the API endpoint.
     * The response is read as a JSON object; parsing failures are ignored.
     * If the request fails, it logs an error message.
     */
    public void loadSuperMarketInfo(){

        String url = ProjectSettings.apiUrl + "provider/GetInfoSuperMarket";
        WebClient webClient = new WebClient(this.getApplication());
        webClient.getData(url, null);
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {

                ProviderModel providerModel = new ProviderModel();

                try {
                    JSONObject response = new JSONObject(data.toString());


                } catch (JSONException | NullPointerException e) {

                }
            }

            @Override
            public void onErrorDataReceived(Object object) {
                // Failures are only logged under the tag "super"; mApiError is left unchanged.
                Log.d("super" , url + " RECEIVED ERROR in initial Provider List : " + "\n" + object);

            }
        });


    }



}
