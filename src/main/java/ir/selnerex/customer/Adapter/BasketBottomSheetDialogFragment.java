/*
 * Bottom sheet that lists the foods in the basket. When its view is created it builds a
 * BasketAdapter over its own list, gets the activity-scoped BasketViewModel, and hands each new
 * basket list to the adapter, which sorts it and replaces the rows. Row clicks go to the
 * ChangeBasketFood callback, which the adapter receives at view creation, so setChangeBasketFood
 * has to be called before the sheet is shown. Tapping the drag handle closes the sheet.
 */
package ir.selnerex.customer.Adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.R;
import ir.selnerex.customer.ViewModel.BasketViewModel;

import java.util.ArrayList;
import java.util.List;

public class BasketBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private BasketAdapter basketAdapter;

    private List<Food> basketFoods = new ArrayList<>();

    private BasketViewModel basketViewModel;

    private ChangeBasketFood changeBasketFood;

    /**
     * The adapter copies this value when the view is created; setting it later does not reach rows
     * already built.
     */
    public void setChangeBasketFood(ChangeBasketFood changeBasketFood) {
        this.changeBasketFood = changeBasketFood;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View التعریف از طریق LayoutInflater
        View view = inflater.inflate(R.layout.fragment_basket_bottom_sheet, container, false);

        // Find views by their IDs
        ImageButton dragHandle = view.findViewById(R.id.dragHandle);

        // Set click listener for the drag handle of the view that the sheet shows
        dragHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerViewBasket);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        basketAdapter = new BasketAdapter(basketFoods, changeBasketFood);
        recyclerView.setAdapter(basketAdapter);
        // Scoping to the activity returns the same BasketViewModel the host activity and its other
        // fragments use, so basket changes made elsewhere appear here.
        basketViewModel = new ViewModelProvider(requireActivity()).get(BasketViewModel.class);

        // Tied to the view's lifecycle, so the observer stops when the view is destroyed and is
        // not added twice if the view is created again.
        basketViewModel.getFoodsInBasket().observe(getViewLifecycleOwner(), foods -> {
            Log.d("bask","get food in basket in bottom sheet ");
            basketAdapter.updateFoods(foods);
        });


        return view;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.fragment_basket_bottom_sheet); // Make sure to inflate the correct layout

        return dialog;
    }

    /**
     * Builds the sheet with no arguments; the change callback is set separately.
     */
    public static BasketBottomSheetDialogFragment newInstance() {
        return new BasketBottomSheetDialogFragment();
    }
}
