// Stand-in written for this project: the pull-to-refresh library it uses is not served by any
// registry. Only what the project calls is here.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
