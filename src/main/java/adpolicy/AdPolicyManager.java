package adpolicy;

/**
 * The ad policy of this build, as the app config gives it.
 */
public class AdPolicyManager {
    private static final AdPolicyManager INSTANCE = new AdPolicyManager();

    public static AdPolicyManager getInstance() {
        return INSTANCE;
    }

    public AdConfig getPolicy() {
        return AdConfig.get();
    }

    public String getChannelName() {
        return getPolicy().getChannel();
    }
}
