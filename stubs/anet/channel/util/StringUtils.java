// Stand-in for the anet network library's anet.channel.util.StringUtils: joins strings.
package anet.channel.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** Joins the parts in order; a null part adds nothing. */
    public static String concatString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
