/*
 * Verifies the sign-in code and then signs the user in. checkCode posts the code with the pending
 * username and the device's push token. Only a successful reply leads to sendGetTokenRequest,
 * which posts the pending username and password with grant_type password to the token endpoint. On
 * success the pending credentials become the stored ones, the push topic switches from UNAUTHORIZE
 * to AUTHORIZE, the token and names are saved, and isConfirmed turns true; any failure goes to
 * mApiError instead.
 */
package ir.selnerex.customer.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.App.FirebaseNotificationServise;
import ir.selnerex.customer.Utility.Actions;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeViewModel extends AndroidViewModel {

    private final MutableLiveData<String> mApiError = new MutableLiveData<>();
    /**
     * Only ever set to true, after the token response has been parsed.
     */
    private final MutableLiveData<Boolean> isConfirmed = new MutableLiveData<>();


    public CodeViewModel(Application application) {
        super(application);
    }

    public LiveData<String> getError() {
        return mApiError;
    }

    public LiveData<Boolean> getConfirm() {
        return isConfirmed;
    }

    public void checkCode(String url, String code) {
        // A null url or code, or an empty code, returns silently with nothing posted to either
        // LiveData.
        if (url == null || code == null)
            return;

        if (code.length() > 0) {
            new CodeRepository().sendCheckCodeRequest(url, code);
        }
    }

    private class CodeRepository {

        private void sendCheckCodeRequest(String url, String code) {
            WebClient web = new WebClient(getApplication());
            Actions.Code authorizationCode = new Actions.Code();
            // readUsernameM returns the pending username written by
            // LoginViewModel.sendCodeRequestedToServer.
            authorizationCode.setUsername(Setting.getInstance(getApplication()).readUsernameM());
            authorizationCode.setCode(code);

            String token = Setting.getInstance(getApplication()).getFCMToken();
            // A missing or empty token is sent as the literal string "NULL", so the FCMToken field
            // is always present.
            if (token == null || token.isEmpty())
                authorizationCode.setFcmToken("NULL");
            else
                authorizationCode.setFcmToken(token);

            Map<String, String> authCode = new HashMap<>();
            authCode.put("Username", authorizationCode.getUsername());
            authCode.put("Code", authorizationCode.getCode());
            authCode.put("FCMToken", authorizationCode.getFcmToken());
            web.postData(url, authCode, null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    // The token request starts only after the server accepts the code.
                    sendGetTokenRequest();
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    // Unlike the token step, this posts the text of the error payload itself.
                    mApiError.setValue(data.toString());
                }
            });
        }

        private void sendGetTokenRequest() {
            WebClient web = new WebClient(getApplication());
            String url = ProjectSettings.apiUrlGetToken;
            Actions.GetToken authorizationCredentials = new Actions.GetToken();
            authorizationCredentials.setUsername(Setting.getInstance(getApplication()).readUsernameM());
            authorizationCredentials.setPassword(Setting.getInstance(getApplication()).readPasswordM());
            authorizationCredentials.setGrantType("password");
            Map<String, String> authCredentials = new HashMap<>();
            authCredentials.put("username", authorizationCredentials.getUsername());
            authCredentials.put("password", authorizationCredentials.getPassword());
            authCredentials.put("grant_type", authorizationCredentials.getGrantType());
            web.postData(url, authCredentials, null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    // The pending password and username are copied to the stored ones before being
                    // cleared with empty strings; reversing these lines would store the empty
                    // values.
                    Setting.getInstance(getApplication()).storeAuthorization(Authorization.AUTHORIZE);
                    Setting.getInstance(getApplication()).storePassword(Setting.getInstance(getApplication()).readPasswordM());
                    Setting.getInstance(getApplication()).storeUsername(Setting.getInstance(getApplication()).readUsernameM());
                    Setting.getInstance(getApplication()).storeUsernameM("");
                    Setting.getInstance(getApplication()).storePasswordM("");
                    FirebaseNotificationServise.unSubscribeFromTopic("UNAUTHORIZE");
                    FirebaseNotificationServise.subscribeToTopic("AUTHORIZE");

                    try {
                        // The settings above are already written when parsing starts, so a
                        // JSONException here reports "json" without undoing them. access_token,
                        // FirstName and LastName are all required.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        Setting.getInstance(getApplication()).storeBearerToken(jsonObject.getString("access_token"));
                        Setting.getInstance(getApplication()).storeFirstname(jsonObject.getString("FirstName"));
                        Setting.getInstance(getApplication()).storeLastname(jsonObject.getString("LastName"));
                        isConfirmed.setValue(true);
                    } catch (JSONException ignored) {
                        mApiError.setValue("json");
                    }
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    mApiError.setValue("data");
                }
            });
        }
    }
}
