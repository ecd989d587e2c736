/*
 * Checks that PayResult takes each value from between its outer braces, even when the value itself
 * holds semicolons, braces or equals signs, and that empty braces give an empty string.
 */
package com.hq.app.alipay;

import com.hq.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PayResultTest {

    @Test
    public void readsEachPartEvenWhenItHoldsSeparators() {
        PayResult payResult = new PayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\"};sign={x}}");

        assertEquals("9000", payResult.getResultStatus());
        assertEquals("", payResult.getMemo());
        assertEquals("{\"code\":\"10000\"};sign={x}", payResult.getResult());
    }
}
