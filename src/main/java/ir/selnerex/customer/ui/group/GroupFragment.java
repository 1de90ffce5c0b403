/*
 * Shows one provider's category grid and its store header, with the provider id read from the
 * fragment arguments under "provider_id". Creating the view registers three observers on
 * GroupViewModel and then requests the category list. When the categories arrive, the grid is
 * built or refreshed and the shimmer hidden, and only then is the store info requested, so the
 * header fills in after the grid. Any error string from either request opens RetryActivity. The
 * same provider id goes to the category adapter, the search screen and the review screen.
 */
package ir.selnerex.customer.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.selnerex.customer.Adapter.CategoryAdapter;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.RetryActivity;
import ir.selnerex.customer.ReviewActivity;
import ir.selnerex.customer.SearchActivity;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.databinding.FragmentGroupBinding;

public class GroupFragment extends Fragment {

    GroupViewModel groupViewModel;
    private FragmentGroupBinding binding;
    private GridView gridView;
    /**
     * Kept across list updates so a later category emission only swaps the data; it is cleared in
     * onDestroyView so a recreated view builds a new one.
     */
    private CategoryAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        groupViewModel =
                new ViewModelProvider(this).get(GroupViewModel.class);
        binding = FragmentGroupBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Stays null when the fragment has no arguments, and a null id is still passed on
        // unchanged to the adapter, the requests and the launched screens.
        String providerId = null;
        if (getArguments() != null) {
            providerId = getArguments().getString("provider_id");
        }
        Log.d("kalalemarket", "group fragment getted for id : " + providerId);
        binding.shimmerCategoryProduct.setVisibility(View.VISIBLE);
        // A lambda may only capture an effectively final local, and providerId is reassigned
        // above, so every listener below uses this copy.
        String finalProviderId = providerId;
        // Each category emission also starts a new store-info request, so a second delivery of
        // categories refetches the header as well.
        groupViewModel.getCategory().observe(getViewLifecycleOwner(), categoryList -> {
            Log.d("Market", "Categrories Resived..");
            // اگر آداپتر هنوز ساخته نشده، آن را بساز و ست کن
            if (adapter == null) {
                Log.d("super", String.valueOf(categoryList.size()));
                // 1. تنظیم GridLayoutManager با ۳ ستون
                binding.recyclerViewCategories.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                adapter = new CategoryAdapter(requireContext(), categoryList, finalProviderId);
                binding.recyclerViewCategories.setAdapter(adapter);
            } else {
                // اگر آداپتر وجود داشت، فقط لیست را آپدیت کن
                adapter.updateCategories(categoryList);
            }
            binding.shimmerCategoryProduct.setVisibility(View.GONE);
            Log.d("Market", "Call superMarket");
            groupViewModel.callSuperMarketInfo(finalProviderId);
        });
        // 2. مشاهده ViewModel برای دریافت خطاها

        groupViewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {

                // Every error value opens a new RetryActivity with that text, including the fixed
                // "DATA" string sent when either request fails.
                Intent intent = RetryActivity.newIntent(requireActivity(), errorMessage);
                startActivity(intent);
            }
        });

        // Fills the header once the store-info request, issued from the category observer above,
        // completes.
        groupViewModel.getProviderModel().observe(getViewLifecycleOwner(), new Observer<ProviderMenuResponse>() {
            @Override
            public void onChanged(ProviderMenuResponse providerMenuResponse) {
                // Any value other than "Open", compared ignoring case, shows the closed badge with
                // the gray background.
                if (providerMenuResponse.getIsOpen().equalsIgnoreCase("Open")) {
                    binding.statusText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_green));
                    binding.statusText.setText("باز است");
                    binding.statusText.setVisibility(View.VISIBLE);
                } else {
                    binding.statusText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_gray));
                    binding.statusText.setText("بسته است");
                    binding.statusText.setVisibility(View.VISIBLE);
                }
                binding.titleSupermarket.setText(providerMenuResponse.getName());
                // The minimum cost string is formatted by NumberFormatter.formatWithCommas before
                // it is placed into the min_cost resource format.
                binding.minCostText.setText(getResources().getString(R.string.min_cost, NumberFormatter.formatWithCommas(providerMenuResponse.getMinSendCost())));
                binding.slognText.setText(providerMenuResponse.getSlagon());
            }
        });
        // Only the category request is made here; the store-info request waits for the category
        // result in the first observer.
        groupViewModel.callCategoryListOfRepository();
        binding.searchButton.setOnClickListener(view -> {
            // Passes the same provider id and the "Group" tag, so SearchActivity is told which
            // screen it was opened from.
            Intent intent = SearchActivity.newIntent(requireContext(), finalProviderId, "Group");
            startActivity(intent);

        });
        binding.instagramIv.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), ReviewActivity.class);
            // The extra key here is "providerId", which differs from the "provider_id" argument
            // key read above.
            intent.putExtra("providerId", finalProviderId);
            startActivity(intent);
        });
        binding.ivBack.setOnClickListener(view -> {
            // Finishes the whole host activity instead of popping only this fragment.
            requireActivity().finish();
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree and the fragment can outlive its view, so it is dropped
        // here. The observers use getViewLifecycleOwner and stop before this point. The adapter
        // belongs to the old list, so a new view gets its own.
        binding = null;
        adapter = null;
    }

}
