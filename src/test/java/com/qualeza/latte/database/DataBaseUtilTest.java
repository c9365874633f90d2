/*
 * Runs under Robolectric with a plain Application. One test stores a profile, changes its sub code
 * through DataBaseUtil and reads it back; the other sets a flag through LattePreference and reads
 * it through PreferenceManager.
 */
package com.qualeza.latte.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.qualeza.latte.app.Latte;
import com.qualeza.latte.util.storage.LattePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the app keeps on the device: the signed-in profile in SQLite, the flags where the splash
 * screen reads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseUtilTest {

    @Test
    public void storedProfileKeepsItsFieldsWhenTheSubCodeChanges() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inserts a profile whose id 42, member type 2, token, member info and null avatar are all
        // checked again after the update.
        DatabaseManager.getInstance().init(app).getDao().insert(new UserProfile(42L, "ann", null, "f", "",
                "tok-1", "13800000000", "c1", 2, "vip", 0, "", "", 1, 0, 0, "{\"id\":42}", 1, "ok", "0.00"));

        DataBaseUtil.updateSubCode(5);

        // detachAll makes the DAO forget the entities it holds in memory, so getUserInfo reads the
        // row back from SQLite instead of returning the inserted object.
        DatabaseManager.getInstance().getDao().detachAll();
        UserProfile stored = DataBaseUtil.getUserInfo();
        assertEquals(5, stored.getSubCode());
        assertEquals(42L, DataBaseUtil.getUserId());
        assertEquals(2, DataBaseUtil.getMemberType());
        assertEquals("tok-1", stored.getAccessToken());
        assertEquals("{\"id\":42}", stored.getMemberInfo());
        assertEquals(null, stored.getAvatar());
    }

    @Test
    public void consentFlagIsReadWhereTheSplashReadsIt() {
        Application app = ApplicationProvider.getApplicationContext();
        // Latte.init must come first, because LattePreference takes its context from
        // Latte.getApplicationContext().
        Latte.init(app);
        LattePreference.setAppFlag("tip_argee", true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tip_argee", false));
    }
}
