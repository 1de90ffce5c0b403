/*
 * Shows a bottom sheet with one row per store type passed in at creation, each row showing the
 * type's text and an image loaded with Glide. The list travels through the fragment's arguments,
 * is read back once the view exists and is handed to an inner adapter. Tapping a row passes the
 * type string to the parent HomeFragment's filter, when there is such a parent, and then dismisses
 * the sheet.
 */
package ir.selnerex.customer.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.selnerex.customer.Models.StoreTypeModel;
import ir.selnerex.customer.databinding.FragmentItemListDialogListDialogBinding;
import ir.selnerex.customer.databinding.FragmentItemListDialogListDialogItemBinding;
import ir.selnerex.customer.ui.home.HomeFragment;

import java.util.ArrayList;

/**
 * Bottom sheet listing the store types. Picking one filters the provider list of the HomeFragment
 * that shows this sheet with its child fragment manager, then closes the sheet.
 */
public class ItemListDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_STORE_TYPES = "store_types";

    private FragmentItemListDialogListDialogBinding binding;

    /**
     * The list goes into the arguments bundle rather than a field so the framework can hand it
     * back when it recreates the fragment. onViewCreated reads it back under the same key.
     */
    public static ItemListDialogFragment newInstance(ArrayList<StoreTypeModel> storeTypes) {
        final ItemListDialogFragment fragment = new ItemListDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_STORE_TYPES, storeTypes);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException for a fragment built without newInstance,
        // since such a fragment has no arguments.
        ArrayList<StoreTypeModel> storeTypes = (ArrayList<StoreTypeModel>) requireArguments().getSerializable(ARG_STORE_TYPES);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(new StoreTypeAdapter(storeTypes));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view tree.
        binding = null;
    }

    private void onStoreTypePicked(StoreTypeModel storeType) {
        // getParentFragment is non-null only when the sheet was shown through a fragment's child
        // fragment manager. In every other case the pick only closes the sheet.
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).filterProviderList(storeType.getType());
        }
        dismiss();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentItemListDialogListDialogItemBinding itemBinding;

        ViewHolder(FragmentItemListDialogListDialogItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * Non-static so that row clicks can reach the enclosing fragment's onStoreTypePicked.
     */
    private class StoreTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ArrayList<StoreTypeModel> mStoreTypes;

        StoreTypeAdapter(ArrayList<StoreTypeModel> storeTypes) {
            mStoreTypes = storeTypes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(FragmentItemListDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            StoreTypeModel storeType = mStoreTypes.get(position);
            holder.itemBinding.text.setText(storeType.getType());
            // Meal names the type's icon.
            Glide.with(holder.itemView).load(storeType.getMeal()).into(holder.itemBinding.image);
            // The listener is set on each bind and replaces the one from the row's previous
            // position, so a recycled row reports the type it now shows.
            holder.itemView.setOnClickListener(v -> onStoreTypePicked(storeType));
        }

        @Override
        public int getItemCount() {
            return mStoreTypes.size();
        }
    }
}
