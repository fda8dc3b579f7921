// Stand-in for ARouter (com.alibaba.android.arouter): a service found by its @Route; ARouter calls
// init once when it first hands the service out.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
