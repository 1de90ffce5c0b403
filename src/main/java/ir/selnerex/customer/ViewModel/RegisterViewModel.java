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

/**
 * Registers an account. Success sets isSuccessRegister to true; failure puts the error object's
 * text into mApiError.
 */
public class RegisterViewModel extends AndroidViewModel {

    private final MutableLiveData<String> mApiError ;
    private final MutableLiveData<Boolean> isSuccessRegister ;

    public RegisterViewModel(Application application) {
        super(application);

        mApiError = new MutableLiveData<>();
        isSuccessRegister = new MutableLiveData<>() ;

    }

    /**
     * @return a LiveData object containing the error message (if any) returned from the API call.
     */
    public LiveData<String> getError() {
        return mApiError;
    }

    /**
     * A getter method for the isSuccessRegister MutableLiveData object that returns a Boolean value.
     */
    public LiveData<Boolean> getRegistered() {
        return isSuccessRegister;
    }

    /**
     * Sends a request to register a new user with the given first name, last name, and username.
     * @param firstName the user's first name
     * @param lastName the user's last name
     * @param userName the user's username
     */
    public void requestRegister(String firstName , String lastName , String userName){

        // A new repository is made per request; as an inner class it writes into this view model's
        // LiveData.
        RegisterRepository repository = new RegisterViewModel.RegisterRepository();
        repository.sendCodeRequestForRegister(firstName, lastName, userName);
    }


    public class RegisterRepository {

        /**
         * Sends a request to register the user with the given first name, last name and username.
         * Sets the success and failure states using isSuccessRegister and mApiError MutableLiveData.
         * @param firstName the first name of the user
         * @param lastName the last name of the user
         * @param userName the username of the user
         */
        private void sendCodeRequestForRegister(String firstName , String lastName , String userName){


            WebClient webClient = new WebClient(getApplication());
            String url = ProjectSettings.apiUrl + "account/register";

            Actions.Register register = new Actions.Register();
            register.setFirstName(firstName);
            register.setLastName(lastName);
            register.setUsername(userName);

            // Stored credentials are replaced only when nothing is saved or the saved username
            // differs, so re-registering the same username keeps the earlier stored password.
            final String username= Setting.getInstance(getApplication()).readUsernameM();

            if( username == null || !username.equals(register.getUsername()))
            {
                Setting.getInstance(getApplication()).storeUsernameM(register.getUsername());
                // The password is whatever Actions.Register supplies; no password is set on it
                // above.
                Setting.getInstance(getApplication()).storePasswordM(register.getPassword());
            }

            Map<String, String> params = new HashMap<>();
            params.put("FirstName"  , register.getFirstName() );
            params.put("LastName"  , register.getLastName() );
            // Username and password are read back from Setting rather than from register, so the
            // request carries the stored pair, which the branch above may not have changed.
            params.put("Username"  , Setting.getInstance(getApplication()).readUsernameM());
            params.put("Password"  , Setting.getInstance(getApplication()).readPasswordM() );

            webClient.postData(url , params , null );
            webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                @Override
                public void onSuccessDataReceived(Object dataObject) {

                    // Any success response counts as registered; its content is not inspected.
                    isSuccessRegister.setValue(true );

                }
                @Override
                public void onErrorDataReceived(Object dataObject) {
                    mApiError.setValue(dataObject.toString());
                }
            });

        }
    }

}
