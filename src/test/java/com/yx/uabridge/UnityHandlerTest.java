/*
 * Checks what UnityHandler hands to UnityPlayer.UnitySendMessage by reading the lines logged under
 * "UnityPlayer", using MainActivityTest's helper. Runs under Robolectric so that android.util.Log
 * output is captured.
 */
package com.yx.uabridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.evsalia.contedconte.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityHandlerTest {
    private static List<String> sent() {
        return MainActivityTest.logs("UnityPlayer");
    }

    @Test
    public void purchaseSendsTheProductTypeAsDecimal() {
        // The int 12 must arrive as the text "12", sent to method PurchaseSuccess on object
        // UnityHandler.
        UnityHandler.getInstance().onPurchaseSuccess(12);
        assertEquals("[UnityHandler.PurchaseSuccess(\"12\")]", sent().toString());
    }

    @Test
    public void eachMessageArrivesUnderItsOwnNameOnHandle() {
        List<String> expected = new ArrayList<>();
        // Every enum constant is sent in declaration order and must arrive as its name(), through
        // the single method Handle.
        for (UnityHandler.Message message : UnityHandler.Message.values()) {
            UnityHandler.getInstance().sendMessage(message);
            expected.add("UnityHandler.Handle(\"" + message.name() + "\")");
        }
        assertEquals(expected, sent());
    }
}
