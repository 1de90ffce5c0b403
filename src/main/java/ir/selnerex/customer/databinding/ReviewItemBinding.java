/*
 * Wraps the review_item layout and exposes five TextViews (comment, ordered foods, review date,
 * score and user name) under a LinearLayout root. bind is the single construction path: both
 * inflate overloads end in it, and it creates the instance only after every id resolves. A missing
 * id ends in NullPointerException, and a root that is not a LinearLayout ends in
 * ClassCastException.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * A view binding class for the layout file review_item.xml.
 */
public final class ReviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewComment;
    @NonNull
    public final TextView textViewOrderedFoods;
    @NonNull
    public final TextView textViewReviewDate;
    @NonNull
    public final TextView textViewScore;
    @NonNull
    public final TextView textViewUserName;

    /**
     * Only bind calls this constructor, once every one of the five text views has been located.
     */
    private ReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewComment,
            @NonNull TextView textViewOrderedFoods, @NonNull TextView textViewReviewDate,
            @NonNull TextView textViewScore, @NonNull TextView textViewUserName) {
        this.rootView = rootView;
        this.textViewComment = textViewComment;
        this.textViewOrderedFoods = textViewOrderedFoods;
        this.textViewReviewDate = textViewReviewDate;
        this.textViewScore = textViewScore;
        this.textViewUserName = textViewUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the review row itself; it is added to
        // parent by hand afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up text_view_comment, text_view_ordered_foods, text_view_review_date, text_view_score
     * and text_view_user_name in that order, and stops at the first one missing.
     */
    @NonNull
    public static ReviewItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failure path breaks out of this labeled block; the return at its end is the only
        // way to skip the throw below.
        missingId: {
            id = R.id.text_view_comment;
            TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
            if (textViewComment == null) {
                break missingId;
            }

            id = R.id.text_view_ordered_foods;
            TextView textViewOrderedFoods = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderedFoods == null) {
                break missingId;
            }

            id = R.id.text_view_review_date;
            TextView textViewReviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewReviewDate == null) {
                break missingId;
            }

            id = R.id.text_view_score;
            TextView textViewScore = ViewBindings.findChildViewById(rootView, id);
            if (textViewScore == null) {
                break missingId;
            }

            id = R.id.text_view_user_name;
            TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserName == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast then requires a LinearLayout
            // root.
            return new ReviewItemBinding((LinearLayout) rootView, textViewComment,
                    textViewOrderedFoods, textViewReviewDate, textViewScore, textViewUserName);
        }
        // id still holds the failed lookup; for example, if text_view_score is absent, the first
        // three lookups succeeded and the message names text_view_score.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
