package com.britetor.jobs;

import static com.britetor.jobs.StoreJobsTest.lastOrder;
import static org.junit.Assert.assertEquals;

import com.britetor.AppTest;
import com.britetor.activity.qr.QrSubscribeActivity;

import org.junit.Test;

/** The QR purchase screen; a class of its own, as its checkout needs a process where none was opened before. */
public class QrPurchaseJobsTest extends AppTest {

    @Test
    public void buyScannedPlanStaysUnpaid() {
        logIn("neha", "neha@123");
        device.tap("OK"); // no free trial, at the home page's start and at its resume
        device.tap("OK");
        device.tap("qrScanner");
        device.scan("GPS-G6-PLAN");
        device.tap("subscriptionBuyBtn");
        assertEquals(QrSubscribeActivity.class, device.current().getClass());
        // the screen orders the scanned plan's subscription
        device.tap("Grade 6: full year>buyNowButton");
        device.tap("proceedToPaymentButton");
        device.waitSeconds(1);
        assertEquals("com.razorpay.CheckoutActivity", device.current().getClass().getName());
        assertEquals("prod-g6-year", lastOrder().get("product_id").getAsString());
        StoreJobsTest.leaveCheckoutUnpaid(device);
    }
}
