// Stand-in for volcengine's obfuscated string/dispatch entry point pgla: it decodes nothing.
package com.volcengine.mobsecBiz.matrix;

/**
 * The real call turns its byte array into a hidden string (or runs a hidden job); this
 * stand-in has no decoder, so every caller gets null and takes its failure path.
 */
public final class pgla {
    private pgla() {
    }

    public static Object a(int op, int flags, long handle, String key, byte[] data) {
        return null;
    }
}
