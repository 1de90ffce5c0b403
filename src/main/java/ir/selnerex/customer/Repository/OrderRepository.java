/*
 * Keeps one shared repository that asks the server whether the customer has an order and publishes
 * the answer as a LiveData flag. checkHasActiveOrder sends a GET with the stored bearer token and
 * attaches a listener. On success the JSON Model sets the flag, and any score list is parsed and
 * saved through Setting. On an authorization denial the listener gets a new token through
 * AuthenticationManager.internalRegister and then calls the check again. The tokenRenewed field is
 * shared across these callbacks and limits the renewal.
 */
package ir.selnerex.customer.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.ScoreModel;
import ir.selnerex.customer.Utility.AuthenticationManager;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderRepository {
    /**
     * Created on the first getInstance call and shared by every later caller; later calls ignore
     * the context they pass.
     */
    private static OrderRepository instance;

    private final Context context;
    private final WebClient webClient;
    private final MutableLiveData<Boolean> mHasOrder;
    /** Set once a denial has led to a fresh token, so a second denial ends the check. */
    private boolean tokenRenewed;

    private OrderRepository(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // Activity that was passed in.
        this.context = context.getApplicationContext();
        mHasOrder = new MutableLiveData<>();
        webClient = new WebClient(context);
    }

    public static OrderRepository getInstance(Context context) {
        if (instance == null) {
            instance = new OrderRepository(context);
        }
        return instance;
    }

    /**
     * Exposed read-only; it holds no value until a response with a Model arrives.
     */
    public LiveData<Boolean> getHasOrder() {
        return mHasOrder;
    }

    /**
     * Fetches the order flag and any scores. If authorization is denied, a new token is requested
     * and the check runs again once; a denial of the fresh token ends the check.
     */
    public void checkHasActiveOrder() {
        String mUrl = ProjectSettings.apiUrl + "order/HasOrderWithScore";
        webClient.getData(mUrl, Setting.getInstance(context).getBearerToken());
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                // A success clears the flag, so a later denial may again trigger one token
                // renewal.
                tokenRenewed = false;
                try {
                    JSONObject response = new JSONObject(data.toString());
                    // A response without Model leaves both the flag and the stored scores as they
                    // were.
                    if (response.has("Model")) {
                        JSONObject model = response.getJSONObject("Model");
                        boolean hasOrder = model.getBoolean("HasOrder");
                        // LiveData.setValue may only be called on the main thread, so this
                        // callback must be delivered there.
                        mHasOrder.setValue(hasOrder);
                        // Without a Scores key the stored scores stay unchanged; an empty array
                        // stores an empty list.
                        if (model.has("Scores")) {
                            JSONArray scores = model.getJSONArray("Scores");
                            List<ScoreModel> scoreModels = new ArrayList<>();
                            for (int i = 0; i < scores.length(); i++) {
                                JSONObject score = scores.getJSONObject(i);
                                ScoreModel scoreModel = new ScoreModel();
                                // A missing key or wrong type throws here, and the catch drops the
                                // whole score list even though HasOrder was already published.
                                scoreModel.setKey(score.getString("Key"));
                                scoreModel.setTitle(score.getString("Title"));
                                scoreModel.setValue(score.getInt("Value"));
                                scoreModel.setComment(score.getString("Comment"));
                                scoreModels.add(scoreModel);
                            }
                            Setting.getInstance(context).storeScores(scoreModels);
                        }
                    }
                } catch (Exception ignored) {}
            }

            @Override
            public void onErrorDataReceived(Object error) {
                // Any other error, or a second denial after a renewal, takes the else branch and
                // clears the flag.
                if (ErrorHandler.errorHandler(error.toString()) == ErrorHandler.AUTHORIZATION_DENIED && !tokenRenewed) {
                    tokenRenewed = true;
                    AuthenticationManager.internalRegister(context, new AuthenticationManager.AuthenticationCallback() {
                        @Override
                        public void onSuccess() {
                            // This reruns the whole check with the newly stored token;
                            // tokenRenewed is still true, so a denial of this request ends the
                            // check.
                            checkHasActiveOrder();
                        }

                        @Override
                        public void onError(String message) {
                            // Clearing the flag lets a later call try the renewal again after a
                            // failed token request.
                            tokenRenewed = false;
                        }
                    });
                } else {
                    tokenRenewed = false;
                }
            }
        });
    }
}
