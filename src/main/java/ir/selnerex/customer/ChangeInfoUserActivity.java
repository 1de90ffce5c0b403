/*
 * Lets an authorized user edit their first and last name. The fields are filled from the stored
 * Setting values, and text watchers keep the save button enabled only while both trimmed names
 * have at least two characters. Saving sends both names as query parameters to the updateProfile
 * endpoint with the stored bearer token, and a successful reply writes the new names back to
 * Setting. If the token is denied, internalRegister fetches a new token with the stored username
 * and password and calls storeInfo again. The tokenRenewed flag, reset on each save click, allows
 * at most one renewal per click.
 */
package ir.selnerex.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;
import ir.selnerex.customer.databinding.ActivityChangeInfoUserBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeInfoUserActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before any listener is attached; every listener and both network
     * callbacks reach the widgets through this binding.
     */
    ActivityChangeInfoUserBinding binding;
    /** Set once a denial has led to a fresh token, so a second denial ends the attempt. */
    private boolean tokenRenewed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeInfoUserBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // When the stored state is not AUTHORIZE, no field is filled and no listener is attached,
        // not even the one for the back icon.
        if (Setting.getInstance(this).readAuthorization() == Authorization.AUTHORIZE) {
            binding.nameEdit.setText(Setting.getInstance(this).readFirstname());
            binding.lastNameEdit.setText(Setting.getInstance(this).readLastname());
            // The phone number is only displayed here; storeInfo sends the names alone.
            binding.phoneNumberText.setText(Setting.getInstance(this).readUsername());

            // The watchers are attached after the fields are filled, so the prefilled text does
            // not run checkInputFields, and the button keeps its layout state until the first
            // edit.
            binding.nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Enable the button only when both fields are long enough
                    checkInputFields();
                }
            });
            binding.lastNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Enable the button only when both fields are long enough
                    checkInputFields();
                }
            });
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check uses the untrimmed length, unlike checkInputFields. For example,
                    // a letter followed by a space has length 2 here but trims to length 1 in the
                    // watcher.
                    if (String.valueOf(binding.nameEdit.getText()).length() < 2 ||
                            String.valueOf(binding.lastNameEdit.getText()).length() < 2) {
                        Toast.makeText(ChangeInfoUserActivity.this, "حداقل نام و نام خانوادگی دو کاراکتر می باشد", Toast.LENGTH_SHORT).show();
                    } else {
                        // Cleared on every click so that each save may renew the token once.
                        tokenRenewed = false;
                        storeInfo();
                    }
                }
            });
        }
    }

    /**
     * Runs after every edit of either name field; it only toggles the button and sends nothing.
     */
    private void checkInputFields() {
        // Trimming means that "  a " counts as one character, which disables the button.
        String name = String.valueOf(binding.nameEdit.getText()).trim();
        String lastName = String.valueOf(binding.lastNameEdit.getText()).trim();
        if (name.length() >= 2 && lastName.length() >= 2) {
            binding.saveButton.setEnabled(true);
        } else {
            // At least one field is shorter than two characters
            binding.saveButton.setEnabled(false);
        }
    }

    /**
     * Sends the current names and handles the reply. It is re-entered from internalRegister after
     * a token renewal.
     */
    private void storeInfo() {
        // The spinner stays up across a renewal: the denial branch leaves it visible, and
        // internalRegister either hides it or comes back here.
        binding.loading.getRoot().setVisibility(View.VISIBLE);
        // These locals are captured by the success callback, so it stores exactly the values that
        // were sent, even if the fields change while the request is pending.
        String firstName = String.valueOf(binding.nameEdit.getText());
        String lastName = String.valueOf(binding.lastNameEdit.getText());

        WebClient webClient = new WebClient(getApplication());
        // For example, the name "x y" is sent as firstName=x+y, because URLEncoder turns a space
        // into '+'.
        String url = ProjectSettings.apiUrl + "Customer/updateProfile?" +
                "firstName=" + encodeQueryValue(firstName) +
                "&lastName=" + encodeQueryValue(lastName);
        // The stored bearer token goes with this request; the reply listener is attached on the
        // next statement.
        webClient.getData(url, Setting.getInstance(getApplication()).getBearerToken());

        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                Setting.getInstance(ChangeInfoUserActivity.this)
                        .storeFirstname(firstName);
                Setting.getInstance(ChangeInfoUserActivity.this)
                        .storeLastname(lastName);
                binding.loading.getRoot().setVisibility(View.GONE);
                Toast.makeText(ChangeInfoUserActivity.this, "اطلاعات با موفقیت ذخیره شد",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorDataReceived(Object data) {
                // The raw error data is turned into a string and mapped to an ErrorHandler value.
                ErrorHandler code = ErrorHandler.errorHandler(data.toString());
                // A rejected token leads to a fresh password login and one resend. Any other error,
                // or a denial of the fresh token, ends the attempt.
                if (code == ErrorHandler.AUTHORIZATION_DENIED && !tokenRenewed) {
                    tokenRenewed = true;
                    internalRegister();
                } else {
                    binding.loading.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ChangeInfoUserActivity.this, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Encodes a value for safe use as a URL query parameter
    private static String encodeQueryValue(String value) {
        try {
            // Characters such as '&' and '=' are percent-encoded, so a name cannot add or split
            // query parameters.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The UTF-8 charset is required on every Java platform, so this fallback returns the
            // unencoded value only if the lookup fails.
            return value;
        }
    }

    /**
     * Requests a new access token with the stored username and password (OAuth 2 password grant).
     * On success it marks the user authorized and repeats storeInfo once; a further denial there
     * ends the attempt.
     */
    private void internalRegister() {
        // This request has its own WebClient and listener, separate from the one in storeInfo.
        WebClient webClient = new WebClient(getApplication());
        String url = ProjectSettings.apiUrlGetToken;

        Map<String, String> params = new HashMap<>();
        params.put("username", Setting.getInstance(getApplication()).readUsername());
        params.put("password", Setting.getInstance(getApplication()).readPassword());
        // The stored credentials are sent as form fields together with the grant type.
        params.put("grant_type", "password");

        // A null token is passed, unlike in storeInfo, because this request is the one that
        // obtains a new token.
        webClient.postData(url, params, null);
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // A reply that is not JSON, or that has no access_token key, throws
                    // JSONException and goes to the catch block.
                    Setting.getInstance(getApplication()).storeBearerToken(jsonObject.getString("access_token"));
                    Setting.getInstance(getApplication()).storeAuthorization(Authorization.AUTHORIZE);
                    // tokenRenewed is already true at this point, so a second denial on this
                    // resend shows the error toast.
                    storeInfo();
                } catch (JSONException e) {
                    // Marking the user UNAUTHORIZED means the next onCreate fails the AUTHORIZE
                    // check and leaves the screen unwired.
                    Setting.getInstance(getApplication()).storeAuthorization(Authorization.UNAUTHORIZED);
                    binding.loading.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ChangeInfoUserActivity.this, "متاسفانه خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorDataReceived(Object data) {
                // A failed token request leaves the stored token and authorization state as they
                // were.
                binding.loading.getRoot().setVisibility(View.GONE);
                Toast.makeText(ChangeInfoUserActivity.this, "متاسفانه خطایی رخ داده است", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
