/*
 * Opens the area picker dialog on a bare activity and clicks through the list level by level,
 * waiting after each click for the next level to load. The listener's five chosen areas are then
 * checked: four named levels and nothing for the fifth.
 */
package com.qualeza.latte.ec.widget.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.R;
import com.tormevel.yrg.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The address form's area picker, against the stand-in server: each choice loads the next level,
 * and a level without areas ends the choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressSelectorTest {

    @Test
    public void choosingLevelByLevelEndsWhereTheAreasEnd() throws Exception {
        // The app configuration must hold the API host before the dialog sends its first request.
        Latte.init(ApplicationProvider.getApplicationContext()).withApiHost(BuildConfig.APP_HOST).configure();
        server.ShopServer.startOnce();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomDialog dialog = new BottomDialog(activity, "1");
        // A one-element array lets the listener lambda store the result where the test can read
        // it.
        ChooseArea[][] chosen = new ChooseArea[1][];
        dialog.setOnAddressSelectedListener((p, c, co, s, v) -> chosen[0] = new ChooseArea[]{p, c, co, s, v});
        dialog.show();
        ListView list = dialog.findViewById(R.id.listView);

        // Province, city, district and street in turn; each id only appears after the previous
        // click has loaded its level, so the loop waits for it before clicking.
        for (long id : new long[]{110000, 110100, 110105, 110105001}) {
            await(() -> position(list, id) >= 0);
            list.performItemClick(null, position(list, id), id);
        }
        await(() -> chosen[0] != null);

        assertEquals("北京市", chosen[0][0].getName());
        assertEquals(110100, chosen[0][1].getId());
        assertEquals("朝阳区", chosen[0][2].getName());
        assertEquals("建外街道", chosen[0][3].getName());
        // The street has no areas below it, so the fifth level stays null.
        assertNull(chosen[0][4]);
    }

    private static int position(ListView list, long id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) return i;
        }
        // Minus one means the id is not in the list yet, which await reads as still loading.
        return -1;
    }

    /** Runs the main looper until condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of running queued main-thread work and sleeping 10 ms, about five
        // seconds before it gives up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
