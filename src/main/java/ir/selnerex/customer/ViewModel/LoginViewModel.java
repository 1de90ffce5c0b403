/*
 * Asks the server to send a sign-in code for a username. The username and password are kept as
 * pending values in Setting through the M variants, which CodeViewModel later reads to confirm the
 * code and fetch a token. mCodeRequested turns true when the request succeeds; otherwise the
 * server's error text goes to mApiError.
 */
package ir.selnerex.customer.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Utility.Actions;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> mCodeRequested = new MutableLiveData<>();
    private final MutableLiveData<String> mApiError = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> isRequested() {
        return mCodeRequested;
    }

    public LiveData<String> getError() {
        return mApiError;
    }

    public void sendCodeRequestedToServer(String username) {
        Actions.Login login = new Actions.Login();
        login.setUsername(username);
        String usernameStored = Setting.getInstance(getApplication()).readUsernameM();
        // Pending values are rewritten only when the username differs from the stored one; for the
        // same username, the earlier pending password is kept.
        if (usernameStored == null || !usernameStored.equals(login.getUsername())) {
            Setting.getInstance(getApplication()).storeUsernameM(login.getUsername());
            Setting.getInstance(getApplication()).storePasswordM(login.getPassword());
        }
        Map<String, String> requestCode = new HashMap<>();
        // The request reads back from Setting, so it carries the pending values whether or not
        // they were just rewritten.
        requestCode.put("Username", Setting.getInstance(getApplication()).readUsernameM());
        requestCode.put("Password", Setting.getInstance(getApplication()).readPasswordM());
        new LoginRepository().sendCodeRequestForLogin(requestCode);
    }

    public class LoginRepository {
        private void sendCodeRequestForLogin(Map<String, String> requestCode) {
            WebClient web = new WebClient(getApplication());
            // Each call posts to account/login through a new WebClient; the outcome arrives later
            // in the listener.
            web.postData(ProjectSettings.apiUrl + "account/login", requestCode, null);
            web.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object data) {
                    mCodeRequested.setValue(true);
                }

                @Override
                public void onErrorDataReceived(Object data) {
                    mApiError.setValue(data.toString());
                }
            });
        }
    }
}
