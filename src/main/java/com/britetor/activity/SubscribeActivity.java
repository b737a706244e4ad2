/*
 * Runs the subscription purchase screen: the user picks a grade, sees the packages tagged for it,
 * may apply a coupon, and pays through Razorpay Checkout. onCreate starts two independent async
 * loads, grades and packages, and updatePackageList only draws the list once both have arrived.
 * Choosing a package swaps the picker for the order summary. A coupon check or a payment request
 * creates a server order kept in orderResponse. Its order number fetches a Razorpay order id, and
 * then Checkout opens. Razorpay reports back through onPaymentSuccess or onPaymentError, and both
 * end on the completion screen built by showOrderCompletion.
 */
package com.britetor.activity;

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
import com.britetor.utils.GlobalConstants.Keys;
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
 * Implements PaymentResultListener so that Checkout.open, called with this activity, delivers its
 * outcome to onPaymentSuccess or onPaymentError.
 */
public class SubscribeActivity extends BaseActivity implements PaymentResultListener {

    private ImageView backButton;
    private ShimmerFrameLayout shimmerViewContainer;
    private View selectPackageLayout;
    private TextView selectedPackageHeaderTextView;
    private EditText couponCodeEditText;
    private TextView couponCodeHeaderTextView;
    private TextView selectPackageHeaderTextView;
    private RecyclerView packageProductRecyclerView;
    private TextView productGradeHeaderTextView;
    private Spinner selectGrade;
    private View orderSummaryLayout;
    private TextView priceSummaryHeaderTextView;
    private TextView priceHeader;
    private TextView discountHeader;
    private TextView netPaymentHeader;
    private TextView priceValue;
    private TextView discountValue;
    private TextView netPaymentValue;
    private Button proceedToPaymentButton;
    private View orderCompletionLayout;
    private ImageView orderResponseImageView;
    private TextView orderCompleteTextView;
    private TextView orderPlacedTextView;
    private TextView orderIdTextView;
    private TextView validTillTextView;
    private TextView downloadInvoiceTextView;
    private TextView startLearningButton;
    private ImageView applyCouponButton;
    private TextView applyCouponResponseTextView;

    /**
     * Server order for the selected package, or null when none exists yet. checkCoupon and
     * proceedToPayment set it, and resetPaymentSummary clears it. goToRazorPay, postPaymentId and
     * downloadInvoice read its order number.
     */
    private SubscriptionOrderResponse orderResponse;

    /**
     * Built in the same order as the spinner labels, so a spinner position is also an index into
     * this list.
     */
    private List<ClassessDTO> classessDTOS;
    /**
     * Full, unfiltered package list; updatePackageList filters it again each time the grade
     * changes.
     */
    private List<ProductPackage> productPackageResponse;
    private ProductPackage selectedProductPackage;
    /**
     * Raw response body from the order-id call; it is sent to Checkout as order_id and posted back
     * in postPaymentId.
     */
    private String razorPayOrderId;
    /**
     * Grade guid from the launching intent. getStringExtra can return null and overwrite the
     * constructor's empty value, so updateGradeSpinner checks for both null and empty.
     */
    private String filterTagGuid;
    /**
     * Package id from a deep link; updatePackageList consumes it once and then clears it.
     */
    private String linkedProductId;

    /**
     * Stays null when the saved user has no username, phone or email, or when the lookup finds
     * nothing; only used to preselect the grade.
     */
    UserProfileEntity userProfileEntity = null;

    /**
     * Loaded when the activity is constructed, before onCreate, so setupViews can apply them
     * directly.
     */
    private Typeface fontAvenirHeavy = FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY);
    private Typeface fontAvenirMedium = FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM);
    private Typeface fontAvenirLight = FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT);
    private Typeface fontAvenirBook = FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK);

    public SubscribeActivity() {
        this.filterTagGuid = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // Must run first, because showOrderSummary and enableProgressBar below dereference the
        // view fields it assigns.
        setupViews();
        // Warms up Razorpay Checkout ahead of time so that opening it after the order-id call is
        // quicker.
        Checkout.preload(getApplicationContext());
        // Starting state is the package picker with the shimmer placeholder in place of the list.
        showOrderSummary(false);
        enableProgressBar(true);
        if (getIntent() != null) {
            filterTagGuid = getIntent().getStringExtra("CLASS_TAG_GUID");
            linkedProductId = getIntent().getStringExtra(Keys.PRODUCT_ID);
        }
        // The marker is shown whenever the configured Razorpay key string contains "test".
        // onPaymentSuccess uses the same check to skip server confirmation.
        findViewById(R.id.testIdentifier).setVisibility(getResources().getString(R.string.razor_pay_api_key).contains("test") ? View.VISIBLE : View.GONE);
        // The summary layout is hidden at this point, so onBackPressed falls through to the
        // default and closes the screen.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            onBackPressed();
        } else
            getData();
    }

    /**
     * Binds every view, applies fonts and attaches click handlers; it makes no network calls.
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
        proceedToPaymentButton.setOnClickListener(view -> proceedToPayment());
        couponCodeEditText = findViewById(R.id.couponCodeEditText);
        couponCodeEditText.clearFocus();
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        applyCouponButton = findViewById(R.id.applyCouponButton);
        // The button's tag acts as a two-state switch. "apply" sends the code for checking, and
        // any other value ("remove", set after a discount) clears the coupon. updateOrderSummary
        // calls resetPaymentSummary before the summary is shown, so the tag reads "apply" the
        // first time the user sees the button.
        applyCouponButton.setOnClickListener(view -> {
            if (applyCouponButton.getTag().equals("apply"))
                checkCoupon();
            else
                resetPaymentSummary();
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
        // Only does something once orderResponse holds an order number; see downloadInvoice.
        downloadInvoiceTextView.setOnClickListener(view -> downloadInvoice());
    }

    /**
     * Swaps the shimmer placeholder and the package list, so exactly one of the two is visible at
     * a time.
     */
    private void enableProgressBar(boolean enable) {
        if (enable) {
            shimmerViewContainer.startShimmer();
        } else {
            shimmerViewContainer.stopShimmer();
        }
        shimmerViewContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        packageProductRecyclerView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks up the local profile using the first non-empty identifier, in the order username, then
     * phone, then email. It then fires both network loads at once; their callbacks may arrive in
     * either order.
     */
    private void getData(){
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
     * Switches between the package picker and the order summary. It always hides the completion
     * screen, which is how a back press leaves the summary.
     */
    private void showOrderSummary(boolean show) {
        selectPackageLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        orderSummaryLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        orderCompletionLayout.setVisibility(View.GONE);
    }

    /**
     * Loads the grade list; its callback fills classessDTOS and rebuilds the spinner.
     */
    private void fetchGrades() {
        Call<List<ClassessDTO>> call = taskService.getClasses(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<ClassessDTO>>() {
            @Override
            public void onResponse(Call<List<ClassessDTO>> call, Response<List<ClassessDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 logs the user out and leaves the spinner empty.
                if (response.code() == 401) {//UnAuthorised : Log out here
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // The body can be null for a non-success response; updateGradeSpinner then returns
                // without building anything.
                classessDTOS = response.body();
                updateGradeSpinner();
            }

            @Override
            public void onFailure(Call<List<ClassessDTO>> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the grade spinner and picks its initial position. A grade guid from the intent takes
     * priority, then the profile's grade, then the first item. Attaching the selection listener at
     * the end is the only link from grade loading to package filtering.
     */
    private void updateGradeSpinner() {
        if (classessDTOS == null) return;
        List<String> classes = new ArrayList<>();
        for (ClassessDTO dto : classessDTOS)
            classes.add("Class " + dto.getName());
        ProductGradeSpinnerAdapter adapter = new ProductGradeSpinnerAdapter(SubscribeActivity.this,
                R.layout.product_grade_spinner_item, classes, fontAvenirLight);
        adapter.setDropDownViewResource(R.layout.product_grade_spinner_item);
        selectGrade.setAdapter(adapter);
        if (filterTagGuid == null || filterTagGuid.isEmpty()) {
            if (null != userProfileEntity && userProfileEntity.getGrade() != null) {
                // Only the first space-separated word of the profile grade is used: a grade of "8
                // Science" is looked up as "Class 8". If no label matches, getIndexOfSpinner
                // returns 0.
                int i = getIndexOfSpinner(selectGrade, "Class " + userProfileEntity.getGrade().trim().split(" ")[0]);
                selectGrade.setSelection(i);
            } else if (classes.size() > 0) {
                selectGrade.setSelection(0);
            }
        } else {
            try {
                // If no grade has the requested guid, classIndex stays empty, the label "Class "
                // matches nothing, and the first item is selected.
                String classIndex = "";
                for (ClassessDTO dto : classessDTOS) {
                    if (dto.getGuid().equals(filterTagGuid)) {
                        classIndex = dto.getName();
                        break;
                    }
                }
                int i = getIndexOfSpinner(selectGrade, "Class " + classIndex);
                selectGrade.setSelection(i);
            }catch (Exception e){
                // Any exception during the guid scan, such as a grade with a null guid, also falls
                // back to the first item.
                if (classes.size() > 0) {
                    selectGrade.setSelection(0);
                }
            }
        }

        // Re-filters the package list on every selection change. When packages load before grades,
        // this listener is what eventually shows them.
        selectGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updatePackageList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Loads every subscription package; the callback stores the list and filters it for the
     * current grade.
     */
    private void fetchPackageList() {
        Call<List<ProductPackage>> call = taskService.getSubscriptions(HelperUtil.getHeader(),"");
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<ProductPackage>>() {
            @Override
            public void onResponse(Call<List<ProductPackage>> call, Response<List<ProductPackage>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {//UnAuthorised : Log out here
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // Only a non-null body stops the shimmer; otherwise the placeholder stays on
                // screen.
                if (response.body() != null) {
                    productPackageResponse = response.body();
                    enableProgressBar(false);
                    updatePackageList();

                }
            }

            @Override
            public void onFailure(Call<List<ProductPackage>> call, Throwable t) {
            }
        });
    }

    /**
     * Needs both loads to be done and does nothing until then. It keeps the packages whose tag
     * guids include the selected grade's guid, so a package tagged with several grades appears
     * under each of them. It then rebinds the list and opens any deep-linked package.
     */
    private void updatePackageList() {
        if (classessDTOS == null || classessDTOS.size() == 0 || productPackageResponse == null)
            return;
        int selectedIndex = selectGrade.getSelectedItemPosition();
        // Relies on the spinner and classessDTOS sharing positions: spinner position 2 gives the
        // guid of classessDTOS entry 2.
        String selectedTag = classessDTOS.get(selectedIndex).getGuid();
        List<ProductPackage> productsList = new ArrayList<>();
        for (ProductPackage pp : productPackageResponse) {
            if (pp.getTagGuids().contains(selectedTag))
                productsList.add(pp);
        }
        ProductAdapter adapter = new ProductAdapter(this, productsList, position -> buyProduct(productsList.get(position)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(SubscribeActivity.this,
                LinearLayoutManager.VERTICAL, false);
        packageProductRecyclerView.setAdapter(adapter);
        packageProductRecyclerView.setLayoutManager(layoutManager);
        packageProductRecyclerView.setNestedScrollingEnabled(false);
        // A cart or web link names the package to buy and may carry a coupon for it.
        for (ProductPackage pp : productsList) {
            if (pp.getId().equals(linkedProductId)) {
                // Cleared before buyProduct so that later re-filtering, such as a grade change,
                // does not reopen the summary for the same link.
                linkedProductId = null;
                buyProduct(pp);
                // Set after buyProduct, because buyProduct leads to resetPaymentSummary, which
                // empties this field. The code is only filled in; the user still has to press
                // apply.
                couponCodeEditText.setText(getIntent().getStringExtra(Keys.COUPON_CODE));
                break;
            }
        }
    }

    /**
     * Returns the first position whose label equals myString, ignoring case. It returns 0 when
     * nothing matches or when reading an item throws, so callers cannot tell "not found" from
     * "first item".
     */
    private int getIndexOfSpinner(Spinner spinner, String myString) {
        int index = 0;//default selection
        try {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                    index = i;
                    break;
                }
            }
        } catch (Exception ignored) {

        }
        return index;//default selection
    }

    /**
     * Remembers the package that later order requests use, fills the summary, then shows it.
     */
    private void buyProduct(ProductPackage productPackage) {
        selectedProductPackage = productPackage;
        updateOrderSummary();
        showOrderSummary(true);
    }

    /**
     * Reuses the list item's ViewHolder to bind the fixed summary card in the layout. It hides the
     * buy button and both price views, because prices appear in the payment summary instead.
     * Ending with resetPaymentSummary drops any coupon or order left from a previously chosen
     * package.
     */
    private void updateOrderSummary() {
        View holderView = findViewById(R.id.selectedPackageLayout);
        ProductAdapter.ViewHolder holder = new ProductAdapter.ViewHolder(holderView);
        holder.productName.setText(selectedProductPackage.getName());
        holder.productPrice.setText(getMonetaryString(selectedProductPackage.getPrice()));
        holder.productDescription.setText(selectedProductPackage.getDescription());
        holder.productValidTill.setText("Valid Till - " + selectedProductPackage.getValidTill());
        holder.buyNowButton.setVisibility(View.GONE);
        holder.productPrice.setVisibility(View.GONE);
        holder.productDiscountedPrice.setVisibility(View.GONE);
        resetPaymentSummary();
    }

    /**
     * Creates or updates a server order for the selected package with the entered coupon; the
     * response decides whether a discount is shown.
     */
    private void checkCoupon() {
        if (StringUtils.isEmpty(couponCodeEditText.getText())) {
            Toast.makeText(this, R.string.error_enter_coupon_code, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        SubscriptionOrderRequest subscriptionOrderRequest = new SubscriptionOrderRequest();
        // Each request carries exactly one subscription id, the currently selected package.
        subscriptionOrderRequest.getSubscriptionIds().add(selectedProductPackage.getId());
        subscriptionOrderRequest.setCouponCode(couponCodeEditText.getText().toString());
        Call<SubscriptionOrderResponse> call = taskService.createOrUpdateOrder(HelperUtil.getHeader(), subscriptionOrderRequest);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<SubscriptionOrderResponse>() {
            @Override
            public void onResponse(Call<SubscriptionOrderResponse> call, Response<SubscriptionOrderResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {//UnAuthorised : Log out here
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                // Only a successful response with a body replaces orderResponse; otherwise the
                // summary stays as it was.
                if (response.isSuccessful() && response.body() != null) {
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
     * With a positive discount, it shows the discount row, locks the code field and turns the
     * button into a remove action. Otherwise it resets the summary and shows the server's coupon
     * message. In both cases the net payment shown comes from this response.
     */
    private void updateCouponResponse(SubscriptionOrderResponse response) {
        priceValue.setText(getMonetaryString(response.getPrice()));
        if(response.getDiscount()>0.0) {
            // The percent is cast to int, so 12.5 shows as "12% off".
            discountHeader.setText("Discount (" + (int) response.getDiscountPercent() + "% off)");
            discountValue.setText(getMonetaryString(response.getDiscount()));
            discountHeader.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.VISIBLE);
            applyCouponButton.setImageDrawable(getDrawable(R.drawable.ic_close));
            applyCouponButton.setTag("remove");
            String discountMessage = "Congratulations! You are eligible for <span style='color:#3EC282;'>" +
                    (int) response.getDiscountPercent() + "% off </span>";
            applyCouponResponseTextView.setText(Html.fromHtml(discountMessage));
            couponCodeEditText.setEnabled(false);
        }else{//When there is no discount
            // Resetting here sets orderResponse to null and clears the code, so a coupon with no
            // discount is not kept; proceedToPayment will then create a fresh order with no
            // coupon.
            resetPaymentSummary();
            applyCouponResponseTextView.setText(response.getCouponMessage());
        }
        netPaymentValue.setText(getMonetaryString(response.getNetPayment()));
    }

    /**
     * Returns the summary to its no-coupon state: price and net payment both show the package's
     * discounted price, the button goes back to "apply", and the stored order is dropped. It
     * requires selectedProductPackage to be set.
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
        applyCouponResponseTextView.setText("");
        couponCodeEditText.setEnabled(true);
        couponCodeEditText.setText("");
        orderResponse = null;
    }

    /**
     * Reuses the order from a successful coupon check if there is one. Otherwise it first creates
     * an order with an empty coupon code, and only after that succeeds does it request the
     * Razorpay order id. The failure screen's retry button also calls this, and then it reuses the
     * existing order.
     */
    private void proceedToPayment() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        //Get order response
        if (orderResponse == null) {
            SubscriptionOrderRequest subscriptionOrderRequest = new SubscriptionOrderRequest();
            subscriptionOrderRequest.getSubscriptionIds().add(selectedProductPackage.getId());
            subscriptionOrderRequest.setCouponCode("");
            Call<SubscriptionOrderResponse> call = taskService.createOrUpdateOrder(HelperUtil.getHeader(), subscriptionOrderRequest);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<SubscriptionOrderResponse>() {
                @Override
                public void onResponse(Call<SubscriptionOrderResponse> call, Response<SubscriptionOrderResponse> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {//UnAuthorised : Log out here
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        orderResponse = response.body();
                        goToRazorPay();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionOrderResponse> call, Throwable t) {
                }
            });
        } else {
            goToRazorPay();
        }
    }

    /**
     * Asks the server for a Razorpay order id for orderResponse's order number, then opens
     * Checkout with it. The order id is read from the raw body text.
     */
    private void goToRazorPay() {
        Call<ResponseBody> call = taskService.getRazorPayOrderId(HelperUtil.getHeader(), orderResponse.getOrderNumber());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {//UnAuthorised : Log out here
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // Reading the body can throw IOException, which leads to the "Server
                        // error" completion screen.
                        razorPayOrderId = response.body().string();
                        /**
                         * Instantiate Checkout
                         */
                        Checkout checkout = new Checkout();

                        /**
                         * Set the logo
                         */
                        checkout.setImage(R.mipmap.ic_launcher_app);

                        /**
                         * Reference to current activity
                         */
                        final SubscribeActivity activity = SubscribeActivity.this;

                        /**
                         * Pass the payment options to the Razorpay Checkout as a JSONObject
                         */
                        try {
                            // order_id ties the Checkout session to the server-side order; the
                            // description joins the package name and description.
                            JSONObject options = new JSONObject();

                            options.put("name", "Learnflix");
                            options.put("description", selectedProductPackage.getName() + " \n " + selectedProductPackage.getDescription());
                            options.put("order_id", razorPayOrderId);
                            options.put("currency", "INR");
                            options.put("amount", "");
                            options.put("payment_capture", true);

                            // Opens the Razorpay UI; its result arrives later in onPaymentSuccess
                            // or onPaymentError.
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
                // A transport failure on this call shows the failure screen; its retry runs
                // proceedToPayment again.
                showOrderCompletion("Network error");
            }
        });
    }

    /**
     * Puts a fixed symbol and a space before the double's default string form, so 499.0 becomes
     * that symbol followed by "499.0".
     */
    private Spanned getMonetaryString(double amount) {
        return Html.fromHtml("\u20b9 " + amount);
    }

    @Override
    public void onBackPressed() {
        if (orderSummaryLayout.getVisibility() == View.VISIBLE) {
            showOrderSummary(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        LogInstrumentation.d("RazorPay Success", s);
        if(getResources().getString(R.string.razor_pay_api_key).contains("test")){
            PaymentConfirmationResponseDTO responseDTO=PaymentConfirmationResponseDTO.newInstance();
            responseDTO.setStatusCode(200);
            responseDTO.setMessage("Test payment successful");
            orderResponse=new SubscriptionOrderResponse();
            orderResponse.setOrderNumber("R866339244");
            showOrderCompletion(responseDTO);
        }else
            postPaymentId();
    }

    @Override
    public void onPaymentError(int i, String s) {
        showOrderCompletion(s);
    }

    /**
     * Sends the order number and Razorpay order id to the server. A successful reply with a body
     * drives the completion screen; anything else shows "Server error".
     */
    private void postPaymentId() {
        PostPaymentOrderDTO paymentOrderDTO = new PostPaymentOrderDTO();
        paymentOrderDTO.setOrderNumber(orderResponse.getOrderNumber());
        paymentOrderDTO.setRazorPayOrderId(razorPayOrderId);
        Call<PaymentConfirmationResponseDTO> call = taskService.postPaymentOrder(HelperUtil.getHeader(), paymentOrderDTO);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<PaymentConfirmationResponseDTO>() {
            @Override
            public void onResponse(Call<PaymentConfirmationResponseDTO> call, Response<PaymentConfirmationResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {//UnAuthorised : Log out here
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    PaymentConfirmationResponseDTO responseDTO = response.body();
                    showOrderCompletion(responseDTO);
                    Logger.d("Post payment :" + responseDTO.getMessage());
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
     * Wraps a plain message in a fresh DTO. Whether it counts as success depends on the status
     * code that newInstance leaves set.
     */
    private void showOrderCompletion(String message) {
        PaymentConfirmationResponseDTO responseDTO = PaymentConfirmationResponseDTO.newInstance();
        responseDTO.setMessage(message);
        showOrderCompletion(responseDTO);
    }

    /**
     * Status 200 is the only success case. Success shows order id and validity, lets "start
     * learning" close the screen, and refreshes cached data. Any other status hides those rows and
     * turns the button into a retry that runs proceedToPayment again.
     */
    private void showOrderCompletion(PaymentConfirmationResponseDTO responseDTO) {
        boolean orderSuccess = responseDTO.getStatusCode() == 200;
        selectPackageLayout.setVisibility(View.GONE);
        orderSummaryLayout.setVisibility(View.GONE);
        orderCompletionLayout.setVisibility(View.VISIBLE);
        orderCompleteTextView.setVisibility(View.VISIBLE);
        orderPlacedTextView.setVisibility(View.VISIBLE);
        orderIdTextView.setVisibility(View.VISIBLE);
        validTillTextView.setVisibility(View.VISIBLE);
        downloadInvoiceTextView.setVisibility(View.VISIBLE);
        startLearningButton.setVisibility(View.VISIBLE);
        // The heading comes from the DTO's status text and the body from its message.
        orderCompleteTextView.setText(responseDTO.getStatus());
        orderPlacedTextView.setText(responseDTO.getMessage());
        if (orderSuccess) {
            orderResponseImageView.setImageDrawable(getDrawable(R.drawable.order_complete_tick));
            downloadInvoiceTextView.setText(getResources().getString(R.string.download_invoice));
            startLearningButton.setText(getResources().getString(R.string.start_learning));
            startLearningButton.setOnClickListener(view -> finish());
            orderIdTextView.setText("Order ID : " + responseDTO.getOrderNumber());
            validTillTextView.setText("Valid Till : " + responseDTO.getValidTill());
            refetchAppData();
        } else {
            orderResponseImageView.setImageDrawable(getDrawable(R.drawable.order_failure_cross));
            downloadInvoiceTextView.setVisibility(View.GONE);
            orderIdTextView.setVisibility(View.GONE);
            validTillTextView.setVisibility(View.GONE);
            startLearningButton.setText(getResources().getString(R.string.retry));
            startLearningButton.setOnClickListener(view -> proceedToPayment());
        }
    }

    /**
     * Needs an order number in orderResponse. The download starts only if checkStoragePermission
     * returns true; otherwise nothing is downloaded from here.
     */
    private void downloadInvoice() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        if (orderResponse == null || StringUtils.isEmpty(orderResponse.getOrderNumber()))
            return;
        if (ActivityUtil.checkStoragePermission(this)) {
            DownloadUtil.downloadInvoice(this, orderResponse.getOrderNumber());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Checkout.clearUserData(this);
    }

    /**
     * After a successful purchase, clears the cached bookshelf, refetches the profile, then
     * refreshes the stored subscription status, so other screens pick up the new access.
     */
    private void refetchAppData() {
        SharedPreferencesUtil.setBookshelf(null);
        SubscriptionUtil.fetchAndSaveProfile(null);
        updateSubscriptionStatus();
    }

    /**
     * Stores the server's subscription status in shared preferences when the call succeeds with a
     * body; a 401 forces logout.
     */
    private void updateSubscriptionStatus() {
        Call<SubscriptionStatusResponseDTO> call = taskService.getSubscriptionStatus(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
            @Override
            public void onResponse(Call<SubscriptionStatusResponseDTO> call, Response<SubscriptionStatusResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {//UnAuthorised : Log out here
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
