/*
 * Tests that items added on the shop list screen survive that screen being destroyed and opened
 * again. The activity class is looked up through the app's activity factory. Items are added
 * through the dialog the list's footer opens, and one item is ticked as bought. The whole screen
 * is then torn down, and a fresh instance must show the same items, quantities and ticked state.
 */
package com.jalvefen.smartbip.android.lists;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The simple shopping list keeps its items in the app's store. */
public class ShoplistTest extends BehindGateTest {

    private static ActivityController<? extends Activity> open() {
        // The screen class comes from the registry's factory for ActivityType.Shoplist, so the
        // test follows whatever class the app maps to that type.
        return Robolectric.buildActivity(AppRegistry.getActivityFactory().getActivityClass(ActivityType.Shoplist).asSubclass(Activity.class)).setup();
    }

    private static ListView list(Activity activity) {
        // The list is measured and laid out at 480 by 1200 px on every call, so its row views
        // exist and match the current data.
        ListView list = (ListView) activity.findViewById(ViewIds.shoplist_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
        return list;
    }

    @Test
    public void itemsStayInTheStoreAcrossARestartOfTheScreen() {
        ActivityController<? extends Activity> screen = open();
        Activity activity = screen.get();
        for (String description : List.of("Pane", "Acqua")) {
            ListView list = list(activity);
            // The add footer is the list's last position, so its index is the count minus one.
            int footer = list.getCount() - 1;
            list.performItemClick(list.getChildAt(footer), footer, 0);
            AlertDialog dialog = (AlertDialog) Screen.dialog();
            ((EditText) dialog.findViewById(ViewIds.description_edittext)).setText(description);
            // One press of plus per item. The reopened list shows a quantity of 2 before each
            // description.
            dialog.findViewById(ViewIds.plus_button).performClick();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Child 1 is the second row, and ticking it makes the deselect-all button appear.
        list(activity).getChildAt(1).findViewById(ViewIds.shoplist_item_bought_checkbox).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.deselectall_button).getVisibility());

        // The screen goes through its full teardown, so the new instance can only get the items
        // from the store.
        screen.pause().stop().destroy();
        Activity again = open().get();
        ListView list = list(again);
        // Each row shows its quantity then its description, so the first four texts are two items
        // in the order they were added.
        assertEquals("[2, Pane, 2, Acqua]", Screen.texts(list).subList(0, 4).toString());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(ViewIds.shoplist_item_bought_checkbox)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.deselectall_button).getVisibility());
    }
}
