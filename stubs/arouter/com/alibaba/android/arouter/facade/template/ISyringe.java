// Stand-in for ARouter (com.alibaba.android.arouter): the injector interface the tree's
// X$$ARouter$$Autowired classes implement.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
