// Stand-in for SmartRefreshLayout's refresh listener, in the package this app renamed it to.
package refreshlistener;

import androidx.annotation.NonNull;

import refreshapi.RefreshLayoutApi;

public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayoutApi layout);
}
