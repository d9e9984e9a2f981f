/*
 * Keeps the last result string and a boolean flag as shared static state, read and written through
 * plain accessors. It also builds result strings in one fixed three-field format, including three
 * ready-made ones with an empty result field.
 */
package app.cashier.state;

import com.alipay.sdk.app.c;

public class PayResultUtil {

    private static String lastResult;
    private static boolean resultFlag;

    public static String getLastResult() {
        return lastResult;
    }

    public static String formatResult(int status, String message, String content) {
        // Example: formatResult(1, "ok", "x") gives "resultStatus={1};memo={ok};result={x}"; the
        // values are inserted without escaping.
        return "resultStatus={" + status + "};memo={" + message + "};result={" + content + "}";
    }

    public static void setLastResult(String value) {
        lastResult = value;
    }

    public static void setResultFlag(boolean value) {
        resultFlag = value;
    }

    public static String cancelledResult() {
        c state = c.b(c.CANCELED.a());
        return formatResult(state.a(), state.b(), "");
    }

    public static boolean isResultFlag() {
        return resultFlag;
    }

    public static String doubleRequestResult() {
        c state = c.b(c.DOUBLE_REQUEST.a());
        return formatResult(state.a(), state.b(), "");
    }

    public static String paramsErrorResult() {
        c state = c.b(c.PARAMS_ERROR.a());
        return formatResult(state.a(), state.b(), "");
    }
}
