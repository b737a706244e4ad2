package com.britetor.jobs;

import static com.britetor.jobs.StoreJobsTest.lastOrder;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.AppTest;
import com.britetor.activity.qr.QrSubscribeActivity;

import org.junit.Test;

/** The QR purchase screen; a class of its own, as its checkout needs a process where none was opened before. */
public class QrPurchaseJobsTest extends AppTest {

    @Test
    public void buyScannedPlanStaysUnpaid() {
        logIn("neha", "neha@123");
        StoreJobsTest.scan(device, "GPS-G6-PLAN");
        device.tap("subscriptionBuyBtn");
        assertEquals(QrSubscribeActivity.class, device.current().getClass());
        // the second package, not the scanned plan
        ((RecyclerView) device.find("packageProductRecyclerView")).scrollToPosition(1);
        device.idle();
        TestsJobsTest.button(device, "Grade 6: three months", "buyNowButton").performClick();
        device.idle();
        device.tap("proceedToPaymentButton");
        device.waitSeconds(1);
        assertEquals("com.razorpay.CheckoutActivity", device.current().getClass().getName());
        assertEquals("prod-g6-quarter", lastOrder().get("product_id").getAsString());
        StoreJobsTest.leaveCheckoutUnpaid(device);
    }
}
