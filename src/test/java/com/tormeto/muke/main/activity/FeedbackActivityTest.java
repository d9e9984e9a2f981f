/*
 * Exercises the feedback form and the history screen against the WithBackend server. The first
 * test submits a valid form and checks the redirect, the toast and the cleared comment. It then
 * opens the history, where the first row shows a masked phone number and no reply block. After the
 * backend replies, a newly built history shows the reply. The second test runs four invalid
 * inputs, each stopped with its own toast and no request, then one valid e-mail that makes exactly
 * one request.
 */
package com.tormeto.muke.main.activity;

import static com.tormeto.muke.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.tormeto.muke.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stub.server.*;

/** Feedback: the form sent to the stand-in, then the history with the reply block only when replied. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends WithBackend {
    /**
     * Each call overwrites both fields and then taps submit, so the rows in a loop do not carry
     * values over from one another.
     */
    private static void submit(FeedbackActivity activity, String contact, String comment) {
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) activity.findViewById(R.id.feedback_comment)).setText(comment);
        activity.findViewById(R.id.feedback_submit).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Row 0 is polled for because the list fills after setup. The caller passes a history activity
     * that has already been set up.
     */
    private static View firstRow(FeedbackResultActivity history) {
        RecyclerView list = history.findViewById(R.id.feedback_view);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void sentFeedbackOpensTheHistoryWhichShowsTheReplyOnceThereIsOne() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "13812345678", "The player stutters");
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(FeedbackResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // Only the comment field is checked as cleared; the contact field is not asserted.
        assertEquals("", ((EditText) activity.findViewById(R.id.feedback_comment)).getText().toString());

        View row = firstRow(Robolectric.buildActivity(FeedbackResultActivity.class).setup().get());
        // The phone is masked so that the first three and last two digits remain: 13812345678
        // shows as 138******78.
        assertEquals("138******78", text(row, R.id.phone_txt));
        assertEquals("The player stutters", text(row, R.id.opinion_txt));
        assertEquals(View.GONE, row.findViewById(R.id.reply_container).getVisibility());

        // The stand-in numbers its entries from 10000.
        for (long id = 10000; id < 11000; id++) {
            backend.replyFeedback(id, "Fixed in the next version");
        }
        // The history button starts the history screen. A fresh one is built after it so that the
        // list is fetched again and includes the reply.
        activity.findViewById(R.id.history).performClick();
        assertEquals(FeedbackResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        View replied = firstRow(Robolectric.buildActivity(FeedbackResultActivity.class).setup().get());
        assertEquals(View.VISIBLE, replied.findViewById(R.id.reply_container).getVisibility());
        assertEquals("Fixed in the next version", text(replied, R.id.reply_txt));
    }

    /** Contact and comment are required, and the contact must be a phone number or an e-mail address. */
    @Test
    public void inputChecksStopTheFormUntilTheContactIsAPhoneOrAnEmail() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Each row holds a contact, a comment and the expected toast. Together they cover an empty
        // contact, an empty comment, a refused eleven-digit number and an e-mail with no domain
        // suffix.
        String[][] refused = {{"", "text", "联系方式不能为空"}, {"13812345678", "", "意见描述不能为空"},
                {"12345678901", "text", "请输入正确的联系方式"}, {"me@mail", "text", "请输入正确的联系方式"}};
        for (String[] input : refused) {
            submit(activity, input[0], input[1]);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        // This gives any request time to go out before the count, so a zero means nothing was
        // sent, not just nothing sent yet.
        idleFor(300);
        assertEquals(0, backend.hits("/api/feedback/add"));

        // This is the first accepted input, so the count reaching one ties the request to this
        // submit.
        submit(activity, "me@mail.example.com", "text");
        assertTrue(idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, backend.hits("/api/feedback/add"));
    }
}
