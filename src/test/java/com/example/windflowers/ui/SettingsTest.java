/*
 * Tests `SettingActivity`. Each settings row must open its screen, and the three info rows open
 * the web page with their own title. A newer server version is offered, and its package is
 * downloaded and then handed to the installer. Logging out clears the login and the push binding,
 * returns to login and finishes the open screens. `signIn` comes first in each test because the
 * screen expects a logged-in user.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.dialog.VersionUpdateDialog;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.storage.PrefsManager;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** The settings rows, the version check and update download, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsOpenTheirScreens() {
        signIn();
        SettingActivity settings = start(SettingActivity.class);
        // The row and screen arrays are paired by index, as are the page and title arrays below.
        int[] rows = {R.id.message, R.id.update_password, R.id.feedback};
        Class<?>[] screens = {MessageActivity.class, UpdatePasswordActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings, rows[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        int[] pages = {R.id.about_us, R.id.help, R.id.statement};
        int[] titles = {R.string.about_us, R.string.help, R.string.statement};
        for (int i = 0; i < pages.length; i++) {
            tap(settings, pages[i]);
            Intent web = started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(settings.getString(titles[i]), web.getStringExtra("title"));
            assertTrue(web.getStringExtra("webUrl").startsWith("http://mp.weixin.qq.com/s?"));
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        signIn();
        // Raises the server's version to 7 so the check finds a newer one.
        Launcher.post("/standin/version", "version", "7");
        SettingActivity settings = start(SettingActivity.class);
        TextView version = (TextView) settings.findViewById(R.id.software_version);
        // The version label changes to the new-version text once the check returns.
        waitFor("the version check", () -> version.getText().toString().equals(settings.getString(R.string.new_version)));

        tap(settings, R.id.software_version_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionUpdateDialog && dialog.isShowing());
        TextView content = (TextView) dialog.findViewById(R.id.content);
        // The first confirm starts the download; the dialog's text reports when it is done.
        tap(dialog.findViewById(R.id.queding_text));
        waitFor("the download", () -> content.getText().toString().equals(settings.getString(R.string.update_downloaded)));
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "windflowers_update.apk");
        // The download is a zip whose first entry, `version.txt`, ends with the offered version.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).endsWith("version 7"));
        }

        // A second confirm on the same button hands the downloaded file to the package installer.
        tap(dialog.findViewById(R.id.queding_text));
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void logOutForgetsTheLoginAndPushAndReturnsToLogin() {
        AccountBeen account = signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Binds push first, so the test can see it cleared.
        LoginHelper.registerPush(app, account.id);
        // Main is started before settings so the test can check that logging out finishes it too.
        MainActivity main = start(MainActivity.class);
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.off);
        assertFalse(PrefsManager.getInstance(app).isLogin());
        assertNull(app.getSharedPreferences("xg_push", Context.MODE_PRIVATE).getString("account", null));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }
}
