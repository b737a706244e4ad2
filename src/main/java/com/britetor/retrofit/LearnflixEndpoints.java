/*
 * Declares the backend's HTTP API as a Retrofit interface. Each method maps one request (verb,
 * relative path, headers, path segments, query parameters and body or multipart parts) to a Call.
 * The converter registered on the Retrofit instance turns the reply into a DTO, a list, a Boolean,
 * or a raw ResponseBody left for the caller to parse. Nothing touches the network until a returned
 * Call is executed or enqueued. Most methods take a header map, a few take a single Authorization
 * string, and the sign-in, OTP, registration-check and app-update calls send no headers at all.
 * Paths with a leading slash resolve from the host root, while the others are appended to the base
 * URL's path.
 */
package com.britetor.retrofit;

import com.google.gson.JsonObject;
import com.britetor.datasource.dto.ClassessDTO;
import com.britetor.datasource.dto.GradeDTO;
import com.britetor.datasource.dto.NotificationSearchParametersDTO;
import com.britetor.datasource.dto.NotificationSearchSectionDTO;
import com.britetor.datasource.dto.SubscribeDTO;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.datasource.dto.SuperKeyDTO;
import com.britetor.datasource.dto.UpdateEmailDTO;
import com.britetor.datasource.dto.UpdatePhoneNumberDTO;
import com.britetor.datasource.dto.UpdateProfileResponseDTO;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.models.AcademicYears;
import com.britetor.models.AlertsDTO;
import com.britetor.models.AssessmentBySubjectFilter;
import com.britetor.models.BookListForAnalytics;
import com.britetor.models.Bookshelf;
import com.britetor.models.ClassesProfile;
import com.britetor.models.DayAndSessionWiseAttendance;
import com.britetor.models.FirebaseTokenRequestDTO;
import com.britetor.models.FirebaseTokenResponseDTO;
import com.britetor.models.GetAttendanceForStudent;
import com.britetor.models.GetAttendanceForTeacher;
import com.britetor.models.GetQuizJson;
import com.britetor.models.GetQuizQuestionAttempt;
import com.britetor.models.GetUserAttemptAnalytics;
import com.britetor.models.GradesSectionSubjects;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.models.GroupStudents;
import com.britetor.models.IsUserRegistered;
import com.britetor.models.K12Assignments;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.models.K12SubjectiveTests;
import com.britetor.models.KnowAttendanceValues;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.models.LiveClasses;
import com.britetor.models.MarkLessonPlan;
import com.britetor.models.NotificationDTO;
import com.britetor.models.NotificationSearchResponseDTO;
import com.britetor.models.OtpRequest;
import com.britetor.models.OtpResponse;
import com.britetor.models.PaymentConfirmationResponseDTO;
import com.britetor.models.PostPaymentOrderDTO;
import com.britetor.models.ProductPackage;
import com.britetor.models.PublishedTests;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.models.QuestionWiseData;
import com.britetor.models.Resources;
import com.britetor.models.SectionsForBook;
import com.britetor.models.SubjectWiseAnalytics;
import com.britetor.models.SubscriptionOrderRequest;
import com.britetor.models.SubscriptionOrderResponse;
import com.britetor.models.Toc;
import com.britetor.models.UpdatePassword;
import com.britetor.models.UpdateProfile;
import com.britetor.models.User2;
import com.britetor.models.UserObject;
import com.britetor.utils.SyncUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LearnflixEndpoints {


    /**
     * No leading slash, so the path is appended to the base URL's path. The guid is
     * percent-encoded into its segment, and the raw body is returned unparsed.
     */
    @GET("get_book_analytics/{book_guid}")
    Call<ResponseBody> getSubjectAnalyticsJson(@HeaderMap Map<String, String> headers, @Path("book_guid") String bookGuid);

    /**
     * Both bounds are sent exactly as the caller formats them. A null bound is dropped from the
     * URL rather than sent empty.
     */
    @GET("user_management/apis/attendance/v1/student_attendance_data")
    Call<GetAttendanceForStudent> getAttendanceForStudent(@HeaderMap Map<String, String> headers,
                                                          @Query("start_time") String fromDate,
                                                          @Query("end_time") String todart);

    /**
     * Same endpoint as sendFeedback, but it also sends name, school and phone. All six fields go
     * in the query string of a POST with no body. The int rating is written as its decimal text,
     * so 4 becomes rating=4.
     */
    @POST("/api/v1/create_user_feedback")
    Call<ResponseBody> sendFeedbackTwo(@HeaderMap Map<String, String> headers,
                                       @Query("name") String name,
                                       @Query("school_name") String schoolName,
                                       @Query("phone_number") String contact,
                                       @Query("rating") int rating,
                                       @Query("email") String email,
                                       @Query("feedback") String feedTwo);

    /**
     * Short form of the feedback POST, carrying only rating, email and text as query parameters. A
     * null email or feedback is left out of the URL entirely.
     */
    @POST("/api/v1/create_user_feedback")
    Call<ResponseBody> sendFeedback(@HeaderMap Map<String, String> headers,
                                    @Query("rating") int rating,
                                    @Query("email") String email,
                                    @Query("feedback") String feedback);

    @GET("content_assets/{downloadId}/app_zip")
    Call<ResponseBody> getDownloadFile(@HeaderMap Map<String, String> headers,
                                       @Path("downloadId") String downloadId);


    /**
     * Leading slash, so this resolves from the host root and any path on the base URL is not part
     * of the request.
     */
    @GET("/user_management/apis/v1/get_subscription_status")
    Call<SubscriptionStatusResponseDTO> getSubscriptionStatus(@HeaderMap Map<String, String> headers);

    /**
     * The reply body is converted straight into a Boolean, so a body that is not a bare boolean
     * value surfaces as a conversion failure.
     */
    @GET("/api/v1/check_if_email_is_available")
    Call<Boolean> checkIfEmailIsAvailable(@HeaderMap Map<String, String> headers,
                                          @Query("email") String email);

    /**
     * Phone counterpart of the email availability check. The argument is sent under the key
     * phone_number.
     */
    @GET("/api/v1/check_if_phone_number_is_available")
    Call<Boolean> checkIfPhoneNumberIsAvailable(@HeaderMap Map<String, String> headers,
                                                @Query("phone_number") String contactNumber);

    /**
     * The versioned segment is fixed in the template. Only the guid varies, and the progress JSON
     * comes back raw.
     */
    @GET("/get_book_progress_v3/{book_guid}")
    Call<ResponseBody> getBookProgress(@HeaderMap Map<String, String> headers,
                                       @Path("book_guid") String book_guid);

    /**
     * Same shape as getBookProgress, with a header map and one guid segment in and a raw body out,
     * but on a separate e-book progress path.
     */
    @GET("/get_ebook_progress/{book_guid}")
    Call<ResponseBody> getEbookBookProgress(@HeaderMap Map<String, String> headers,
                                            @Path("book_guid") String bookGuid);

    /**
     * Packages are filtered by the value passed as bookGuid, sent as tag_guid. Passing null sends
     * the request without that parameter.
     */
    @GET("/user_management/apis/v1/get_subscriptions")
    Call<List<ProductPackage>> getSubscriptions(@HeaderMap Map<String, String> headers, @Query("tag_guid") String bookGuid);

    /**
     * The request object is serialised as the body by the configured converter. Like the other
     * store calls, this uses a leading-slash path.
     */
    @POST("/store/apis/v1/create_or_update_order")
    Call<SubscriptionOrderResponse> createOrUpdateOrder(@HeaderMap Map<String, String> headers,
                                                        @Body SubscriptionOrderRequest subscriptionOrderRequest);

    /**
     * The order number goes as a query parameter. The reply is raw, so extracting the gateway
     * order id is left to the caller.
     */
    @GET("/store/apis/v1/get_razor_pay_order_id")
    Call<ResponseBody> getRazorPayOrderId(@HeaderMap Map<String, String> headers,
                                          @Query("order_number") String orderNumber);

    /**
     * No header map is sent, so this request carries no credentials. Both values travel as query
     * parameters.
     */
    @GET("api/v1/is_user_registered")
    Call<IsUserRegistered> getIsUserRegistered(
            @Query("username") String userName,
            @Query("app_name") String appname);

    /**
     * The body is a free-form Gson JsonObject, so its shape is not checked at compile time. Only
     * the reply is typed, as Resources.
     */
    @POST("/user_management/apis/v1/get_resources")
    Call<Resources> getResources(@HeaderMap Map<String, String> headers,
                                 @Body JsonObject jsonObject);

    @GET
    Call<ResponseBody> getToc(@Url String tocUrl);

    /**
     * Two profile updates share the UpdateProfile body and UserObject reply. This one has no
     * leading slash, while updateUserInformation uses a root-relative path.
     */
    @POST("api/v1/update_profile")
    Call<UserObject> updateProfile(@HeaderMap Map<String, String> headers,
                                   @Body UpdateProfile updateProfile);

    @POST("/api/v1/update_user_profile")
    Call<UserObject> updateUserInformation(@HeaderMap Map<String, String> headers,
                                           @Body UpdateProfile profile);

    /**
     * The profile comes back raw rather than as UserObject, so parsing is left to the caller.
     */
    @GET("/api/v1/get_user_profile")
    Call<ResponseBody> getUserInformation(@HeaderMap Map<String, String> headers);

    /**
     * The JSON array reply is mapped element by element onto Bookshelf.
     */
    @GET("api/v1/bookshelf")
    Call<List<Bookshelf>> getBookshelf(@HeaderMap Map<String, String> headers);

    /**
     * Credentials travel in the User2 body and app_name rides in the query. No headers are sent.
     */
    @POST("users/sign_in")
    Call<UserObject> login(@Body User2 user,
                           @Query("app_name") String appName);

    /**
     * Send and resend both take an OtpRequest body and both answer with OtpResponse.
     */
    @POST("users/send_otp")
    Call<OtpResponse> sendOtp(@Body OtpRequest otpRequest, @Query("app_name") String appName);

    /**
     * Number and code are passed as query parameters on a POST with no body. The raw reply is left
     * for the caller to interpret.
     */
    @POST("users/verify_otp")
    Call<ResponseBody> verifyOtp(@Query("phone_number") String contactNumber,
                                 @Query("otp") String otp, @Query("app_name") String appName);

    @POST("users/resend_otp")
    Call<OtpResponse> resendOtp(@Body OtpRequest otpRequest, @Query("app_name") String appName);

    /**
     * The email OTP flow takes its address in the query string rather than in a body, unlike the
     * phone send call.
     */
    @POST("users/send_email_otp")
    Call<OtpResponse> sendEmailOtp(
            @Query("email") String email,
            @Query("app_name") String appName);

    /**
     * Hits the resend path with a leading slash and the number in the query, whereas resendOtp has
     * no leading slash and uses a body. The two reach the same URL only when the base URL has no
     * path of its own.
     */
    @POST("/users/resend_otp")
    Call<OtpResponse> resendProfilePhoneOtp(
            @Query("phone_number") String contactNo,
            @Query("app_name") String appName);

    /**
     * Email resend mirrors resendProfilePhoneOtp, with the address in the query and a
     * root-relative path.
     */
    @POST("/users/resend_email_otp")
    Call<OtpResponse> resendProfileEmailOtp(
            @Query("email") String email,
            @Query("app_name") String appName);

    /**
     * Like verifyOtp, but keyed by email. The raw reply is returned.
     */
    @POST("users/verify_email_otp")
    Call<ResponseBody> verifyEmailOtp(@Query("email") String email,
                                      @Query("otp") String otp, @Query("app_name") String appName);

    /**
     * UpdatePassword is both the request body and the reply type. The converter builds a fresh
     * instance from the response.
     */
    @POST("api/v1/update_password")
    Call<UpdatePassword> updatePassword(@HeaderMap Map<String, String> headers,
                                        @Body UpdatePassword updatePassword,
                                        @Query("app_name") String appName);

    /**
     * The value passed as publication is sent under the query key id.
     */
    @GET("user_management/apis/v1/group_students")
    Call<List<GroupStudents>> getGroupStudentsForSelectedSectionOrClass(@HeaderMap Map<String, String> headers,
                                                                        @Query("id") String publication);

    /**
     * Overload of getToc that Retrofit distinguishes by its parameter list. It sends headers and
     * fills the guid into the path, and it yields a parsed Toc instead of raw bytes.
     */
    @GET("api/v1/toc/{bookId}")
    Call<Toc> getToc(@HeaderMap Map<String, String> headers,
                     @Path("bookId") String book_guid);

    /**
     * Server time is returned as a raw body for the caller to parse.
     */
    @GET("/user_management/apis/v1/server_time")
    Call<ResponseBody> getServerTime(@HeaderMap Map<String, String> headers);

    /**
     * Certificates come back raw. Only the header map is sent.
     */
    @GET("user_management/apis/v1/get_certificates")
    Call<ResponseBody> getCertificates(@HeaderMap Map<String, String> headers);

    /**
     * Book and chapter guids fill the segments in that order. Each is percent-encoded, so a slash
     * inside a guid does not split the path.
     */
    @GET("get_chapter_analytics_v2/{book_guid}/{chapter_guid}")
    Call<ResponseBody> getChapterAnalyticsJson(@HeaderMap Map<String, String> headers,
                                               @Path("book_guid") String book_guid,
                                               @Path("chapter_guid") String chapter_guid);

    /**
     * Same path layout as the chapter analytics call, with the same encoding of both guids.
     */
    @GET("get_chapter_asset_usages/{book_guid}/{chapter_guid}")
    Call<ResponseBody> getChapterAnalyticsAssetUsagesJson(@HeaderMap Map<String, String> headers,
                                                          @Path("book_guid") String book_guid,
                                                          @Path("chapter_guid") String chapter_guid);


    /**
     * The grades reply maps to a list of ClassessDTO.
     */
    @GET("/user_management/apis/v1/subscription_grades")
    Call<List<ClassessDTO>> getClasses(@HeaderMap Map<String, String> headers);

    /**
     * No filter parameters are sent, so the result depends only on the headers.
     */
    @GET("assessment/apis/published_tests")
    Call<List<PublishedTests>> getPublishedTests(@HeaderMap Map<String, String> headers);

    @GET("user_management/apis/v1/get_student_subject_reports")
    @Streaming
    Call<ResponseBody> getSubjectReports(@HeaderMap Map<String, String> headers);

    /**
     * Class-level reports, streamed the same way as the subject reports.
     */
    @GET("user_management/apis/v1/get_student_class_reports")
    @Streaming
    Call<ResponseBody> getClassReports(@HeaderMap Map<String, String> headers);

    /**
     * GET on assignments_student returns every assignment. getAssignmentsBySubject POSTs a filter
     * to the same path. getAssignmentTests GETs it again but maps the items to K12SubjectiveTests.
     */
    @GET("assessment/apis/k12/assignments_student")
    Call<List<K12Assignments>> getAssigmentsK12(@HeaderMap Map<String, String> headers);

    /**
     * The filter object is sent as the JSON body. The same AssessmentBySubjectFilter type drives
     * the live-class, objective, subjective and notification filters.
     */
    @POST("assessment/apis/k12/assignments_student")
    Call<List<K12Assignments>> getAssignmentsBySubject(@HeaderMap Map<String, String> headers,
                                                       @Body AssessmentBySubjectFilter assessmentBySubjectFilter);

    /**
     * Subject-filtered live classes are fetched by POST with a filter body. The unfiltered list
     * uses getLiveClasses on a different path.
     */
    @POST("user_management/apis/v1/live_classes_student")
    Call<List<LiveClasses>> getLiveClassesBySubject(@HeaderMap Map<String, String> headers,
                                                    @Body AssessmentBySubjectFilter assessmentBySubjectFilter);

    /**
     * Both values are query parameters. A null group id drops group_id from the URL and leaves
     * only book_guid.
     */
    @GET("user_management/apis/v1/marked_lesson_plans")
    Call<ResponseBody> getMarkedLessonPlans(@HeaderMap Map<String, String> headers,
                                            @Query("book_guid") String bookGuid,
                                            @Query("group_id") String groupID);

    /**
     * Unfiltered live class list, with only the header map sent.
     */
    @GET("user_management/apis/v1/get_live_classes")
    Call<List<LiveClasses>> getLiveClasses(@HeaderMap Map<String, String> headers);

    /**
     * The MarkLessonPlan object is serialised as the body, and the reply is raw.
     */
    @POST("user_management/apis/v1/mark_lesson_plan")
    Call<ResponseBody> markLessonPlan(@HeaderMap Map<String, String> headers,
                                      @Body MarkLessonPlan markLessonPlan);

    /**
     * Subjective tests come unfiltered by GET. The POST to the same path, getSubjectiveBySubject,
     * adds a filter body.
     */
    @GET("assessment/apis/k12/subjective_tests_student")
    Call<List<K12SubjectiveTests>> getSubjectiveTests(@HeaderMap Map<String, String> headers);

    /**
     * Objective tests come unfiltered by GET. getObjectiveBySubject POSTs a filter to the same
     * path.
     */
    @GET("assessment/apis/k12/objective_tests_student")
    Call<List<K12ObjectiveTests>> getObjectiveTests(@HeaderMap Map<String, String> headers);

    /**
     * Same path as getObjectiveTests, but as a POST carrying the filter body.
     */
    @POST("assessment/apis/k12/objective_tests_student")
    Call<List<K12ObjectiveTests>> getObjectiveBySubject(@HeaderMap Map<String, String> headers,
                                                        @Body AssessmentBySubjectFilter assessmentBySubjectFilter);

    /**
     * Same path as getSubjectiveTests, but as a POST carrying the filter body.
     */
    @POST("assessment/apis/k12/subjective_tests_student")
    Call<List<K12SubjectiveTests>> getSubjectiveBySubject(@HeaderMap Map<String, String> headers,
                                                          @Body AssessmentBySubjectFilter assessmentBySubjectFilter);

    /**
     * Same GET as getAssigmentsK12, but each element is mapped to K12SubjectiveTests.
     */
    @GET("assessment/apis/k12/assignments_student")
    Call<List<K12SubjectiveTests>> getAssignmentTests(@HeaderMap Map<String, String> headers);


    //test submission module

    @Multipart
    @POST("assessment/apis/k12/submit_assignment")
    Call<ResponseBody> postAssignment(@Header("Authorization") String authKey,
                                      @Part("published_id") RequestBody publishedId,
                                      @Part("assignment_id") RequestBody assignmentId,
                                      @Part MultipartBody.Part file);

    /**
     * published_id and assignment_id are named text parts the caller builds as RequestBody. The
     * file part carries its own name and filename in MultipartBody.Part. postAssignment sends the
     * same three parts to submit_assignment.
     */
    @Multipart
    @POST("assessment/apis/k12/submit_subjective_test")
    Call<ResponseBody> postSubjectiveTest(@Header("Authorization") String authKey,
                                          @Part("published_id") RequestBody publishedId,
                                          @Part("assignment_id") RequestBody assignmentId,
                                          @Part MultipartBody.Part file);

    /**
     * Search criteria travel in a caller-built JsonObject, and the reply is raw.
     */
    @POST("assessment/apis/k12/search_questions")
    Call<ResponseBody> searchQuestionsForPDF(@HeaderMap Map<String, String> headers,
                                             @Body JsonObject jsonObject);

    /**
     * Posts a SyncUtils.PostData wrapper parameterised with AssessmentResultsEntity. updateUsages
     * reuses the same wrapper type for UsagesEntity.
     */
    @POST("/assessment/quiz_attempt_data")
    Call<ResponseBody> updateAssessmentResults(@HeaderMap Map<String, String> headers,
                                               @Body SyncUtils.PostData<AssessmentResultsEntity> postData);

    /**
     * Same wrapper pattern as updateAssessmentResults, with a root-relative path and a raw reply.
     */
    @POST("/usages")
    Call<ResponseBody> updateUsages(@HeaderMap Map<String, String> headers,
                                    @Body SyncUtils.PostData<UsagesEntity> postData);

    /**
     * Same sections endpoint as getNotificationsClassYearKeyword, but without the leading slash
     * and mapped to ClassesProfile. The two resolve to one URL only when the base URL has no path
     * beyond the root.
     */
    @GET("user_management/apis/v1/sections")
    Call<List<ClassesProfile>> getTeacherSectionsForProfile(@HeaderMap Map<String, String> headers);

    /**
     * Subjects come back as a plain list of strings.
     */
    @GET("api/v1/subjects")
    Call<List<String>> getTeacherSubjectsForProfile(@HeaderMap Map<String, String> headers);

    /**
     * Both the request and the reply are typed DTOs, and the path is root-relative.
     */
    @POST("/user_management/apis/v1/register_firebase_token")
    Call<FirebaseTokenResponseDTO> sendFirebaseToken(@HeaderMap Map<String, String> headers,
                                                     @Body FirebaseTokenRequestDTO firebaseTokenRequestDTO);

    /**
     * Unfiltered notifications by GET. Filtered ones use getNotificationsBySubject on a different
     * path.
     */
    @GET("/user_management/apis/v1/student/notifications")
    Call<List<NotificationDTO>> getNotificationsData(@HeaderMap Map<String, String> headers);

    /**
     * POST with the shared subject filter body, mapped to the same NotificationDTO list type as
     * the unfiltered call.
     */
    @POST("user_management/apis/v1/notifications_student")
    Call<List<NotificationDTO>> getNotificationsBySubject(@HeaderMap Map<String, String> headers,
                                                         @Body AssessmentBySubjectFilter assessmentBySubjectFilter);

    /**
     * Filter options are mapped to LNPSubjectFilters.
     */
    @GET("user_management/apis/v1/student/lnp_subject_filters")
    Call<List<LNPSubjectFilters>> getStudentSubjectFilterList(@HeaderMap Map<String, String> headers);

    /**
     * The test guid fills the path. The reply reuses PublishedTests, the element type of
     * getPublishedTests.
     */
    @GET("assessment/get_user_quiz_attempt_topic_details/{test_guid}")
    Call<PublishedTests> getUserQuizAttemptTopicDetails(@HeaderMap Map<String, String> headers,
                                                        @Path("test_guid") String testGuid);

    /**
     * SubscribeDTO is serialised as the body, and the outcome is returned raw.
     */
    @POST("/user_management/apis/v1/subscribe")
    Call<ResponseBody> subscribe(@HeaderMap Map<String, String> headers,
                                 @Body SubscribeDTO subscribeDTO);

    /**
     * submission_id selects which submission's per-question evaluation is returned as
     * QuestionWiseData.
     */
    @GET("assessment/apis/k12/get_question_wise_evaluation_data")
    Call<QuestionWiseData> getQuestionWiseEvaluationData(@HeaderMap Map<String, String> headers,
                                                         @Query("submission_id") String submission_id);

    /**
     * Overloaded with the next method. This one puts the guid in the path, while the next sends
     * guid and published_id as query parameters to the bare path. getUserAttemptAnalytics uses
     * this same path but parses into GetUserAttemptAnalytics.
     */
    @GET("assessment/get_user_attempt_analytics_v1/{test_guid}")
    Call<ResponseBody> getUserAttemptAnalyticsK12(@HeaderMap Map<String, String> headers,
                                                  @Path("test_guid") String testGuid);

    /**
     * Query form of the attempt analytics call. A null published_id is omitted from the URL.
     */
    @GET("assessment/get_user_attempt_analytics_v1")
    Call<ResponseBody> getUserAttemptAnalyticsK12(@HeaderMap Map<String, String> headers,
                                                  @Query("guid") String assessment_guid,
                                                  @Query("published_id") String published_id);

    /**
     * Carries only a file part with no named text parts. The Authorization string is the sole
     * header set here.
     */
    @Multipart
    @POST("user_management/apis/v1/upload_toc_add_on_attachment")
    Call<ResponseBody> uploadAttachmentFromLivePageOrPDF(@Header("Authorization") String authKey,
                                                         @Part MultipartBody.Part file);

    /**
     * Create and publish are separate POSTs, and each takes a caller-built JsonObject.
     */
    @POST("user_management/apis/v1/create_toc_add_on_resource")
    Call<ResponseBody> createTocAddOnResourceFromLivepageOrPDF(@HeaderMap Map<String, String> headers,
                                                               @Body JsonObject jsonObject);

    /**
     * Publishes through its own POST with another caller-built JsonObject. The reply is raw.
     */
    @POST("user_management/apis/v1/publish_toc_add_on_resource")
    Call<ResponseBody> publishTocAddOnResourceFromLivepageOrPDF(@HeaderMap Map<String, String> headers,
                                                                @Body JsonObject jsonObject);

    /**
     * Overloaded with the next method. This form never sends group_id, while the longer form adds
     * it as a second query parameter.
     */
    @GET("/user_management/apis/v1/content_access_and_toc_add_on_resources")
    Call<ResponseBody> getContentAccessAndTOCAddOnResources(@HeaderMap Map<String, String> headers,
                                                            @Query("book_guid") String book_guid);

    @GET("/user_management/apis/v1/content_access_and_toc_add_on_resources")
    Call<ResponseBody> getContentAccessAndTOCAddOnResources(@HeaderMap Map<String, String> headers,
                                                            @Query("book_guid") String book_guid,
                                                            @Query("group_id") String group_id);

    /**
     * Search criteria go as a typed body, and each result element maps to
     * NotificationSearchResponseDTO.
     */
    @POST("/user_management/apis/v1/search_notifications")
    Call<List<NotificationSearchResponseDTO>> sendSearchParameters(@HeaderMap Map<String, String> headers,
                                                                   @Body NotificationSearchParametersDTO searchParametersDTO);

    /**
     * Subject keywords come back as plain strings.
     */
    @GET("/user_management/apis/v1/student/all_subjects")
    Call<List<String>> getNotificationsSubjectKeyword(@HeaderMap Map<String, String> headers);

    /**
     * A single object maps to GradeDTO.
     */
    @GET("/user_management/apis/v1/student/my_grade")
    Call<GradeDTO> getMyGrade(@HeaderMap Map<String, String> headers);

    /**
     * Root-relative twin of getTeacherSectionsForProfile, here parsed into
     * NotificationSearchSectionDTO.
     */
    @GET("/user_management/apis/v1/sections")
    Call<List<NotificationSearchSectionDTO>> getNotificationsClassYearKeyword(@HeaderMap Map<String, String> headers);

    /**
     * The typed body plus app_name in the query, answered by UpdateProfileResponseDTO. The phone
     * update below follows the same pattern.
     */
    @POST("/api/v1/update_email")
    Call<UpdateProfileResponseDTO> updateProfileEmail(@HeaderMap Map<String, String> headers,
                                                      @Body UpdateEmailDTO updateEmailDTO,
                                                      @Query("app_name") String appName);

    /**
     * Same layout as updateProfileEmail, using the phone DTO body.
     */
    @POST("/api/v1/update_phone_number")
    Call<UpdateProfileResponseDTO> updateProfilePhoneNumber(@HeaderMap Map<String, String> headers,
                                                            @Body UpdatePhoneNumberDTO updatePhoneNumberDTO,
                                                            @Query("app_name") String appName);

    /**
     * A free-form JsonObject body plus app_name in the query. The reply is raw.
     */
    @POST("user_management/promotion/update_user_academic_year")
    Call<ResponseBody> updateAcademicYear(@HeaderMap Map<String, String> headers,
                                          @Body JsonObject jsonObject,
                                          @Query("app_name") String appName);

    /**
     * Academic years map to a list of AcademicYears.
     */
    @GET("user_management/promotion/get_academic_years")
    Call<List<AcademicYears>> getAcademicYears(@HeaderMap Map<String, String> headers);


    /**
     * With bookId b1 and sectionId 7, the request is get_book_progress_v11?book_id=b1&group_id=7.
     * Because the int cannot be null, group_id is always present.
     */
    @GET("get_book_progress_v11")
    Call<ResponseBody> getBookProgressOfStudentsTeacher(@HeaderMap Map<String, String> headers,
                                                        @Query("book_id") String bookId,
                                                        @Query("group_id") int sectionId);

    /**
     * The mapping is fetched raw. updateTeacherSectionSubjectsMap writes it back with a JsonObject
     * body.
     */
    @GET("user_management/apis/v1/get_teacher_section_subjects_map")
    Call<ResponseBody> getTeacherSectionSubjectsMap(@HeaderMap Map<String, String> headers);


    /**
     * Root-relative path with the guid in a segment. Each list item maps to SuperKeyDTO.
     */
    @GET("/book_super_keys/{bookGuid}")
    Call<List<SuperKeyDTO>> getBookSuperkeys(@HeaderMap Map<String, String> headers,
                                              @Path("bookGuid") String bookGuid);

    /**
     * The caller builds the JsonObject body, and the reply is raw.
     */
    @POST("/user_management/apis/v1/update_teacher_section_subjects_map")
    Call<ResponseBody> updateTeacherSectionSubjectsMap(@HeaderMap Map<String, String> headers,
                                                       @Body JsonObject jsonObject);


    /**
     * The value passed as bookID goes under book_guid.
     */
    @GET("user_management/apis/v1/no_of_lesson_plans")
    Call<ResponseBody> getNoofLessonPlans(@HeaderMap Map<String, String> headers,
                                          @Query("book_guid") String bookID);


    /**
     * The typed list form of grades, sections and subjects. The next call adds books to each
     * entry.
     */
    @GET("user_management/apis/v1/grades_sections_subjects")
    Call<List<GradesSectionSubjects>> getGradesSectionsSubjects(@HeaderMap Map<String, String> headers);

    @GET("user_management/apis/v1/grades_sections_subjects_books")
    Call<List<GradesSectionSubjectsBooks>> getGradesSectionsSubjectsBooks(@HeaderMap Map<String, String> headers);

    /**
     * The attachment identifier is sent under the query key id. The file arrives as a buffered raw
     * body.
     */
    @GET("assessment/apis/k12/download_attachment")
    Call<ResponseBody> getDownloadAttachment(@HeaderMap Map<String, String> headers,
                                             @Query("id") String ID);

    /**
     * Returns the initialization details for the given app name as a raw body.
     */
    @GET("user_management/apis/v1/get_initialization_details")
    Call<ResponseBody> getRazorPayKey(@HeaderMap Map<String, String> headers,
                                      @Query("app_name") String app_name);

    /**
     * The book guid is the only query parameter.
     */
    @GET("user_management/apis/v1/toc_add_on_resources_student")
    Call<ResponseBody> getTOCAddOnResources(@HeaderMap Map<String, String> headers,
                                            @Query("book_guid") String book_guid);

    /**
     * The value passed as chapter_guid is sent under the generic key guid.
     */
    @GET("assessment/get_focus_area")
    Call<ResponseBody> getFocusAreas(@HeaderMap Map<String, String> headers,
                                     @Query("guid") String chapter_guid);

    /**
     * Access data for one book, returned raw.
     */
    @GET("user_management/apis/v1/lesson_plan_access")
    Call<ResponseBody> getLessonPlanAccess(@HeaderMap Map<String, String> headers,
                                           @Query("book_guid") String book_guid);

    /**
     * The NotesEntity is serialised directly as the request body.
     */
    @POST("/user_management/apis/v1/create_note_bookmark")
    Call<ResponseBody> createNotesAndBookmarks(@HeaderMap Map<String, String> headers,
                                               @Body NotesEntity notesEntity);


    /**
     * Feature flags come back raw.
     */
    @GET("user_management/apis/v1/features_enabled")
    Call<ResponseBody> getInstituteFeaturesAPI(@HeaderMap Map<String, String> headers);

    /**
     * The reply maps back into NotesEntity, the same type used to create entries.
     */
    @GET("user_management/apis/v1/get_notes_bookmarks")
    Call<List<NotesEntity>> getNotesAndBookmarks(@HeaderMap Map<String, String> headers);

    /**
     * Related books reuse the Bookshelf element type.
     */
    @GET("user_management/apis/v1/get_related_books")
    Call<List<Bookshelf>> getRelatedBooksforBook(@HeaderMap Map<String, String> headers,
                                                 @Query("book_guid") String book_guid);

    /**
     * Either value may be null, because Retrofit drops null query parameters. A call with only a
     * QR code sends just qr_code.
     */
    @GET("user_management/apis/v1/get_options_available_for_qr_code_or_book")
    Call<QrCodeOrBookOptions> getListOfOptionsForQrCodeorBookGuid(@HeaderMap Map<String, String> headers,
                                                                   @Query("qr_code") String qr_code,
                                                                   @Query("book_guid") String bookGUID);

    /**
     * The alert calls take a single Authorization string rather than a header map. The alert id
     * goes in the query of a bodiless POST.
     */
    @POST("user_management/apis/v1/disable_alert")
    Call<ResponseBody> postDisableAlert(@Header("Authorization") String authKey,
                                        @Query("alert_id") String alertID);

    /**
     * viewed_time is passed through exactly as the caller formats it.
     */
    @POST("user_management/apis/v1/mark_as_viewed")
    Call<ResponseBody> postAlertViewedState(@Header("Authorization") String authKey,
                                            @Query("alert_id") String alertID,
                                            @Query("viewed_time") String viewedAt);


    /**
     * Alerts map to a list of AlertsDTO.
     */
    @GET("user_management/apis/v1/get_alerts")
    Call<List<AlertsDTO>> getAlertsData(@HeaderMap Map<String, String> headers);

    /**
     * The download id fills the path, and the content is returned raw.
     */
    @GET("attachment_download/{downloadId}")
    Call<ResponseBody> getContentJSON(@HeaderMap Map<String, String> headers,
                                      @Path("downloadId") String downloadId);

    /**
     * Same submit_assignment path as the multipart postAssignment, but with a JsonObject body
     * instead of form parts. submitSubjective mirrors postSubjectiveTest in the same way.
     */
    @POST("assessment/apis/k12/submit_assignment")
    Call<ResponseBody> submitAssignment(@Header("Authorization") String authKey,
                                        @Body JsonObject jsonObject);

    @POST("assessment/apis/k12/submit_subjective_test")
    Call<ResponseBody> submitSubjective(@Header("Authorization") String authKey,
                                        @Body JsonObject jsonObject);


    /**
     * One named text part for assignment_id plus the unnamed file part.
     */
    @Multipart
    @POST("assessment/apis/k12/upload_submission_attachment")
    Call<ResponseBody> uploadAttachmentK12(@Header("Authorization") String authKey,
                                           @Part("assignment_id") RequestBody assignmentId,
                                           @Part MultipartBody.Part file);

    /**
     * Only the image file part is sent, alongside the Authorization header.
     */
    @Multipart
    @POST("api/v1/update_profile_image")
    Call<ResponseBody> uploadProfileImage(@Header("Authorization") String authKey,
                                          @Part MultipartBody.Part file);

    /**
     * Attendance marks travel in a caller-built JsonObject.
     */
    @POST("user_management/apis/attendance/v1/mark_attendance")
    Call<ResponseBody> postMarkAttendance(@HeaderMap Map<String, String> headers,
                                          @Body JsonObject jsonObject);


    /**
     * All three filters are strings, and any null one is left out of the query.
     */
    @GET("user_management/apis/attendance/v1/get_attendance")
    Call<List<GetAttendanceForTeacher>> getAttendanceForStudentsByTeacher(@HeaderMap Map<String, String> headers,
                                                                          @Query("section_id") String sectionId,
                                                                          @Query("date") String date,
                                                                          @Query("session_no") String sessionNo);

    /**
     * The value passed as sectionId is sent as group_id, whereas the neighbouring attendance calls
     * use section_id.
     */
    @GET("user_management/apis/attendance/v1/student_wise_attendance_overview")
    Call<ResponseBody> getStudentWiseAttendanceOverview(@HeaderMap Map<String, String> headers,
                                                        @Query("group_id") String sectionId);


    /**
     * Section and time range go as three query parameters, and each element maps to
     * DayAndSessionWiseAttendance.
     */
    @GET("user_management/apis/attendance/v1/day_wise_session_wise_attendance_status")
    Call<List<DayAndSessionWiseAttendance>> getDayAndSessionWiseAttendanceWithStatus(@HeaderMap Map<String, String> headers,
                                                                                     @Query("section_id") String sectionId, @Query("start_time") String startTime, @Query("end_time") String endTime);

    /**
     * Only the header map is sent, and the reply maps to KnowAttendanceValues.
     */
    @GET("user_management/apis/attendance/v1/get_attendance_values")
    Call<KnowAttendanceValues> getAttendanceValues(@HeaderMap Map<String, String> hearder);

    /**
     * The user id goes under the query key id.
     */
    @GET("user_management/apis/admin/student_books")
    Call<List<BookListForAnalytics>> getBooksList(@HeaderMap Map<String, String> headers,
                                                  @Query("id") String user_id);

    /**
     * Same path as getQuizQuestionAttemptsJEE. This variant parses into GetQuizQuestionAttempt,
     * while the JEE one returns raw JSON.
     */
    @GET("assessment/get_quiz_question_attempts/{test_guid}")
    Call<GetQuizQuestionAttempt> getQuizQuestionAttempts(@HeaderMap Map<String, String> headers,
                                                         @Path("test_guid") String test_guid);

    @GET("assessment/get_quiz_question_attempts/{test_guid}")
    Call<ResponseBody> getQuizQuestionAttemptsJEE(@HeaderMap Map<String, String> headers,
                                                  @Path("test_guid") String test_guid);

    /**
     * Query form of the JEE attempts call, keyed by assessment guid and published id instead of a
     * path segment.
     */
    @GET("assessment/get_quiz_question_attempts")
    Call<ResponseBody> getQuizQuestionAttemptsJEE(@HeaderMap Map<String, String> headers,
                                                  @Query("guid") String assessment_guid,
                                                  @Query("published_id") String published_id);

    /**
     * getQuizJsonJEE hits the same path with the same parameters but returns the body raw instead
     * of as GetQuizJson.
     */
    @GET("assessment/apis/get_quiz_json")
    Call<GetQuizJson> getQuizJson(@HeaderMap Map<String, String> headers,
                                  @Query("assessment_guid") String assessment_guid,
                                  @Query("published_id") String published_id);

    @GET("assessment/apis/get_quiz_json")
    Call<ResponseBody> getQuizJsonJEE(@HeaderMap Map<String, String> headers,
                                      @Query("assessment_guid") String assessment_guid,
                                      @Query("published_id") String published_id);

    /**
     * A single Authorization header plus a JsonObject body. The reply maps to
     * SubjectWiseAnalytics.
     */
    @POST("get_subject_wise_summaries_v11")
    Call<SubjectWiseAnalytics> getSubjectWiseAnalytics(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);

    /**
     * Same path as the first getUserAttemptAnalyticsK12 overload, but parsed into
     * GetUserAttemptAnalytics.
     */
    @GET("assessment/get_user_attempt_analytics_v1/{test_guid}")
    Call<GetUserAttemptAnalytics> getUserAttemptAnalytics(@HeaderMap Map<String, String> headers,
                                                          @Path("test_guid") String test_guid);

    /**
     * The book guid is the only query parameter, and the reply is raw.
     */
    @GET("assessment/challenge_test_attempt_data")
    Call<ResponseBody> getTestAnalyticsData(@HeaderMap Map<String, String> headers,
                                            @Query("book_guid") String book_guid);

    /**
     * The target entry is identified inside a caller-built JsonObject body.
     */
    @POST("user_management/apis/v1/delete_note_bookmark")
    Call<ResponseBody> deletNoteOrBookmark(@HeaderMap Map<String, String> headers,
                                           @Body JsonObject jsonObject);

    /**
     * Same content_assets prefix as getDownloadFile, ending in super_key instead of app_zip.
     */
    @GET("content_assets/{downloadId}/super_key")
    Call<ResponseBody> getSuperKey(@HeaderMap Map<String, String> headers,
                                   @Path("downloadId") String id);

    /**
     * The report template is fetched for one user id, raw.
     */
    @GET("assessment/apis/k12/generate_student_assessment_summary_report_template")
    Call<ResponseBody> getAssessmentReportCard(@HeaderMap Map<String, String> headers,
                                               @Query("user_id") String user_id);

    /**
     * Sections holding the book map to SectionsForBook.
     */
    @GET("user_management/apis/v1/get_sections_with_book")
    Call<List<SectionsForBook>> getSectionsForBook(@HeaderMap Map<String, String> headers,
                                                   @Query("book_guid") String book_guid);

    /**
     * The boolean query becomes is_redirect=true or is_redirect=false, and the download id fills
     * the path.
     */
    @GET("content_assets/{download_id}/original_attachment")
    Call<ResponseBody> getTOCAddOnDownload(@HeaderMap Map<String, String> headers,
                                           @Path("download_id") String download_id,
                                           @Query("is_redirect") boolean is_redirect);


    /**
     * Distinct from updateProfileEmail: a different path without a leading slash, but the same DTO
     * body and reply type.
     */
    @POST("api/v1/update_mail")
    Call<UpdateProfileResponseDTO> updateProfileEmailB2B(@HeaderMap Map<String, String> headers,
                                                         @Body UpdateEmailDTO updateEmailDTO,
                                                         @Query("app_name") String appName);

    /**
     * The name fields come in a JsonObject body, with app_name in the query.
     */
    @POST("api/v1/update_first_last_name")
    Call<ResponseBody> updateFullNameB2B(@HeaderMap Map<String, String> headers,
                                         @Body JsonObject jsonObject,
                                         @Query("app_name") String app_name);

    /**
     * Removal is described by a caller-built JsonObject body.
     */
    @POST("user_management/apis/v1/delete_toc_add_on")
    Call<ResponseBody> deleteTOCAddOnFromResource(@HeaderMap Map<String, String> headers,
                                                  @Body JsonObject jsonObject);

    /**
     * PostPaymentOrderDTO is the body, and the reply maps to PaymentConfirmationResponseDTO.
     */
    @POST("/store/apis/v1/post_payment_order_process")
    Call<PaymentConfirmationResponseDTO> postPaymentOrder(@HeaderMap Map<String, String> headers,
                                                          @Body PostPaymentOrderDTO postPaymentOrderDTO);

    /**
     * POST with neither body nor query, so only the header map is sent.
     */
    @POST("/user_management/apis/v1/subscribe_to_trial")
    Call<ResponseBody> subscribeToTrial(@HeaderMap Map<String, String> headers);

    /**
     * Status details come in a caller-built JsonObject, and the reply is raw.
     */
    @POST("/user_management/apis/v1/update_fb_un_subscription_subscription_status")
    Call<ResponseBody> updateFirebaseUnSubscriptionAndSubscriptionStatus(@HeaderMap Map<String, String> headers,
                                                                         @Body JsonObject jsonObject);

    /**
     * No headers are sent, only app_name in the query.
     */
    @GET("user_management/apis/v1/android_app_update_data")
    Call<ResponseBody> appUpdateData(@Query("app_name") String app_Name);


    /**
     * The request details travel in a JsonObject body, and the reply is raw.
     */
    @POST("user_management/apis/v1/request_to_assign_book_or_subscription")
    Call<ResponseBody> requestToassignBookOrSubscription(@HeaderMap Map<String, String> headers,
                                                         @Body JsonObject jsonObject);


    /**
     * Takes a single Authorization string, unlike postMarkAttendance, which takes a header map.
     * Both send a JsonObject body.
     */
    @POST("user_management/apis/v1/mark_my_attendance")
    Call<ResponseBody> postMarkMyAttendance(@Header("Authorization") String authKey,
                                            @Body JsonObject jsonObject);

}
