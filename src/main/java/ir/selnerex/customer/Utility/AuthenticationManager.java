/*
 * Fetches a fresh bearer token with the password grant, using the username and password saved in
 * Setting. internalRegister posts them as form fields to the token endpoint on a new WebClient. On
 * success it reads access_token, stores it and calls onSuccess. Failures reach onError with a
 * prefix that names the kind: JSON for an unreadable success body, LOGIN for an invalid grant,
 * DATA for any other error.
 */
package ir.selnerex.customer.Utility;

import android.content.Context;
import android.util.Log;

import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationManager {
    public interface AuthenticationCallback {
        void onSuccess();
        void onError(String error);
    }

    public static void internalRegister(Context context, AuthenticationCallback callback) {
        WebClient client = new WebClient(context);
        String apiUrl = ProjectSettings.apiUrlGetToken;
        // The GetToken model only carries the values into the map below; it is not sent itself.
        Actions.GetToken registerModel = new Actions.GetToken();
        registerModel.setUsername(Setting.getInstance(context).readUsername());
        registerModel.setPassword(Setting.getInstance(context).readPassword());
        registerModel.setGrantType("password");

        Map<String, String> params = new HashMap<>();
        params.put("username", registerModel.getUsername());
        params.put("password", registerModel.getPassword());
        params.put("grant_type", registerModel.getGrantType());

        client.postData(apiUrl, params, null);
        client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                try {
                    JSONObject json = new JSONObject(data.toString());
                    // getString throws JSONException when access_token is missing, which ends in
                    // the catch and reports a JSON error.
                    String token = json.getString("access_token");
                    // The token is stored before onSuccess, so a caller that retries its request,
                    // as OrderRepository does, reads the new token.
                    Setting.getInstance(context).storeBearerToken(token);
                    callback.onSuccess();
                } catch (JSONException e) {
                    Log.d("ERROR", "internalRegister " + e.getMessage());
                    e.printStackTrace();
                    callback.onError("JSON " + data);
                }
            }

            @Override
            public void onErrorDataReceived(Object data) {
                if (ErrorHandler.errorHandler(data.toString()) == ErrorHandler.INVALID_GRANT) {
                    callback.onError("LOGIN " + data);
                } else {
                    Log.d("ERROR", "onErrorDataReceived -> internalRegister" + data);
                    callback.onError("DATA " + data);
                }
            }
        });
    }
}
