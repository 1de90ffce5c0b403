/*
 * Holds the last selected area so that screens sharing one instance can set it with selectArea and
 * observe it through the read-only getSelectedArea.
 */
package ir.selnerex.customer.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ir.selnerex.customer.Models.Address;

public class ShareAreaViewModel extends ViewModel {
    private final MutableLiveData<Address.Area> selectedArea = new MutableLiveData<>();

    public void selectArea(Address.Area area) {
        selectedArea.setValue(area);
    }

    public LiveData<Address.Area> getSelectedArea() {
        return selectedArea;
    }
}
