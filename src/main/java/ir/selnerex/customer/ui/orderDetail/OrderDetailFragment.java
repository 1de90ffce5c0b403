/*
 * Shows one order's details: its progress through the status steps, its prices and address, and
 * its list of items, with buttons to pay, confirm arrival, cancel, or phone support. onResume asks
 * the view model for the order. Each order the view model delivers is drawn by updateUI, and then
 * its items are requested, which fill the RecyclerView through the inner adapter and holder.
 * Button actions call the view model and show the loading overlay. The isArrived result reloads
 * the order, so updateUI shows or hides buttons for the new status. Errors arrive as keyword
 * strings that pick a retry, a toast, a login redirect or a retry screen.
 */
package ir.selnerex.customer.ui.orderDetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.selnerex.customer.LoginActivity;
import ir.selnerex.customer.Models.FoodDetail;
import ir.selnerex.customer.Models.Order;
import ir.selnerex.customer.R;
import ir.selnerex.customer.RetryActivity;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.RialTextView;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.databinding.FragmentOrderDetailBinding;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OrderDetailFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the order id; onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Order id sent with every request. It starts from the arguments and is then overwritten by
     * the id of each order the view model delivers, so later requests use the id the server
     * returned.
     */
    private String mOrderId;
    private FragmentOrderDetailBinding binding;
    /**
     * Marked for injection, but onCreateView replaces it with the ViewModelProvider instance
     * before any observer or click handler uses it.
     */
    @Inject
    OrderDetailViewModel viewModel;
    /**
     * Built anew on each arrive tap; kept in a field so the dialog's own button listeners can
     * dismiss it.
     */
    private Dialog arrivedDialog;
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Latest item list delivered by the view model, set just before the adapter is rebuilt.
     */
    private List<FoodDetail> foods;
    /** The cancel button's own background, given back when a status change fails. */
    private Drawable cancelBackground;

    /**
     * No-argument constructor the framework needs to recreate the fragment; the order id travels
     * through newInstance's arguments instead.
     */
    public OrderDetailFragment() {

    }

    /**
     * Stores the order id in the argument bundle, which is kept when the framework recreates the
     * fragment, unlike a constructor parameter.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance; mOrderId then
        // stays null until an order is delivered.
        if (getArguments() != null) {
            mOrderId = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        // The overlay stays up until the first order arrives; the currentOrder observer hides it.
        binding.loading.getRoot().setVisibility(View.VISIBLE);

        // The shimmer placeholder covers the item list until the foods observer stops and hides
        // it.
        binding.shimmerViewFood.startShimmer();
        binding.shimmerViewFood.setVisibility(View.VISIBLE);

        // Must run before attachObserves, which reads viewModel. Scoping to this fragment keeps
        // the same instance across configuration changes.
        viewModel = createViewModel();
        attachObserves();

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loading.getRoot().setVisibility(View.VISIBLE);
                // On success the callBackUrl observer hides the overlay and opens the payment
                // page; a "pay" error repeats this call.
                viewModel.paymentOrder();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity rather than popping this fragment.
                requireActivity().finish();
            }
        });

        binding.arriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrivedDialog = new Dialog(requireActivity());
                arrivedDialog.setContentView(R.layout.has_arrived_dialog);
                // A transparent window background lets only the dialog layout's own drawing show.
                Objects.requireNonNull(arrivedDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                AppCompatButton btnOk = arrivedDialog.findViewById(R.id.yes_btn);
                AppCompatButton btnCancel = arrivedDialog.findViewById(R.id.no_btn);
                // Yes sends status 6 for this order, then shows the overlay; the isArrived
                // observer hides it and reloads the order.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 6 = received
                        viewModel.setArriveOrder(6, mOrderId);
                        arrivedDialog.dismiss();
                        binding.loading.getRoot().setVisibility(View.VISIBLE);
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        arrivedDialog.dismiss();

                    }
                });

                arrivedDialog.show();

            }
        });
        binding.peygiriButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dials the phone number stored in Setting; updateUI shows this button only for
                // statuses 3, 4 and 5.
                ProjectSettings.callus(Setting.getInstance(requireContext()).getPhoneNumber(), requireActivity());
            }
        });

        // Captured once, before any tap changes it, so the isArrived failure branch can put the
        // original look back.
        cancelBackground = binding.cancelButton.getBackground();
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 7 = cancelled
                viewModel.setArriveOrder(7, mOrderId);
                // The changed look marks the request as in progress. The button only disappears
                // when a reloaded order has a status that hides it; a failed request gives the
                // look back.
                binding.cancelButton.setBackgroundColor(Color.WHITE);
                // The label stays until a failure restores the button or a reloaded order with
                // status 7 hides it.
                binding.cancelButton.setText("در حال لغو ...");
            }
        });

        return root;
    }

    private void attachObserves() {
        // Every order delivery hides the overlay, redraws the screen and requests the items. So
        // each reload, on resume or after a status change, also refetches the item list.
        viewModel.getCurrentOrder().observe(getViewLifecycleOwner(), new Observer<Order>() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onChanged(Order order) {
                Log.d("tag_order_detail", "order changed.." + order.getId() + "status - " + order.getStatus());
                mOrderId = order.getId();
                binding.loading.getRoot().setVisibility(View.GONE);

                updateUI(order);
                viewModel.getOrderDetail(order.getId());

            }
        });
        // Both branches reload the order, so the buttons always follow the server's status. Only a
        // failure shows the toast and restores the cancel button.
        viewModel.isArrived().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.loading.getRoot().setVisibility(View.GONE);
                if (aBoolean)
                    viewModel.getOrder(mOrderId);
                else {
                    Toast.makeText(requireContext(), "متاسفانه خطایی رخ داده است لطفا کمی بعد مجددا تلاش فرمایید", Toast.LENGTH_SHORT).show();
                    // Puts back the background saved before the cancel handler painted the button
                    // white.
                    binding.cancelButton.setBackground(cancelBackground);
                    binding.cancelButton.setText(R.string.canceled);
                    viewModel.getOrder(mOrderId);
                }
            }
        });
        viewModel.getLiveDataFoods().observe(getViewLifecycleOwner(), new Observer<List<FoodDetail>>() {
            @Override
            public void onChanged(List<FoodDetail> foods) {
                // Skips the update when the fragment is no longer attached, since the helpers
                // below need a context.
                if (isAdded()) {
                    binding.shimmerViewFood.stopShimmer();
                    binding.shimmerViewFood.setVisibility(View.GONE);
                    OrderDetailFragment.this.foods = foods;
                    // A new adapter is built on each delivery instead of updating the existing
                    // one.
                    initRecyclerOrder(foods);
                }
            }
        });

        viewModel.getCallBackUrl().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String callBackUrl) {

                // Built as ProjectSettings.url + "payment/" + callBackUrl + "?orderid=" +
                // mOrderId; for example, callBackUrl "abc" and id "42" give the base followed by
                // "payment/abc?orderid=42". ACTION_VIEW lets the system choose an app to open it.
                // The reload in onResume picks up the new status when the user returns.
                Intent paymentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ProjectSettings.url + "payment/" + callBackUrl + "?orderid=" + mOrderId));
                startActivity(paymentIntent);
                binding.loading.getRoot().setVisibility(View.GONE);
            }
        });

        // Keys are lowercased before matching, so "Order" and "order" act alike; keys not listed
        // here are ignored.
        viewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s.toLowerCase()) {
                    case "data":
                        Toast.makeText(requireActivity(), "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        break;

                    case "order":
                        // The "order", "pay" and "food" keys each repeat the failed request
                        // straight away with the current mOrderId.
                        viewModel.getOrder(mOrderId);
                        break;
                    case "pay":

                        viewModel.paymentOrder();
                        break;
                    case "food":
                        viewModel.getOrderDetail(mOrderId);

                        break;

                    case "unauth":
                        // Marks the stored authorization as unauthorized, so the login screen is
                        // shown.
                        Setting.getInstance(requireActivity()).storeAuthorization(Authorization.UNAUTHORIZED);
                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                        startActivity(intent);
                        // Finishing the host keeps Back from returning here once the login screen
                        // is open.
                        requireActivity().finish();
                        Toast.makeText(requireActivity(), "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        break;
                    case "json":
                        // Opens RetryActivity with the "json" reason; this fragment stays
                        // underneath.
                        intent = RetryActivity.newIntent(requireActivity(), "json");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private OrderDetailViewModel createViewModel() {

        // The provider is keyed to this fragment, so the view model lives as long as the fragment,
        // not the activity.
        return new ViewModelProvider(this).get(OrderDetailViewModel.class);
    }

    private void initRecyclerOrder(List<FoodDetail> foods) {
        mOrderDetailAdapter = new OrderDetailAdapter(foods);
        // A fresh LinearLayoutManager is attached each time, together with the new adapter.
        binding.detailOrderRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.detailOrderRecyclerView.setAdapter(mOrderDetailAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("firebase orderDetailActivity", "onResume  called ");


        // Reloads on every resume. This covers the first display as well as the return from the
        // payment page or the dialer.
        viewModel.getOrder(mOrderId);


    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("firebase", "onPause  called ");

    }

    @SuppressLint("SetTextI18n")
    private void updateUI(Order order) {

        // Food and delivery totals are turned into strings before formatting; the order total is
        // passed as returned by getTotalPrice.
        String sumPrice = NumberFormatter.formatWithCommas(String.valueOf(order.getTotalFoodPrice()));
        String deliveryPrice = NumberFormatter.formatWithCommas(String.valueOf(order.getDeliveryPrice()));
        String totalPrice = NumberFormatter.formatWithCommas(order.getTotalPrice());

        // All four buttons start hidden, so only the ones the status switch shows remain visible;
        // an unknown status shows none.
        binding.payButton.setVisibility(View.GONE);
        binding.arriveButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.peygiriButton.setVisibility(View.GONE);


        binding.sumPriceTextView.setText(getString(R.string.price, sumPrice));
        binding.addressTextview.setText(order.getCustomerAddress());
        binding.paykPriceTextView.setText(getString(R.string.price, deliveryPrice));
        binding.orderTimeTextView.setText(getTime(order.getRequestDate()));
        binding.totalPriceTextview.setText(getString(R.string.price, totalPrice));
        binding.numberOrderTextview.setText(getString(R.string.order_number, order.getOrderNumber()));
        binding.toolbarTitle.setText(order.getProviderName());
        // The server's comment is the default status text; statuses 1 and 6 replace it.
        binding.orderStatusTextView.setText(order.getComment());

        // Payment note is the default here; statuses 3 and 4 change it for orders paid online.
        if (order.isPayInPlace()) {
            binding.paymentCommentTextView.setText(getString(R.string.pay_in_place_comment));

        } else {
            binding.paymentCommentTextView.setText(getString(R.string.pay_online));

        }

        // Status codes: 1 requested, 2 provider accepted, 3 paid, 4 preparing, 5 sent, 6 received, 7 cancelled
        switch (order.getStatus()) {
            // Step backgrounds follow one scheme: colorPrimary for finished, lightGray for
            // current, white for pending. For example, status 3 gives steps 1 and 2 colorPrimary,
            // step 3 lightGray and step 4 white.
            case "1":
                binding.orderStatusTextView.setText(getString(R.string.requested));
                binding.confirmCommentTextView.setText(getString(R.string.provider_confirm));
                binding.orderStatus1LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.lightGray));
                binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                binding.orderStatus4LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                binding.confirmProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));

                binding.arriveButton.setVisibility(View.GONE);
                binding.peygiriButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.VISIBLE);

                break;
            case "2":
                binding.confirmCommentTextView.setText(getString(R.string.provider_confirmed));
                binding.orderStatus1LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.confirmProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));

                // With pay in place, no online payment step is needed after acceptance. Step 2
                // counts as finished, step 3 is current, and the confirm time is shown as the
                // payment time. An online order keeps step 2 current and shows the pay button.
                if (order.isPayInPlace()) {
                    binding.preparingProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                    binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                    binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.lightGray));
                    binding.timePaymentTextView.setText(order.getConfirmedTime());
                    binding.payButton.setVisibility(View.GONE);

                } else {
                    binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.lightGray));
                    binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                    binding.payButton.setVisibility(View.VISIBLE);
                }
                binding.orderStatus4LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                binding.timeConfirmTextView.setText(order.getConfirmedTime());
                binding.arriveButton.setVisibility(View.GONE);
                binding.peygiriButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.VISIBLE);

                break;
            case "3":

                binding.confirmCommentTextView.setText(getString(R.string.provider_confirmed));
                binding.orderStatus1LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.lightGray));
                binding.orderStatus4LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
                binding.confirmProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.preparingProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));


                // Only orders paid online switch the payment note to the paid text.
                if (!order.isPayInPlace()) {
                    binding.paymentCommentTextView.setText(getString(R.string.payyed));
                }
                binding.timeConfirmTextView.setText(order.getConfirmedTime());
                binding.timePaymentTextView.setText(order.getPaymentDate());
                binding.peygiriButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);

                break;
            case "4":

                binding.confirmCommentTextView.setText(getString(R.string.provider_confirmed));
                binding.orderStatus1LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus4LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.lightGray));
                binding.confirmProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.preparingProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.sendProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));


                if (!order.isPayInPlace()) {
                    binding.paymentCommentTextView.setText(getString(R.string.payyed));
                }
                binding.timeConfirmTextView.setText(order.getConfirmedTime());
                binding.timePaymentTextView.setText(order.getPaymentDate());
                binding.timePreparingTextView.setText(order.getPreparingTime());

                binding.arriveButton.setVisibility(View.VISIBLE);
                binding.peygiriButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);

                break;
            case "5":

                binding.confirmCommentTextView.setText(getString(R.string.provider_confirmed));
                binding.orderStatus1LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus2LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus3LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.orderStatus4LinearLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.color.colorPrimary));
                binding.confirmProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.preparingProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));
                binding.sendProviderImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.done));



                // Only status 5 passes its times through getTime, so here the text "null" shows as
                // "00:00"; statuses 3 and 4 show the raw strings.
                binding.timeConfirmTextView.setText(getTime(order.getConfirmedTime()));
                binding.timePaymentTextView.setText(getTime(order.getPaymentDate()));
                binding.timePreparingTextView.setText(getTime(order.getPreparingTime()));
                binding.timeSendTextView.setText(getTime(order.getSendTime()));

                binding.arriveButton.setVisibility(View.VISIBLE);
                binding.peygiriButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                break;

            case "6":
                // Statuses 6 and 7 hide the whole progress tracker. Status 7 keeps the server
                // comment but colours it red.
                binding.progressOrderLinear.setVisibility(View.GONE);
                binding.orderStatusTextView.setText(getString(R.string.received));
                binding.arriveButton.setVisibility(View.GONE);
                binding.peygiriButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                break;
            case "7":
                binding.progressOrderLinear.setVisibility(View.GONE);
                binding.orderStatusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                binding.arriveButton.setVisibility(View.GONE);
                binding.peygiriButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);

                break;
        }

    }

    // Falls back to "00:00" when the time is the text "null"
    private String getTime(@NonNull String time) {
        // Callers must pass a non-null string; the annotation marks this but does not enforce it,
        // and equals would throw on a null reference.
        if (time.equals("null"))
            return "00:00";
        return time;
    }

    /**
     * Holds the three text views of one receipt_item row, found once by id so binding does not
     * search again.
     */
    private static class OrderDetailHolder extends RecyclerView.ViewHolder {

        private final RialTextView mPriceTextView;
        private final RialTextView mCountTextView;
        private final RialTextView mTitleTextview;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            mPriceTextView = itemView.findViewById(R.id.item_price);
            mCountTextView = itemView.findViewById(R.id.item_count);
            mTitleTextview = itemView.findViewById(R.id.item_name);

        }


    }

    /**
     * An inner class, not static, so it can call the fragment's requireContext and getString. It
     * keeps the list it is given and does not copy it.
     */
    private class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailHolder> {

        final private List<FoodDetail> mFoods;

        public OrderDetailAdapter(List<FoodDetail> foods) {
            mFoods = foods;

        }

        @Override
        public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout parameters; with attachToParent false, the
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.receipt_item, parent, false);

            return new OrderDetailHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderDetailHolder holder, int position) {
            FoodDetail foodDetail = mFoods.get(position);
            holder.mTitleTextview.setText(foodDetail.getName());
            holder.mCountTextView.setText(foodDetail.getCount());
            // The item price goes into the same R.string.price template the totals use.
            holder.mPriceTextView.setText(getString(R.string.price, foodDetail.getPrice()));

        }

        @Override
        public int getItemCount() {
            // The count follows the list given at construction; a new list arrives only through a
            // new adapter.
            return mFoods.size();
        }
    }

}
