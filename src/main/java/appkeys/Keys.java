package appkeys;

/**
 * The app's own 24-byte key. WetherApp refuses to start unless it holds exactly 24 entries.
 */
public final class Keys {
    public static final byte[] key = "obmerel.weather.app.key!".getBytes();

    private Keys() {
    }
}
