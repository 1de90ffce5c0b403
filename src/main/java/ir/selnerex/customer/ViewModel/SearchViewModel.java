package ir.selnerex.customer.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.WebClient.WebClient;

import java.util.List;

/**
 * Exposes search results and API errors to the UI.
 */
public class SearchViewModel extends AndroidViewModel {

    private MutableLiveData<List<Food>> searchResults;
    private MutableLiveData<String> apiError;

        public SearchViewModel(Application application) {
            super(application);
            searchResults = new MutableLiveData<>();
            apiError = new MutableLiveData<>();
        }

        /**
         * Returned as LiveData, so observers cannot post results themselves.
         */
        public LiveData<List<Food>> getSearchResults() {
            return searchResults;
        }

        public LiveData<String> getApiError() {
            return apiError;
        }

        public void searchProducts(String keyword) {
            // The keyword is appended to the query string as given.
            String url = ProjectSettings.apiUrl + "provider/SearchProducts?query="  + keyword ;
            WebClient webClient = new WebClient(getApplication());
            webClient.getData(url , null);
        }
    }
