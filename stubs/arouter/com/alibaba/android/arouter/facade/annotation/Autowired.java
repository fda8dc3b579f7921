// Stand-in for ARouter (com.alibaba.android.arouter): marks a field filled by the class's
// X$$ARouter$$Autowired injector (the tree writes those injectors by hand).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
}
