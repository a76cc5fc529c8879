// Stand-in for SmartRefreshLayout's layout interface, in the package this app renamed it to.
package refreshapi;

public interface RefreshLayoutApi {
    /** Colour resources: the header background, then the header text colour. */
    RefreshLayoutApi setColorIds(int... colorIds);
}
