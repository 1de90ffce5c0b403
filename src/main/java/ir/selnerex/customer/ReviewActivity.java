/*
 * Shows a provider's reviews: name, delivery areas and address come from intent extras, then one
 * GET request fills the average rating bar, its one-decimal text and a RecyclerView list.
 * onSuccessDataReceived parses the response into Review objects in reviewList, a list the adapter
 * shares, so clearing and refilling it followed by notifyDataSetChanged redraws the rows. Both
 * callbacks hide the loading view; parse errors and request errors open RetryActivity above this
 * screen without finishing it.
 */
package ir.selnerex.customer;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.selnerex.customer.Models.Review;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.WebClient.WebClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView txt_Average;
    private TextView txt_count_review;
    private ReviewAdapter reviewAdapter;
    /**
     * The same instance is handed to ReviewAdapter, so it has to be changed in place, not
     * reassigned, for the rows to update.
     */
    private List<Review> reviewList = new ArrayList<>();
    private String mProviderId;

    private String mProviderName, mProviderSlagon, mproviderAddress;
    private RatingBar ratingBarAverage;
    private RelativeLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);


        Intent intent = getIntent();
        mProviderId = intent.getStringExtra("providerId");
        // Each missing extra becomes an empty string so the text views and the URL never get null;
        // an empty id still sends the request with an empty providerId.
        if (mProviderId == null) mProviderId = "";

        mProviderSlagon = intent.getStringExtra("provider_slagon");
        if (mProviderSlagon == null) mProviderSlagon = "";

        mproviderAddress = intent.getStringExtra("provider_address");
        if (mproviderAddress == null) mproviderAddress = "";

        mProviderName = intent.getStringExtra("provider_name");
        if (mProviderName == null) mProviderName = "";

        recyclerView = findViewById(R.id.recycler_view_reviews);
        txt_Average = findViewById(R.id.text_view_average_rating);

        TextView page_title = findViewById(R.id.toolbar_title);
        TextView slagon_tv = findViewById(R.id.slagon_tv);
        TextView address_tv = findViewById(R.id.address_tv);
        txt_count_review = findViewById(R.id.count_review_tv);

        page_title.setText(mProviderName);

        // Both strings are format resources that wrap the slogan and address values.
        slagon_tv.setText(getResources().getString(R.string.areas_send, mProviderSlagon));
        address_tv.setText(getResources().getString(R.string.provider_address, mproviderAddress));
        loading = findViewById(R.id.loading);
        // Stays visible until either WebClient callback hides it.
        loading.setVisibility(View.VISIBLE);
        ImageButton backImageButton = findViewById(R.id.button_back);

        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reviewAdapter = new ReviewAdapter(reviewList);
        recyclerView.setAdapter(reviewAdapter);
        ratingBarAverage = findViewById(R.id.rating_bar_average);
        // Back only finishes this screen, the same as the back arrow.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        loadReviews(mProviderId);
    }

    private void loadReviews(String providerId) {
        // Request URL built from the project's API base and the provider id, sent with the stored
        // bearer token.
        String url = ProjectSettings.apiUrl + "provider/GetReview?providerId=" + providerId;

        Application application = this.getApplication();
        WebClient client = new WebClient(application);
        client.getData(url, Setting.getInstance(application).getBearerToken());
        client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                try {
                    loading.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(data.toString());

                    // A missing "AverageRating" shows 0. A missing "Reviews" array throws
                    // JSONException, which opens the retry screen; the list keeps its previous
                    // contents.
                    float averageRating = (float) jsonObject.optDouble("AverageRating", 0.0);
                    JSONArray jsonArray = jsonObject.getJSONArray("Reviews");
                    // #.# keeps at most one decimal and drops a trailing zero: 3.76 shows as 3.8
                    // and 4.0 as 4.
                    DecimalFormat df = new DecimalFormat("#.#");
                    String formatedSumRate = df.format(averageRating);

                    ratingBarAverage.setRating(averageRating);
                    txt_Average.setText(formatedSumRate);
                    reviewList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject review = jsonArray.getJSONObject(i);
                        Review reviewItem = new Review();
                        reviewItem.setUserName(review.optString("UserName"));
                        // optDouble gives NaN for a missing Score, which the int cast turns into
                        // 0, and a score of 4.7 is cut to 4; missing strings become empty text.
                        reviewItem.setScore((int) review.optDouble("Score"));
                        reviewItem.setComment(review.optString("Comment"));
                        reviewItem.setReviewDate(review.optString("ReviewDate"));
                        reviewList.add(reviewItem);
                    }

                    reviewAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // This screen is not finished, so it stays under the retry screen.
                    startActivity(RetryActivity.newIntent(ReviewActivity.this, "json"));
                }
            }

            @Override
            public void onErrorDataReceived(Object data) {
                loading.setVisibility(View.GONE);
                Intent intent = RetryActivity.newIntent(ReviewActivity.this, "Data");
                startActivity(intent);
            }


        });
    }

    /**
     * Inner adapter reading the list reference it was given; the row count follows that list's
     * current size.
     */
    public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
        private List<Review> reviewList;

        public ReviewAdapter(List<Review> reviewList) {
            this.reviewList = reviewList;
        }

        @NonNull
        @Override
        public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
            return new ReviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
            Review review = reviewList.get(position);
            holder.textViewUserName.setText(review.getUserName());
            // Score shows as a star glyph followed by the whole-number score, e.g. "★ 4".
            holder.textViewScore.setText("★ " + String.valueOf(review.getScore()));
            holder.textViewComment.setText(review.getComment());
            holder.textViewReviewDate.setText(review.getReviewDate());

        }

        @Override
        public int getItemCount() {
            return reviewList.size();
        }

        /**
         * Looks up the four text views once per row view so binding only has to set text.
         */
        public class ReviewViewHolder extends RecyclerView.ViewHolder {
            TextView textViewUserName;
            TextView textViewScore;
            TextView textViewComment;
            TextView textViewReviewDate;

            public ReviewViewHolder(@NonNull View itemView) {
                super(itemView);
                textViewUserName = itemView.findViewById(R.id.text_view_user_name);
                textViewScore = itemView.findViewById(R.id.text_view_score);
                textViewComment = itemView.findViewById(R.id.text_view_comment);
                textViewReviewDate = itemView.findViewById(R.id.text_view_review_date);
            }
        }
    }

}
