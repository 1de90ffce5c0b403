/*
 * Collects the delivery details for a pending order with one provider and submits the order. The
 * provider id arrives in the launching intent, and AddressViewModel drives everything else through
 * LiveData. A non-empty food list triggers loading of the address data, and that data fills the
 * form through setData and the receipt through initialReceipt. A new area chosen through
 * ShareAreaViewModel comes back through AddressViewModel and reprices the receipt. The confirm
 * dialog calls sendOrderRequest, which builds the order JSON and hands it to the ViewModel; error
 * codes and the new order id then decide where the user goes next.
 */
package ir.selnerex.customer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.Models.Address;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.ViewModel.AddressViewModel;
import ir.selnerex.customer.ViewModel.ShareAreaViewModel;
import ir.selnerex.customer.databinding.ActivityAddressBinding;
import ir.selnerex.customer.ui.AreaFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity {

    /**
     * Intent extra key that newIntent writes and onCreate reads back.
     */
    private static final String EXTRA_ProviderID = "providerID";

    /**
     * Set only by the address observer. The selected-area observer, the send-time radio listener,
     * fillSpTime, showBottomSheet and sendOrderRequest all dereference it, so they assume the
     * address data has already arrived.
     */
    public Address mAddress;
    ActivityAddressBinding binding;
    private Dialog sendRequestDialog;
    /**
     * Holds the cart from the foods LiveData; initialReceipt prices it and sendOrderRequest turns
     * it into order lines.
     */
    private List<Food> mFoods;
    private String
            mProviderID;
    AddressViewModel mAddressViewModel;

    /**
     * Builds the intent that starts this screen for one provider; onCreate falls back to "0" if
     * the key is missing.
     */
    public static Intent newIntent(Context context, String providerID) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_ProviderID, providerID);
        return intent;
    }

    public static String TAGORDER = "order";
    public static String TAG_ADDRESS = "tag_address";

    /**
     * Registered only between onResume and onPause. Each "OPEN_NEW_ACTIVITY" broadcast opens the
     * order detail screen for its Order_Id extra, or for "LAST" when the extra is absent. This
     * screen stays open.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderIdExtra = intent.getStringExtra("Order_Id");
            Intent newActivityIntent = (orderIdExtra != null) ?
                    OrderDetailActivity.newIntent(AddressActivity.this, orderIdExtra)
                    : OrderDetailActivity.newIntent(AddressActivity.this, "LAST");
            startActivity(newActivityIntent);
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras, onCreate stops after showing the layout, before any ViewModel, observer
        // or listener is wired, so the screen does nothing.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mProviderID = extras.getString(EXTRA_ProviderID, "0");
        mAddressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);


        // Hides the spinner before the null check, so a null result still clears the loading
        // overlay. setData runs first because it picks the selected area that initialReceipt uses
        // to price delivery.
        mAddressViewModel.getAddressData().observe(this, resultArea -> {
            binding.loading.getRoot().setVisibility(View.GONE);
            if (resultArea == null) return;
            mAddress = resultArea;
            setData();
            initialReceipt();
        });
        mAddressViewModel.getFoodsLiveData().observe(this, foods -> {
            if (foods.size() > 0) {
                binding.toolbarTitle.setText(foods.get(0).getProviderName());
                this.mFoods = foods;
                // The address is fetched only after a non-empty food list arrives. An empty list
                // closes the screen, as an empty cart does in initialReceipt.
                mAddressViewModel.getAddress(mProviderID);
            } else {
                finish();
            }
        });
        // Delivery cost depends on the area, so every area change rebuilds the receipt.
        mAddressViewModel.getSelectedAreaLiveData().observe(this, area -> {
            mAddress.setSelectedArea(area);
            binding.txtArea.setText(area.areaName);
            initialReceipt();
        });
        // Shows the day-and-hour text that the hour spinner listener sends through the ViewModel.
        mAddressViewModel.getChangeAnotherDayAndHour().observe(this, s -> {
            binding.afterTv.setText(s);
        });
        // Reacts to error codes reported by the ViewModel. "load" retries the address request and
        // "send" resubmits the order from the current form. "error" only hides the spinner and
        // leaves the form usable. Most other known codes show a message and close the screen,
        // sometimes returning to MainActivity. Unknown codes are ignored.
        mAddressViewModel.getApiError().observe(this, error -> {
            switch (error.toLowerCase()) {
                case "min_cost":
                    Toast.makeText(this, "حداقل قیمت سفارش رعایت نشده است.", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case "closed":
                    Toast.makeText(this, "متاسفانه، مرکز مورد نظر قبل از سفارش شما بسته شده است.", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case "unavailable":
                    Toast.makeText(this, "متاسفانه اندکی قبل، یکی از غذاهای شما ناموجود شده است.", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case "json":
                    startActivity(RetryActivity.newIntent(this, "json"));
                    finish();
                    break;
                case "load":
                    mAddressViewModel.getAddress(mProviderID);
                    break;
                case "more":
                    Toast.makeText(this, "تعداد سفارشات همزمان بیشتر از حد مجاز میباشد.", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case "send":
                    sendOrderRequest();
                    break;
                case "block":
                    Toast.makeText(this, "حساب کاربری شما در حالت مسدود قرار دارد با پشتیبانی تماس بگیرید", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case "error":
                    Toast.makeText(this, "خطا در برقراری ارتباط با سرور.", Toast.LENGTH_SHORT).show();
                    binding.loading.getRoot().setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
        // A new order id means the order went through, so the detail screen replaces this one.
        mAddressViewModel.getNewOrderId().observe(this, resultString -> {
            startActivity(OrderDetailActivity.newIntent(AddressActivity.this, resultString));
            binding.loading.getRoot().setVisibility(View.GONE);
            finish();
        });

        // Stays visible until the address observer or an error code hides it.
        binding.loading.getRoot().setVisibility(View.VISIBLE);

        // The Done key on the address field only hides the keyboard; the order is not submitted
        // from here.
        binding.addressName1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ProjectSettings.hideKeyboard(this);
                return true;
            }
            return false;
        });
        // Hides the keyboard whenever the address field loses focus.
        binding.addressName1.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        // Confirmation dialog shown by the send button; only its yes button calls
        // sendOrderRequest. The transparent window background lets the layout's own shape show.
        sendRequestDialog = new Dialog(this);
        sendRequestDialog.setContentView(R.layout.send_request_dialog);
        Objects.requireNonNull(sendRequestDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatButton yesBtn = sendRequestDialog.findViewById(R.id.yes_btn);
        AppCompatButton noBtn = sendRequestDialog.findViewById(R.id.no_btn);
        yesBtn.setOnClickListener(view -> {
            sendRequestDialog.dismiss();
            sendOrderRequest();
        });
        noBtn.setOnClickListener(view -> sendRequestDialog.dismiss());

        binding.sendRequestButton.setOnClickListener(view -> sendRequestDialog.show());

        // This ViewModel is scoped to the activity. The area it reports is forwarded to
        // AddressViewModel, and the selected-area observer above then updates mAddress and the
        // receipt.
        ShareAreaViewModel shareAreaViewModel = new ViewModelProvider(this).get(ShareAreaViewModel.class);
        shareAreaViewModel.getSelectedArea().observe(this, area -> {
            mAddressViewModel.changeSelectedArea(area);
        });

        // Sets the hour selector's visibility from whichever send-time radio is checked in the
        // inflated layout, before the change listener exists.
        if (binding.radioFast.isChecked())
            binding.linear121.setVisibility(View.GONE);
        else if (binding.radioAfter.isChecked())
            binding.linear121.setVisibility(View.VISIBLE);

        // Scheduled delivery disables cash payment. A checked cash option is moved to online, and
        // the notice is shown when cash would otherwise be supported. The today tab is selected
        // and its hour ranges are loaded. This relies on mAddress already being set.
        binding.radioSendTime.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radio_after) {
                binding.radioChash.setEnabled(false);
                binding.linear121.setVisibility(View.VISIBLE);
                if (mAddress.isCashSupport()) {
                    binding.noSupportCash.setText(R.string.cash_support_no_after);
                    binding.noSupportCash.setVisibility(View.VISIBLE);
                }
                if (binding.radioChash.isChecked()) {
                    binding.radioChash.setChecked(false);
                    binding.radioOnline.setChecked(true);
                }
                TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                    fillSpTime(tab);
                }
            } else {
                // Back to immediate delivery: the cash radio is re-enabled, the hour selector is
                // hidden, and the scheduled-only cash notice is removed.
                if (mAddress.isCashSupport())
                    binding.noSupportCash.setVisibility(View.GONE);
                binding.radioChash.setEnabled(true);
                binding.linear121.setVisibility(View.GONE);

            }
        });


        // Tab order matters: fillSpTime and sendOrderRequest treat position 0 as today and
        // position 1 as tomorrow.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("امروز"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("فردا"));
        // Joins the selected tab's label with the chosen hour range into the summary text. A
        // single space clears it when there is no tab label or no selection.
        binding.spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String txt = (String) adapterView.getItemAtPosition(i);
                TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
                if (tab == null || tab.getText() == null) {
                    mAddressViewModel.setTextToDayAndHour(" ");
                    return;
                }
                String day = tab.getText().toString();
                mAddressViewModel.setTextToDayAndHour(day + " بین ساعت " + txt);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                mAddressViewModel.setTextToDayAndHour(" ");
            }
        });

        // Selecting or reselecting a tab reloads the spinner with that day's ranges.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fillSpTime(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                fillSpTime(tab);
            }

        });
    }

    /**
     * Turns the day's hour list into ranges between consecutive entries, so n hours give n-1
     * ranges. For example, ["10","12","14"] gives "10:00 تا 12:00" and "12:00 تا 14:00". Fewer
     * than two hours, or a tab position other than 0 or 1, leaves the list empty. A non-numeric
     * hour makes parseInt throw.
     */
    private void fillSpTime(TabLayout.Tab tab) {
        List<String> list = new ArrayList<>();
        if (tab.getPosition() == 0) {
            for (int i = 0; i < mAddress.getTodayHour().size() - 1; i++) {
                int t = Integer.parseInt(mAddress.getTodayHour().get(i));
                int t2 = Integer.parseInt(mAddress.getTodayHour().get(i + 1));

                String str = String.format(Locale.getDefault(), "%02d:00", t) + " تا " + String.format(Locale.getDefault(), "%02d:00", t2);
                list.add(str);
            }
        } else if (tab.getPosition() == 1) {
            for (int i = 0; i < mAddress.getNextDayHour().size() - 1; i++) {
                int t = Integer.parseInt(mAddress.getNextDayHour().get(i));
                int t2 = Integer.parseInt(mAddress.getNextDayHour().get(i + 1));

                String str = String.format(Locale.getDefault(), "%02d:00", t) + " تا " + String.format(Locale.getDefault(), "%02d:00", t2);
                list.add(str);
            }
        }

        // Each call replaces the adapter. Selecting the first range fires onItemSelected, which
        // refreshes the summary text.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_drop_down, list);
        adapter.setDropDownViewResource(R.layout.simple_drop_down);
        binding.spTime.setAdapter(adapter);
        if (!list.isEmpty())
            binding.spTime.setSelection(0);
    }

    /**
     * Starts the given screen and closes this one, the same pair of calls the error observer makes
     * inline.
     */
    private void startActivityWithFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering to the receiver. It must stay paired
     * with the unregister in onPause, because unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("OPEN_NEW_ACTIVITY");
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }


    /**
     * Drops the binding and ViewModel references once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        mAddressViewModel = null;
    }

    /**
     * Opens the area picker with the available areas. The cast requires getAvailableAreas to
     * return an ArrayList; any other List type throws ClassCastException.
     */
    public void showBottomSheet(View view) {
        AreaFragment areaFragment = AreaFragment.newInstance((ArrayList<Address.Area>) mAddress.getAvailableAreas());
        areaFragment.show(getSupportFragmentManager(), areaFragment.getTag());
    }

    /**
     * When the user has saved addresses, the area of the first one is preselected. If no available
     * area matches its areaId, or without saved addresses, the first available area is used.
     */
    void setData() {
        if (mAddress != null) {
            if (mAddress.getAvailableAreas() != null && !mAddress.getAvailableAreas().isEmpty()) {
                if (mAddress.getUserAddresses() == null || mAddress.getUserAddresses().isEmpty()) {
                    mAddress.setSelectedArea(mAddress.getAvailableAreas().get(0));
                    binding.txtArea.setText(mAddress.getAvailableAreas().get(0).areaName);
                } else {
                    mAddress.setSelectedArea(mAddress.getAvailableAreas().get(0));
                    binding.txtArea.setText(mAddress.getAvailableAreas().get(0).areaName);
                    for (int i = 0; i < mAddress.getAvailableAreas().size(); i++) {
                        if (mAddress.getAvailableAreas().get(i).areaId.equals(mAddress.getUserAddresses().get(0).areaId)) {
                            mAddress.setSelectedArea(mAddress.getAvailableAreas().get(i));
                            binding.txtArea.setText(mAddress.getAvailableAreas().get(i).areaName);
                            break;
                        }
                    }

                }
            }
            // Prefills the address text from the first saved address only.
            if (mAddress.getUserAddresses() != null && !mAddress.getUserAddresses().isEmpty()) {
                binding.addressName1.setText(mAddress.getUserAddresses().get(0).addresName);
            }

            // Online payment is checked in both branches. When cash is unsupported, the cash
            // option is greyed out, marked with a warning icon and explained by the notice.
            if (mAddress.isCashSupport()) {
                binding.radioChash.setEnabled(true);
                binding.radioOnline.setChecked(true);
                binding.radioChash.setTextColor(ContextCompat.getColor(this, R.color.fontColor));
                binding.noSupportCash.setVisibility(View.GONE);
                binding.radioChash.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                binding.radioChash.setEnabled(false);
                binding.radioOnline.setChecked(true);
                binding.radioChash.setTextColor(ContextCompat.getColor(this, R.color.fontColorLight));
                binding.noSupportCash.setVisibility(View.VISIBLE);
                binding.noSupportCash.setText(getString(R.string.chash_support_not_tv));
                binding.radioChash.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_warning, 0);
            }
            // Without scheduling support, the later-delivery option is greyed out with a warning
            // icon and immediate delivery is forced.
            if (!mAddress.isScheduled()) {
                binding.radioAfter.setEnabled(false);
                binding.radioAfter.setTextColor(ContextCompat.getColor(this, R.color.fontColorLight));
                binding.radioFast.setChecked(true);
                binding.radioAfter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_warning, 0);
            } else {
                binding.radioAfter.setEnabled(true);
                binding.radioAfter.setTextColor(ContextCompat.getColor(this, R.color.fontColor));
                binding.radioAfter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Rebuilds the receipt: one row per food, then a delivery row, then the total. For example,
     * foods of 2×50000 and 1×30000 sum to 130000. With cost 15000 and a free limit of 100000,
     * delivery shows zero and the total stays 130000. With a limit of 0, the total is 145000. An
     * empty cart closes the screen.
     */
    @SuppressLint("SetTextI18n")
    public void initialReceipt() {

        if (mFoods.size() == 0) {
            finish();
            return;
        }
        LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout innerLayout = findViewById(R.id.order_details_Innerlayout);
        // Clears earlier rows so repeated calls after area changes don't stack duplicates.
        innerLayout.removeAllViews();
        Typeface typeface = ResourcesCompat.getFont(this, R.font.vazir);
        int sumPrice = 0;
        for (int i = 0; i < mFoods.size(); i++) {
            // Inflate custom view
            @SuppressLint("ViewHolder") View view = mInflater.inflate(R.layout.receipt_item, innerLayout, false);
            // Alternates row backgrounds: even indexes grey, odd ones white.
            if (i % 2 == 0) {
                view.setBackgroundColor(Color.rgb(245, 245, 245));
            } else {
                view.setBackgroundColor(Color.rgb(255, 255, 255));
            }

            TextView foodTextView = view.findViewById(R.id.item_name);
            foodTextView.setText(mFoods.get(i).getName());
            foodTextView.setTypeface(typeface);

            TextView countTextView = view.findViewById(R.id.item_count);
            countTextView.setText(getResources().getString(R.string.count_food, mFoods.get(i).getCount()));
            countTextView.setTypeface(typeface);

            TextView priceTextView = view.findViewById(R.id.item_price);
            // Price and count are numeric strings; a non-numeric value makes parseInt throw, and
            // an int product that overflows wraps silently.
            int totalPrice = Integer.parseInt(mFoods.get(i).getPrice()) * Integer.parseInt(mFoods.get(i).getCount());
            priceTextView.setText(getResources().getString(R.string.price, NumberFormatter.formatWithCommas(String.valueOf(totalPrice))));
            priceTextView.setTypeface(typeface);

            innerLayout.addView(view, i);

            sumPrice += totalPrice;
        }

        TextView sumCostTextView = findViewById(R.id.sum_cost_text);

        @SuppressLint("ViewHolder") View view = mInflater.inflate(R.layout.receipt_item, innerLayout, false);
        TextView foodTextView = view.findViewById(R.id.item_name);
        foodTextView.setTypeface(typeface);
        foodTextView.setText("هزینه ارسال");
        TextView countTextView = view.findViewById(R.id.item_count);
        countTextView.setTypeface(typeface);
        countTextView.setText("-");
        TextView priceTextView = view.findViewById(R.id.item_price);
        priceTextView.setTypeface(typeface);
        TextView support = findViewById(R.id.support);
        // A cost of the literal string "null" means the area has no delivery price. The support
        // notice shows, sending is disabled, and the total shown below is the food sum alone.
        if ("null".equals(mAddress.getSelectedArea().cost)) {
            support.setVisibility(View.VISIBLE);
            priceTextView.setText(" ------ ");
            binding.sendRequestButton.setEnabled(false);
            sumCostTextView.setText("-");
        } else {
            support.setVisibility(View.GONE);

            int cost = Integer.parseInt(mAddress.getSelectedArea().cost);
            int freeDeliveryLimit = mAddress.getFreeDeliveryLimit();
            // Delivery is free only when the limit is positive and the food sum reaches it; a
            // limit of zero or less never waives the cost.
            if (sumPrice >= freeDeliveryLimit && freeDeliveryLimit > 0) {
                priceTextView.setText(getResources().getString(R.string.price, "۰"));
            } else {
                sumPrice += cost;
                priceTextView.setText(getResources().getString(R.string.price, NumberFormatter.formatWithCommas(String.valueOf(cost))));
            }
            priceTextView.setTypeface(typeface);
            binding.sendRequestButton.setEnabled(true);
        }
        // Index mFoods.size() places the delivery row after every food row.
        innerLayout.addView(view, mFoods.size());
        sumCostTextView.setText(getResources().getString(R.string.price, NumberFormatter.formatWithCommas(String.valueOf(sumPrice))));
    }


    /**
     * Shows the loading overlay, then refuses an empty address name by flagging the field.
     * Otherwise it builds the order JSON and passes it to the ViewModel, whose outcome comes back
     * as a new order id or an error code.
     */
    public void sendOrderRequest() {
        binding.loading.getRoot().setVisibility(View.VISIBLE);

        String addressName = binding.addressName1.getText().toString();
        String comment = binding.commentEd.getText().toString();
        if (TextUtils.isEmpty(addressName)) {
            binding.addressName1.setError(getString(R.string.error_field_required));
            binding.loading.getRoot().setVisibility(View.GONE);
            binding.addressName1.requestFocus();
            return;
        }
        JSONObject orderObj = new JSONObject();
        JSONArray userAddressesArr = new JSONArray();
        JSONArray orderDetailsArr = new JSONArray();

        Address.Area area = mAddress.getSelectedArea();
        try {
            // The order address combines the area name and the typed text, for example
            // "AreaName-Street 5".
            orderObj.put("Address", area.areaName + "-" + addressName);
            // Area and provider ids are sent as numbers; mProviderID's fallback "0" parses to 0.
            orderObj.put("AreaId", Integer.parseInt(area.areaId));
            orderObj.put("ProviderId", Integer.parseInt(mProviderID));
            // The single address entry reuses the first saved address's id, or 0 when the user has
            // none. Unlike setData, this does not check getUserAddresses for null.
            if (mAddress.getUserAddresses().size() > 0) {
                JSONObject userAddress = new JSONObject();
                userAddress.put("AddressId", Integer.parseInt(mAddress.getUserAddresses().get(0).addressId));
                userAddress.put("AddressName", binding.addressName1.getText());
                userAddress.put("AreaId", Integer.parseInt(area.areaId));
                userAddressesArr.put(userAddress);
            } else {
                JSONObject userAddress = new JSONObject();
                userAddress.put("AddressId", 0);
                userAddress.put("AddressName", binding.addressName1.getText());
                userAddress.put("AreaId", Integer.parseInt(area.areaId));
                userAddressesArr.put(userAddress);
            }
            // One line per cart item, carrying only the food id and count; prices are not sent.
            for (Food food : mFoods) {
                JSONObject orderDetailsObj = new JSONObject();
                orderDetailsObj.put("FoodId", Integer.parseInt(food.getId()));
                orderDetailsObj.put("Count", Integer.parseInt(food.getCount()));
                orderDetailsArr.put(orderDetailsObj);
            }
            orderObj.put("UserAddresses", userAddressesArr);
            orderObj.put("OrderDetailViews", orderDetailsArr);
            // PayInPlace is true only when the cash radio is the checked payment option.
            orderObj.put("PayInPlace", binding.radioPayment.getCheckedRadioButtonId() == R.id.radio_chash);
            // Scheduled orders send the day label and the spinner's current range joined by "-".
            // Immediate orders send an empty string.
            if (binding.radioAfter.isChecked()) {
                String day = binding.tabLayout.getSelectedTabPosition() == 0 ? "امروز" : "فردا";
                String hours = (String) binding.spTime.getSelectedItem();
                orderObj.put("ScheduledTime", day + "-" + hours);
            } else {
                orderObj.put("ScheduledTime", "");
            }
            // Description is omitted entirely when the comment box is empty.
            if (!TextUtils.isEmpty(comment))
                orderObj.put("Description", comment);

        } catch (JSONException e) {
            e.printStackTrace();
            binding.loading.getRoot().setVisibility(View.GONE);
            Toast.makeText(this, "parsing error", Toast.LENGTH_SHORT).show();
            finish();
        }
        mAddressViewModel.sendOrder(orderObj);
    }

}
