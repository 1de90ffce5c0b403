/*
 * Callback through which basket rows report a raised count, a count lowered to zero, or another
 * changed count.
 */
package ir.selnerex.customer.Adapter;

import ir.selnerex.customer.Models.Food;

public interface ChangeBasketFood {

    public void increaseFood(Food food,boolean command);
    public void decreaseFood(Food food,boolean command);
    public void updateFood(Food food,boolean command);
}
