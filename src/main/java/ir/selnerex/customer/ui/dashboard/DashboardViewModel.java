/*
 * Publishes the server's current app version and an error code as LiveData for the dashboard.
 * getInitialInfo creates an InitialRepository, which requests the initial-info endpoint with the
 * installed version and the stored bearer token. On success it stores the phone number and update
 * URL in Setting before publishing the version, so a version observer can already read them. A
 * body that does not parse publishes "JSON" and a failed request publishes "DATA".
 */
package ir.selnerex.customer.ui.dashboard;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardViewModel extends AndroidViewModel {

    /**
     * Holds "JSON" for an unparsable response and "DATA" for a failed request.
     */
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    private final MutableLiveData<String> mNewVersion = new MutableLiveData<>();

    public LiveData<String> getApiError() {
        return apiError;
    }

    public LiveData<String> getNewVersion() {
        return mNewVersion;
    }

    public void getInitialInfo() {
        InitialRepository initialRepository = new InitialRepository();
        initialRepository.getInitialInfo();
    }

    /**
     * Non-static inner class, so it reaches getApplication and the enclosing view model's LiveData
     * fields.
     */
    public class InitialRepository {

        private void getInitialInfo() {
            String appVersion = Setting.appVersion;
            String bearerToken = Setting.getInstance(getApplication()).getBearerToken();
            WebClient webClient = new WebClient(getApplication());
            // For an installed version 1.2 this requests apiUrl +
            // "Customer/InitialGet?AppVersion=1.2" with the stored bearer token.
            webClient.getData(ProjectSettings.apiUrl + "Customer/InitialGet" + "?AppVersion=" + appVersion, bearerToken);
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object outData) {
                    // A body that fails to parse stores nothing and publishes no version.
                    String version = "";
                    String phone = "";
                    String updateUrl = "";
                    try {
                        JSONObject object = new JSONObject(outData.toString());
                        JSONObject innerObject = object.getJSONObject("Model");

                        // getString throws JSONException when a key is missing, so any absent
                        // field takes the error path.
                        version = innerObject.getString("Version");
                        phone = innerObject.getString("Phone");
                        updateUrl = innerObject.getString("UpdateUrl");

                    } catch (JSONException e) {
                        apiError.setValue("JSON");
                        return;
                    }
                    Setting.getInstance(getApplication()).storePhoneNumber(phone);
                    Setting.getInstance(getApplication()).storeUpdateURL(updateUrl);
                    mNewVersion.setValue(version);
                }

                @Override
                public void onErrorDataReceived(Object outData) {
                    apiError.setValue("DATA");
                }
            });
        }
    }


    public DashboardViewModel(@NonNull Application application) {
        super(application);
    }
}
