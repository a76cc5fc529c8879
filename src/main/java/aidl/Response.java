/*
 * Holds a network answer as plain fields with getters and setters; nothing is checked or copied,
 * so the headers map and body array are shared with whoever set them.
 */
package aidl;

import java.util.List;
import java.util.Map;

/**
 * A request's whole answer: status (negative on failure, with desc), headers, body and the request
 * id.
 */
public class Response {
    /**
     * Negative when the request failed, with desc giving the reason; otherwise the answer's
     * status.
     */
    private int statusCode;
    private Map<String, List<String>> headers;
    private byte[] body;
    private String requestId;
    private String desc;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
