package app.device.probe;

/**
 * Cleans a raw device string: drops the quotes Android puts round names and any control characters.
 */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    /** null stays null. */
    public static String sanitize(String raw) {
        if (raw == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(raw.length());
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c != '"' && !Character.isISOControl(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
