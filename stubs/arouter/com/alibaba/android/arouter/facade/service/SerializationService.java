// Stand-in for ARouter (com.alibaba.android.arouter): the JSON service the tree implements
// (com.ralrarel.utils.JsonServiceImpl) and asks for with navigation(SerializationService.class).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);

    <T> T json2Object(String input, Class<T> clazz);

    <T> T parseObject(String input, Type clazz);
}
