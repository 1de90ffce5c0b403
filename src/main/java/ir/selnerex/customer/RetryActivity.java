/*
 * Error screen other activities open with a short problem label; its retry button starts
 * MainActivity and closes this screen, while back leaves the app.
 */
package ir.selnerex.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class RetryActivity extends AppCompatActivity {
    private static final String EXTRA_ERROR_STRING="extra_error_info";
    String mProblem = "";

    @Override
    public void onBackPressed() {

        // After the normal back handling, the task moves to the background and the process ends.
        super.onBackPressed();
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public static Intent newIntent(Context packageContext, String problem){
        Intent i = new Intent(packageContext , RetryActivity.class);
        i.putExtra(EXTRA_ERROR_STRING,problem);
        return i;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retry);
        Bundle extras = getIntent().getExtras();
        // No extras leave mProblem empty; extras without the key give "NULL".
        if (extras != null)
            mProblem = extras.getString(EXTRA_ERROR_STRING, "NULL");
        reportProblem();
        // contains is case-sensitive, so only a label holding upper-case JSON shows the update
        // toast.
        if(mProblem.contains("JSON"))
            Toast.makeText(this , "لطفا برنامه خود را به آخرین نسخه بروزرسانی فرمایید." , Toast.LENGTH_SHORT).show();
        AppCompatButton retry_btn = findViewById(R.id.retry_btn);
        retry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetryActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void reportProblem(){

    }
}
