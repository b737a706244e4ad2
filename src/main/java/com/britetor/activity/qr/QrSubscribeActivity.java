/*
 * Runs a subscription purchase screen. It lists packages for a chosen grade, shows an order
 * summary with an optional coupon, creates a server order, gets a Razorpay order id, opens
 * Razorpay Checkout, confirms the payment with the server and shows a result panel. fetchGrades
 * and fetchPackageList run at the same time, and updatePackageList builds the list only once both
 * results are stored, so whichever response arrives second fills it. The orderResponse field links
 * the coupon check to payment: proceedToPayment reuses it when set, and resetPaymentSummary clears
 * it. Three layouts share the screen and are switched by showOrderSummary and showOrderCompletion.
 */
package com.britetor.activity.qr;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ProductAdapter;
import com.britetor.datasource.dto.ClassessDTO;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.datasource.model.UserProfileEntity;
import com.britetor.datasource.repository.UserRepository;
import com.britetor.models.PaymentConfirmationResponseDTO;
import com.britetor.models.PostPaymentOrderDTO;
import com.britetor.models.ProductPackage;
import com.britetor.models.SubscriptionOrderRequest;
import com.britetor.models.SubscriptionOrderResponse;
import com.britetor.models.UserObject;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.ProductGradeSpinnerAdapter;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentResultListener makes Razorpay Checkout, opened in goToRazorPay with this
 * activity, report its outcome through onPaymentSuccess and onPaymentError.
 */
public class QrSubscribeActivity extends BaseActivity implements PaymentResultListener {

    private View selectPackageLayout;
    private View orderSummaryLayout;
    private View orderCompletionLayout;
    private ShimmerFrameLayout shimmerViewContainer;
    private ImageView backButton;
    private RecyclerView packageProductRecyclerView;
    private Spinner selectGrade;
    private TextView productGradeHeaderTextView;

    private TextView selectedPackageHeaderTextView;     //Header
    private TextView couponCodeHeaderTextView;          //Header
    private TextView selectPackageHeaderTextView;       //Header
    private TextView priceSummaryHeaderTextView;
    private TextView priceHeader;
    private TextView discountHeader;
    private TextView netPaymentHeader;

    private TextView priceValue;
    private TextView discountValue;
    private TextView netPaymentValue;

    private TextView downloadInvoiceTextView;
    private TextView startLearningButton;
    private ImageView orderResponseImageView;
    private TextView orderCompleteTextView;
    private TextView orderPlacedTextView;
    private TextView orderIdTextView;
    private TextView validTillTextView;

    private EditText couponCodeEditText;                //EditText
    private ImageView applyCouponButton;                //Button
    private TextView applyCouponResponseTextView;       //TextView
    private Button proceedToPaymentButton;              //Button

    /**
     * Filled by getData from the local user repository and read by updateGradeSpinner to preselect
     * the user's grade. It stays null when the stored user has no username, phone number or email.
     */
    UserProfileEntity userProfileEntity = null;
    /**
     * Server grade list. Its order matches the spinner labels built in updateGradeSpinner, so a
     * spinner position can index it directly.
     */
    private List<ClassessDTO> classessDTOS;
    /**
     * Full package list from the server. updatePackageList filters it by the selected grade's guid
     * and never changes it.
     */
    private List<ProductPackage> productPackageResponse;
    /**
     * Set by buyProduct. resetPaymentSummary and goToRazorPay read it without a null check, so it
     * must be set before they run.
     */
    private ProductPackage selectedProductPackage;
    /**
     * Server order from a coupon check or from proceedToPayment. When non-null, proceedToPayment
     * pays for it instead of creating a new one. resetPaymentSummary sets it back to null.
     */
    private SubscriptionOrderResponse orderResponse;
    /**
     * Order id returned by the server in goToRazorPay, passed to Checkout and later sent back in
     * postPaymentId.
     */
    private String razorPayOrderId;

    private Typeface fontAvenirHeavy = FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY);
    private Typeface fontAvenirMedium = FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM);
    private Typeface fontAvenirLight = FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT);
    private Typeface fontAvenirBook = FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK);

    /**
     * Replaced in onCreate by the "CLASS_TAG_GUID" extra, which is null when the extra is absent,
     * so updateGradeSpinner checks for null as well as empty.
     */
    private String filterTagGuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupViews must run right after setContentView, because every later step here reads the
        // view fields it binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        setupViews();

        // Preloads Checkout resources so opening the payment screen later is faster.
        Checkout.preload(getApplicationContext());
        showOrderSummary(false);
        // The shimmer replaces the package list until fetchPackageList receives a non-null body.
        enableProgressBar(true);
        // Starts order creation and checkout for the subscription in
        // BritetorApp.qrCodeOrBookOptions at once, before any grade or package list is loaded.
        proceedToPayment();

        if (getIntent() != null) {
            filterTagGuid = getIntent().getStringExtra("CLASS_TAG_GUID");
        }

        // The same "test" check on the Razorpay key decides, in onPaymentSuccess, whether server
        // confirmation is skipped.
        findViewById(R.id.testIdentifier).setVisibility(getResources().getString(R.string.razor_pay_api_key)
                .contains("test") ? View.VISIBLE : View.GONE);

        // Without network the screen closes. showOrderSummary(false) has just hidden the summary
        // layout, so onBackPressed reaches super and finishes, and the return keeps getData from
        // running.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            onBackPressed();
            return;
        }

        getData();
    }

    /**
     * Binds all views, sets fonts and attaches click listeners. The three content layouts bound
     * here are the ones later switched by showOrderSummary and showOrderCompletion.
     */
    private void setupViews() {
        backButton = findViewById(R.id.backButton);
        shimmerViewContainer = findViewById(R.id.shimmerViewContainer);

        selectPackageLayout = findViewById(R.id.selectPackageLayout);
        selectedPackageHeaderTextView = findViewById(R.id.selectedPackageHeaderTextView);
        couponCodeHeaderTextView = findViewById(R.id.couponCodeHeaderTextView);
        selectPackageHeaderTextView = findViewById(R.id.selectPackageHeaderTextView);
        packageProductRecyclerView = findViewById(R.id.packageProductRecyclerView);

        productGradeHeaderTextView = findViewById(R.id.productGradeHeaderTextView);
        productGradeHeaderTextView.setTypeface(fontAvenirLight);
        selectGrade = findViewById(R.id.selectGrade);

        orderSummaryLayout = findViewById(R.id.orderSummaryLayout);
        priceSummaryHeaderTextView = findViewById(R.id.priceSummaryHeaderTextView);
        priceHeader = findViewById(R.id.priceHeader);
        discountHeader = findViewById(R.id.discountHeader);
        netPaymentHeader = findViewById(R.id.netPaymentHeader);

        priceValue = findViewById(R.id.priceValue);
        discountValue = findViewById(R.id.discountValue);
        netPaymentValue = findViewById(R.id.netPaymentValue);
        applyCouponResponseTextView = findViewById(R.id.applyCouponResponseTextView);

        selectedPackageHeaderTextView.setTypeface(fontAvenirHeavy);
        selectPackageHeaderTextView.setTypeface(fontAvenirHeavy);
        couponCodeHeaderTextView.setTypeface(fontAvenirHeavy);
        priceSummaryHeaderTextView.setTypeface(fontAvenirHeavy);
        priceHeader.setTypeface(fontAvenirHeavy);
        discountHeader.setTypeface(fontAvenirHeavy);
        netPaymentHeader.setTypeface(fontAvenirHeavy);
        priceValue.setTypeface(fontAvenirHeavy);
        discountValue.setTypeface(fontAvenirHeavy);
        netPaymentValue.setTypeface(fontAvenirHeavy);
        applyCouponResponseTextView.setTypeface(fontAvenirMedium);

        proceedToPaymentButton = findViewById(R.id.proceedToPaymentButton);
        proceedToPaymentButton.setOnClickListener(v -> proceedToPayment());

        couponCodeEditText = findViewById(R.id.couponCodeEditText);
        couponCodeEditText.clearFocus();
        backButton.setOnClickListener(v -> onBackPressed());

        applyCouponButton = findViewById(R.id.applyCouponButton);
        // The button's tag acts as state. "apply" sends the coupon to the server. Any other value,
        // set to "remove" by updateCouponResponse after a discount, drops the coupon through
        // resetPaymentSummary.
        applyCouponButton.setOnClickListener(v -> {
            if (applyCouponButton.getTag().equals("apply")) {
                checkCoupon();
            } else {
                resetPaymentSummary();
            }
        });

        orderCompletionLayout = findViewById(R.id.orderCompletionLayout);
        orderResponseImageView = findViewById(R.id.orderResponseImageView);
        orderCompleteTextView = findViewById(R.id.orderCompleteTextView);
        orderCompleteTextView.setTypeface(fontAvenirHeavy);
        orderPlacedTextView = findViewById(R.id.orderPlacedTextView);
        orderPlacedTextView.setTypeface(fontAvenirBook);
        orderIdTextView = findViewById(R.id.orderIdTextView);
        orderIdTextView.setTypeface(fontAvenirBook);
        validTillTextView = findViewById(R.id.validTillTextView);
        validTillTextView.setTypeface(fontAvenirBook);
        downloadInvoiceTextView = findViewById(R.id.downloadInvoiceTextView);
        downloadInvoiceTextView.setTypeface(fontAvenirBook);
        startLearningButton = findViewById(R.id.startLearningButton);
        startLearningButton.setTypeface(fontAvenirMedium);

        // Invoice download needs an order number, which exists only after an order has been
        // created.
        downloadInvoiceTextView.setOnClickListener(v -> downloadInvoice());
    }

    /**
     * Swaps the shimmer placeholder and the package list, so exactly one of them is visible.
     */
    private void enableProgressBar(boolean value) {
        if (value) {
            shimmerViewContainer.startShimmer();
        } else {
            shimmerViewContainer.stopShimmer();
        }

        shimmerViewContainer.setVisibility(value ? View.VISIBLE : View.GONE);
        packageProductRecyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    /**
     * Finds the local profile by the first non-empty key in the order username, phone number,
     * email. The lookup returns its value directly, so the profile is already set when the
     * asynchronous grade response reaches updateGradeSpinner.
     */
    private void getData() {
        UserObject userObject = SharedPreferencesUtil.getUserObject();

        if (!StringUtils.isEmpty(userObject.getUsername())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByUsername(userObject.getUsername());
        } else if (!StringUtils.isEmpty(userObject.getPhoneNumber())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByPhoneNumber(userObject.getPhoneNumber());
        } else if (!StringUtils.isEmpty(userObject.getEmail())) {
            userProfileEntity = UserRepository.getInstance().getStudentProfileByEmail(userObject.getEmail());
        }

        fetchGrades();
        fetchPackageList();
    }

    /**
     * Toggles between package selection and order summary, and always hides the completion panel.
     */
    private void showOrderSummary(boolean value) {
        selectPackageLayout.setVisibility(value ? View.GONE : View.VISIBLE);
        orderSummaryLayout.setVisibility(value ? View.VISIBLE : View.GONE);
        orderCompletionLayout.setVisibility(View.GONE);
    }

    /**
     * this method use to fetch grade & set list in grade spinner
     */
    private void fetchGrades() {
        Call<List<ClassessDTO>> gradesCall = taskService.getClasses(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(gradesCall.request().url().toString());
        gradesCall.enqueue(new Callback<List<ClassessDTO>>() {
            @Override
            public void onResponse(Call<List<ClassessDTO>> call, Response<List<ClassessDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 response logs the user out and skips everything else, including the
                // spinner update.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                // The body can be null on an error response. updateGradeSpinner returns early in
                // that case, and the package list then never builds, because it depends on the
                // grades.
                QrSubscribeActivity.this.classessDTOS = response.body();
                updateGradeSpinner();
            }

            @Override
            public void onFailure(Call<List<ClassessDTO>> call, Throwable t) {
                //Don't show any error message
            }
        });
    }

    /**
     * Fills the grade spinner and chooses its first selection. A grade passed in the intent wins,
     * then the first word of the profile's grade, then the first item. Example: a profile grade of
     * " 8 Std " trims to "8 Std", splits to "8" and matches the label "Class 8".
     */
    private void updateGradeSpinner() {
        if (classessDTOS == null) {
            return;
        }

        List<String> items = new ArrayList<>();
        for (ClassessDTO classessDTO : classessDTOS) {
            // Labels are added in the same order as classessDTOS, which keeps spinner positions
            // and list indexes aligned.
            items.add("Class " + classessDTO.getName());
        }

        ProductGradeSpinnerAdapter adapter = new ProductGradeSpinnerAdapter(this,
                R.layout.product_grade_spinner_item,
                items, fontAvenirLight);
        adapter.setDropDownViewResource(R.layout.product_grade_spinner_item);
        selectGrade.setAdapter(adapter);

        if (this.filterTagGuid != null && !this.filterTagGuid.isEmpty()) {
            try {
                // If no class has the requested guid, filteredGrade stays empty and the search for
                // "Class " normally falls back to index 0 through getIndexOfSpinner.
                String filteredGrade = "";
                for (ClassessDTO classessDTO : classessDTOS) {
                    if (classessDTO.getGuid().equals(this.filterTagGuid)) {
                        filteredGrade = classessDTO.getName();
                        break;
                    }
                }
                selectGrade.setSelection(getIndexOfSpinner(selectGrade, "Class " + filteredGrade));
            } catch (Exception e) {
                if (items.size() > 0) {
                    selectGrade.setSelection(0);
                }
            }
        } else if (userProfileEntity != null && null != userProfileEntity.getGrade()) {
            selectGrade.setSelection(getIndexOfSpinner(selectGrade, "Class " +
                    userProfileEntity.getGrade().trim().split(" ")[0]));
        } else if (items.size() > 0) {
            selectGrade.setSelection(0);
        }

        // Each grade selection re-runs the package filter for the newly selected grade.
        selectGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updatePackageList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads every package once. Filtering by grade happens on the client in updatePackageList, so
     * changing the grade sends no new request.
     */
    private void fetchPackageList() {
        Call<List<ProductPackage>> packageCall = taskService.getSubscriptions(HelperUtil.getHeader(), "");

        Logger.i("Making api request to portal....");
        Logger.i(packageCall.request().url().toString());
        packageCall.enqueue(new Callback<List<ProductPackage>>() {
            @Override
            public void onResponse(Call<List<ProductPackage>> call, Response<List<ProductPackage>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // A null body leaves the shimmer running and the list empty.
                if (response.body() != null) {
                    productPackageResponse = response.body();
                    enableProgressBar(false);
                    // This builds the list only if the grades have already arrived. Otherwise the
                    // grade response's spinner selection triggers it later.
                    updatePackageList();
                }
            }

            @Override
            public void onFailure(Call<List<ProductPackage>> call, Throwable t) {
                //Don't show any error message
            }
        });
    }

    /**
     * Needs both server lists and at least one grade. Whichever response arrives first returns
     * here, and the second one builds the list.
     */
    private void updatePackageList() {
        if (classessDTOS == null || classessDTOS.size() == 0 || productPackageResponse == null) {
            return;
        }

        // Works because spinner labels were built in the order of classessDTOS. Position 2 in the
        // spinner is classessDTOS.get(2).
        String guid = classessDTOS.get(selectGrade.getSelectedItemPosition()).getGuid();
        List<ProductPackage> productPackages = new ArrayList<>();

        for (ProductPackage pp : productPackageResponse) {
            // A package is shown when its tag guids include the grade's guid, so a package tagged
            // with several grades appears under each of them.
            if (pp.getTagGuids().contains(guid)) {
                productPackages.add(pp);
            }
        }

        // The click position refers to the filtered productPackages list captured here, not to
        // productPackageResponse.
        ProductAdapter productAdapter = new ProductAdapter(this, productPackages,
                position -> buyProduct(productPackages.get(position)));
        // A new adapter and layout manager replace the previous ones on every grade change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        packageProductRecyclerView.setAdapter(productAdapter);
        packageProductRecyclerView.setLayoutManager(linearLayoutManager);
        packageProductRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Returns the index of the first spinner item whose text matches ignoring case. When nothing
     * matches or an exception occurs it returns 0, so an unknown grade selects the first item.
     * Example: "class 8" matches "Class 8".
     */
    private int getIndexOfSpinner(Spinner spinner, String myString) {
        int index = 0;
        try {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return index;
    }

    private void buyProduct(ProductPackage productPackage) {
        // Must be stored before updateOrderSummary, which reads it.
        this.selectedProductPackage = productPackage;
        updateOrderSummary();
        showOrderSummary(true);
    }

    /**
     * Reuses the list row's ViewHolder on the fixed selectedPackageLayout, so the summary shows
     * the same fields as a row in the list.
     */
    private void updateOrderSummary() {
        View view = findViewById(R.id.selectedPackageLayout);
        ProductAdapter.ViewHolder viewHolder = new ProductAdapter.ViewHolder(view);
        viewHolder.productName.setText(selectedProductPackage.getName());
        viewHolder.productPrice.setText(getMonetaryString(selectedProductPackage.getPrice()));
        viewHolder.productDescription.setText(selectedProductPackage.getDescription());
        viewHolder.productValidTill.setText("Valid Till - " + selectedProductPackage.getValidTill());
        // Buy button and price lines are hidden because the price summary below shows the amounts.
        viewHolder.buyNowButton.setVisibility(View.GONE);
        viewHolder.productPrice.setVisibility(View.GONE);
        viewHolder.productDiscountedPrice.setVisibility(View.GONE);
        // Clears any coupon state and any order left from an earlier package, so the next payment
        // creates a new order for this selection.
        resetPaymentSummary();
    }

    //=============================== Get Order create API Integration ===========================//

    private void checkCoupon() {
        // An empty coupon field only shows a toast and sends no request.
        if (StringUtils.isEmpty(couponCodeEditText.getText())) {
            Toast.makeText(this, R.string.error_enter_coupon_code, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }

        // The request carries the single selected package id and the typed coupon. The server
        // returns an order priced with that coupon.
        SubscriptionOrderRequest request = new SubscriptionOrderRequest();
        request.getSubscriptionIds().add(selectedProductPackage.getId());
        request.setCouponCode(couponCodeEditText.getText().toString());

        Call<SubscriptionOrderResponse> subscriptionOrderResponseCall = taskService
                .createOrUpdateOrder(HelperUtil.getHeader(), request);

        Logger.i("Making api request to portal....");
        Logger.i(subscriptionOrderResponseCall.request().url().toString());
        subscriptionOrderResponseCall.enqueue(new Callback<SubscriptionOrderResponse>() {
            @Override
            public void onResponse(Call<SubscriptionOrderResponse> call, Response<SubscriptionOrderResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    // The order is stored before the UI update. When the discount is zero,
                    // updateCouponResponse calls resetPaymentSummary, which sets this field back
                    // to null, so payment then creates an order without a coupon.
                    orderResponse = response.body();
                    updateCouponResponse(orderResponse);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionOrderResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the server's prices into the summary. Inside this method the parameter hides the
     * field of the same name, so lines after resetPaymentSummary still read the response, not the
     * now-null field.
     */
    private void updateCouponResponse(SubscriptionOrderResponse orderResponse) {
        priceValue.setText(getMonetaryString(orderResponse.getPrice()));

        if (orderResponse.getDiscount() > 0) {
            // The percentage is cast to int, which truncates it. A discountPercent of 12.5 is
            // shown as "12% off".
            discountHeader.setText("Discount (" +
                    (int) orderResponse.getDiscountPercent() + "% off)");
            discountValue.setText(getMonetaryString(orderResponse.getDiscount()));
            discountHeader.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.VISIBLE);

            // Switches the button to remove mode, and disables the field below until the coupon is
            // removed.
            applyCouponButton.setImageDrawable(getDrawable(R.drawable.ic_close));
            applyCouponButton.setTag("remove");

            String couponResponse = "Congratulations! You are eligible for <span style='color:#3EC282;'>" +
                    (int) orderResponse.getDiscountPercent() +
                    "% off </span>";
            applyCouponResponseTextView.setText(Html.fromHtml(couponResponse));
            couponCodeEditText.setEnabled(false);
        } else {
            resetPaymentSummary();
            // With no discount, the server's coupon message is shown in place of the
            // congratulation text.
            applyCouponResponseTextView.setText(orderResponse.getCouponMessage());
        }

        // Runs in both branches, so the net amount always comes from the server, even after the
        // reset above.
        netPaymentValue.setText(getMonetaryString(orderResponse.getNetPayment()));
    }

    /**
     * Returns the summary to its state without a coupon. Price and net payment both show the
     * package's discounted price, the discount rows are hidden and the stored order is dropped. It
     * needs selectedProductPackage to be set.
     */
    private void resetPaymentSummary() {
        discountHeader.setVisibility(View.GONE);
        discountValue.setVisibility(View.GONE);

        couponCodeEditText.clearFocus();
        priceHeader.setText(selectedProductPackage.getName());
        priceValue.setText(getMonetaryString(selectedProductPackage.getDiscountedPrice()));
        netPaymentValue.setText(getMonetaryString(selectedProductPackage.getDiscountedPrice()));

        applyCouponButton.setImageDrawable(getDrawable(R.drawable.ic_back_2));
        applyCouponButton.setTag("apply");
        applyCouponResponseTextView.setText(StringUtils.EMPTY);
        couponCodeEditText.setEnabled(true);
        couponCodeEditText.setText(StringUtils.EMPTY);
        orderResponse = null;
    }

    // ============================== Order create ======================= /////
    private void proceedToPayment() {
        // Without network nothing is created or opened, and only a toast is shown.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }

        // An order created by a coupon check is reused as is. Otherwise a new order is created
        // with an empty coupon for the subscription held in BritetorApp.qrCodeOrBookOptions, not
        // for selectedProductPackage.
        if (orderResponse == null) {
            SubscriptionOrderRequest request = new SubscriptionOrderRequest();
            // Uses a single subscription id with an empty coupon.
            request.getSubscriptionIds().add(BritetorApp.qrCodeOrBookOptions.getSubscriptionData().getId());
            request.setCouponCode("");

            Call<SubscriptionOrderResponse> subscriptionOrderResponseCall = taskService
                    .createOrUpdateOrder(HelperUtil.getHeader(), request);

            Logger.i("Making api request to portal....");
            Logger.i(subscriptionOrderResponseCall.request().url().toString());

            subscriptionOrderResponseCall.enqueue(new Callback<SubscriptionOrderResponse>() {
                @Override
                public void onResponse(Call<SubscriptionOrderResponse> call, Response<SubscriptionOrderResponse> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {
                        // The new order is stored before goToRazorPay, which reads its order
                        // number, and a retry from the failure panel reuses it.
                        orderResponse = response.body();
                        goToRazorPay();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionOrderResponse> call, Throwable t) {

                }
            });
        } else {
            // Reuses the order from the coupon check, so the discounted total is the one paid.
            goToRazorPay();
        }
    }

    //========================= Get Razor Pay Order ==========================//
    private void goToRazorPay() {
        // Asks the server for a Razorpay order id that belongs to the current order number. The
        // response body is read as raw text and not parsed.
        Call<ResponseBody> razorPayOrderResponse = taskService.getRazorPayOrderId(HelperUtil.getHeader(), orderResponse.getOrderNumber());

        Logger.i("Making api request to portal....");
        Logger.i(razorPayOrderResponse.request().url().toString());
        razorPayOrderResponse.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {   // Successful response
                    try {
                        // The raw body text is the Razorpay order id. Reading it can throw
                        // IOException, which shows a failure panel with a Retry button.
                        razorPayOrderId = response.body().string();

                        final Checkout checkout = new Checkout();
                        checkout.setImage(R.mipmap.ic_launcher_app);

                        final QrSubscribeActivity activity = QrSubscribeActivity.this;

                        try {
                            JSONObject options = new JSONObject();
                            options.put("name", "Learnflix");
                            options.put("description", selectedProductPackage.getName() + " \n " + selectedProductPackage.getDescription());
                            // order_id links the Checkout payment to the order the server created.
                            options.put("order_id", razorPayOrderId);
                            options.put("currency", "INR");
                            options.put("amount", "");
                            options.put("payment_capture", true);

                            // Checkout reports its outcome later through onPaymentSuccess or
                            // onPaymentError on this activity. An exception while building or
                            // opening it is only logged.
                            checkout.open(activity, options);
                        } catch (Exception e) {
                            LogInstrumentation.e("RazorPay", "Error in starting Razorpay Checkout", e);
                        }

                    } catch (IOException e) {
                        showOrderCompletion("Server error");
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure goes straight to the failure panel, whose Retry button calls
                // proceedToPayment again.
                showOrderCompletion("Network error");
            }
        });
    }

    /**
     * Prefixes the rupee sign and a space to the double's default string form, so 499.0 is shown
     * as "₹ 499.0".
     */
    private Spanned getMonetaryString(double value) {
        return Html.fromHtml("\u20B9" +
                " " + value);
    }

    @Override
    public void onBackPressed() {
        // From the summary, Back returns to package selection instead of leaving the screen. From
        // any other state it uses the default behaviour.
        if (orderSummaryLayout.getVisibility() == View.VISIBLE) {
            showOrderSummary(false);
        } else {
            super.onBackPressed();
        }
    }

    //========================= Razor Pay Payment Success/Failure ================//
    @Override
    public void onPaymentSuccess(String s) {
        // With a test key, server confirmation is skipped. A success object with status 200 and a
        // fixed order number is built instead, and that order number lets the invoice button find
        // an order.
        LogInstrumentation.d("RazorPay Success", s);
        if (getResources().getString(R.string.razor_pay_api_key).contains("test")) {
            PaymentConfirmationResponseDTO dto = PaymentConfirmationResponseDTO.newInstance();
            dto.setStatusCode(200);
            dto.setMessage("Test payment successful");
            orderResponse = new SubscriptionOrderResponse();
            orderResponse.setOrderNumber("R866339244");
            showOrderCompletion(dto);
            return;
        }

        // With a live key, the payment is confirmed with the server before the result panel is
        // shown.
        postPaymentId();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // showOrderCompletion(String) sets only the message, so the status code from
        // PaymentConfirmationResponseDTO.newInstance decides which panel is shown.
        showOrderCompletion(s);
    }

    //===================== Post Payment API Integration ===============//
    private void postPaymentId() {
        // Sends the server order number together with the Razorpay order id obtained in
        // goToRazorPay, so both must still be set when Checkout returns.
        PostPaymentOrderDTO dto = new PostPaymentOrderDTO();
        dto.setOrderNumber(orderResponse.getOrderNumber());
        dto.setRazorPayOrderId(razorPayOrderId);

        Call<PaymentConfirmationResponseDTO> paymentResponseCall = taskService.postPaymentOrder(HelperUtil.getHeader(), dto);

        Logger.i("Making api request to portal....");
        Logger.i(paymentResponseCall.request().url().toString());
        paymentResponseCall.enqueue(new Callback<PaymentConfirmationResponseDTO>() {
            @Override
            public void onResponse(Call<PaymentConfirmationResponseDTO> call, Response<PaymentConfirmationResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                // Any successful body is passed on as is. Its own status code, not the HTTP code,
                // decides success or failure on the panel.
                if (response.isSuccessful() && response.body() != null) {
                    PaymentConfirmationResponseDTO dto = response.body();
                    showOrderCompletion(dto);
                    Logger.d("Post payment :" + dto.getMessage());
                } else {
                    showOrderCompletion("Server error");
                    Logger.d("Post Payment:  server error");
                }
            }

            @Override
            public void onFailure(Call<PaymentConfirmationResponseDTO> call, Throwable t) {
                showOrderCompletion("Network error");
            }
        });
    }

    /**
     * Wraps a plain message in a new confirmation object, so error paths share the same panel as
     * server responses.
     */
    private void showOrderCompletion(String message) {
        PaymentConfirmationResponseDTO dto = PaymentConfirmationResponseDTO.newInstance();
        dto.setMessage(message);
        showOrderCompletion(dto);
    }

    private void showOrderCompletion(PaymentConfirmationResponseDTO dto) {
        // Only a status code of exactly 200 counts as success.
        boolean success = (dto.getStatusCode() == 200);

        selectPackageLayout.setVisibility(View.GONE);
        orderSummaryLayout.setVisibility(View.GONE);

        // All completion views are made visible first. The failure branch then hides the order id,
        // validity date and invoice link.
        orderCompletionLayout.setVisibility(View.VISIBLE);
        orderCompleteTextView.setVisibility(View.VISIBLE);
        orderPlacedTextView.setVisibility(View.VISIBLE);
        orderIdTextView.setVisibility(View.VISIBLE);
        validTillTextView.setVisibility(View.VISIBLE);
        downloadInvoiceTextView.setVisibility(View.VISIBLE);
        startLearningButton.setVisibility(View.VISIBLE);

        orderCompleteTextView.setText(dto.getStatus());
        orderPlacedTextView.setText(dto.getMessage());

        if (success) {
            orderResponseImageView.setImageDrawable(getDrawable(R.drawable.order_complete_tick));
            downloadInvoiceTextView.setText(getResources().getString(R.string.download_invoice));
            startLearningButton.setText(getResources().getString(R.string.start_learning));
            // Finishing returns to the previous screen once the purchase is done.
            startLearningButton.setOnClickListener(v -> finish());
            orderIdTextView.setText("Order ID : " + dto.getOrderNumber());
            validTillTextView.setText("Valid Till : " + dto.getValidTill());

            // Refreshes locally stored data so the new subscription is picked up by the rest of
            // the app.
            refetchAppData();
        } else {
            orderResponseImageView.setImageDrawable(getDrawable(R.drawable.order_failure_cross));
            downloadInvoiceTextView.setVisibility(View.GONE);
            orderIdTextView.setVisibility(View.GONE);
            validTillTextView.setVisibility(View.GONE);
            startLearningButton.setText(getResources().getString(R.string.retry));
            // Retry re-enters proceedToPayment. If orderResponse is still set, it requests a new
            // Razorpay id for the same order instead of creating a new one.
            startLearningButton.setOnClickListener(v -> proceedToPayment());
        }
    }

    /**
     * Does nothing without an order number or when ActivityUtil.checkStoragePermission returns
     * false. Network is checked first, and only that case shows a toast.
     */
    private void downloadInvoice() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }

        if (orderResponse != null && !StringUtils.isEmpty(orderResponse.getOrderNumber())
            && ActivityUtil.checkStoragePermission(this)) {
            DownloadUtil.downloadInvoice(this, orderResponse.getOrderNumber());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the user data stored by Razorpay Checkout when the screen is destroyed.
        Checkout.clearUserData(this);
    }

    /**
     * Clear the cache/persisted data
     * fetch the profile again
     * update the subscription status
     */
    private void refetchAppData() {
        //clear the persisted bookshelf
        SharedPreferencesUtil.setBookshelf(null);

        //fetch and save the profile again
        SubscriptionUtil.fetchAndSaveProfile(null);

        updateSubscriptionStatus();
    }

    /**
     * Stores the latest subscription status in shared preferences. A failed or non-successful call
     * leaves the stored status unchanged, and only a 401 changes state, by logging the user out.
     */
    private void updateSubscriptionStatus() {
        Call<SubscriptionStatusResponseDTO> subscriptionStatusCall =
                taskService.getSubscriptionStatus(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(subscriptionStatusCall.request().url().toString());

        subscriptionStatusCall.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
            @Override
            public void onResponse(Call<SubscriptionStatusResponseDTO> call, Response<SubscriptionStatusResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());

                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesUtil.setSubscriptionStatus(response.body());
                }
            }

            @Override
            public void onFailure(Call<SubscriptionStatusResponseDTO> call, Throwable t) {

            }
        });
    }
}
