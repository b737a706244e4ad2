/*
 * Exercises the purchase flows of the retail account, reached through the home page's QR scanner
 * and the subscription screens. Covered are plan and book lookups, a trial, a free book, and a
 * coupon applied before checkout. lastOrder reads the server's newest order record and is shared
 * with leaveCheckoutUnpaid and QrPurchaseJobsTest. Any checkout opened here is left through
 * leaveCheckoutUnpaid, which requires the last order to still be unpaid.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.activity.qr.BooksListwithBuyActivity;
import com.britetor.activity.qr.SubscriptionsListActivity;
import com.britetor.utils.HelperUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubs.launcher.Device;
import stubs.server.StandInServer;

public class StoreJobsTest extends AppTest {

    /** Neha logs in and declines the free trial that her home page offers, at its start and at its resume. */
    private void logInNeha() {
        logIn("neha", "neha@123");
        device.tap("OK");
        device.tap("OK");
    }

    /** Neha scans the code with the home page's QR scanner. */
    private void scan(String code) {
        logInNeha();
        device.tap("qrScanner");
        device.scan(code);
    }

    /** No payment is made: the person leaves the checkout, the failure shows and the order stays unpaid. */
    static void leaveCheckoutUnpaid(Device device) {
        device.back();
        // Going back from the checkout asks whether to cancel, and confirming reports the payment
        // as failed to the app.
        device.tap("Cancel Payment");
        device.waitSeconds(1);
        String outcome = device.screen();
        assertTrue(outcome, outcome.contains("Payment Error") && outcome.contains("startLearningButton: Retry"));
        // The check holds only if the checkout's order is still the last one, so no other order
        // may be created between them.
        assertFalse(lastOrder().get("paid").getAsBoolean());
    }

    /**
     * Returns the last order record in the order the records come, or null when there are none.
     */
    static JsonObject lastOrder() {
        JsonObject last = null;
        for (JsonElement o : StandInServer.records("orders")) {
            last = o.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void seeBooksInAPlan() {
        scan("NOPE-42");
        assertTrue(device.news().contains("toast: Invalid, No Books or Subscriptions data found."));
        device.tap("OK"); // the trial offer, opened on resume again
        device.tap("qrScanner");
        device.scan("GPS-G6-PLAN");
        assertEquals(BooksListwithBuyActivity.class, device.current().getClass());
        String plan = device.screen();
        // The plan page must show its title, the count of 4 books and English among its books.
        assertTrue(plan, plan.contains("subscriptionTitle: Grade 6: full year") && plan.contains("4 books in plan")
                && plan.contains("subscriptionBookItemName: English"));
    }

    @Test
    public void seePlansForABook() {
        scan("GPS-SCI6");
        assertEquals(SubjectActivity.class, device.current().getClass());
        device.tap("accessBuyCrdVw");
        assertEquals(SubscriptionsListActivity.class, device.current().getClass());
        String plans = device.screen();
        // The plans differ in validity: the yearly one shows an end date, while the quarterly one
        // runs 90 days from purchase.
        assertTrue(plans, plans.contains("Grade 6: full year") && plans.contains("Grade 6: three months")
                && plans.contains("Valid until ") && plans.contains("Valid for 90 days from the date of purchase."));
    }

    @Test
    public void startTrialOfAScannedBook() {
        scan("GPS-SCI6");
        device.tap("accessTrailCrdVw");
        device.tap("confirmTrailBtn");
        device.waitSeconds(2);
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(device.news().contains("toast: " + device.current().getString(R.string.great_your_free_trial_is_now_active)));
        assertTrue(lastOrder().get("trial").getAsBoolean());
        // The trial must show in two places: the server's order and the app's local subscription
        // record for the book.
        assertTrue(HelperUtil.getSubscriptionDetailsForABook("book-sci-6").isTrial());
    }

    @Test
    public void takeFreeBook() {
        scan("GPS-STORIES");
        device.tap("accessFreeCrdVw");
        device.waitSeconds(2);
        assertTrue(device.news().contains("toast: " + device.current().getString(R.string.great_your_free_book_is_now_in_your_bookshelf)));
        String home = device.screen();
        assertTrue(home, home.contains("Short Stories"));
    }

    @Test
    public void buyPackageStaysUnpaid() {
        logInNeha();
        device.tap("subscriptionButtonTextView");
        assertEquals(SubscribeActivity.class, device.current().getClass());
        device.tap("buyNowButton");
        device.type("couponCodeEditText", "BAD5");
        device.tap("applyCouponButton");
        // An unknown coupon is refused with a message, and the field is then retyped with a valid
        // code.
        assertTrue(device.screen().contains("applyCouponResponseTextView: Invalid coupon code"));
        device.type("couponCodeEditText", "GREEN10");
        device.tap("applyCouponButton");
        assertTrue(device.screen().contains("10% off"));
        device.tap("proceedToPaymentButton");
        device.waitSeconds(1);
        assertEquals("com.razorpay.CheckoutActivity", device.current().getClass().getName());
        JsonObject order = lastOrder();
        assertEquals("prod-g6-year", order.get("product_id").getAsString());
        // A 10% coupon leaves 90% of the price, so 2249.1 matches a price of 2499. The 0.001
        // tolerance covers the double comparison.
        assertEquals(2249.1, order.get("net_payment").getAsDouble(), 0.001);
        leaveCheckoutUnpaid(device);
    }
}
