package com.britetor.jobs;

import static com.britetor.jobs.StoreJobsTest.lastOrder;
import static org.junit.Assert.assertEquals;

import com.britetor.AppTest;
import com.britetor.activity.qr.QrSubscribeActivity;

import org.junit.Test;

/** The QR purchase screen; a class of its own, as its checkout needs a process where none was opened before. */
public class QrPurchaseJobsTest extends AppTest {

    @Test
    public void buyPlanStaysUnpaid() {
        logIn("neha", "neha@123");
        device.tap("OK"); // no free trial, at the home page's start and at its resume
        device.tap("OK");
        device.tap("qrScanner");
        device.scan("GPS-G6-PLAN");
        device.tap("subscriptionBuyBtn");
        assertEquals(QrSubscribeActivity.class, device.current().getClass());
        // the screen orders the scanned plan's subscription
        assertEquals("prod-g6-year", lastOrder().get("product_id").getAsString());
        device.back();
        device.back();
        device.tap("OK"); // the trial offer, opened at the home page's resumes after the scan and the back
        device.tap("OK");
        // and from a book's plan list, the plan chosen there
        device.tap("qrScanner");
        device.scan("GPS-SCI6");
        device.tap("accessBuyCrdVw");
        device.tap("Grade 6: three months>subscriptionBooksViewBtn");
        device.tap("subscriptionBuyBtn");
        device.tap("Grade 6: three months>buyNowButton");
        device.tap("proceedToPaymentButton");
        device.waitSeconds(1);
        assertEquals("com.razorpay.CheckoutActivity", device.current().getClass().getName());
        assertEquals("prod-g6-quarter", lastOrder().get("product_id").getAsString());
        StoreJobsTest.leaveCheckoutUnpaid(device);
    }
}
