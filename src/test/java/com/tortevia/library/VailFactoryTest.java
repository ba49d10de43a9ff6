package com.tortevia.library;

import android.content.Context;

import com.tortevia.library.factory.VailFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A phone's verification code lives for the valid minutes, on every screen. */
@RunWith(RobolectricTestRunner.class)
public class VailFactoryTest {

    @Test
    public void codeIsKeptUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        VailFactory login = new VailFactory(context, 15);
        String phone = "13800000001";
        assertTrue(login.isNull(phone));
        String code = login.getVailCode(phone);
        long made = login.generateTime();
        assertTrue(code.matches("\\d{6}"));
        assertFalse(login.isNull(phone));
        // Another screen's factory sees the same code.
        VailFactory bind = new VailFactory(context, 15);
        assertEquals(code, bind.getVailCode(phone));
        assertEquals(made, bind.generateTime());
        assertTrue(bind.isNull("13800000002"));

        // Sixteen minutes later the code has expired and a new one is made.
        context.getSharedPreferences("vail_codes", Context.MODE_PRIVATE).edit()
                .putLong(phone + "_time", made - 16 * 60 * 1000L).commit();
        assertTrue(login.isNull(phone));
        login.getVailCode(phone);
        assertTrue(login.generateTime() >= made);
        assertFalse(login.isNull(phone));
    }
}
