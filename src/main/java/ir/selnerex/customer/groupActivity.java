/*
 * Opens the group page for one provider: reads the provider id from the intent and passes it
 * unchanged to a new GroupFragment under the same key, placed in the activity's container.
 */
package ir.selnerex.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ir.selnerex.customer.ui.group.GroupFragment;

public class groupActivity extends AppCompatActivity {
    /**
     * The same key names both the intent extra and the fragment argument.
     */
    public static final String EXTRA_PROVIDER_ID = "provider_id";
    public static Intent newIntent(Context context, String providerId) {
        Intent intent = new Intent(context, groupActivity.class);
        intent.putExtra(EXTRA_PROVIDER_ID, providerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group);

        String providerId = getIntent().getStringExtra(EXTRA_PROVIDER_ID);

        Log.d("kalalemarket", "group activity for id : "+providerId);

        GroupFragment groupFragment = new GroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PROVIDER_ID, providerId);
        groupFragment.setArguments(bundle);

        // Replace removes whatever fragment is in the container before adding this one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_group, groupFragment)
                .commit();
    }


}
