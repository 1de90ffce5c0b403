/*
 * Shows the supermarket providers in a vertical RecyclerView backed by SuperMarketViewModel.
 * onCreateView inflates the binding, gives the list an empty ProviderAdapter, attaches observers
 * to the view model's list and error LiveData, wires pull-to-refresh and then starts the first
 * load. Each load, first or swiped, hides the list behind a running shimmer and asks the view
 * model to fetch. Whichever observer fires next, list or error, stops the shimmer and the refresh
 * spinner and shows the list again.
 */
package ir.selnerex.customer.ui.supermarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.selnerex.customer.Adapter.ProviderAdapter;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.databinding.FragmentSuperMarketBinding;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketFragment extends Fragment {
    /**
     * Set in onCreateView; every view access below goes through this binding, so none of the setup
     * methods may run before inflation.
     */
    private FragmentSuperMarketBinding superBinding;
    private SuperMarketViewModel superViewModel;
    private ProviderAdapter mSupermarketAdapter;
    /**
     * Each delivery from the list observer clears and refills this list, so a new response
     * replaces the previous items instead of being appended to them.
     */
    private List<ProviderModel> fullSuperMarketList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        superBinding = FragmentSuperMarketBinding.inflate(inflater, container, false);
        CoordinatorLayout root = superBinding.getRoot();

        // تنظیمات اولیه UI
        setupRecyclerView();

        // راه‌اندازی ViewModel و گوش دادن به لایو دیتا
        setupViewModel();

        // راه‌اندازی SwipeRefresh
        setupSwipeRefresh();

        // بارگذاری اولیه داده‌ها
        fetchSuperMarkets();

        return root;
    }

    private void setupRecyclerView() {
        superBinding.recyclerViewSuperMarkets.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Starts empty so the RecyclerView has an adapter before any data arrives; the list
        // observer fills it later through setData.
        mSupermarketAdapter = new ProviderAdapter(requireContext(), new ArrayList<>());
        superBinding.recyclerViewSuperMarkets.setAdapter(mSupermarketAdapter);
    }

    private void setupViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData survive a configuration
        // change, and a recreated view receives the last stored list or error as soon as it
        // observes.
        superViewModel = new ViewModelProvider(this).get(SuperMarketViewModel.class);
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so they never touch a binding from a destroyed view.
        superViewModel.getProviderList().observe(getViewLifecycleOwner(),
                providerModels -> {
                    superBinding.swipeRefreshLayoutSuperMarkets.setRefreshing(false);
                    superBinding.shimmerViewSupermarketList.stopShimmer();
                    superBinding.shimmerViewSupermarketList.setVisibility(View.GONE);
                     // نمایش مجدد RecyclerView
                    superBinding.recyclerViewSuperMarkets.setVisibility(View.VISIBLE);
                    // Clearing first means an empty response leaves the adapter with no items
                    // rather than the old ones.
                    fullSuperMarketList.clear();
                    fullSuperMarketList.addAll(providerModels);
                    mSupermarketAdapter.setData(fullSuperMarketList);
                }
        );
        // A failed request ends the loading state too; the list keeps the items it had.
        superViewModel.getApiError().observe(getViewLifecycleOwner(), error -> {
            superBinding.swipeRefreshLayoutSuperMarkets.setRefreshing(false);
            superBinding.shimmerViewSupermarketList.stopShimmer();
            superBinding.shimmerViewSupermarketList.setVisibility(View.GONE);
            superBinding.recyclerViewSuperMarkets.setVisibility(View.VISIBLE);
        });
    }

    private void setupSwipeRefresh() {
        // Swiping goes through the same fetch path, so the shimmer also replaces the list during a
        // pull; the spinner is switched off only by the two observers.
        superBinding.swipeRefreshLayoutSuperMarkets.setOnRefreshListener(() -> {
            // بارگذاری مجدد داده‌ها زمانی که کاربر سوایپ کرد
            fetchSuperMarkets();
        });
    }

    /**
     * This hides the list and shows the shimmer until the observers receive the next list or
     * error.
     */
    private void fetchSuperMarkets() {

        // shimmer شروع شود
        superBinding.recyclerViewSuperMarkets.setVisibility(View.GONE);
        // The shimmer stays visible until one of the observers hides it, so a request that never
        // answers leaves it running.
        superBinding.shimmerViewSupermarketList.setVisibility(View.VISIBLE);
        superBinding.shimmerViewSupermarketList.startShimmer();

        // درخواست به API
        superViewModel.callProviderListOfRepository();
    }




    // متدی که داده‌های جدید را می‌گیرد و در RecyclerView نمایش می‌دهد
    private void updateProviderUiList(List<ProviderModel> newProviderList) {
        mSupermarketAdapter = new ProviderAdapter(requireContext(), newProviderList);
        superBinding.recyclerViewSuperMarkets.setAdapter(mSupermarketAdapter);
    }

}
