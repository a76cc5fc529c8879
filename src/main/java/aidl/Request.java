package aidl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request handed to NetworkService (url, method, headers, optional body).
 */
public class Request {
    public String url;
    public String method = "GET";
    public Map<String, String> headers = new LinkedHashMap<>();
    /** Sent as the request body when not null. */
    public byte[] body;
}
