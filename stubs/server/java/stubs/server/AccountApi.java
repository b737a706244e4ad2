// Stands in for the backend's account, profile and store endpoints (sign-in, OTP, profile, subscriptions, orders).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.School.flag;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.open;
import static stubs.server.StandInServer.school;

/**
 * Sign-in by password or one-time password (a new mobile number signs up), the profile and its
 * changes, feedback, institute features and the retail store. Payments are never captured here:
 * an order stays unpaid and the subscription status follows the records.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        open("GET", "user_management/apis/v1/server_time", c -> Times.nowMillis() / 1000);
        open("GET", "user_management/apis/v1/android_app_update_data", c -> {
            JsonObject out = new JsonObject();
            out.add(c.q("app_name"), school.object("app_update"));
            return out;
        });
        open("GET", "api/v1/is_user_registered", c -> isRegistered(c.q("username")));
        open("POST", "users/sign_in", AccountApi::signIn);
        open("POST", "users/send_otp", c -> sendOtp(phone(c)));
        open("POST", "users/resend_otp", c -> sendOtp(phone(c)));
        open("POST", "users/send_email_otp", c -> sendOtp(c.q("email")));
        open("POST", "users/resend_email_otp", c -> sendOtp(c.q("email")));
        open("POST", "users/verify_otp", c -> verifyOtp(c.q("phone_number"), c.q("otp"), true));
        open("POST", "users/verify_email_otp", c -> verifyOtp(c.q("email"), c.q("otp"), false));
        open("POST", "api/v1/create_user_feedback", AccountApi::feedback);

        on("GET", "user_management/apis/v1/features_enabled", c -> {
            JsonObject out = new JsonObject();
            // A user of another institute (e.g. test prep) carries the features it enables.
            out.add("features_enabled", c.user.has("features") ? c.user.get("features")
                    : school.list(c.isTeacher() ? "teacher_features" : "features"));
            return out;
        });
        on("GET", "api/v1/get_user_profile", c -> profile(c.user, c.base));
        on("POST", "api/v1/update_profile", c -> updateProfile(c.user, c.json()));
        on("POST", "api/v1/update_first_last_name", c -> {
            String full = str(c.json(), "full_name");
            if (full == null || full.trim().isEmpty()) {
                return StandInServer.Reply.error(422, "A name is required");
            }
            String[] name = full.trim().split("\\s+", 2);
            JsonObject p = c.user.getAsJsonObject("profile");
            p.addProperty("first_name", name[0]);
            p.addProperty("last_name", name.length > 1 ? name[1] : "");
            return success(true, "Name updated");
        });
        on("POST", "api/v1/update_password", c -> updatePassword(c.user, c.json()));
        on("POST", "api/v1/update_profile_image", c -> {
            Map<String, Object> parts = c.parts();
            Object image = parts.values().stream().filter(v -> v instanceof byte[]).findFirst().orElse(null);
            if (image == null) {
                return StandInServer.Reply.error(422, "No image received");
            }
            school.files.put("profile-" + c.userId(), (byte[]) image);
            c.user.addProperty("display_pic_url", "/profile_pictures/" + c.userId());
            JsonObject out = success(true, "Profile picture updated");
            out.addProperty("display_pic_url", c.base + "/profile_pictures/" + c.userId());
            return out;
        });
        open("GET", "profile_pictures/{id}", c -> school.files.containsKey("profile-" + c.param(0))
                ? new StandInServer.Reply(200, "image/jpeg", school.files.get("profile-" + c.param(0)))
                : StandInServer.Reply.error(404, "No such picture"));
        on("GET", "api/v1/check_if_email_is_available", c -> school.userByLogin(c.q("email")) == null);
        on("GET", "api/v1/check_if_phone_number_is_available", c -> school.userByLogin(c.q("phone_number")) == null);
        on("POST", "api/v1/update_phone_number", c -> changeContact(c.user, "phone_number", c.json()));
        on("POST", "api/v1/update_email", c -> changeContact(c.user, "email", c.json()));
        on("POST", "api/v1/update_mail", c -> changeContact(c.user, "email", c.json()));
        on("GET", "user_management/promotion/get_academic_years", c -> school.list("academic_years"));
        on("POST", "user_management/promotion/update_user_academic_year", c -> {
            String id = str(c.json(), "academic_year_id");
            if (school.find("academic_years", "id", id) == null) {
                return StandInServer.Reply.error(422, "Unknown academic year");
            }
            c.user.addProperty("academic_year_id", id);
            return success(true, "Academic year updated");
        });
        on("POST", "user_management/apis/v1/register_firebase_token", c -> {
            c.user.add("firebase_token", c.json());
            return success(true, "Token registered");
        });

        on("GET", "user_management/apis/v1/subscription_grades", c -> {
            JsonArray out = new JsonArray();
            // a grade is sold under its tag, the guid its packages carry
            objects(school.list("grades")).forEach(g -> {
                JsonObject o = pick(g, "name");
                o.addProperty("guid", str(g, "tag_guid"));
                out.add(o);
            });
            return out;
        });
        on("GET", "user_management/apis/v1/get_subscription_status", c -> subscriptionStatus(c.user));
        on("POST", "user_management/apis/v1/subscribe_to_trial", c -> startTrial(c.user, null));
        on("GET", "user_management/apis/v1/get_subscriptions", c -> products(c.user, c.q("tag_guid")));
        on("POST", "store/apis/v1/create_or_update_order", c -> order(c.user, c.json()));
        // Razorpay issues its own order ids through its Orders API, but this stub never calls
        // Razorpay and builds the id by putting "order_" in front of the store's order number.
        on("GET", "store/apis/v1/get_razor_pay_order_id", c -> {
            JsonObject order = ownOrder(c.user, c.q("order_number"));
            return order == null ? StandInServer.Reply.error(404, "No such order") : "order_" + str(order, "order_number");
        });
        on("POST", "store/apis/v1/post_payment_order_process", c -> paymentResult(c.user, c.json()));
        on("GET", "store/apis/v1/download_invoice", c -> {
            JsonObject order = ownOrder(c.user, c.q("order_number"));
            if (order == null || !flag(order, "paid")) {
                return StandInServer.Reply.error(404, "No invoice: the order " + c.q("order_number") + " is not paid");
            }
            return Packages.pdf("Invoice " + str(order, "order_number"), List.of(str(order, "name") + "  Rs " + str(order, "net_payment")));
        });
    }

    // ---- sign-in

    /** The UserObject the app keeps: the user record without its secrets. */
    static JsonObject userObject(JsonObject user) {
        JsonObject out = pick(user, "id", "username", "email", "phone_number", "profile", "roles", "roll_no",
                "retail", "first_time_login", "force_update_password");
        JsonObject grade = school.gradeOf(user);
        if (grade != null) {
            out.addProperty("class_tag_guid", str(grade, "tag_guid"));
        }
        return out;
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                out.add(f, from.get(f).deepCopy());
            }
        }
        return out;
    }

    static JsonObject success(boolean ok, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", ok);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject isRegistered(String login) {
        JsonObject out = new JsonObject();
        JsonObject user = school.userByLogin(login);
        boolean phone = login != null && login.replaceAll("^\\+", "").matches("\\d{10,12}");
        out.addProperty("valid_username", user != null || phone);
        out.addProperty("is_phone_number", phone);
        out.addProperty("otp_feature_available", phone || (user != null && user.has("phone_number")));
        out.addProperty("message", user != null ? "User found" : phone ? "New mobile number: sign up with an OTP"
                : "This user ID is not registered");
        return out;
    }

    /** The first value found anywhere in the body under one of these keys. */
    private static String find(JsonElement e, String... keys) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        for (String k : keys) {
            String v = str(e.getAsJsonObject(), k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            String v = find(entry.getValue(), keys);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static Object signIn(StandInServer.Call c) {
        JsonObject body = c.json();
        String login = find(body, "username", "user_name", "login", "email", "phone_number", "user_id");
        String password = find(body, "password");
        JsonObject user = school.userByLogin(login);
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            return StandInServer.Reply.error(401, "Invalid username or password.");
        }
        return signedIn(user);
    }

    private static StandInServer.Reply signedIn(JsonObject user) {
        String token = school.signIn(user);
        JsonObject out = userObject(user);
        StandInServer.Reply reply = StandInServer.Reply.json(200, out).header("Authorization", token);
        user.addProperty("first_time_login", false);
        return reply;
    }

    private static String phone(StandInServer.Call c) {
        String p = c.q("phone_number");
        return p != null ? p : find(c.json(), "phone_number", "phoneNumber", "mobile", "phone", "contact_number");
    }

    private static Object sendOtp(String to) {
        if (to == null || to.trim().isEmpty()) {
            return StandInServer.Reply.error(422, "Phone number or e-mail is required");
        }
        school.sendOtp(to.trim());
        JsonObject out = success(true, "OTP sent to " + to.trim());
        out.addProperty("new_user", school.userByLogin(to) == null);
        return out;
    }

    /** A right OTP signs the user in; an unknown phone number becomes a new retail user, who then completes sign-up. */
    private static Object verifyOtp(String to, String otp, boolean phone) {
        if (!school.checkOtp(to == null ? null : to.trim(), otp)) {
            return StandInServer.Reply.error(401, "The OTP is incorrect or has expired.");
        }
        JsonObject user = school.userByLogin(to);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", school.nextId());
            user.addProperty(phone ? "phone_number" : "email", to.trim().replaceAll("^\\+?91(?=\\d{10}$)", ""));
            user.add("roles", School.array(List.of("student")));
            JsonObject profile = new JsonObject();
            profile.addProperty("first_name", "");
            profile.addProperty("last_name", "");
            user.add("profile", profile);
            user.addProperty("retail", true);
            user.addProperty("first_time_login", true);
            school.add("users", user);
        }
        return signedIn(user);
    }

    private static Object feedback(StandInServer.Call c) {
        String text = c.q("feedback");
        String rating = c.q("rating");
        // A rating is 1-5; the contact form ("reach out to us") sends 0, no rating.
        if (text == null || text.trim().isEmpty() || rating == null || !rating.matches("[0-5]")) {
            return StandInServer.Reply.error(422, "Feedback and a rating of 0-5 are required");
        }
        JsonObject record = new JsonObject();
        c.query.forEach(record::addProperty);
        if (c.user != null) {
            record.addProperty("user_id", c.userId());
        }
        record.addProperty("created_at", Times.nowMillis() / 1000);
        school.add("feedback", record);
        return success(true, "Thank you for your feedback");
    }

    // ---- profile

    static String day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(Times.zone()).toLocalDate()
                .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    private static JsonObject profile(JsonObject user, String base) {
        JsonObject info = new JsonObject();
        JsonObject p = user.getAsJsonObject("profile");
        String display = (str(p, "first_name") + " " + str(p, "last_name")).trim();
        info.addProperty("display_name", display);
        info.addProperty("user_name", str(user, "username"));
        info.addProperty("phone_number", str(user, "phone_number"));
        info.addProperty("student_email", str(user, "email"));
        info.addProperty("student_school", flag(user, "retail") ? str(user, "school_name") : str(school.object("school"), "name"));
        info.addProperty("schoolID", str(user, "roll_no"));
        String pic = str(user, "display_pic_url");
        if (pic != null) {
            info.addProperty("display_pic_url", base + pic);
        }
        JsonObject grade = school.gradeOf(user);
        if (grade != null) {
            String section = user.has("section_id") ? " " + str(school.section(user.get("section_id").getAsInt()), "name") : "";
            info.addProperty("student_class", str(grade, "short_name") + section);
        }
        JsonObject year = school.find("academic_years", "id", str(user, "academic_year_id"));
        info.addProperty("academic_year", year == null ? str(school.object("school"), "academic_year") : str(year, "name"));
        JsonObject out = new JsonObject();
        out.add("student_information", info);
        out.addProperty("retail", flag(user, "retail"));
        JsonArray subscriptions = new JsonArray();
        long expiry = 0;
        for (JsonObject o : school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt()
                && (flag(o, "paid") || flag(o, "trial")))) {
            JsonObject s = pick(o, "name", "description", "order_number", "tag_guids");
            s.addProperty("starts", Times.millis(o.get("starts")) / 1000);
            s.addProperty("ends", Times.millis(o.get("ends")) / 1000);
            s.addProperty("valid_till", day(Times.millis(o.get("ends"))));
            s.addProperty("current_time", Times.nowMillis());
            s.addProperty("trial", flag(o, "trial"));
            subscriptions.add(s);
            expiry = Math.max(expiry, Times.millis(o.get("ends")));
        }
        out.add("subscriptions", subscriptions);
        out.addProperty("subscription_expiry_date", expiry == 0 ? null : day(expiry));
        return out;
    }

    private static Object updateProfile(JsonObject user, JsonObject body) {
        JsonElement profile = body.get("profile");
        if (profile != null && profile.isJsonObject()) {
            String first = str(profile.getAsJsonObject(), "first_name");
            String last = str(profile.getAsJsonObject(), "last_name");
            if (first == null || first.trim().isEmpty()) {
                return StandInServer.Reply.error(422, "First name is required");
            }
            JsonObject p = user.getAsJsonObject("profile");
            p.addProperty("first_name", first.trim());
            p.addProperty("last_name", last == null ? "" : last.trim());
        }
        String classes = str(body, "classes");
        if (classes != null && !classes.trim().isEmpty()) {
            // a class comes by its guid or id, or by the tag guid the class list gives it
            JsonObject grade = school.grade(classes.trim()) != null ? school.grade(classes.trim())
                    : school.where("grades", g -> classes.trim().equals(str(g, "tag_guid"))).stream().findFirst().orElse(null);
            if (grade == null) {
                return StandInServer.Reply.error(422, "Unknown class " + classes);
            }
            user.addProperty("class_guid", str(grade, "guid"));
        }
        String email = str(body, "email");
        if (email != null && !email.isEmpty() && user.get("email") == null) {
            user.addProperty("email", email);
        }
        // a retail student's school comes with the name, in the profile
        String schoolName = profile != null && profile.isJsonObject() ? str(profile.getAsJsonObject(), "school_name") : null;
        if (schoolName != null) {
            user.addProperty("school_name", schoolName);
        }
        return userObject(user);
    }

    private static JsonObject updatePassword(JsonObject user, JsonObject body) {
        JsonObject out = new JsonObject();
        String next = str(body, "new_password");
        String error = null;
        if (flag(user, "force_update_password") ? !str(body, "confirm_password").equals(next)
                : !String.valueOf(str(user, "password")).equals(str(body, "old_password"))) {
            error = flag(user, "force_update_password") ? "Passwords do not match" : "Current password is incorrect";
        } else if (next == null || next.length() < 6) {
            error = "Password must have at least 6 characters";
        }
        if (error == null) {
            user.addProperty("password", next);
            user.addProperty("force_update_password", false);
        }
        out.addProperty("success", String.valueOf(error == null));
        out.add("errors", School.array(error == null ? List.of() : List.of(error)));
        return out;
    }

    private static JsonObject changeContact(JsonObject user, String field, JsonObject body) {
        String value = str(body, field);
        JsonObject out = new JsonObject();
        String error = value == null || value.isEmpty() ? "A value is required"
                : school.userByLogin(value) != null ? "Already in use by another account"
                : !school.checkOtp(value, str(body, "otp")) ? "The OTP is incorrect or has expired" : null;
        if (error == null) {
            user.addProperty(field, value);
        }
        out.addProperty("success", error == null);
        out.add("errors", School.array(error == null ? List.of() : List.of(error)));
        return out;
    }

    // ---- subscriptions and the store

    /** NEW for a user with no subscription, SUBSCRIBED (with its validity windows) otherwise. */
    static JsonObject subscriptionStatus(JsonObject user) {
        JsonObject out = new JsonObject();
        JsonObject grade = school.gradeOf(user);
        out.addProperty("class_tag_guid", grade == null ? null : str(grade, "tag_guid"));
        out.addProperty("is_retail", flag(user, "retail"));
        JsonArray subscriptions = new JsonArray();
        JsonArray validity = new JsonArray();
        if (!flag(user, "retail")) {
            JsonObject year = school.object("school");
            for (JsonObject book : school.booksOf(user)) {
                validity.add(window(book, year.get("year_starts"), year.get("year_ends"), false));
            }
        }
        for (JsonObject o : school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt()
                && (flag(o, "paid") || flag(o, "trial") || flag(o, "free")))) {
            JsonObject s = new JsonObject();
            s.add("tag_guids", o.get("tag_guids"));
            s.addProperty("starts", Times.millis(o.get("starts")) / 1000);
            s.addProperty("ends", Times.millis(o.get("ends")) / 1000);
            subscriptions.add(s);
            for (JsonObject book : school.where("books", b -> strings(o.get("tag_guids")).contains(str(b, "tag_guid")))) {
                validity.add(window(book, o.get("starts"), o.get("ends"), flag(o, "trial")));
            }
        }
        out.add("subscriptions", subscriptions);
        out.add("validity_list", validity);
        // With windows the app works out trial, active or expired itself from them.
        boolean none = validity.size() == 0;
        out.addProperty("status", none ? "NEW" : "SUBSCRIBED");
        out.addProperty("message", none ? "Start your free trial or subscribe to open every chapter." : "");
        return out;
    }

    private static JsonObject window(JsonObject book, JsonElement starts, JsonElement ends, boolean trial) {
        JsonObject v = new JsonObject();
        v.addProperty("download_id", str(book, "guid"));
        v.addProperty("is_trial", trial);
        v.addProperty("starts", Times.millis(starts) / 1000);
        v.addProperty("ends", Times.millis(ends) / 1000);
        v.addProperty("related_books_available", book.has("related_books"));
        return v;
    }

    /** A trial of the class tag (the user's class when null) for the days the store allows, once per user. */
    private static Object startTrial(JsonObject user, String tagGuid) {
        JsonObject grade = school.gradeOf(user);
        String tag = tagGuid != null ? tagGuid : grade == null ? null : str(grade, "tag_guid");
        if (!flag(user, "retail") || tag == null) {
            return StandInServer.Reply.error(422, "Trials are for retail students who have chosen a class");
        }
        if (!school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt() && flag(o, "trial")).isEmpty()) {
            return StandInServer.Reply.error(422, "The free trial has already been used");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.get("id").getAsInt());
        o.addProperty("order_number", "T" + school.nextId());
        o.addProperty("name", "Free trial");
        o.addProperty("trial", true);
        o.add("tag_guids", School.array(List.of(tag)));
        o.addProperty("starts", Times.nowMillis());
        o.addProperty("ends", Times.nowMillis() + trialDays() * 86_400_000L);
        school.add("orders", o);
        return success(true, "Trial started");
    }

    private static long trialDays() {
        return school.object("store").get("trial_days").getAsLong();
    }

    /**
     * What a QR code (a book or a plan) or a book offers the user: a free book, else a trial once and buying its plans;
     * for a code the server doesn't know, an empty data_is_for.
     */
    static Object qrOptions(JsonObject user, String code, String bookGuid, String base) {
        JsonObject qr = code == null ? null : school.find("qr_codes", "code", code);
        JsonObject book = school.book(qr != null ? str(qr, "book") : bookGuid);
        JsonObject product = qr == null ? null : school.find("products", "id", str(qr, "product"));
        JsonObject out = new JsonObject();
        if (book == null && product == null) {
            out.addProperty("data_is_for", "");
            return out;
        }
        out.addProperty("data_is_for", book != null ? "book" : "subscription");
        if (product != null) {
            out.add("subscription_data", plan(product, base));
            return out;
        }
        String tag = str(book, "tag_guid");
        boolean trialUsed = !school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt() && flag(o, "trial")).isEmpty();
        JsonObject trial = new JsonObject();
        trial.addProperty("subscription_id", "trial-" + tag);
        trial.addProperty("trial_days", trialDays());
        trial.add("trial_accessible_guids", book.get("free_chapters"));
        trial.addProperty("is_available", flag(user, "retail") && !trialUsed && !school.hasAccess(user, book) && !flag(book, "free"));
        JsonObject free = new JsonObject();
        free.addProperty("subscription_id", "free-" + str(book, "guid"));
        free.addProperty("free_days", book.has("free_days") ? book.get("free_days").getAsLong() : 0);
        free.addProperty("is_available", flag(user, "retail") && flag(book, "free"));
        JsonObject buy = new JsonObject();
        JsonArray plans = new JsonArray();
        school.where("products", p -> strings(p.get("tag_guids")).contains(tag)).forEach(p -> plans.add(plan(p, base)));
        buy.add("subscriptions_data", plans);
        buy.addProperty("is_available", flag(user, "retail") && plans.size() > 0 && !school.hasAccess(user, book));
        JsonObject options = new JsonObject();
        options.add("trial_data", trial);
        options.add("free_data", free);
        options.add("buy_data", buy);
        JsonObject data = new JsonObject();
        data.addProperty("name", str(book, "name"));
        data.addProperty("guid", str(book, "guid"));
        data.add("access_options", options);
        out.add("book_data", data);
        return out;
    }

    /** When a plan bought now ends (epoch milliseconds): its fixed date, or its days from today (fixed_days). */
    private static long ends(JsonObject p) {
        return "fixed_date".equals(str(p, "subscription_type")) ? Times.millis(p.get("ends"))
                : Times.nowMillis() + p.get("validity_days").getAsLong() * 86_400_000L;
    }

    private static JsonObject plan(JsonObject p, String base) {
        JsonObject out = pick(p, "name", "description", "price", "discounted_price", "discount_percent", "subscription_type", "id");
        long now = Times.nowMillis() / 1000;
        long ends = ends(p) / 1000;
        long days = (ends - now) / 86_400;
        out.addProperty("subscription_id", str(p, "id"));
        out.addProperty("days", days);
        out.addProperty("starts", now);
        out.addProperty("ends", ends);
        out.addProperty("valid_till", day(ends * 1000));
        JsonArray books = new JsonArray();
        for (JsonObject b : school.where("books", b -> strings(p.get("tag_guids")).contains(str(b, "tag_guid")))) {
            JsonObject item = pick(b, "name", "guid");
            item.addProperty("icon_url", base + "/covers/" + str(b, "guid") + ".png");
            item.addProperty("days", days);
            books.add(item);
        }
        out.add("books_data", books);
        return out;
    }

    /** A trial starts here, a free book is given to a retail student for its free days; a plan needs a payment first. */
    static Object assign(JsonObject user, JsonObject body) {
        String id = String.valueOf(str(body, "subscription_id"));
        if (id.startsWith("trial-")) {
            Object started = startTrial(user, id.substring(6));
            return started instanceof StandInServer.Reply ? success(false, "The free trial has already been used or is not open to you") : started;
        }
        JsonObject book = id.startsWith("free-") ? school.book(id.substring(5)) : null;
        if (book == null || !flag(book, "free") || !flag(user, "retail")) {
            return success(false, id.startsWith("free-") ? "This book is not free" : "Complete the payment to get this plan");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.get("id").getAsInt());
        o.addProperty("order_number", "F" + school.nextId());
        o.addProperty("name", str(book, "name"));
        o.addProperty("free", true);
        o.add("tag_guids", School.array(List.of(str(book, "tag_guid"))));
        o.addProperty("starts", Times.nowMillis());
        o.addProperty("ends", Times.nowMillis() + book.get("free_days").getAsLong() * 86_400_000L);
        school.add("orders", o);
        return success(true, "The book is now on your bookshelf");
    }

    private static JsonArray products(JsonObject user, String tagGuid) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(school.list("products"))) {
            if (tagGuid != null && !tagGuid.isEmpty() && !strings(p.get("tag_guids")).contains(tagGuid)) {
                continue;
            }
            JsonObject item = p.deepCopy();
            item.addProperty("subscribed", !school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt()
                    && flag(o, "paid") && str(o, "product_id").equals(str(p, "id"))).isEmpty());
            item.addProperty("valid_till", day(ends(p)));
            out.add(item);
        }
        return out;
    }

    private static Object order(JsonObject user, JsonObject body) {
        List<String> ids = strings(School.get(body, "subscription_ids"));
        JsonObject product = ids.isEmpty() ? null : school.find("products", "id", ids.get(0));
        if (product == null) {
            return StandInServer.Reply.error(422, "Choose a package");
        }
        String code = str(body, "coupon_code");
        JsonObject coupon = code == null || code.isEmpty() ? null
                : school.where("coupons", k -> code.equalsIgnoreCase(str(k, "code"))).stream().findFirst().orElse(null);
        double price = product.get("discounted_price").getAsDouble();
        double percent = coupon == null ? 0 : coupon.get("percent").getAsDouble();
        double discount = Math.round(price * percent) / 100.0;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.get("id").getAsInt());
        o.addProperty("order_number", "R" + school.nextId());
        o.addProperty("product_id", str(product, "id"));
        o.addProperty("name", str(product, "name"));
        o.addProperty("description", str(product, "description"));
        o.add("tag_guids", product.get("tag_guids"));
        o.addProperty("price", price);
        o.addProperty("discount", discount);
        o.addProperty("discount_percent", percent);
        o.addProperty("net_payment", price - discount);
        o.addProperty("coupon_message", code == null || code.isEmpty() ? "" : coupon == null ? "Invalid coupon code" : "Coupon applied");
        o.addProperty("paid", false);
        school.add("orders", o);
        return pick(o, "order_number", "price", "discount", "discount_percent", "net_payment", "coupon_message");
    }

    private static JsonObject ownOrder(JsonObject user, String number) {
        return school.where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt()
                && String.valueOf(number).equals(str(o, "order_number"))).stream().findFirst().orElse(null);
    }

    /** No payment gateway answers here, so no payment is ever captured: the order stays unpaid. */
    private static Object paymentResult(JsonObject user, JsonObject body) {
        JsonObject o = ownOrder(user, str(body, "order_number"));
        if (o == null) {
            return StandInServer.Reply.error(404, "No such order");
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_number", str(o, "order_number"));
        out.addProperty("status", flag(o, "paid") ? "paid" : "payment_pending");
        out.addProperty("status_code", flag(o, "paid") ? 200 : 402);
        out.addProperty("message", flag(o, "paid") ? "Payment received" : "No payment has been received for order " + str(o, "order_number"));
        out.add("valid_till", flag(o, "paid") ? new JsonPrimitive(Times.millis(o.get("ends"))) : null);
        return out;
    }

    static List<JsonObject> students(int sectionId) {
        return school.where("users", u -> !School.isTeacher(u) && u.has("section_id") && u.get("section_id").getAsInt() == sectionId)
                .stream().collect(Collectors.toList());
    }
}
