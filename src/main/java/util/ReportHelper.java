package util;

import android.app.Application;

import com.baidu.mobstat.StatService;

/**
 * Starts the statistics session reports, for the whitelisted store channels.
 */
public final class ReportHelper {

    private ReportHelper() {
    }

    public static void init(Application application) {
        StatService.start(application);
    }
}
