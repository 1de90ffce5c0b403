/*
 * Shows the areas passed to newInstance, each with its cost or an inactive mark, in a list inside
 * a bottom sheet. newInstance stores the list in the arguments under lst_area, onCreate reads it
 * back, and onCreateView fills the list through AreasViewAdapter. A tapped row's Area goes to a
 * ShareAreaViewModel scoped to the activity, and then the sheet dismisses itself. The close icon
 * only dismisses and leaves the shared selection unchanged.
 */
package ir.selnerex.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.selnerex.customer.Models.Address;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.ViewModel.ShareAreaViewModel;
import ir.selnerex.customer.databinding.FragmentAreaBinding;

import java.util.ArrayList;

/**
 * Bottom sheet that lists the available areas and shares the selected one
 * through {@link ShareAreaViewModel}.
 */
public class AreaFragment extends BottomSheetDialogFragment {

    FragmentAreaBinding binding;
    private ShareAreaViewModel mAreaViewModel;
    private ArrayList<Address.Area> mAvailableAreas;

    public AreaFragment() {
    }

    public static AreaFragment newInstance(ArrayList<Address.Area> lstAreas) {
        final AreaFragment fragment = new AreaFragment();
        final Bundle args = new Bundle();
        // The key must match the one read in onCreate. Keeping the list in the arguments rather
        // than a field lets it be read again when the fragment is recreated.
        args.putParcelableArrayList("lst_area", lstAreas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mAvailableAreas stays null when no arguments were set; onCreateView then sets no
            // adapter and the list shows nothing.
            mAvailableAreas = getArguments().getParcelableArrayList("lst_area");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentAreaBinding.inflate(inflater, container, false);

        if (mAvailableAreas != null) {

            AreasViewAdapter listAdapter = new AreasViewAdapter(requireContext(), mAvailableAreas);
            binding.listViewAreas.setAdapter(listAdapter);

        }


        // Uses the activity as the scope, so the selection outlives this dismissed sheet and
        // reaches whatever else in the activity reads the same view model.
        mAreaViewModel = new ViewModelProvider(requireActivity()).get(ShareAreaViewModel.class);
        binding.listViewAreas.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition returns the same Area object the adapter displays in the tapped
            // row.
            Address.Area area = (Address.Area) parent.getItemAtPosition(position);
            mAreaViewModel.selectArea(area);
            dismiss();
        });

        binding.closeIv.setOnClickListener( view -> {
            dismiss();
        });

        return binding.getRoot();
    }

    private static class AreasViewAdapter extends ArrayAdapter<Address.Area> {
        public AreasViewAdapter(Context context, ArrayList<Address.Area> areas) {
            // Resource 0 is passed because getView inflates list_item_area itself and never uses
            // ArrayAdapter's default text view.
            super(context, 0, areas);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // Reuses a recycled row when one is given. Otherwise it inflates a new row without
            // attaching it, because the ListView attaches rows itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_area, parent, false);
            }

            Address.Area area = getItem(position);
            TextView areaName = convertView.findViewById(R.id.list_view_area_name_tv);
            TextView areaCost = convertView.findViewById(R.id.list_view_area_cost);

            if (area != null) {
                areaName.setText(area.areaName);

                // An area without a cost is shown as inactive
                if (area.cost.equalsIgnoreCase("null")) {
                    // The inactive label is drawn in red, while priced areas use colorPrimary.
                    // Both branches set the color, so a reused row never keeps the previous row's
                    // color.
                    areaCost.setText("غیر فعال");
                    areaCost.setTextColor(ContextCompat.getColor(getContext(), R.color.red));

                } else {
                    // Formats the cost string with comma grouping through NumberFormatter and
                    // appends the suffix from the format string.
                    areaCost.setText(String.format("%s ت ", NumberFormatter.formatWithCommas(area.cost)));
                    areaCost.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                }
            }

            return convertView;
        }
    }

}
