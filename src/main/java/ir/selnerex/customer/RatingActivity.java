package ir.selnerex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ir.selnerex.customer.ViewModel.RatingViewModel;

/**
 * Screen for rating one order. Reads the int extra "ORDER_ID" and the string extra "ORDER_DETAILS"
 * from the launching intent.
 */
public class RatingActivity extends AppCompatActivity {
    private RatingViewModel ratingViewModel;
    private RatingBar ratingBar;
    private EditText editTextComment;
    private Button submitButton;
    private TextView ratingTextView;
    private ImageButton backImageButton;
    private TextView textViewOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        // Initialize the view model
        ratingViewModel = new ViewModelProvider(this).get(RatingViewModel.class);

        // Get some references to the views
        ratingBar = findViewById(R.id.rating_bar);
        editTextComment = findViewById(R.id.edit_text_comment);
        submitButton = findViewById(R.id.button_submit);
        ratingTextView = findViewById(R.id.text_view_rating);

        backImageButton = findViewById(R.id.button_back);

        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        textViewOrderDetails = findViewById(R.id.text_view_order_details);
        Intent intent = getIntent();
        String orderDetails = intent.getStringExtra("ORDER_DETAILS");
        // A missing "ORDER_DETAILS" extra gives null, which shows as empty text.
        textViewOrderDetails.setText(orderDetails);

        // The view model outlives rotation, and LiveData replays its last value to a new observer.
        // So a response that arrived before a rotation also finishes the recreated screen.
        ratingViewModel.getApiResponse().observe(this, response -> {
            // Rating was submitted from api. finish activity.
            Toast.makeText(this, response, Toast.LENGTH_LONG).show();
            finish();
        });

        // Any error replaces this screen with RetryActivity. Only the fixed text "Data" is passed
        // on, not the error itself.
        ratingViewModel.getErrorMessage().observe(this, errorMessage -> {
            // Error occurred, show the retry screen
            startActivity(RetryActivity.newIntent(this, "Data"));
            finish();
        });

        // Set a click listener for the submit button
        submitButton.setOnClickListener(new View.OnClickListener() {
            // The rating is cast to int, so 3.5 stars is sent as 3. An orderId of -1 means the
            // "ORDER_ID" extra was absent. The button stays disabled until the rating or comment
            // changes and updateSubmitButtonState runs again.
            @Override
            public void onClick(View v) {
                // Disable the submit button to prevent multiple submissions
                submitButton.setEnabled(false);

                // Get the order id from the intent extras
                int orderId = getIntent().getIntExtra("ORDER_ID", -1);

                // Get the rating and comment from the views
                float rating = ratingBar.getRating();
                String comment = editTextComment.getText().toString();

                // Check if the order id is valid
                if (orderId != -1) {
                    // Submit the rating to the view model
                    ratingViewModel.submitRating(orderId, (int) rating, comment);
                } else {
                    // Invalid order id, show error message
                    Toast.makeText(RatingActivity.this, "Invalid Order ID", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Set a listener for the rating bar to update the text view and button state based on the rating value
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Update the text view with the rating value
            ratingTextView.setText(String.format("امتیاز: %.1f", rating));
            // Update the button state based on the rating and comment values
            updateSubmitButtonState();
        });

        // Set a listener for the edit text to update the button state based on the comment length
        editTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // This fires on every edit, including deletions, so a comment shortened below 3
            // characters disables the button again.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Update the button state based on the rating and comment values
                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Submit is allowed only when the rating is above 0 and the comment has at least 3 characters.
     * For example, 4 stars with "ok" (2 characters) stays disabled. This is not called in
     * onCreate, so the layout decides the button's initial state.
     */
    private void updateSubmitButtonState() {
        // Get the rating and comment values from the views
        float rating = ratingBar.getRating();
        String comment = editTextComment.getText().toString();

        // Check if the rating is not zero and the comment has at least 3 characters
        boolean isRateEnabled = rating > 0;
        // Length counts every character, so three spaces pass this check.
        boolean isCommentEnabled = comment.length() >= 3;
        // Enable or disable the button based on the validation result
        submitButton.setEnabled(isRateEnabled && isCommentEnabled);
    }

}
