/*
 * Runs the home tab. It plays a muted, looping intro video and loads the provider list; once
 * providers arrive it requests slider images and notifies the host activity to check orders. When
 * slider images arrive, a 5 second timer stops the video and switches to a flipping image slider.
 * A copy of the last full provider list is kept, so filterProviderList can narrow it by type and
 * the search field can pass every provider to SearchFoodActivity as JSON. Pull-to-refresh stays
 * disabled until the first list arrives, then reloads through the same ViewModel call.
 */
package ir.selnerex.customer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ir.selnerex.customer.Adapter.ProviderAdapter;
import ir.selnerex.customer.Adapter.SliderAdapter;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Models.SliderItem;
import ir.selnerex.customer.Models.StoreTypeModel;
import ir.selnerex.customer.R;
import ir.selnerex.customer.RetryActivity;
import ir.selnerex.customer.SearchFoodActivity;
import ir.selnerex.customer.databinding.FragmentHomeBinding;
import ir.selnerex.customer.ui.main.ItemListDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    private HomeViewModel mHomeViewModel;
    /**
     * Copy of the last unfiltered list; filtering and search always start from it, never from what
     * the adapter currently shows.
     */
    private List<ProviderModel> fullProviderList = new ArrayList<>();
    /**
     * Replaced by the ViewModel's store type list on each provider load; the filter button does
     * nothing while this list is null or empty.
     */
    private List<StoreTypeModel> mStoreTypeModels = new ArrayList<>();
    ProviderAdapter mAdapter;
    ExoPlayer player;
    /**
     * Set from onAttach when the host implements the interface, or through
     * setOnCheckOrderListener; while it is null, order checks are skipped.
     */
    private OnCheckOrderListener mListener;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity that shows this tab listens for order checks.
        if (context instanceof OnCheckOrderListener) setOnCheckOrderListener((OnCheckOrderListener) context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // ۱. ساخت پلیر
        player = new ExoPlayer.Builder(requireContext()).build();
        binding.videoView.setPlayer(player);


        // ۲. ساخت MediaItem با استفاده از URI ریسورس
        Uri videoUri = Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + R.raw.video);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        // ۳. ست کردن MediaItem روی پلیر
        player.setMediaItem(mediaItem);

        // ۴. بی‌صدا کردن ویدئو
        player.setVolume(0f);

        // ۵. تکرار خودکار
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // ۶. آماده‌سازی و شروع پخش
        player.prepare();
        player.play();


        // Only the provider observer stops and hides the shimmer, so an error on the first load
        // leaves it running.
        binding.shimmerViewProviderList.startShimmer();
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Each provider load, first or refreshed, rebuilds the adapter, requests the slider images
        // again and calls the order check again.
        mHomeViewModel.getProviderList().observe(getViewLifecycleOwner(), providerList -> {

            // متوقف کردن Shimmer
            binding.shimmerViewProviderList.stopShimmer();
            binding.shimmerViewProviderList.setVisibility(View.GONE);
            binding.swpRefreshProviderList.setRefreshing(false);
            binding.etSearch.setVisibility(View.VISIBLE);


            // ذخیره نسخه کامل لیست فروشگاه‌ها
            fullProviderList.clear();
            // Copies the elements, so clearing this list later leaves the ViewModel's list
            // untouched.
            fullProviderList.addAll(providerList);
            // نمایش لیست فروشگاه در UI
            updateProviderUiList(providerList);
            // فعال‌سازی Pull to Refresh
            binding.swpRefreshProviderList.setEnabled(true);
            // Chained here so the slider request starts only once providers have loaded.
            mHomeViewModel.callCountOfSliderOfRepository();
            callCheckOrder();

        });

        // مشاهده لیست اسلایدرها
        mHomeViewModel.getSliderImages().observe(getViewLifecycleOwner(), sliderItems -> {
            // A null or empty slider list keeps the video playing and the slider hidden.
            if (sliderItems == null || sliderItems.isEmpty()) return;

            ArrayList<SliderItem> sliderItemList = new ArrayList<>(sliderItems);

            // ست‌کردن اسلایدر
            SliderAdapter sliderAdapter = new SliderAdapter(requireContext(), sliderItemList);
            binding.slider.setAdapter(sliderAdapter);
            binding.slider.setFlipInterval(5000); // زمان بین دو اسلاید
            binding.slider.setInAnimation(requireContext(), R.animator.fade_in);
            binding.slider.setOutAnimation(requireContext(), R.animator.fade_out);

            // بعد از چند ثانیه ویدئو را متوقف کن و اسلایدر را آغاز کن
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Each slider emission posts its own timer, so a refresh that reloads the sliders
                // schedules another switch 5 seconds later.
                try {
                    // The task can run after the view is gone. player is checked because
                    // onDestroyView clears it, and a null binding throws the NullPointerException
                    // that is caught and only printed below.
                    if (player!=null && player.isPlaying()) {
                        player.stop();
                    }
                    binding.videoView.setVisibility(View.GONE);
                    binding.slider.setVisibility(View.VISIBLE);
                    binding.slider.startFlipping();


                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // زمان نمایش ویدئو (۵ ثانیه)
            }, 5000);
        });

        mHomeViewModel.getApiError().observe(getViewLifecycleOwner(), error -> {
            // Skips errors that arrive while the fragment is detached, since requireActivity would
            // throw.
            if (!isAdded()) {
                return; // جلوگیری از کرش
            }
            binding.swpRefreshProviderList.setRefreshing(false);
            // Only messages containing "JSON" open RetryActivity; "DATA" and the slider request's
            // own messages only stop the refresh spinner.
            if (error.contains("JSON")) {
                startActivity(RetryActivity.newIntent(requireActivity(), error));
            } else if (error.contains("DATA")) {
            }
        });

        mHomeViewModel.getStoreTypes().observe(getViewLifecycleOwner(), storeTypeModels -> {
            // Keeps the ViewModel's list reference directly; the filter click copies it before
            // handing it to the dialog.
            mStoreTypeModels = storeTypeModels;
        });

        mHomeViewModel.callProviderListOfRepository();

        // 6. مکانیک Pull to Refresh
        binding.swpRefreshProviderList.setEnabled(false);
        binding.swpRefreshProviderList.setOnRefreshListener(() -> {
            binding.swpRefreshProviderList.setRefreshing(true);
            mHomeViewModel.callProviderListOfRepository();
        });

        //filter
        binding.filterIv.setOnClickListener(view -> {
            // ۱. فقط در صورتی دیالوگ را نشان بده که داده‌ها آماده باشند
            if (mStoreTypeModels == null || mStoreTypeModels.isEmpty()) {
                return;
            }
            // ۲. ارسال لیست اشیاء مستقیماً به Fragment
            ItemListDialogFragment bottomSheet =
                    ItemListDialogFragment.newInstance(new ArrayList<>(mStoreTypeModels));
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        });

        // کلیک روی فیلد جستجو
        binding.etSearch.setOnClickListener(v -> {
            // ۱. لیست را به JSON Array String تبدیل می‌کنیم
            Gson gson = new Gson();
            // Serializes the full unfiltered list with Gson, so search covers every provider even
            // while a type filter is shown.
            String jsonArrayString = gson.toJson(fullProviderList);
            // ۲. اینتنت با آرگومان دوم (لیست) ساخته می‌شود
            Intent intent = SearchFoodActivity.newIntent(requireContext(), jsonArrayString);
            startActivity(intent);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recycleViewProvider.setLayoutManager(layoutManager);

        return root;
    }

    /**
     * Makes a new ProviderAdapter on each call instead of updating the old one, and shows the
     * filter button, which is hidden until a list is displayed.
     */
    private void updateProviderUiList(List<ProviderModel> providerList) {
        mAdapter = new ProviderAdapter(requireContext(), providerList);
        binding.recycleViewProvider.setAdapter(mAdapter);
        binding.filterIv.setVisibility(View.VISIBLE);
    }

    /**
     * Matching ignores case and always starts from fullProviderList, so a second call replaces the
     * previous filter instead of narrowing it. Example: with providers typed Food, food and
     * Market, filterProviderList("FOOD") shows the first two.
     */
    public void filterProviderList(String type) {
        // ۱. ایجاد یک لیست خالی
        List<ProviderModel> filteredList = new ArrayList<>();

        // ۲. حلقه روی کل لیست و انتخاب موارد مرتبط
        for (ProviderModel provider : fullProviderList) {
            if (provider.getType().equalsIgnoreCase(type)) {
                filteredList.add(provider);
            }
        }

        updateProviderUiList(filteredList);
    }

    /**
     * Implemented by the host activity; onCheckOrder runs after every provider list load.
     */
    public interface OnCheckOrderListener {
        void onCheckOrder();  // متدی که می‌خواهیم فراخوانی بشه
    }

    public void setOnCheckOrderListener(OnCheckOrderListener listener) {
        this.mListener = listener;
    }

    private void callCheckOrder() {
        if (mListener != null) {
            mListener.onCheckOrder();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view it plays in; the next view makes its own.
        player.release();
        player = null;
        binding = null;
    }

}
