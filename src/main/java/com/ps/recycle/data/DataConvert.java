/*
 * Implements OkGo's Converter by always throwing CommonFailMsgException with an empty message, so
 * no response handed to it is ever converted.
 */
package com.ps.recycle.data;

import com.lzy.okgo.convert.Converter;
import com.ps.mvp.base.domain.CommonFailMsgException;

import okhttp3.Response;

public class DataConvert implements Converter {

    @Override
    public Object convertResponse(Response response) throws CommonFailMsgException {
        throw new CommonFailMsgException("");
    }
}
