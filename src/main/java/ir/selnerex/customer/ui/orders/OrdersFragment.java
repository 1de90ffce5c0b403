/*
 * Shows the customer's orders in a list, loading them from OrdersViewModel whenever the fragment
 * resumes or the user pulls to refresh. While a load runs, a shimmer placeholder takes the list's
 * place. When the list arrives it is bound to a new adapter or, if empty, replaced by a "no order"
 * panel. A user who is not authorized sees a login panel instead and no request is made. Errors
 * from the view model open a retry screen or the login screen, and tapping a row opens that
 * order's detail screen.
 */
package ir.selnerex.customer.ui.orders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.LoginActivity;
import ir.selnerex.customer.Models.Order;
import ir.selnerex.customer.OrderDetailActivity;
import ir.selnerex.customer.R;
import ir.selnerex.customer.RatingActivity;
import ir.selnerex.customer.RetryActivity;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.databinding.FragmentOrdersBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrdersFragment extends ListFragment {
    OrdersViewModel ordersViewModel;
    private FragmentOrdersBinding binding;
    /**
     * The list observer's parameter has the same name and shadows this field, so rows come from
     * the published list and never from this one.
     */
    public List<Order> orders = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoping to the fragment returns the same view model when the view is recreated, so a
        // load already running is not lost.
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class); //OrdersViewModel we create
        binding = FragmentOrdersBinding.inflate(inflater, container, false); // view binding
        CoordinatorLayout root = binding.getRoot();

        // observe order list
        ordersViewModel.getOrderList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Order>>() {
            @Override
            public void onChanged(ArrayList<Order> orders) {
                Log.d("tag_order", "change order list " + orders.size());
                // The adapter and the views need an attached fragment, since the adapter calls
                // requireActivity.
                if (isAdded()) {
                    binding.swpRefreshOrdersList.setRefreshing(false);
                    showProgress(false);
                    // For an empty list both list and shimmer are hidden before the panel shows;
                    // returning early leaves the previous adapter attached but out of sight.
                    if (orders.size() == 0) {
                        unAuthOrNoMoreOrder();
                        binding.noOrder.getRoot().setVisibility(View.VISIBLE);
                        return;
                    }
                    binding.noOrder.getRoot().setVisibility(View.GONE);
                    // A new adapter is built on every change, so rows always mirror the latest
                    // published list.
                    MyOrderAdapter myOrderAdapter = new MyOrderAdapter(orders); //making adapter
                    setListAdapter(myOrderAdapter); // applying adapter
                }
            }
        });

        // Observing errors from ordersViewModel
        ordersViewModel.getApiError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Hiding the refreshing layout.
                binding.swpRefreshOrdersList.setRefreshing(false);

                // seeing error and create retry page
                switch (error.toLowerCase()) {
                    case "data":
                        Intent intent = RetryActivity.newIntent(requireActivity(), "data");
                        startActivity(intent);
                        break;
                    case "json":
                        Intent intentJson = RetryActivity.newIntent(requireActivity(), "json");
                        startActivity(intentJson);
                        break;
                    case "login":
                        Intent intentLogin = new Intent(requireActivity(), LoginActivity.class);
                        startActivity(intentLogin);
                        // Finishing the host activity removes it from the back stack once login
                        // opens.
                        requireActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // login button is here
        binding.needLogin.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the "login" error above, this button leaves the host activity open.
                Intent intentLogin = new Intent(requireActivity(), LoginActivity.class);
                startActivity(intentLogin);
            }
        });

        // pull to refresh
        binding.swpRefreshOrdersList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without authorization a pull only stops the spinner; no request is sent.
                if (Setting.getInstance(requireActivity()).readAuthorization() != Authorization.AUTHORIZE) {
                    binding.swpRefreshOrdersList.setRefreshing(false);
                    return;
                }
                showProgress(true);
                binding.swpRefreshOrdersList.setRefreshing(true);
                ordersViewModel.getOrders();
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the list is requested again each time the fragment returns
        // to the foreground.
        if (Setting.getInstance(requireActivity()).readAuthorization() != Authorization.AUTHORIZE) {
            unAuthOrNoMoreOrder();
            // unAuthOrNoMoreOrder hides list and shimmer only, so the login panel is shown here;
            // the next showProgress call hides it again.
            binding.needLogin.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        showProgress(true);
        ordersViewModel.getOrders();
    }

    @Override
    public void onListItemClick(@NonNull ListView l, @NonNull View v, int position, long id) {
        // The position indexes the adapter set by the list observer; a null item opens nothing.
        Order item = ((MyOrderAdapter) Objects.requireNonNull(getListAdapter())).getItem(position);
        if (item != null) {
            Intent i = OrderDetailActivity.newIntent(requireActivity(), item.getId());
            startActivity(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself
        // lives on.
        binding = null;
    }

    // Shows the progress UI and hides the ListView.
    private void showProgress(final boolean show) {
        // Both panels are hidden first so a stale login or empty state never shows beside the list
        // or shimmer; each view's visibility is set at once and again when its fade ends.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.needLogin.getRoot().setVisibility(View.GONE);
        binding.noOrder.getRoot().setVisibility(View.GONE);

        binding.swpRefreshOrdersList.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.swpRefreshOrdersList.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.swpRefreshOrdersList.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        binding.shimmerViewOrderList.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.shimmerViewOrderList.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.shimmerViewOrderList.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Hides list and shimmer without touching either panel, leaving the caller to show the one
     * that applies.
     */
    private void unAuthOrNoMoreOrder() {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        binding.swpRefreshOrdersList.setVisibility(View.GONE);
        binding.swpRefreshOrdersList.animate().setDuration(shortAnimTime).alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.swpRefreshOrdersList.setVisibility(View.GONE);
                    }
                });

        binding.shimmerViewOrderList.setVisibility(View.GONE);
        binding.shimmerViewOrderList.animate().setDuration(shortAnimTime).alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.shimmerViewOrderList.setVisibility(View.GONE);
                    }
                });
    }

    // Adapter for ListView and ArrayList
    private class MyOrderAdapter extends ArrayAdapter<Order> {

        // Adapter constructor
        public MyOrderAdapter(ArrayList<Order> orders) {
            // The resource id 0 is never used because getView inflates its own row layout.
            super(requireActivity(), 0, orders); // passing the data
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // if we don't have a view, then we should inflate a new one otherwise we can use our old view and save some performance
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.order_items, null);
            }

            Order order = getItem(position);
            TextView providerNameText = view.findViewById(R.id.provider_name_text);
            NetworkImageView imageView = view.findViewById(R.id.provider_image);
            ImageLoader imageLoader = AppController.getInstance().getImageLoader();
            TextView totalPriceText = view.findViewById(R.id.total_price_text);
            TextView statusText = view.findViewById(R.id.status_order_text);
            TextView dataOrder = view.findViewById(R.id.date_order_text);
            TextView review_order = view.findViewById(R.id.review_order_text);

            // provide some clue if we have been reviewed or not
            if (Objects.requireNonNull(order).isHasReview()) {
                review_order.setVisibility(View.VISIBLE);
            } else {
                review_order.setVisibility(View.INVISIBLE);
            }

            // passing order details to rating activity for further info to the customer
            review_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireActivity(), RatingActivity.class);
                    intent.putExtra("ORDER_DETAILS", order.getProviderName() + " - " + getString(R.string.price, NumberFormatter.formatWithCommas(order.getTotalPrice())));
                    // The order id is parsed as an integer on click, so an id that is not numeric
                    // throws NumberFormatException there.
                    intent.putExtra("ORDER_ID", Integer.valueOf(order.getId()));
                    startActivity(intent);
                }
            });

            //assigning the information
            providerNameText.setText(Objects.requireNonNull(order).getProviderName());

            //handling imageloader
            if (imageLoader == null)
                imageLoader = AppController.getInstance().getImageLoader();

            // The provider picture address is built from the provider id, e.g. id 15 gives
            // ".../content/images/providers/15.jpg?".
            imageView.setImageUrl(ProjectSettings.url + "content/images/providers/" + order.getProviderId() + ".jpg?", imageLoader);

            // setting status of order since it will be red or green
            String price = NumberFormatter.formatWithCommas(order.getTotalPrice());
            // Codes "1" to "5" show the in-progress label in green with the date hidden, "6" shows
            // delivered in black with the request date, and "7" shows error in red with the date;
            // any other code changes none of these views, so a reused row keeps what it showed
            // before.
            switch (order.getStatus()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    statusText.setText("سفارش در حال انجام...");
                    totalPriceText.setText(getString(R.string.price, price));
                    statusText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                    dataOrder.setVisibility(View.GONE);
                    break;
                case "6":
                    statusText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                    statusText.setText("تحویل شد");
                    totalPriceText.setText(getString(R.string.price, price));
                    dataOrder.setVisibility(View.VISIBLE);
                    dataOrder.setText(order.getRequestDate());
                    break;
                case "7":
                    statusText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
                    statusText.setText("خطا");
                    totalPriceText.setText(getString(R.string.price, price));
                    dataOrder.setVisibility(View.VISIBLE);
                    dataOrder.setText(order.getRequestDate());
                    break;
                default:
                    break;
            }

            return view;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }
    }
}
