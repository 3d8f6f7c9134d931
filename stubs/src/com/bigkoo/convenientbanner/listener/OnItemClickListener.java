// Stand-in written for this project: the banner library it names is not served by any registry.
// Only the listener that the project implements is here.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
