/*
 * Collects a title and a message from the user and posts them to the server's
 * customer/ReportProblem endpoint with the stored bearer token. Once the user types, two text
 * watchers enable the send button only while both trimmed fields hold at least two characters. A
 * click runs submitComment, which validates again before sendCommentToServer builds the form map.
 * A loading overlay shows during the request, and whichever WebClient callback fires hides it; on
 * success the fields are cleared, which through the watchers disables the button again.
 */
package ir.selnerex.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds its views as fields because the watchers, the click handler and the network callbacks all
 * read or reset them after onCreate returns.
 */
public class CommentActivity extends AppCompatActivity {
    private EditText titleEditText;
    private EditText bodyEditText;
    private Button sendButton;
    private RelativeLayout loadingLayout;
    private ImageView back_iv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        titleEditText = findViewById(R.id.titleEditText);
        bodyEditText = findViewById(R.id.bodyEditText);
        sendButton = findViewById(R.id.sendButton);
        loadingLayout = findViewById(R.id.loading);
        back_iv=findViewById(R.id.iv_back);

        // The click path runs its own emptiness checks in submitComment, separate from the enabled
        // state the watchers set.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both watchers call the same check after every edit, so the button follows the state of
        // the two fields together, not just the one that changed.
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputFields();
            }
        });

        bodyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputFields();
            }
        });
    }

    /**
     * Trims before measuring, so whitespace counts as nothing: a title of "  a " trims to "a"
     * (length 1) and leaves the button disabled, while "ab" with a body of "ok" enables it.
     */
    private void checkInputFields() {
        String title = titleEditText.getText().toString().trim();
        String body = bodyEditText.getText().toString().trim();

        if (title.length() >= 2 && body.length() >= 2) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }

    private void submitComment() {
        String title = titleEditText.getText().toString().trim();
        String body = bodyEditText.getText().toString().trim();

        // The title is checked first and the method returns at the first empty field, so only one
        // error is shown and focus moves to that field.
        if (TextUtils.isEmpty(title)) {
            titleEditText.setError("Title is required");
            titleEditText.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(body)) {
            bodyEditText.setError("Message is required");
            bodyEditText.requestFocus();
            return;
        }

        // Send the comment to the server
        sendCommentToServer(title, body);
    }

    /**
     * A new WebClient is created for each submission, so each request gets its own listener; the
     * trimmed values go under the keys title and message.
     */
    private void sendCommentToServer(String title, String body) {
        WebClient webClient = new WebClient(getApplication());
        String url = ProjectSettings.apiUrl + "customer/ReportProblem";

        // Prepare the data to send
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", body);

        // Show loading layout
        loadingLayout.setVisibility(View.VISIBLE);

        // Call the postData method to send data to the server
        webClient.postData(url, data, Setting.getInstance(getApplication()).getBearerToken());
        // Both callbacks hide the overlay, so it is dismissed whatever outcome WebClient reports.
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                // Hide loading layout
                loadingLayout.setVisibility(View.GONE);

                // Comment submitted successfully, show a success message
                Toast.makeText(CommentActivity.this, "اطلاعات با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();

                // Reset the EditText fields
                titleEditText.setText("");
                // Clearing the fields fires the text watchers, which disable the send button until
                // new text is typed.
                bodyEditText.setText("");
            }

            // On error the entered text is kept, so the user can resend without retyping.
            @Override
            public void onErrorDataReceived(Object data) {
                // Hide loading layout
                loadingLayout.setVisibility(View.GONE);

                // Handle error
                Toast.makeText(CommentActivity.this, "خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
