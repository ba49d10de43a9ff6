/*
 * Tests how the library turns a URL-encoded JSON envelope into callbacks. Each listener method
 * appends a line to calls, and the tests compare that list, so they check both which methods fire
 * and in what order. ResponseCallback is driven through its three-argument onSuccess and through
 * onError. BaseJsonParser is driven through with, setOnJsonResponseListener and parse.
 */
package com.tortevia.library;

import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.json.BaseJsonParser;
import com.tortevia.library.network.json.OnJsonResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The URL-encoded response envelope, as ResponseCallback and BaseJsonParser read it. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    /**
     * JUnit creates a fresh test instance for each method, so this list starts empty in every
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onFailure(String errorMsg, String errorCode) {
            calls.add("failure " + errorMsg + " " + errorCode);
        }

        @Override
        public void onFailure(String errorMsg) {
            calls.add("failure " + errorMsg);
        }

        @Override
        public void onNetError() {
            calls.add("net error");
        }
    };

    private final OnJsonResponseListener listener = new OnJsonResponseListener() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onResultError(String error) {
            calls.add("result error " + error);
        }

        @Override
        public void onJsonError(String error) {
            calls.add("json error");
        }
    };

    /**
     * Produces the URL-encoded form the envelope arrives in. For example, a '+' in the JSON
     * becomes %2B and survives decoding.
     */
    private static String encode(String json) throws Exception {
        return URLEncoder.encode(json, "UTF-8");
    }

    /**
     * A minimal 200 response to hand to the callback. The loopback URL is never contacted.
     */
    private static Response response() {
        return new Response.Builder().request(new Request.Builder().url("https://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
    }

    @Test
    public void callbackPassesDataOnlyForSuccessAndCodesOtherwise() throws Exception {
        callback.onSuccess(encode("{\"resultType\":\"success\",\"data\":{\"keyID\":\"U1\"}}"), null, response());
        callback.onSuccess(encode("{\"resultType\":\"fail\",\"resultCode\":\"12113\",\"resultInfo\":\"押金未交\"}"), null, response());
        // With no resultType at all, the reply still counts as a failure and keeps its code.
        callback.onSuccess(encode("{\"resultCode\":\"1\",\"resultInfo\":\"无类型\"}"), null, response());
        // A raw '+' is URL-decoded to a space.
        callback.onSuccess("{\"resultType\":\"success\",\"data\":\"a+b\"}", null, response());
        assertEquals("success {\"keyID\":\"U1\"}", calls.get(0));
        assertEquals("failure 押金未交 12113", calls.get(1));
        assertEquals("failure 无类型 1", calls.get(2));
        assertEquals("success a b", calls.get(3));
    }

    @Test
    public void callbackReportsABodyThatIsNoEnvelopeAsAFailure() {
        // A lone '%' without two hex digits cannot be URL-decoded, an HTML error page is not JSON,
        // and an empty body holds no envelope. Together the three bodies must give three calls,
        // all of them failures.
        callback.onSuccess("100%", null, response());
        callback.onSuccess("<html>502 Bad Gateway</html>", null, response());
        callback.onSuccess("", null, response());
        assertEquals(3, calls.size());
        for (String call : calls) assertTrue(call, call.startsWith("failure "));
    }

    @Test
    public void callbackReportsNetworkErrorsAfterTheMessage() {
        // An IOException is reported twice: first as a plain failure carrying its message, then as
        // a network error.
        callback.onError(null, null, new java.io.IOException("refused"));
        assertEquals("[failure refused, net error]", calls.toString());
    }

    @Test
    public void parserReturnsDataOnSuccessAndReportsEachKindOfError() throws Exception {
        String data = BaseJsonParser.with(encode("{\"resultType\":\"success\",\"data\":[1,2]}"))
                .setOnJsonResponseListener(listener).parse();
        assertEquals("[1,2]", data);
        assertNull(BaseJsonParser.with(encode("{\"resultType\":\"fail\",\"resultInfo\":\"no\"}"))
                .setOnJsonResponseListener(listener).parse());
        // A failure without resultInfo is reported as a json error, not a result error.
        assertNull(BaseJsonParser.with(encode("{\"resultType\":\"fail\"}")).setOnJsonResponseListener(listener).parse());
        // A success without data also returns null and reports a json error.
        assertNull(BaseJsonParser.with(encode("{\"resultType\":\"success\"}")).setOnJsonResponseListener(listener).parse());
        assertNull(BaseJsonParser.with("not json").setOnJsonResponseListener(listener).parse());
        // The five inputs give one success, one result error and three json errors, in the order
        // they were parsed.
        assertEquals("[success [1,2], result error no, json error, json error, json error]", calls.toString());
    }
}
