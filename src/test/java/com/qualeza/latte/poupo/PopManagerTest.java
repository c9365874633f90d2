/*
 * Checks that popups built through Popi show one at a time, taken from a queue by priority, using
 * empty BasePopupWindow instances in a Robolectric activity. Each popup is shown or queued, then
 * dismissed in turn, and showing() reports which ones are up after the main looper has idled.
 */
package com.qualeza.latte.poupo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import razerdp.basepopup.BasePopupWindow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopManagerTest {

    private static BasePopupWindow pop(FragmentActivity activity) {
        BasePopupWindow pop = new BasePopupWindow(activity) {
        };
        pop.setContentView(new View(activity));
        return pop;
    }

    private static String showing(BasePopupWindow... pops) {
        // Idling first lets any posted show or dismiss take effect before isShowing is read.
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder();
        for (BasePopupWindow pop : pops) {
            // One character per popup in argument order; for example, "010" means only the second
            // is up.
            shown.append(pop.isShowing() ? '1' : '0');
        }
        return shown.toString();
    }

    @Test
    public void showsQueuedPopupsOneAfterAnotherByPriority() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BasePopupWindow update = pop(activity);
        BasePopupWindow notice = pop(activity);
        BasePopupWindow ad = pop(activity);

        Popi.getBuilder().setLayerView(update).setPopId(2L).setPriority(2).build().show();
        // Update is already showing, so this waits.
        Popi.getBuilder().setLayerView(ad).setPopId(3L).setPriority(3).build().show();
        Popi.getBuilder().setLayerView(notice).setPopId(1L).setPriority(1).build().pushToQueue();
        assertEquals("100", showing(update, notice, ad));

        update.dismiss(false);
        // Notice, priority 1, follows update even though ad, priority 3, was queued earlier, so
        // the lower number goes first.
        assertEquals("010", showing(update, notice, ad));
        notice.dismiss(false);
        assertEquals("001", showing(update, notice, ad));
        ad.dismiss(false);
        assertEquals("000", showing(update, notice, ad));
    }
}
