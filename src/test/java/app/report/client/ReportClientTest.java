package app.report.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.report.model.ReportRequestData;
import app.report.model.ReportResult;
import app.report.service.ReportService;

/** The data report client against a local stand-in of its RPC gateway. */
@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {
    private HttpServer rpc;
    private volatile int status = 200;
    private volatile String request = "";
    private volatile String appKey;

    @Before
    public void setUp() throws Exception {
        rpc = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rpc.createContext("/DataReportService/reportData", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            appKey = exchange.getRequestHeaders().getFirst("appKey");
            byte[] body = "{\"success\":true,\"appKey\":\"app-key\",\"successFlag\":\"1\",\"resultCode\":\"SUCCESS\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        rpc.start();
        System.setProperty("mrpc.gateway", "http://127.0.0.1:" + rpc.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("mrpc.gateway");
        rpc.stop(0);
    }

    private ReportResult upload() throws Exception {
        ReportService service = ClientFactory.createReportService(RuntimeEnvironment.getApplication(), "app-key");
        ReportRequestData data = new ReportRequestData();
        data.category = "device";
        data.content = "fp-data";
        return service.upload(data);
    }

    @Test
    public void reportIsSentAndAnswered() throws Exception {
        ReportResult result = upload();
        assertTrue(request, request.contains("\"content\":\"fp-data\""));
        assertEquals("app-key", appKey);
        assertEquals(ReportResult.STATUS_SUCCESS, result.getStatus());
        assertTrue(result.isSuccess());
        assertEquals("0", result.getErrorCode());
    }

    @Test
    public void failedRpcGivesFailedResult() throws Exception {
        status = 500;
        ReportResult result = upload();
        assertFalse(result.success);
        assertTrue(result.resultCode, result.resultCode.startsWith("static data rpc upload error"));
        assertEquals(ReportResult.STATUS_FAILED, result.getStatus());
    }
}
