/*
 * Collects a verification code after login or registration. The LAST_PAGE extra set by newIntent
 * decides both where back navigation leads and which confirm URL attemptLogin uses. Submitting
 * passes the code to CodeViewModel and shows a spinner. The activity observes the view model's
 * error and confirm LiveData to restore the form, show a message, move to MainActivity,
 * LoginActivity or RetryActivity, or restart the countdown. A 60-second countdown from retiming
 * keeps resend disabled; resend posts the stored username to account/resend and restarts the
 * countdown.
 */
package ir.selnerex.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.CodeViewModel;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.WebClient.WebClient;
import ir.selnerex.customer.databinding.ActivityCodeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class CodeActivity extends AppCompatActivity {
    private final String TAG = "CodeActivity";

    private ActivityCodeBinding binding;
    /**
     * Stays empty when the intent has no extras. In that case back goes to LoginActivity, and
     * attemptLogin passes a null confirm URL.
     */
    private String lastPage = "";
    /**
     * Replaced by every retiming call, cancelled when a code is submitted and in onDestroy.
     */
    CountDownTimer timer;

    private CodeViewModel viewmodel;

    private static final String extraUserNameString = "USERNAME";
    private static final String extraPasswordString = "PASSWORD";
    private static final String extraFirstNameString = "FIRSTNAME";
    private static final String extraLastNameString = "LASTNAME";
    private static final String extraLastPageString = "LAST_PAGE";

    private String username;
    private String password;
    private String firstName;
    private String lastName;

    /**
     * Only LAST_PAGE is put in the intent. The receiver compares it, ignoring case, with "login"
     * and "register".
     */
    public static Intent newIntent(Context packageContext, String lastPageCode) {
        Intent intent = new Intent(packageContext, CodeActivity.class);
        intent.putExtra(extraLastPageString, lastPageCode);
        return intent;
    }


    /**
     * Enabled from construction, so system back always runs this routing instead of simply closing
     * the screen. It matches the ivBack handler.
     */
    private final OnBackPressedCallback mOnBackPressedCallback =
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (lastPage.equalsIgnoreCase("register")) {
                        // Registration reopens RegisterActivity with the stored username so the
                        // user returns to that flow.
                        Intent intent = RegisterActivity.newIntent(CodeActivity.this, Setting.getInstance(getApplication()).readUsernameM());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(CodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Registering with this activity as the lifecycle owner removes the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "login" default applies only when extras exist but lack the key.
            this.lastPage = extras.getString(extraLastPageString, "login");
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastPage.equalsIgnoreCase("register")) {
                    Intent intent = RegisterActivity.newIntent(CodeActivity.this, Setting.getInstance(getApplication()).readUsernameM());
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(CodeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The Done key only validates (submit false). An empty code shows the error, otherwise
        // nothing is sent. The keyboard is hidden in both cases, and returning true consumes the
        // action.
        binding.codeText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin(false);
                    ProjectSettings.hideKeyboard(CodeActivity.this);
                    return true;
                }
                return false;
            }
        });

        binding.codeAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin(true);
            }
        });

        binding.phoneNumberTv.setText(Setting.getInstance(getApplication()).readUsernameM());

        binding.newCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each resend click builds its own WebClient and listener.
                WebClient webClient = new WebClient(getApplication());
                String url = ProjectSettings.apiUrl + "account/resend";

                Map<String, String> params = new HashMap<>();
                // This is the same stored username shown in phoneNumberTv above.
                params.put("username", Setting.getInstance(getApplication()).readUsernameM());

                webClient.postData(url, params, null);
                webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
                    @Override
                    public void onSuccessDataReceived(Object data) {
                        Toast.makeText(CodeActivity.this, "کد فعالسازی جدید ارسال شد", Toast.LENGTH_SHORT).show();
                        // The countdown restarts only after the server accepts the resend. On
                        // failure the button stays enabled, because it can only be clicked once
                        // the previous timer has finished.
                        retiming();
                    }

                    @Override
                    public void onErrorDataReceived(Object data) {
                        Toast.makeText(CodeActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // The countdown starts as soon as the screen opens. This disables resend for the first
        // minute and gives timer a value before attemptLogin or onDestroy cancels it.
        retiming();

        // The view model is scoped to this activity, so its LiveData survives configuration
        // changes and the observers below re-attach to it.
        viewmodel = new ViewModelProvider(this).get(CodeViewModel.class);
        viewmodel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Every error first undoes what attemptLogin did on submit, showing the form and
                // the accept button again.
                showProgress(false);
                binding.codeAcceptButton.setVisibility(View.VISIBLE);
                // These two markers navigate away; the switch below and retiming() are not run
                // for them.
                if (errorMessage.equalsIgnoreCase("json")) {
                    Toast.makeText(CodeActivity.this, "لطفا دوباره وارد شوید", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CodeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                } else if (errorMessage.equalsIgnoreCase("data")) {
                    Intent intent = RetryActivity.newIntent(CodeActivity.this, "data");
                    startActivity(intent);
                    finish();
                    return;
                }
                // A message that is neither marker is mapped to an ErrorHandler value. Each case
                // shows a toast except BLOCKED, which returns to LoginActivity without one.
                switch (ErrorHandler.errorHandler(errorMessage)) {
                    case INCORRECT_CODE:
                        Toast.makeText(CodeActivity.this, "کد وارد شده اشتباه میباشد", Toast.LENGTH_SHORT).show();
                        break;
                    case BLOCKED: {
                        Intent intent = new Intent(CodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case NO_INTERNET:
                        Toast.makeText(CodeActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        finishActivity(0);
                        break;
                    case UNKNOWN_ERROR:
                        Toast.makeText(CodeActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                        finishActivity(0);
                        break;
                    default:
                        Toast.makeText(CodeActivity.this, "خطا ", Toast.LENGTH_SHORT).show();
                        finishActivity(0);
                        break;
                }
                // attemptLogin cancelled the countdown before sending, so it restarts here after
                // every handled error.
                retiming();
            }
        });

        viewmodel.getConfirm().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean confirm) {
                // Like the error observer, this hides the spinner and shows the accept button
                // before deciding.
                showProgress(false);
                binding.codeAcceptButton.setVisibility(View.VISIBLE);
                // A false value leaves the user here with the form and accept button shown again.
                if (confirm) {
                    Intent intent = new Intent(CodeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    /**
     * Disables resend and shows a countdown from 00:60. The first tick fires at start, and the
     * 61000 ms span with 1000 ms ticks lets the counter run from 60 down toward 0. The timer field
     * is replaced without cancelling an earlier timer; the current one is cancelled in onDestroy.
     */
    private void retiming() {
        binding.newCodeBtn.setEnabled(false);
        binding.newCodeBtn.setTextColor(Color.LTGRAY);
        binding.timeText.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(61000, 1000) {
            int counter = 60;

            public void onTick(long millisUntilFinished) {
                // The counter is padded to two digits. For example, counter 60 shows "00:60", and
                // counter 9 has length 1, so it shows "00:09".
                if (Integer.toString(counter).length() > 1) {
                    binding.timeText.setText("00:" + counter);
                } else {
                    binding.timeText.setText("00:0" + counter);
                }
                // The counter is decremented after it is displayed, so the first tick shows the
                // full 60.
                counter--;
            }

            // When the countdown ends, resend is enabled again and the time label is hidden.
            public void onFinish() {
                binding.newCodeBtn.setEnabled(true);
                binding.newCodeBtn.setTextColor(Color.BLACK);
                binding.timeText.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick or finish callback from touching the binding after the
        // activity is gone.
        timer.cancel();
    }

    /**
     * Checks that a code was entered and, only when submit is true, sends it to the confirm
     * URL chosen by lastPage. An empty code shows the required-field error and focuses the input.
     */
    private void attemptLogin(boolean submit) {
        // Stays null when lastPage is neither "login" nor "register".
        String confirmUrl = null;
        // Reset errors.
        binding.codeText.setError(null);
        // Check for an empty code.
        String code = binding.codeText.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(code)) {
            binding.codeText.setError(getString(R.string.error_field_required));
            focusView = binding.codeText;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            if (submit) {
                // The button is hidden so the code cannot be submitted twice while a check is
                // pending; both observers show it again.
                binding.codeAcceptButton.setVisibility(View.GONE);
                if (lastPage.equalsIgnoreCase("login")) {
                    confirmUrl = ProjectSettings.loginConfirmUrl;
                } else if (lastPage.equalsIgnoreCase("register")) {
                    confirmUrl = ProjectSettings.registerConfirmUrl;
                }
                // The countdown stops while the code is checked. The error observer restarts it
                // through retiming.
                timer.cancel();
                // The code is read from the field again rather than reusing the local copy; both
                // hold the same text here.
                viewmodel.checkCode(confirmUrl, binding.codeText.getText().toString());
                // Show a progress spinner while the code is checked.
                showProgress(true);
            }
        }
    }


    /**
     * Appends one line to app_log.txt in the app's internal files directory. The true flag opens
     * the file for appending, try-with-resources closes both streams, and an IOException is only
     * printed.
     */
    public void saveLogToFile(String log) {
        File logFile = new File(getFilesDir(), "app_log.txt");
        try (FileOutputStream fos = new FileOutputStream(logFile, true);
             PrintWriter pw = new PrintWriter(fos)) {
            pw.println(log);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // The fade length is the platform's short animation duration.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set at once and again when the fade ends, so the final state holds whether
        // or not the fade plays out.
        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.loginForm.animate().setDuration(shortAnimTime).alpha(
                        show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });
        // The spinner always takes the opposite state of the form, with the same fade length and
        // end-of-fade visibility reset.
        binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loading.getRoot().animate().setDuration(shortAnimTime).alpha(
                        show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
