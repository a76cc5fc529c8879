package refreshapi;

/**
 * Stand-in for SmartRefreshLayout's layout interface (its package renamed in this app), with the
 * members the app calls.
 */
public interface RefreshLayoutApi {
    RefreshLayoutApi setColorIds(int... colorIds);
}
