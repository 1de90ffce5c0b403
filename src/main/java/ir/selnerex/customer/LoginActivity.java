/*
 * Asks for a phone number and requests a login code for it through LoginViewModel, then moves to
 * the code-entry or registration screen depending on the reply. A user who is already authorized
 * is sent straight to MainActivity. A button press calls attemptLogin(true), which hides the
 * button, shows the loading view and hands the number to the view model; the keyboard Done action
 * only validates. Two LiveData observers then handle the reply: isRequested opens CodeActivity,
 * and getError maps the error through ErrorHandler to a message, a field error, or a move to
 * CodeActivity or RegisterActivity.
 */
package ir.selnerex.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.LoginViewModel;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.databinding.ActivityLoginBinding;
import ir.selnerex.customer.ui.ItemListDialogFragment;

import java.util.Objects;

/**
 * A login screen that offers login via phone number.
 */
public class LoginActivity extends AppCompatActivity {

    private final String TAG = "LoginActivity";

    public static final String TAGLOGIN = "tag_login";

    private ActivityLoginBinding binding;

    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // finish() does not return from onCreate, so the setup below still runs for this instance
        // after MainActivity is started.
        if (Setting.getInstance(this).readAuthorization() == Authorization.AUTHORIZE) {

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);

            startActivity(intent);

            finish();

        }

        // Requests a push token only when none is stored yet; see getToken.
        getToken();

        // Done on the keyboard validates with isFromButton false, which can flag an empty field
        // but never sends the request; returning true marks the action as consumed.
        binding.phoneNumberText.setOnEditorActionListener((textView, id, keyEvent) -> {

            if (id == EditorInfo.IME_ACTION_DONE) {

                attemptLogin(false);

                ProjectSettings.hideKeyboard(LoginActivity.this);

                return true;

            }

            return false;

        });

        // When the field loses focus, the soft keyboard is hidden from its window.
        binding.phoneNumberText.setOnFocusChangeListener((view, b) -> {

            if (!b) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }

        });

        binding.phoneNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The only client-side rule is non-empty text; a malformed number comes back later
                // through the FORMAT_ERROR case.
                binding.loginButton.setEnabled(charSequence.length() != 0);

                // Editing puts back the normal border, undoing the error border set in the
                // FORMAT_ERROR branch.
                binding.phoneNumberText.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.edit_text_border));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Prefills the stored username; setText fires the watcher above, so the button state
        // matches the restored text.
        binding.phoneNumberText.setText(Setting.getInstance(this).readUsername());

        binding.loginButton.setOnClickListener(view -> attemptLogin(true));

        // The observers below use this activity as lifecycle owner, so they deliver only while it
        // is active.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        viewModel.isRequested().observe(this, request -> {

            // A true value opens the code screen with the "login" mode and closes this one.
            if (request) {

                startActivity(CodeActivity.newIntent(LoginActivity.this, "login"));

                finish();

            }

        });

        viewModel.getError().observe(this, error -> {

            // The default branch covers every result not listed below: it shows the generic error,
            // restores the button and hides the loading view.
            switch (ErrorHandler.errorHandler(error)) {

                default:

                    binding.errorTextView.setText(getString(R.string.error));

                    binding.errorTextView.setVisibility(View.VISIBLE);

                    binding.loginButton.setVisibility(View.VISIBLE);

                    showProgress(false);

                    break;

                case BLOCKED:
                case IP_BLOCK:

                    binding.errorTextView.setText(getString(R.string.error_blocked));

                    binding.errorTextView.setVisibility(View.VISIBLE);

                    binding.loginButton.setVisibility(View.VISIBLE);

                    showProgress(false);

                    break;

                // An existing code also leads to the code screen and closes this one, as on the
                // success path.
                case CODE_EXIST:

                    startActivity(CodeActivity.newIntent(LoginActivity.this, "LOGIN"));

                    showProgress(false);

                    LoginActivity.this.finish();

                    break;

                case FORMAT_ERROR:
                    // Clearing and then setting forces the layout to show the error again, and the
                    // field gets the error border until the next edit.
                    binding.textInputLayout.setError(null);
                    binding.textInputLayout.setError("شماره موبایل را اصلاح کنید");
                    binding.phoneNumberText.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.edit_text_border_error));

                    binding.errorTextView.setVisibility(View.VISIBLE);

                    binding.loginButton.setVisibility(View.VISIBLE);

                    showProgress(false);

                    break;

                // The typed number is passed to RegisterActivity. Progress is not reset here
                // because this screen finishes.
                case NOT_REGISTER:

                    startActivity(RegisterActivity.newIntent(LoginActivity.this, binding.phoneNumberText.getText().toString()));

                    LoginActivity.this.finish();

                    break;

            }

        });

        // Starts with the form visible and the loading view hidden.
        showProgress(false);

    }

    /**
     * Shows the privacy bottom sheet through the support fragment manager.
     */
    public void showPrivacyBottomSheet(View view) {

        ItemListDialogFragment bottomSheet = ItemListDialogFragment.newInstance();

        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());

    }

    /**
     * Validates the phone field and sends the request only when called from the button. For
     * example, an empty field on either path sets the required error and focuses the field; a
     * filled field on the Done path does nothing more.
     */
    private void attemptLogin(boolean isFromButton) {

        binding.phoneNumberText.setError(null);

        View focusView = null;

        boolean cancel = false;

        // requireNonNull throws if the EditText returns no Editable instead of treating it as
        // empty.
        if (TextUtils.isEmpty(Objects.requireNonNull(binding.phoneNumberText.getText()).toString())) {

            binding.phoneNumberText.setError(getString(R.string.error_field_required));

            focusView = binding.phoneNumberText;

            cancel = true;

        }

        if (cancel) {

            focusView.requestFocus();

        } else if (isFromButton) {

            // Hiding the button blocks repeat taps while the request runs; the error branches that
            // stay on this screen make it visible again.
            findViewById(R.id.login_button).setVisibility(View.GONE);

            viewModel.sendCodeRequestedToServer(binding.phoneNumberText.getText().toString());

            showProgress(true);

        }

    }

    /**
     * Cross-fades the form and the loading view over the platform's short animation time.
     * Visibility is set at once and again when each fade ends, so each view finishes in the
     * requested state.
     */
    private void showProgress(final boolean show) {

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);

        binding.loginForm.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);

            }

        });

        binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);

        binding.loading.getRoot().animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);

            }

        });

    }

    /**
     * Asks FirebaseMessaging only when Setting holds no FCM token. The result is shown in a toast,
     * or a failure toast if the task fails, and nothing here stores it.
     */
    private void getToken() {

        if (Setting.getInstance(this).getFCMToken() == null) {

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {

                            if (!task.isSuccessful()) {

                                Toast.makeText(LoginActivity.this, "fail token", Toast.LENGTH_SHORT).show();

                                return;

                            }

                            String token = task.getResult();

                            // Toast

                            Toast.makeText(LoginActivity.this, token, Toast.LENGTH_SHORT).show();

                        }
                    });

        }

    }

}
