package com.example.windflowers.infratmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.NotificationBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.pay.PayResult;
import com.example.windflowers.callback.ActionCallback;
import com.example.windflowers.dialog.ConfirmDialog;
import com.example.windflowers.dialog.VersionUpdateDialog;
import com.example.windflowers.helper.BitmapUtil;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.helper.UploadCallback;
import com.example.windflowers.photo.PhotoActivity;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.ui.SettingActivity;
import com.example.windflowers.zxing.client.android.CaptureActivity;
import com.lidroid.xutils.DbUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfraTmpCheck {

    @Test
    public void all() throws Exception {
        SystemApplication app = SystemApplication.getInstance();
        assertNotNull(app);
        assertNotNull(SystemApplication.databasePath);
        app.copyDatabase();
        assertNotNull(PrefsManager.getInstance(null).getSendQuestion());
        assertNull(PrefsManager.getInstance(null).getAccount());
        AccountBeen a = new AccountBeen(); a.id = "u1"; a.account_name = "x";
        PrefsManager.getInstance(null).setAccount(a);
        PrefsManager.getInstance(null).setLogin(true);
        assertEquals("u1", PrefsManager.getInstance(null).getAccount().id);

        // notices
        NotificationBeen n = new NotificationBeen(); n.source = 901; n.content = "c";
        DbUtils.create(app, "u1").c(n);
        NotificationBeen m = new NotificationBeen(); m.source = 1; m.content = "d";
        DbUtils.create(app, "u1").c(m);
        assertTrue(LoginHelper.hasDocAdvNotice(app));
        assertTrue(LoginHelper.hasOtherNotice(app));
        LoginHelper.clearDocAdvNotices(app);
        assertFalse(LoginHelper.hasDocAdvNotice(app));
        assertTrue(LoginHelper.hasOtherNotice(app));
        System.out.println("age " + LoginHelper.getAge("1990-1-1"));

        PayResult r = new PayResult("resultStatus={9000};result={partner=\"a\";x};memo={ok}");
        assertEquals("9000", r.getResultStatus());
        System.out.println("result " + r.getResult());

        // upload
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", ex -> {
            InputStream in = ex.getRequestBody(); byte[] b = in.readAllBytes();
            String body = new String(b, "ISO-8859-1");
            byte[] resp = (body.contains("name=\"file\"") && body.contains("HELLO") ? "http://img/x.jpg" : "bad").getBytes();
            ex.sendResponseHeaders(200, resp.length); ex.getResponseBody().write(resp); ex.close();
        });
        server.createContext("/app.apk", ex -> {
            byte[] resp = new byte[5000];
            ex.sendResponseHeaders(200, resp.length); ex.getResponseBody().write(resp); ex.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        File f = new File(app.getCacheDir(), "p.jpg");
        OutputStream o = new FileOutputStream(f); o.write("HELLO".getBytes()); o.close();
        final int[] last = {0};
        String url = BitmapUtil.uploadFile("http://127.0.0.1:" + port + "/upload", f.getPath(), app, null,
                new UploadCallback() { public void onProgress(int t, int c, int p) { last[0] = p; } });
        assertEquals("http://img/x.jpg", url);
        assertEquals(100, last[0]);

        // capture
        ActivityController<CaptureActivity> cc = Robolectric.buildActivity(CaptureActivity.class,
                new Intent("com.google.zxing.client.android.SCAN")).setup();
        ((EditText) cc.get().findViewById(R.id.scan_input)).setText("http://admin/x/123");
        cc.get().findViewById(R.id.return_scan_result).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cc.get()).getResultCode());
        assertEquals("http://admin/x/123", shadowOf(cc.get()).getResultIntent().getStringExtra("SCAN_RESULT"));

        // photo activity
        PhotoConfig.selectedPhotoPaths.clear();
        PhotoConfig.selectedPhotoPaths.add(f.getPath());
        PhotoConfig.selectedPhotoPaths.add(f.getPath());
        ActivityController<PhotoActivity> pc = Robolectric.buildActivity(PhotoActivity.class,
                new Intent().putExtra("isEdit", true).putExtra("ID", 1)).setup();
        pc.get().findViewById(R.id.photo_bt_del).performClick();
        assertEquals(1, PhotoConfig.selectedPhotoPaths.size());

        // settings + dialogs
        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
        final boolean[] res = {false};
        ConfirmDialog d = new ConfirmDialog(sc.get(), 0, "sure?");
        d.setActionCallback(new ActionCallback() { public void onResult(boolean ok) { res[0] = ok; } public void onCancel() {} });
        d.showDialog();
        assertTrue(d.isDialogShowing());
        d.findViewById(R.id.queding_text).performClick();
        assertTrue(res[0]);
        VersionUpdateDialog v = new VersionUpdateDialog(sc.get(), "http://127.0.0.1:" + port + "/app.apk");
        v.showDialog();
        v.findViewById(R.id.queding_text).performClick();
        long end = System.currentTimeMillis() + 5000;
        String text = "";
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20);
            text = ((android.widget.TextView) v.findViewById(R.id.content)).getText().toString();
            if (text.startsWith("Download complete")) break;
        }
        System.out.println("update: " + text);
        v.findViewById(R.id.queding_text).performClick();
        System.out.println("started: " + shadowOf(sc.get()).getNextStartedActivity());
        sc.get().showLoadingDialog(null);
        sc.get().dismissLoadingDialog();
        server.stop(0);
    }

    @Test
    public void photos() throws Exception {
        AccountBeen a = new AccountBeen(); a.id = "u1"; a.account_name = "x";
        PrefsManager.getInstance(null).setAccount(a);
        PhotoConfig.selectedPhotoPaths.clear();
        ActivityController<com.example.windflowers.ui.FeedbackActivity> fc =
            Robolectric.buildActivity(com.example.windflowers.ui.FeedbackActivity.class).setup();
        com.example.windflowers.ui.FeedbackActivity act = fc.get();
        android.widget.GridView grid = (android.widget.GridView) act.findViewById(R.id.noScrollgridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pw);
        pw.getContentView().findViewById(R.id.take_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult ir = shadowOf(act).getNextStartedActivityForResult();
        assertNotNull(ir);
        shadowOf(act).receiveResult(ir.intent, Activity.RESULT_OK, new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)));
        grid.performItemClick(null, 1, 1);
        pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pw.getContentView().findViewById(R.id.take_picture).performClick();
        ir = shadowOf(act).getNextStartedActivityForResult();
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(act.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream("IMG".getBytes()));
        shadowOf(act).receiveResult(ir.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(2, PhotoConfig.selectedPhotoPaths.size());
        assertEquals(3, grid.getAdapter().getCount());
        System.out.println("photo path " + PhotoConfig.selectedPhotoPaths.get(0));
    }

    @Test
    public void basePhoto() throws Exception {
        AccountBeen a = new AccountBeen(); a.id = "u1"; a.account_name = "x";
        PrefsManager.getInstance(null).setAccount(a);
        ActivityController<com.example.windflowers.ui.UpdateRecordsActivity> c =
            Robolectric.buildActivity(com.example.windflowers.ui.UpdateRecordsActivity.class).setup();
        com.example.windflowers.ui.UpdateRecordsActivity act = c.get();
        act.findViewById(R.id.tv_save);
        java.lang.reflect.Method m = com.example.windflowers.base.BasePhotoActivity.class.getDeclaredMethod("showPhotoPicker", com.example.windflowers.base.PathCallback.class);
        m.invoke(act, new com.example.windflowers.base.PathCallback() { public void onPathSelected(String p) { System.out.println("selected " + p); } });
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        pw.getContentView().findViewById(R.id.take_picture).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        org.robolectric.shadows.ShadowActivity.IntentForResult ir = shadowOf(act).getNextStartedActivityForResult();
        assertNotNull(ir);
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/8");
        shadowOf(act.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream("IMG".getBytes()));
        shadowOf(act).receiveResult(ir.intent, Activity.RESULT_OK, new Intent().setData(uri));
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50);
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) break; }
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
