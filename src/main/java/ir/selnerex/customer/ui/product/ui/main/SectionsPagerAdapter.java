/*
 * Turns a ProviderMenuResponse into one page per food group, and each page is a
 * PlaceholderFragment showing that group's foods.
 */
package ir.selnerex.customer.ui.product.ui.main;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A [FragmentStateAdapter] that returns a fragment corresponding to
 * one of the food groups.
 */
public class SectionsPagerAdapter extends FragmentStateAdapter {

    public ArrayList<String> groups;
    private List<String> categories = new ArrayList<>();
    private final List<Food> allFoods;

    public SectionsPagerAdapter(FragmentActivity fragmentActivity, ProviderMenuResponse product) {
        super(fragmentActivity);
        this.groups = product.getFoodGroups();
        this.allFoods = product.getFoods();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Log.d("product", "create fragment");
        ArrayList<Food> foods = new ArrayList<>();
        // Filters by exact group match. With groups ["A","B"], position 1 gets every food whose
        // group equals "B", in the order the response lists them.
        for (int c = 0; c < allFoods.size(); c++){
            if(allFoods.get(c).getGroup().equals(groups.get(position)))
                foods.add(allFoods.get(c));
        }
        return PlaceholderFragment.newInstance(foods);
    }



    @Override
    public int getItemCount() {
        // The page count equals the number of groups, so a food whose group is not in groups
        // appears on no page.
        return groups.size();
    }
}
