/*
 * Sends a device report through ClientFactory's ReportService to the test backend and checks the
 * ReportResult, once on success and once on an RPC failure. The service reads its gateway from the
 * mrpc.gateway system property. setUp points that property at the backend's api.base, and tearDown
 * clears it so no later test inherits it.
 */
package app.report.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormeto.muke.WithBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.report.model.ReportRequestData;
import app.report.model.ReportResult;
import app.report.service.ReportService;

/** The data report client against the backend stand-in as its RPC gateway. */
@RunWith(RobolectricTestRunner.class)
public class ReportClientTest extends WithBackend {

    @Before
    public void setUp() {
        System.setProperty("mrpc.gateway", System.getProperty("api.base"));
    }

    @After
    public void tearDown() {
        System.clearProperty("mrpc.gateway");
    }

    private ReportResult upload() throws Exception {
        ReportService service = ClientFactory.createReportService(RuntimeEnvironment.getApplication(), "app-key");
        ReportRequestData data = new ReportRequestData();
        data.category = "device";
        data.content = "fp-data";
        // The backend's answer reports the category and the content length. "fp-data" has 7
        // characters, which gives "device: 7 chars".
        return service.upload(data);
    }

    @Test
    public void reportIsSentAndAnswered() throws Exception {
        ReportResult result = upload();
        assertEquals("device: 7 chars", result.detail);
        assertEquals("app-key", result.appKey);
        assertEquals(ReportResult.STATUS_SUCCESS, result.getStatus());
        assertTrue(result.isSuccess());
        assertEquals("0", result.getErrorCode());
    }

    @Test
    public void failedRpcGivesFailedResult() throws Exception {
        // Clearing the property after setUp leaves the service with no gateway. The upload then
        // comes back as a failed result carrying the error text, with no exception reaching the
        // test.
        System.clearProperty("mrpc.gateway");
        ReportResult result = upload();
        assertFalse(result.success);
        assertTrue(result.resultCode, result.resultCode.startsWith("static data rpc upload error"));
        assertEquals(ReportResult.STATUS_FAILED, result.getStatus());
    }
}
