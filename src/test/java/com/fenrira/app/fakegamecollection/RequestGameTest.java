package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The request server, https://requests.example, is this machine: surefire's hosts file points the
 * name at 127.0.0.1, and a MockWebServer answers on port 443 with a certificate the JVM trusts.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestGameTest {
    /**
     * Static so that the one certificate made in trustTheTestServer is both the entry in the trust
     * store and the certificate every server presents.
     */
    private static HeldCertificate certificate;
    private MockWebServer server;

    @BeforeClass
    public static void trustTheTestServer() throws Exception {
        // The subject alternative name matches the request host, so hostname verification accepts
        // this certificate.
        certificate = new HeldCertificate.Builder().addSubjectAlternativeName("requests.example").build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading with null streams creates an empty store, so this certificate is its only entry.
        trust.load(null, null);
        trust.setCertificateEntry("requests.example", certificate.certificate());
        File file = File.createTempFile("truststore", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, "changeit".toCharArray());
        }
        // These properties replace the JVM's default trust store, so they must be set before the
        // default SSL context is first built in this JVM.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void serve(MockResponse response) throws Exception {
        server = new MockWebServer();
        // The false argument makes the server answer requests directly instead of acting as a
        // tunnelling proxy.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.enqueue(response);
        // Port 443 is the default HTTPS port, so a request URL without a port reaches this server.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    @After
    public void stopServer() throws Exception {
        // server is null when a test never called serve or already shut the server down itself.
        if (server != null) {
            server.shutdown();
        }
    }

    /** Types the game into menu_item1's form and sends it; returns the form. */
    private AlertDialog send(MainActivity activity, String game) {
        shadowOf(activity).clickMenuItem(R.id.menu_item1);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_request_title), shadowOf(form).getTitle());
        ((EditText) shadowOf(form).getView()).setText(game);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return form;
    }

    /** Asks for the game through menu_item1 and returns the dialog that answers. */
    private AlertDialog request(MainActivity activity, String game) throws Exception {
        AlertDialog form = send(activity, game);
        // The loading dialog is an AlertDialog too: wait for the answer after it.
        MainActivityTest.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != form
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newGameIsSentAndThanked() throws Exception {
        serve(new MockResponse().setBody("ok"));
        MainActivity activity = MainActivityTest.launch(0, 1);
        AlertDialog answer = request(activity, "My New Game");

        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        // The game name is form-encoded into data, so spaces become plus signs, and Build.PRODUCT
        // goes into model, encoded the same way.
        assertEquals("/send_email.php?data=My+New+Game&model=" + URLEncoder.encode(Build.PRODUCT, "utf-8"), sent.getPath());
        assertEquals(activity.getString(R.string.dialog_title_successr), shadowOf(answer).getTitle());

        // OK on the thank-you dialog counts (1 after this launch: odd, an interstitial) and shows an ad.
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("AdsSettings", 0).getInt("AdsShowCount", 0));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("interstitial shown")));
    }

    @Test
    public void answerAfterTheUserLeftShowsNoDialog() throws Exception {
        // A late answer first, then a late error.
        serve(new MockResponse().setBody("ok").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        // The second queued answer, a 500 after the same delay, serves the second loop round, so
        // both a success and an error arrive after the activity has finished.
        server.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(500, TimeUnit.MILLISECONDS));
        for (int answer = 0; answer < 2; answer++) {
            MainActivity activity = MainActivityTest.launch(0, 1);
            send(activity, "My New Game");
            // Idling shows the ProgressDialog, while the 500 ms header delay keeps the answer from
            // arriving yet.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(loading instanceof ProgressDialog);

            // Leaving the app pauses MainActivity, which finishes it while the request is in flight.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            assertTrue(activity.isFinishing());
            // Taking the request proves it was sent and is in flight, so its answer really arrives
            // after the activity finished.
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            // About 2 s of idling, well past the 500 ms delay, lets the answer arrive and run
            // anything it posts.
            for (int i = 0; i < 80; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // The loading dialog is still the latest one, so neither the thank-you nor the error
            // dialog was shown.
            assertEquals(loading, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void gameInTheListOrEmptyTextIsNotSent() throws Exception {
        serve(new MockResponse());
        MainActivity activity = MainActivityTest.launch(0, 1);
        // A name the list holds and empty text both get the dialog_title_exist answer without a
        // request being made.
        for (String game : new String[] {"clash", ""}) {
            assertEquals(activity.getString(R.string.dialog_title_exist), shadowOf(request(activity, game)).getTitle());
        }
        // serve still ran, so a count of zero shows the app chose not to send, not that it failed
        // to connect.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serverErrorOrNoServerShowsTheErrorDialog() throws Exception {
        serve(new MockResponse().setResponseCode(500));
        MainActivity activity = MainActivityTest.launch(0, 1);
        String error = activity.getString(R.string.dialog_title_error);
        assertEquals(error, shadowOf(request(activity, "My New Game")).getTitle());
        // One request reached the server, so this error comes from its 500 answer, not from a
        // failed connection.
        assertEquals(1, server.getRequestCount());

        // With nothing listening on port 443 the connection itself fails and gives the same error
        // dialog; setting server to null stops stopServer from shutting it down twice.
        server.shutdown();
        server = null;
        assertEquals(error, shadowOf(request(activity, "My Other Game")).getTitle());
    }
}
