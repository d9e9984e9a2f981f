/*
 * Runs CrashLogger and LogCleaner against a fresh temporary folder and a local HTTP server on the
 * report path. The server saves each request body in collected and answers with reply. Setting
 * mrpc.gateway to that server before the report client is made sends the cleaner's upload there.
 * Each test can then check both what was sent and which log files are left.
 */
package logging.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import app.report.client.ClientFactory;

/** The crash log and its cleaner, which reports the newest old log over the RPC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogCleanerTest {
    private HttpServer rpc;
    /**
     * Volatile because the server's handler thread reads reply and writes collected while the test
     * thread sets and checks them.
     */
    private volatile String reply = "{\"success\":true}";
    private volatile String collected = "";
    private File dir;
    /**
     * Today's name in the yyyyMMdd.log form the older logs use, so it stands for the current log,
     * which every cleanup here leaves in place.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which the gateway property reads back below.
        rpc = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rpc.createContext("/BugTrackMessageService/logCollect", exchange -> {
            collected = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        rpc.start();
        System.setProperty("mrpc.gateway", "http://127.0.0.1:" + rpc.getAddress().getPort());
        dir = Files.createTempDirectory("logs").toFile();
    }

    @After
    public void tearDown() {
        System.clearProperty("mrpc.gateway");
        rpc.stop(0);
    }

    private String[] cleanWith(String answer) throws Exception {
        reply = answer;
        // Two older dated logs and today's log. Each body names its file, so collected shows which
        // one was uploaded.
        for (String name : new String[]{"20200101.log", "20200102.log", today}) {
            Files.write(new File(dir, name).toPath(), ("log of " + name).getBytes());
        }
        LogCleaner.runCleanup(new LogCleaner(dir.getPath(),
                ClientFactory.createReportService(RuntimeEnvironment.getApplication(), "app-key")));
        String[] left = dir.list();
        // dir.list() gives no set order, so the names are sorted before they are compared with the
        // expected arrays.
        Arrays.sort(left);
        return left;
    }

    @Test
    public void crashLinesAreWrittenAndOldLogsReportedThenDeleted() throws Exception {
        // Each line is the third argument, a comma and a space, then the message. A throwable
        // starts with its class name and message, as in "v1, java.lang.IllegalStateException:
        // bad".
        CrashLogger.configure(dir.getPath(), today, "v1");
        CrashLogger.log("boom");
        CrashLogger.logThrowable(new IllegalStateException("bad"));
        String text = new String(Files.readAllBytes(new File(dir, today).toPath()));
        assertTrue(text, text.startsWith("v1, boom\nv1, java.lang.IllegalStateException: bad"));

        // With a success reply only today's log remains, and the upload carried the newer of the
        // two old logs.
        assertArrayEquals(new String[]{today}, cleanWith("{\"success\":true}"));
        assertTrue(collected, collected.contains("log of 20200102.log"));
    }

    @Test
    public void unreportedLogIsKeptAndBigLogStartsOver() throws Exception {
        // A reply with success false keeps the newest old log, but the older one is still deleted.
        assertArrayEquals(new String[]{"20200102.log", today}, cleanWith("{\"success\":false}"));

        char[] big = new char[30000];
        Arrays.fill(big, 'x');
        CrashLogger.configure(dir.getPath(), "big.log", "h");
        CrashLogger.log(new String(big));
        CrashLogger.log(new String(big));
        // Each line is "h, " plus 30000 chars plus a newline, which makes 30004 bytes. After two
        // lines the file holds 30004 bytes, not 60008, so the oversized log was started over
        // before the second line.
        assertEquals(30004, new File(dir, "big.log").length());
    }
}
