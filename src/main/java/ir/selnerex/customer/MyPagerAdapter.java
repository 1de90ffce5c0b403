/*
 * Turns a menu response into ViewPager2 pages, one per food group, each a FoodsFragment holding
 * the foods whose group equals that group's name.
 */
package ir.selnerex.customer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.ui.FoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStateAdapter {


    public ArrayList<String> groups;
    private final List<Food> allFoods;
    public MyPagerAdapter(FragmentActivity fragmentActivity, ProviderMenuResponse providerMenuResponse) {

        super(fragmentActivity);
        this.groups = providerMenuResponse.getFoodGroups();
        this.allFoods = providerMenuResponse.getFoods();
    }

    /**
     * Filters the full food list on each call. A food whose group matches no entry appears on no
     * page.
     */
    @Override
    public Fragment createFragment(int position) {
        ArrayList<Food> foods = new ArrayList<>();
        for (int i = 0; i < allFoods.size(); i++) {
            if(allFoods.get(i).getGroup().equals(groups.get(position))){
                foods.add(allFoods.get(i));
            }
        }
        return FoodsFragment.newInstance(foods);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
