package ir.selnerex.customer.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits an order rating. Success text goes to apiResponse, and failures go to errorMessage as
 * English labels.
 */
public class RatingViewModel extends AndroidViewModel {


    private final MutableLiveData<String> apiResponse;
    private final MutableLiveData<String> errorMessage;

    public RatingViewModel(Application application) {
        super(application);

        apiResponse = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();

    }

    public LiveData<String> getApiResponse() {
        return apiResponse;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }



    /**
     * Sends a POST request to an API with a JSON object containing the given order id, score, and comment.
     * Retrieves the bearer token from the settings, parses the response and sets the resulting value in the
     * apiResponse live data object.
     * @param orderId the id of the order being rated
     * @param score the score given to the order
     * @param comment the comment left with the rating
     */
    public void submitRating(int orderId, int score, String comment) {

        String url = ProjectSettings.apiUrl + "order/SubmitRating";

        // Prepare JSON body
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("OrderId", orderId);
            jsonBody.put("Score", score);
            jsonBody.put("Comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
            errorMessage.setValue("Invalid JSON format");
            return;
        }


        // The stored bearer token is sent with the request.
        String token = Setting.getInstance(getApplication()).getBearerToken();

        WebClient webClient = new WebClient(getApplication());
        webClient.postJson(url, token , jsonBody);
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object response) {

                try {
                    // The reply must be a JSON object; any other body reports "JSON Parsing Error"
                    // even though the request succeeded.
                    JSONObject jsonResponse = new JSONObject(response.toString());
                    // If the reply has no "success_message", a fixed default confirmation text is
                    // shown.
                    String successMessage = jsonResponse.optString("success_message", "امتیاز و نظر شما ثبت شد! ");

                    apiResponse.setValue(successMessage);

                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage.setValue("JSON Parsing Error");
                }

            }

            @Override
            public void onErrorDataReceived(Object object) {
                String errorMsg = "Unknown Error" ;

                // Only String errors are mapped; any other object, null included, stays "Unknown
                // Error".
                if (object instanceof String) {
                    errorMsg = (String) object;

                    // These are substring checks in this order, so text containing both "401" and
                    // "500" maps to "Authorization Denied". Text matching none of them is kept
                    // behind a "Network Error: " prefix.
                    if (errorMsg.contains("401")) {
                        errorMsg = "Authorization Denied" ;
                    } else if (errorMsg.contains("404")) {
                        errorMsg = "Endpoint Not Found" ;
                    } else if (errorMsg.contains("500")) {
                        errorMsg = "Server Error" ;
                    } else {
                        errorMsg = "Network Error: " + errorMsg ;
                    }

                }

                errorMessage.setValue(errorMsg);
            }
        });
    }
}
