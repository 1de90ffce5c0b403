/*
 * Collects a first name, last name and phone number, asks the RegisterViewModel to register them,
 * and moves on according to the LiveData the view model posts. A successful registration, or an
 * error meaning a code already exists, opens CodeActivity with "register"; an existing username
 * sends the user to LoginActivity; other errors show a toast and restore the form. attemptLogin
 * validates the fields and submits them only when the register button calls it, swapping the form
 * for the loading view through showProgress. A caller can pre-fill the phone field by starting
 * this screen through newIntent.
 */
package ir.selnerex.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.RegisterViewModel;
import ir.selnerex.customer.WebClient.ErrorHandler;
import ir.selnerex.customer.databinding.ActivityRegisterBinding;

public class RegisterActivity extends AppCompatActivity {

    private final String TAG = "RegisterActivity";
    ActivityRegisterBinding binding ;
    String defaultPhoneNumber = "";
    /**
     * Key shared by newIntent and onCreate; both must use it for the passed phone to reach the
     * phone field.
     */
    private static final String extraPhoneString = "phone";
    RegisterViewModel viewModel;

    /**
     * Builds the intent that opens this screen with the phone pre-filled; a null phone ends up as
     * the empty default, because Bundle.getString with a default returns it for null values too.
     */
    public static Intent newIntent(Context packageContext , String phone) {
        Intent i = new Intent(packageContext, RegisterActivity.class);
        i.putExtra(extraPhoneString, phone);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        Log.d("tag_login","Register activity on create called..");
        setContentView(binding.getRoot());
        // Without extras, defaultPhoneNumber keeps its empty value and the phone field starts
        // blank.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            defaultPhoneNumber = extras.getString(extraPhoneString, "");

       // A new FCM token is requested only when Setting holds none; on success the token is shown
       // in a toast and on failure a short "fail token" toast appears, and this callback does
       // nothing else with the result.
       if(Setting.getInstance(this).getFCMToken()==null)
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(RegisterActivity.this,"fail token",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Toast
                        Toast.makeText(RegisterActivity.this, token, Toast.LENGTH_SHORT).show();
                    }
                });


        // The back arrow and the login button both replace this screen with LoginActivity instead
        // of returning to whatever opened it.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Set up the login form.

        binding.nameText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Done on the name or last-name keyboard runs validation only (isRegister false):
                // empty fields get their error marks, but nothing is sent.
                if (id == EditorInfo.IME_ACTION_DONE ) {
                    attemptLogin(false);
                    return true;
                }
                return false;
            }
        });
        binding.lastNameText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin(false);
                    return true;
                }
                return false;
            }
        });

        binding.phoneNumberText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Done on the phone field only hides the keyboard and consumes the action; it
                // neither validates nor submits.
                if (id == EditorInfo.IME_ACTION_DONE ) {
                    ProjectSettings.hideKeyboard(RegisterActivity.this);
                    return true;
                }
                return false;
            }
        });

        // Pre-fills the phone from the intent, or leaves it blank when none was passed.
        binding.phoneNumberText.setText(defaultPhoneNumber);
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin(true);
            }
        });
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The view model survives configuration changes, so the observers below, owned by this
        // activity, get the latest registered and error values again after recreation.
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        // Observe the LiveData fields
        viewModel.getRegistered().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean registered) {
                // Only true navigates; false leaves the form as it is.
                if(registered) {
                    // move to code activity
                    Intent intent = CodeActivity.newIntent(RegisterActivity.this, "register");
                    startActivity(intent);
                    finish();
                }
            }
        });

        viewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // ErrorHandler turns the raw error text into one of the cases below; any case not
                // listed falls to the generic toast.
                switch (ErrorHandler.errorHandler(error))
                {
                    // A code already exists for this number, so the flow continues on the code
                    // screen exactly as after a successful registration.
                    case CODE_EXIST:
                        startActivity(CodeActivity.newIntent(RegisterActivity.this,"register"));
                        finish();
                        break;
                    case USERNAME_EXIST:
                        Toast.makeText(RegisterActivity.this,"شما قبلا با این شماره ثبت نام کرده اید، وارد شوید",Toast.LENGTH_LONG).show();
                        startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                        finish();
                        break;
                    case NO_INTERNET:
                        Toast.makeText(RegisterActivity.this,"خطا در برقراری ارتباط با سرور",Toast.LENGTH_SHORT).show();
                        break;
                    case FORMAT_ERROR:
                        Toast.makeText(RegisterActivity.this,"شماره تلفن را اصلاح کنید ",Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(RegisterActivity.this,"خطا ",Toast.LENGTH_SHORT).show();
                }
                // Runs after every case, so after a toast-only error the form and register button
                // come back for another try.
                showProgress(false);
                binding.registerButton.setVisibility(View.VISIBLE);
            }

        });



    }


    /**
     * Checks that all three fields are filled, marking each empty one; focusView ends on the last
     * empty field in the order name, last name, phone, so with name and phone both empty the phone
     * field gets focus. cancel becomes true only together with setting focusView, so requestFocus
     * never sees null. With isRegister false a valid form does nothing further.
     */
    private void attemptLogin(boolean isRegister) {
        // Reset errors.
        binding.nameText.setError(null);
        binding.lastNameText.setError(null);
        binding.phoneNumberText.setError(null);
        // Store values at the time of the login attempt.
        String name = binding.nameText.getText().toString();
        String lastName = binding.lastNameText.getText().toString();
        String phoneNumber = binding.phoneNumberText.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // Check for a valid name.
        if (TextUtils.isEmpty(name)) {
            binding.nameText.setError(getString(R.string.error_field_required));
            focusView = binding.nameText;
            cancel = true;
        }
        // Check for a valid last name.
        if (TextUtils.isEmpty(lastName)) {
            binding.lastNameText.setError(getString(R.string.error_field_required));
            focusView = binding.lastNameText;
            cancel = true;
        }
        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.phoneNumberText.setError(getString(R.string.error_field_required));
            focusView = binding.phoneNumberText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else if(isRegister){
            // The button stays hidden and the loading view shown until the error observer restores
            // them or the registered observer leaves the screen.
            viewModel.requestRegister(name,lastName,phoneNumber);
            binding.registerButton.setVisibility(View.GONE);
            showProgress(true);
        }
    }




    /**
     * Shows the loading view and hides the form when show is true, and the reverse when false.
     * Each view gets its final visibility before the fade and again in onAnimationEnd, so it ends
     * in the right state while alpha moves toward 0 or 1 over the platform's short animation time.
     */
    private void showProgress(final boolean show) {
        // Fade the login form and the progress view in or out.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.loginForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loading.getRoot().animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.loading.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }


}
