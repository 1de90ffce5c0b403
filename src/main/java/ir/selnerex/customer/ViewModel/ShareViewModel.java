/*
 * Keeps a filter string that one screen sets with setFilter and others observe through getFilter;
 * each call replaces the previous value.
 */
package ir.selnerex.customer.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    MutableLiveData<String> mFilter = new MutableLiveData<>();

    public LiveData<String> getFilter()
    {
        return mFilter;
    }

    public void setFilter(String filter){
        mFilter.setValue(filter);
    }

}
