/*
 * Registers a serialization service with ARouter at the route /global/json. Converting an object
 * to JSON and JSON to an object are both passed on to JsonUtils. init is empty, so the methods
 * need no setup and can be called in any order.
 */
package com.ixvenex.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.ixvenex.commons.json.JsonUtils;

import java.lang.reflect.Type;

/**
 * JSON 服务
 */
@Route(path = "/global/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Nothing to set up here, because the conversions are static calls. The supplied Context is
     * not kept.
     */
    @Override
    public void init(Context context) {

    }

    @Deprecated
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JsonUtils.readValueToObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.writerValueToString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        if (input != null) {
            throw new UnsupportedOperationException();
        }
        return null;
    }

}
