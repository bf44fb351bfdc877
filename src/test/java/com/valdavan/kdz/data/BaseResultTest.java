/*
 * Pins how answers parse through fastjson into BaseResult and LoginResult. Status 0 counts as
 * success, any other status counts as failure, msg is passed through as given, and status 102
 * still parses as an ordinary failure whose status value can be read back.
 */
package com.valdavan.kdz.data;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the callers read from an answer: status 0 is success (isSuccess), and status 102,
 * a failure, tells onHttpError that the login has expired.
 */
public class BaseResultTest {

    @Test
    public void statusZeroIsSuccess() {
        BaseResult result = JSON.parseObject("{\"status\":0,\"msg\":\"\"}", BaseResult.class);
        assertTrue(result.isSuccess());
    }

    @Test
    public void otherStatusIsFailureWithItsMessage() {
        BaseResult result = JSON.parseObject("{\"status\":1,\"msg\":\"用户名或密码错误\"}", BaseResult.class);
        assertFalse(result.isSuccess());
        assertEquals("用户名或密码错误", result.getMsg());
    }

    @Test
    public void expiredLoginIsFailureWithStatus102() {
        // LoginResult parses status and msg the same way BaseResult does, so the expired-login
        // code reaches the caller as a plain status value.
        LoginResult result = JSON.parseObject("{\"status\":102,\"msg\":\"登录已过期，请重新登录\"}", LoginResult.class);
        assertFalse(result.isSuccess());
        assertEquals(102, result.getStatus());
        assertEquals("登录已过期，请重新登录", result.getMsg());
    }
}
