package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.ui.AreaFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppTest {

    /** Job 22: a restaurant basket over the minimum, the order button, the address form, send. */
    @Test
    public void checkoutCreatesTheOrderEmptiesTheBasketAndOpensItsDetail() throws Exception {
        signIn("09120000022");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, MenuActivity.newIntent(app, "2", false)).setup().get();
        awaitMain(() -> menu.findViewById(R.id.increase_button) != null);
        menu.findViewById(R.id.increase_button).performClick();
        awaitMain(() -> menu.findViewById(R.id.order_button).isEnabled() && shown(menu).contains("1"));
        menu.findViewById(R.id.order_button).performClick();
        awaitMain(() -> true);
        Intent toAddress = nextStarted();
        assertEquals(AddressActivity.class.getName(), toAddress.getComponent().getClassName());

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, toAddress).setup().get();
        awaitMain(() -> address.mAddress != null);
        System.out.println(shown(address));
        address.findViewById(R.id.txt_area).performClick();
        awaitMain(() -> true);
        AreaFragment sheet = (AreaFragment) address.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AreaFragment).findFirst().get();
        ListView areas = sheet.getView().findViewById(R.id.listView_areas);
        areas.performItemClick(areas.getChildAt(1), 1, 1);
        awaitMain(() -> true);
        System.out.println(shown(address));

        address.findViewById(R.id.send_request_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        awaitMain(() -> true);
        assertNotNull(((android.widget.EditText) address.findViewById(R.id.address_name1)).getError());

        ((android.widget.EditText) address.findViewById(R.id.address_name1)).setText("خیابان آزادی");
        address.findViewById(R.id.send_request_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        awaitMain(address::isFinishing);
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        String orderId = detail.getStringExtra(OrderDetailActivity.Extra_Order_Id);
        assertEquals(1, server.status(Long.parseLong(orderId)));
        AtomicInteger left = new AtomicInteger(-1);
        new BasketRepository(app).getAllFoods().observeForever(f -> left.set(f.size()));
        awaitMain(() -> left.get() == 0);
    }
}
