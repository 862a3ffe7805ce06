/*
 * Declares each API endpoint as a Retrofit call, implemented by the Retrofit that
 * ApiClient.getClient() returns. Form POSTs send one encoded "data" field plus an int timeout
 * header that ApiClient's interceptor turns into per-call connect and read limits and then strips.
 * The multipart uploads carry no such header and keep the client's default timeouts, and the GET
 * endpoints take only path and query values.
 */
package com.zendador.menoma3ay.application.network;

import com.google.gson.JsonObject;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.countries.model.CountriesResponse;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.session.ApiResponse;
import com.zendador.menoma3ay.screen.points.model.RedeemResponse;
import com.zendador.menoma3ay.screen.points.model.ShareInfoResponse;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;
import com.zendador.menoma3ay.screen.store.model.ProductsResponse;
import com.zendador.menoma3ay.screen.store.purchase.PurchaseStatus;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseResult;
import com.zendador.menoma3ay.screen.contact.model.ContactResponse;
import com.zendador.menoma3ay.screen.contacts.model.TranslateResponse;
import com.zendador.menoma3ay.screen.profile.model.ImageUploadResponse;
import com.zendador.menoma3ay.screen.profile.model.UserProfileResponse;
import com.zendador.menoma3ay.screen.usersettings.model.ProfileUpdateResult;
import com.zendador.menoma3ay.screen.searchLog.model.SearchLogResponse;
import com.zendador.menoma3ay.screen.truthlog.model.TruthInboxResponse;
import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntityResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API's endpoints. Each POST carries the caller's credentials, device and locale as the Base64
 * JSON "data" field; the celebrity directory and the country list are public.
 */
public interface ApiService {
    /**
     * Top-level categories of one country; the id fills the {country} path segment, which Retrofit
     * URL-encodes.
     */
    @FormUrlEncoded
    @POST("business/{country}/categories")
    Call<BusinessCategoriesResult> getBusinessCategories(@Path("country") String countryId, @Field("data") String data,
                                                         @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Children of one category in the same country, with the same result type as the top level.
     */
    @FormUrlEncoded
    @POST("business/{country}/categories/{category}")
    Call<BusinessCategoriesResult> getBusinessSubCategories(@Path("country") String countryId, @Path("category") String categoryId,
                                                            @Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Businesses listed under a category, by country and category id.
     */
    @FormUrlEncoded
    @POST("business/{country}/categories/{category}/entities")
    Call<BusinessEntityResponse> getBusinessEntities(@Path("country") String countryId, @Path("category") String categoryId,
                                                     @Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Details come back as a raw JsonObject, so the caller reads its fields by name.
     */
    @FormUrlEncoded
    @POST("business/entities/{entity}")
    Call<JsonObject> getEntityDetails(@Path("entity") String entityId, @Field("data") String data,
                                      @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Pages through one celebrity sub-category; the int id is written as its decimal text in the
     * path.
     */
    @GET("celebrities/categories/{category}")
    Call<CelebrityListData> getCelebrities(@Path("category") int subCategoryId, @Query("page") int page);

    /**
     * Keyword search with a page size and a page number as query parameters.
     */
    @GET("celebrities/search")
    Call<CelebrityListData> searchCelebrities(@Query("q") String keyword, @Query("limit") int pageSize, @Query("page") int page);

    /**
     * The country list needs neither a data field nor a timeout header.
     */
    @GET("countries")
    Call<CountriesResponse> getCountries();

    /**
     * Three sign-in routes share LoginResponse: this one, phone login and registration.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginResponse> login(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("auth/login/phone")
    Call<LoginResponse> loginWithPhone(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("auth/register")
    Call<LoginResponse> register(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Returns the generic ApiResponse rather than the user's profile.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<ApiResponse> syncProfile(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * This and the delete, feedback and offer-view calls below answer with a LogEntry.
     */
    @FormUrlEncoded
    @POST("truth/messages/send")
    Call<LogEntry> sendTruthMessage(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("truth/messages")
    Call<TruthInboxResponse> getTruthInbox(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("truth/messages/delete")
    Call<LogEntry> deleteTruthMessage(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("feedback")
    Call<LogEntry> sendFeedback(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("offers/view")
    Call<LogEntry> sendOfferView(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Returns the raw ResponseBody unparsed; the caller must close it after reading, as OkHttp
     * requires.
     */
    @GET("pages/{page}")
    Call<ResponseBody> getPage(@Path("page") String page);

    /**
     * The points balance comes back as ShareInfoResponse; redeeming is a separate POST.
     */
    @FormUrlEncoded
    @POST("points")
    Call<ShareInfoResponse> getPoints(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("points/redeem")
    Call<RedeemResponse> redeemPoints(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Page and locale travel in the query string while credentials stay in the form body; the page
     * is sent as text.
     */
    @FormUrlEncoded
    @POST("search/logs")
    Call<SearchLogResponse> getSearchLogs(@Query("page") String page, @Query("locale") String locale, @Field("data") String data,
                                          @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Removes one entry; clearSearchLogs below removes them all, and both answer with a LogEntry.
     */
    @FormUrlEncoded
    @POST("search/logs/delete")
    Call<LogEntry> deleteSearchLog(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("search/logs/clear")
    Call<LogEntry> clearSearchLogs(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Notification preferences only; full profile edits go through updateProfile.
     */
    @FormUrlEncoded
    @POST("user/settings/notifications")
    Call<ProfileUpdateResult> updateNotificationSettings(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("user/profile/update")
    Call<UserProfileResponse> updateProfile(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Multipart: each PartMap key becomes a part name, so the image's key chooses its form field;
     * "data" and "v" go as separate parts.
     */
    @Multipart
    @POST("user/profile/image")
    Call<ImageUploadResponse> uploadProfileImage(@PartMap Map<String, RequestBody> image, @Part("data") RequestBody info,
                                                 @Part("v") RequestBody version);

    @FormUrlEncoded
    @POST("contacts/translate")
    Call<TranslateResponse> translateNames(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * The celebrity home feed, localized by the language passed as the locale query.
     */
    @GET("celebrities/home")
    Call<CelebrityListData> getCelebrityHome(@Query("locale") String language);

    /**
     * Every part, text or file, comes from the one map; no data field or timeout header is added.
     */
    @Multipart
    @POST("celebrities/add")
    Call<LogEntry> addCelebrity(@PartMap Map<String, RequestBody> parts);

    @FormUrlEncoded
    @POST("contacts/search")
    Call<ContactResponse> searchContact(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * A purchase goes to the server for verification; status and restore below share
     * PurchaseStatus.
     */
    @FormUrlEncoded
    @POST("billing/verify")
    Call<PurchaseResult> verifyPurchase(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Number search returns a SearchResult; openContact posts separately and answers with a
     * LogUpdate.
     */
    @FormUrlEncoded
    @POST("search")
    Call<SearchResult> search(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("search/open")
    Call<LogUpdate> openContact(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * Offered services come back as a ProductsResponse.
     */
    @FormUrlEncoded
    @POST("services/offers")
    Call<ProductsResponse> getOffers(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("billing/status")
    Call<PurchaseStatus> purchaseStatus(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    @FormUrlEncoded
    @POST("billing/restore")
    Call<PurchaseStatus> restorePurchases(@Field("data") String data, @Header(ApiClient.TIMEOUT_HEADER) int timeoutSeconds);

    /**
     * The language list needs no credentials, like the other GETs.
     */
    @GET("languages")
    Call<LanguageGroups> getLanguages();
}
