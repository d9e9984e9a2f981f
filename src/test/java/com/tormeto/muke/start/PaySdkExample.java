/*
 * Runs the payment SDK's entry calls once and prints their results, as an example with no
 * assertions. main hands the class to StartApp.run, which sets up the backend and the proxies
 * first. run resets the tid, queues an event and a trade record, and polls the record store until
 * it is empty. It then sends a cashier request and a report upload.
 */
package com.tormeto.muke.start;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import app.cashier.request.CashierMainRequest;
import app.cashier.stat.EventReporter;
import app.report.client.ClientFactory;
import app.report.model.ReportRequestData;
import app.report.model.ReportResult;
import sdk.api.request.PayRequestInfo;
import tid.store.TidHelper;

/**
 * The bundled payment SDK's entry calls, run like StartApp: starts the backend stand-in, points
 * the SDK at it, resets the tid, reports an event and lets the statistics queue drain, sends one
 * cashier request and one report upload, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkExample {

    public static void main(String[] args) throws Exception {
        StartApp.run(PaySdkExample.class);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // resetTid runs on a separate thread, and the calling thread blocks on get until its
        // boolean comes back.
        boolean reset = Executors.newSingleThreadExecutor().submit(() -> TidHelper.resetTid(context)).get();
        System.out.println("tid reset: " + reset + ", stored tid " + TidHelper.getTidOrEmpty(context));

        // This key=value order string is both the request's content and the argument of the
        // cashier call.
        String order = "out_trade_no=EX-1001&total_amount=9.90&subject=course";
        PayRequestInfo request = new PayRequestInfo(context, order, "payV2");
        EventReporter.addEvent(request, "biz", "example", "started");
        EventReporter.recordTrade(context, request, "false", null);
        // Polls every 50 ms, at most 200 times or about 10 seconds, until the store holds no
        // record; the method carries on either way and prints what is left.
        for (int i = 0; i < 200 && EventReporter.RecordStore.peek(context) != null; i++) {
            Thread.sleep(50);
        }
        String left = EventReporter.RecordStore.peek(context);
        System.out.println("statistics queue: " + (left == null ? "drained" : "still holds " + left));

        System.out.println("cashier reply: " + new CashierMainRequest().execute(request, context, order).getBody());

        ReportRequestData data = new ReportRequestData();
        data.category = "device";
        data.content = "example report";
        ReportResult result = ClientFactory.createReportService(context, "example-app-key").upload(data);
        System.out.println("report: status " + result.getStatus() + ", " + result.resultCode + ", " + result.detail);
    }
}
