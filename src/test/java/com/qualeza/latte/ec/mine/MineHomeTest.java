/*
 * Robolectric tests that drive the app through AppHost as a user would, then check both the
 * screens and the data behind them: the locally stored profile, the JSON route handed to the
 * Flutter pages, and the server's member record. openMineTab is the shared entry point; it signs
 * in only when the launch lands on a sign-in screen. For the avatar test, Gallery stands in for
 * the device media store: takePhoto must run before the picker queries it, because query reads the
 * static photo field. fetch then reads the uploaded file and the member record back with the
 * member's bearer token.
 */
package com.qualeza.latte.ec.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.database.UserProfile;
import com.tormevel.yrg.flutter.FlutterEcActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The mine tab (tab 4): the member's summary, its rows, 授权, 注销, and changing the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineHomeTest {

    /** Signs in as this member on the app's sign-in screen and opens the mine tab as the user taps it. */
    static AppHost openMineTab(String phone) {
        // The launch may land on a sign-in screen or straight on the main screen, so the
        // activity's simple class name decides whether to sign in; the notice dialog is dismissed
        // only if it is shown.
        AppHost host = AppHost.launchAgreed();
        if (host.top().getClass().getSimpleName().startsWith("SignIn")) {
            host.signIn(phone, AppHost.PASSWORD);
        }
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        // The tab is tapped through the parent view of its "我的" label rather than through the text
        // view itself.
        host.tap((View) host.viewWithText("我的").getParent());
        return host;
    }

    /**
     * Reads a view's text by its resource id name; a view that is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity activity, String idName) {
        return ((TextView) AppHost.view(activity, idName)).getText().toString();
    }

    @Test
    public void memberSummaryIsShownAndStoredRowsOpenFlutterAuthIsRefusedAndLogoutEndsTheSession() {
        // seed member 1400: 会员 with 1234.5 in 货款, 56.78 in the wallet, 3 messages, not authorised
        AppHost host = openMineTab("13700001400");
        Activity main = host.top();
        assertEquals("孙未授权", text(main, "tvUserName"));
        assertEquals("会员", text(main, "tvTypeName"));
        assertEquals("1234.50", text(main, "tvWallet"));
        assertEquals("56.78", text(main, "tvPayment"));
        assertEquals(View.VISIBLE, AppHost.view(main, "ivMessageRed").getVisibility());
        // The profile saved on the device at sign-in must agree with the screen: its memberInfo
        // JSON holds the same 3 messages that make the red dot visible.
        UserProfile stored = DataBaseUtil.getUserInfo();
        assertEquals(1400, stored.getUserId());
        assertEquals(3, JSON.parseObject(stored.getMemberInfo()).getIntValue("msg_count"));

        // the mistake: 店铺认证 without the qualification is refused and opens nothing
        host.tap(AppHost.view(main, "tvAuthTitle"));
        assertEquals("您还未取得授权资质！", ShadowToast.getTextOfLatestToast());
        // An unchanged top activity proves that the refused tap opened no screen.
        assertEquals(main, host.top());

        // the wallet amount opens the Flutter wallet page on its first tab, with the session
        host.tap(AppHost.view(main, "tvWallet"));
        assertTrue(host.top() instanceof FlutterEcActivity);
        // The Flutter page receives its route as one JSON string extra: the path, data.index for
        // the tab, the token with a "Bearer " prefix, and the member's id inside memberInfo.
        JSONObject route = JSON.parseObject(host.top().getIntent().getStringExtra("route"));
        assertEquals("/mywallet", route.getString("path"));
        assertEquals(0, route.getJSONObject("data").getIntValue("index"));
        assertEquals("Bearer " + stored.getAccessToken(), route.getString("token"));
        assertEquals(1400, route.getJSONObject("memberInfo").getIntValue("id"));
        host.back();
        assertEquals(main, host.top());

        // 注销 signs out and forgets the member; the reload that follows no longer has a session,
        // which tells someone signed out nothing
        host.tap(AppHost.view(main, "tvZhuxiao"));
        // Signing out must clear both the session flag and every row of the profile table.
        assertFalse(AccountManager.isSignIn());
        assertTrue(DatabaseManager.getInstance().getDao().loadAll().isEmpty());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());

        // the rows still open their pages, now without a member
        host.tap(AppHost.view(main, "tvWalletTitle"));
        assertTrue(host.top() instanceof FlutterEcActivity);
        assertEquals("/mywallet", JSON.parseObject(host.top().getIntent().getStringExtra("route")).getString("path"));
        host.back();
        host.tap("设置");
        assertEquals("/setting", JSON.parseObject(host.top().getIntent().getStringExtra("route")).getString("path"));
    }

    /** The other side of both rules: a qualified member without messages. */
    @Test
    public void qualifiedMemberOpensTheAuthorisationHelpAndNoMessagesHideTheDot() {
        AppHost host = openMineTab("13700001401");
        Activity main = host.top();
        assertEquals(View.GONE, AppHost.view(main, "ivMessageRed").getVisibility());
        host.tap(AppHost.view(main, "iconAuthRight"));
        assertTrue(host.top() instanceof FlutterEcActivity);
        assertEquals("/authhelp", JSON.parseObject(host.top().getIntent().getStringExtra("route")).getString("path"));
    }

    @Test
    public void avatarIsPickedAfterTheExplanationUploadedShownAndStored() throws IOException {
        // The photo is created before the provider is registered and before anything queries it,
        // because Gallery.query reads Gallery.photo for the path and size.
        File photo = Gallery.takePhoto();
        Robolectric.setupContentProvider(Gallery.class, "media");
        AppHost host = openMineTab("13700001401");
        Activity main = host.top();
        // The picker reads the photo as a stream through the content resolver; each request gets a
        // new FileInputStream, and a checked exception is wrapped because the supplier cannot
        // throw one.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(Gallery.PHOTO, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });

        // the explanation comes first, then the system asks; the user allows
        host.tap(AppHost.view(main, "ivAvatar"));
        assertTrue(host.texts().contains("访问您的照片以及摄像头权限，用于图片上传，设置个性化的头像"));
        host.tap("继续");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_IMAGES", asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // Granting in the shadow does not run the activity's callback, so the test invokes
        // onRequestPermissionsResult itself with grant codes.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertTrue(host.top() instanceof PictureSelectorSupporterActivity);

        // the mistake: leaving the picker without a choice keeps the avatar
        host.tap("Cancel");
        assertEquals(main, host.top());
        // Cancelling must leave the stored avatar at its original empty string.
        assertEquals("", DataBaseUtil.getUserInfo().getAvatar());

        // asked before: the picker opens at once; the photo is picked and uploaded
        host.tap(AppHost.view(main, "ivAvatar"));
        host.tap(AppHost.view(host.top(), "btnCheck"));
        host.tap(AppHost.view(host.top(), "ps_complete_select"));
        // The longer settle lets the upload and the profile update finish before the stored avatar
        // is read.
        host.settle(4000);
        assertEquals(main, host.top());
        String avatar = DataBaseUtil.getUserInfo().getAvatar();
        // The stored avatar must be an uploads address that carries member id 1401; the message
        // shows the actual value on failure.
        assertTrue(avatar, avatar.startsWith("https://api.shop.example/uploads/avatar-1401-"));
        String token = DataBaseUtil.getUserInfo().getAccessToken();
        // The member record is read from the server's data.member object, so the test can confirm
        // that the server saved the same avatar address.
        JSONObject member = JSON.parseObject(new String(fetch("https://api.shop.example/s1/member/member-info", token),
                StandardCharsets.UTF_8)).getJSONObject("data").getJSONObject("member");
        assertEquals(avatar, member.getString("avatar"));
        // The bytes served at the avatar address must equal the photo file byte for byte, proving
        // the upload sent the file unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(avatar, token));
    }

    /**
     * One client is shared by every fetch call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** What the stand-in server gives at this address, asked with the member's token. */
    private static byte[] fetch(String url, String token) throws IOException {
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + token).build();
        // try-with-resources closes the response after its body has been read in full.
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().bytes();
        }
    }

    /** The device's media store, holding one photo the user took with the camera. */
    public static class Gallery extends ContentProvider {
        /**
         * The id 1 at the end of this URI matches the _id of 1 that query returns, so the picker's
         * chosen item opens this stream.
         */
        static final Uri PHOTO = Uri.parse("content://media/external/images/media/1");
        static File photo;

        static File takePhoto() throws IOException {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            dir.mkdirs();
            photo = new File(dir, "IMG_1401.png");
            // A 64 by 64 image of seeded random pixels: seed 1401 gives the same pixels on every
            // run, and query reports the same width and height.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Random random = new Random(1401);
            for (int i = 0; i < 64 * 64; i++) {
                // Index i walks the pixels row by row; for example i = 65 sets column 1 of row 1.
                image.setRGB(i % 64, i / 64, random.nextInt());
            }
            ImageIO.write(image, "png", photo);
            return photo;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /** The first page holds the photo; later pages are empty. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancel) {
            // The picker pages its query with an SQL limit argument. A limit ending in "offset 0",
            // or no limit at all, gets the photo; any later offset gets an empty cursor, so the
            // picker stops after one page.
            String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            MatrixCursor cursor = new MatrixCursor(projection);
            if (limit != null && !limit.endsWith("offset 0")) {
                return cursor;
            }
            // The row follows whatever columns were asked for, in their order; any column not
            // listed gets 0.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 1; break;
                    case "_data": row[i] = photo.getPath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "width": case "height": row[i] = 64; break;
                    // _size is the file's length in bytes, read when the query runs.
                    case "_size": row[i] = photo.length(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "_display_name": row[i] = photo.getName(); break;
                    case "bucket_id": case "count": row[i] = 1; break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The older query signature passes a null bundle, so it always returns the one-photo
            // first page.
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The media store is read-only here: inserts return null, and deletes and updates change
         * nothing and report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
