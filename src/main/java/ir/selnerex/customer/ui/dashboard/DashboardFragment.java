/*
 * Account and menu screen. onCreateView wires the menu actions, asks DashboardViewModel for
 * initial info and fills up to two reward rows from stored scores. onResume switches the menu
 * between signed-in and signed-out state by reading the stored authorization each time the
 * fragment returns to the foreground, so coming back from login refreshes it. Logout asks the
 * server to delete the FCM token. On success it clears stored credentials, swaps notification
 * topics, empties the activity-scoped basket and opens login. The binding is nulled in
 * onDestroyView, so the asynchronous logout callbacks check it before touching views.
 */
package ir.selnerex.customer.ui.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ir.selnerex.customer.App.FirebaseNotificationServise;
import ir.selnerex.customer.ChangeInfoUserActivity;
import ir.selnerex.customer.CommentActivity;
import ir.selnerex.customer.LoginActivity;
import ir.selnerex.customer.Models.ScoreModel;
import ir.selnerex.customer.R;
import ir.selnerex.customer.RegisterActivity;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.BasketViewModel;
import ir.selnerex.customer.WebClient.WebClient;
import ir.selnerex.customer.databinding.FragmentDashboardBinding;

import java.util.List;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so the view model and its LiveData outlive a view recreation
        // but not the fragment.
        DashboardViewModel viewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Any difference from the installed version shows the update entry. Only an exact match
        // hides it.
        viewModel.getNewVersion().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String newVersion) {
                if (!Setting.appVersion.equals(newVersion)) {
                    binding.navItemUpdate.setVisibility(View.VISIBLE);
                    binding.txtVersion.setText("نسخه نرم افزار " + Setting.appVersion);
                    binding.txtUpdate.setVisibility(View.VISIBLE);
                } else {
                    // Here newVersion equals Setting.appVersion, so both branches label the
                    // installed version; only the update link's visibility differs.
                    binding.txtVersion.setText("نسخه نرم افزار " + newVersion);
                    binding.txtUpdate.setVisibility(View.GONE);
                }
            }
        });

        // Runs before the observer can fire, because LiveData delivers only once the view
        // lifecycle is started. This bare version text is later replaced by the prefixed label.
        binding.txtVersion.setText(Setting.appVersion);

        binding.navItemLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        binding.navItemRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });
        binding.navItemExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        // Starts a network request each time the view is created. Its result reaches the observer
        // above and stores the phone number and update URL used by the click handlers below.
        viewModel.getInitialInfo();

        binding.txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at click time, so it reflects whatever the latest initial-info
                // response stored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Setting.getInstance(requireActivity()).getUpdateURL()));
                startActivity(intent);
            }
        });

        binding.navItemAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/about"));
                startActivity(intent);
            }
        });

        binding.navItemHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // setPackage limits resolution to the Instagram app. When it is absent,
                // startActivity throws ActivityNotFoundException and the catch opens the web page
                // instead.
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=exampleshop"));
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    // Instagram app missing: open the profile in the browser
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/exampleshop"));
                    startActivity(intent);
                }
            }
        });

        binding.navItemCallUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from Setting, filled by the initial-info response or cleared by
                // logout.
                String phoneNumber = Setting.getInstance(requireActivity()).getPhoneNumber();
                // Only null is skipped. An empty stored number, which logout leaves behind, still
                // opens the dialer with a bare "tel:".
                if (phoneNumber != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
            }
        });

        binding.navItemChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), ChangeInfoUserActivity.class);
                startActivity(intent);
            }
        });

        binding.navItemMessageUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), CommentActivity.class);
                startActivity(intent);
            }
        });

        // The first two scores fill the two reward rows and any further scores are ignored.
        // Example: a single score titled Gift with value 50 shows "Gift (50 امتیاز)" in the first
        // row and hides the second. An empty list hides both rows. The first row is never made
        // visible here, so its shown state comes from the layout.
        List<ScoreModel> scores = Setting.getInstance(requireContext()).getScores();
        if (scores.size() > 0) {
            ScoreModel score = scores.get(0);
            binding.txtRewardTitle.setText(score.getTitle() + " (" + score.getValue() + " امتیاز)");
            binding.txtRewardDescription.setText(score.getComment());
            if (scores.size() > 1) {
                ScoreModel score2 = scores.get(1);
                binding.navItemRewards2.setVisibility(View.VISIBLE);
                binding.txtRewardTitle2.setText(score2.getTitle() + " (" + score2.getValue() + " امتیاز)");
                binding.txtRewardDescription2.setText(score2.getComment());
            } else {
                binding.navItemRewards2.setVisibility(View.GONE);
            }
        } else {
            binding.navItemRewards.setVisibility(View.GONE);
            binding.navItemRewards2.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Setting.getInstance(requireActivity()).readAuthorization() == Authorization.AUTHORIZE) {
            binding.navItemLogin.setVisibility(View.GONE);
            binding.navItemRegister.setVisibility(View.GONE);
            binding.textDashboard.setText(getString(R.string.fullname,
                    Setting.getInstance(requireActivity()).readFirstname(),
                    Setting.getInstance(requireActivity()).readLastname()));
            binding.textPhoneNumber.setText(Setting.getInstance(requireActivity()).readUsername());
            binding.navItemExit.setVisibility(View.VISIBLE);
            binding.navItemChangeInfo.setVisibility(View.VISIBLE);
            binding.navItemMessageUs.setVisibility(View.VISIBLE);
        } else {
            binding.navItemLogin.setVisibility(View.VISIBLE);
            binding.navItemRegister.setVisibility(View.VISIBLE);
            binding.navItemExit.setVisibility(View.GONE);
            // Any stored value other than AUTHORIZE is rewritten as UNAUTHORIZED, so later reads
            // see one signed-out state.
            Setting.getInstance(requireActivity()).storeAuthorization(Authorization.UNAUTHORIZED);
            binding.textDashboard.setText("وارد شوید و یا ثبت نام کنید");
            binding.textPhoneNumber.setText("");
            binding.navItemChangeInfo.setVisibility(View.GONE);
            binding.navItemMessageUs.setVisibility(View.GONE);
        }
    }

    private void logout() {
        // Hidden at once so the request is not repeated by further taps. The error handler shows
        // it again.
        binding.navItemExit.setVisibility(View.GONE);
        String url = ProjectSettings.apiUrl + "account/DeleteFCMToken";
        WebClient webClient = new WebClient(requireActivity());
        Setting setting = Setting.getInstance(requireActivity());
        webClient.getData(url, setting.getBearerToken());
        webClient.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object outData) {
                // Moves this device from the signed-in topic to the signed-out one, so it gets
                // notifications meant for guests.
                FirebaseNotificationServise.unSubscribeFromTopic("AUTHORIZE");
                FirebaseNotificationServise.subscribeToTopic("UNAUTHORIZE");
                // Empty strings, not nulls, are stored, so later reads such as the call handler
                // still see non-null values.
                setting.storePhoneNumber("");
                setting.storeAuthorization(Authorization.UNAUTHORIZED);
                setting.storeBearerToken("");
                setting.storeFirstname("");
                setting.storeLastname("");
                // The response can arrive after the fragment is detached. Basket clearing and
                // navigation to login happen only while it is attached, UI updates only while its
                // view exists.
                if (isAdded()) {
                    // Activity-scoped, so the basket cleared here is the same instance other
                    // fragments of this activity read.
                    new ViewModelProvider(requireActivity()).get(BasketViewModel.class).deleteAllFoods();
                    if (binding != null) {
                        binding.navItemLogin.setVisibility(View.VISIBLE);
                        binding.navItemRegister.setVisibility(View.VISIBLE);
                        binding.textDashboard.setText("وارد شوید و یا ثبت نام کنید");
                        binding.textPhoneNumber.setText("");
                        binding.navItemExit.setVisibility(View.GONE);
                    }
                    Toast.makeText(requireActivity(), "خارج شدید میتوانید دوباره وارد شوید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorDataReceived(Object outData) {
                // With the view gone there is nothing to restore. A recreated view gets the exit
                // item back from onResume, because the stored authorization was left as AUTHORIZE.
                if (binding == null)
                    return;
                binding.navItemExit.setVisibility(View.VISIBLE);
                Toast.makeText(requireActivity(), "خطا در اتصال به سرور، اینترنت خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the logout callbacks can tell that the view is gone.
        binding = null;
    }
}
