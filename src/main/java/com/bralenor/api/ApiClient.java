/*
 * Wraps a server's POST endpoints for an Android activity. Each do method hands its request's
 * string form to httpPost, which parses it as JSON, snapshots the base URL, token, listeners and
 * progress flag into a RequestCallback, and runs a RequestTask. The task calls beforeAjaxPost on
 * the UI thread and posts a form from the background thread. That form holds the extra params,
 * token, platform, package name, app version and the JSON data. Back on the UI thread it calls
 * afterAjaxPost, then the success listener when the reply's status is 1 and the fail listener
 * otherwise. The OnApiClientListener supplies the base URL and token and receives both hooks,
 * while hideProgress, updateRequestParams and cancelRequests change state that every later request
 * on the same client shares.
 */
package com.bralenor.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.bralenor.api.request.ArticleIndexRequest;
import com.bralenor.api.request.ArticleListsRequest;
import com.bralenor.api.request.CityListsRequest;
import com.bralenor.api.request.FeedbackAddRequest;
import com.bralenor.api.request.IndexGetRequest;
import com.bralenor.api.request.LocalGetRequest;
import com.bralenor.api.request.MessageListsRequest;
import com.bralenor.api.request.MessageSystem_message_listRequest;
import com.bralenor.api.request.PaysHandleInAppPayNotifyRequest;
import com.bralenor.api.request.PaysPayRequest;
import com.bralenor.api.request.PublicSettingsRequest;
import com.bralenor.api.request.SmsSend_verify_codeRequest;
import com.bralenor.api.request.UserAvatarRequest;
import com.bralenor.api.request.UserCheck_usernameRequest;
import com.bralenor.api.request.UserCoin_itemRequest;
import com.bralenor.api.request.UserExistRequest;
import com.bralenor.api.request.UserFansRequest;
import com.bralenor.api.request.UserGetRequest;
import com.bralenor.api.request.UserIncomeRequest;
import com.bralenor.api.request.UserIndexRequest;
import com.bralenor.api.request.UserInviteRequest;
import com.bralenor.api.request.UserLoginRequest;
import com.bralenor.api.request.UserRegisterRequest;
import com.bralenor.api.request.UserResetPasswordRequest;
import com.bralenor.api.request.UserUpdateRequest;
import com.bralenor.api.request.UserUser_apply_addRequest;
import com.bralenor.api.request.UserWalletRequest;
import com.bralenor.api.request.UserZhuan_viewRequest;
import com.bralenor.api.request.User_paysAddRequest;
import com.bralenor.api.request.User_paysListsRequest;
import com.bralenor.api.request.ZhuanAddRequest;
import com.bralenor.api.request.ZhuanCate_listsRequest;
import com.bralenor.api.request.ZhuanChange_zhuan_statusRequest;
import com.bralenor.api.request.ZhuanDetailRequest;
import com.bralenor.api.request.ZhuanEditRequest;
import com.bralenor.api.request.ZhuanIndexRequest;
import com.bralenor.api.request.ZhuanListsRequest;
import com.bralenor.api.request.ZhuanZhuan_hitsRequest;
import com.bralenor.api.request.ZhuanZhuan_listsRequest;
import com.bralenor.api.request.ZhuanZhuan_shareRequest;
import com.bralenor.api.request.Zhuan_imgAddRequest;
import com.bralenor.api.request.Zhuan_imgDeleteRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * One instance can run many requests, and they all share the listener, the progress flag, the
 * extra params and the task list. None of this is synchronized. Only extraRequestParams and
 * context are read from a task's background thread; the rest is touched from the thread that calls
 * the do methods.
 */
public class ApiClient {

    /**
     * Each constant holds the same path string that the matching do method passes to httpPost as a
     * literal.
     */
    public static final String ArticleIndex = "/article/index";

    public static final String ArticleLists = "/article/lists";

    public static final String CityLists = "/city/lists";

    public static final String FeedbackAdd = "/feedback/add";

    public static final String IndexGet = "/index/get";

    public static final String LocalGet = "/local/get";

    public static final String MessageLists = "/message/lists";

    public static final String MessageSystem_message_list = "/message/system_message_list";

    public static final String PaysHandleInAppPayNotify = "/pays/handleInAppPayNotify";

    public static final String PaysPay = "/pays/pay";

    public static final String PublicSettings = "/public/settings";

    public static final String SmsSend_verify_code = "/sms/send_verify_code";

    public static final String UserAvatar = "/user/avatar";

    public static final String UserCheck_username = "/user/check_username";

    public static final String UserCoin_item = "/user/coin_item";

    public static final String UserExist = "/user/exist";

    public static final String UserFans = "/user/fans";

    public static final String UserGet = "/user/get";

    public static final String UserIncome = "/user/income";

    public static final String UserIndex = "/user/index";

    public static final String UserInvite = "/user/invite";

    public static final String UserLogin = "/user/login";

    public static final String UserRegister = "/user/register";

    public static final String UserResetPassword = "/user/resetPassword";

    public static final String UserUpdate = "/user/update";

    public static final String UserUser_apply_add = "/user/user_apply_add";

    public static final String UserWallet = "/user/wallet";

    public static final String UserZhuan_view = "/user/zhuan_view";

    public static final String User_paysAdd = "/user_pays/add";

    public static final String User_paysLists = "/user_pays/lists";

    public static final String ZhuanAdd = "/zhuan/add";

    public static final String ZhuanCate_lists = "/zhuan/cate_lists";

    public static final String ZhuanChange_zhuan_status = "/zhuan/change_zhuan_status";

    public static final String ZhuanDetail = "/zhuan/detail";

    public static final String ZhuanEdit = "/zhuan/edit";

    public static final String ZhuanIndex = "/zhuan/index";

    public static final String ZhuanLists = "/zhuan/lists";

    public static final String ZhuanZhuan_hits = "/zhuan/zhuan_hits";

    public static final String ZhuanZhuan_lists = "/zhuan/zhuan_lists";

    public static final String ZhuanZhuan_share = "/zhuan/zhuan_share";

    public static final String Zhuan_imgAdd = "/zhuan_img/add";

    public static final String Zhuan_imgDelete = "/zhuan_img/delete";

    /**
     * Must be non-null: httpPost and both task hooks call it without a null check.
     */
    protected OnApiClientListener apiClientListener;

    /**
     * Defaults to true. httpPost copies it into each RequestCallback, so changing it affects only
     * requests started afterwards.
     */
    protected boolean showProgress = true;

    /**
     * Holds the caller's map itself rather than a copy. Each task reads it when its background
     * step runs, so a request queued before an update can still send the updated entries.
     */
    protected Map<String, String> extraRequestParams;

    /**
     * Used from the background thread to read the package name and package info for the bundle and
     * version fields.
     */
    private Activity context;

    /**
     * Stays null until the first request. Finished tasks are not removed from it; they stay until
     * cancelRequests replaces the list.
     */
    private ArrayList<RequestTask> requestTasks;

    /**
     * Stores both references as given. No request starts until a do method is called.
     */
    public ApiClient(Activity context, OnApiClientListener apiClientListener) {
        this.context = context;
        this.apiClientListener = apiClientListener;
    }

    /**
     * Returns this so it can be chained, as in new ApiClient(a, l).hideProgress().doUserGet(...).
     * The flag stays false for every later request on this client.
     */
    public ApiClient hideProgress() {
        this.showProgress = false;
        return this;
    }

    /**
     * Replaces the whole set of extra form fields. Passing null turns extras off for requests
     * whose background step has not yet run.
     */
    public void updateRequestParams(Map<String, String> params) {
        extraRequestParams = params;
    }

    /**
     * Builds the per-request state on the calling thread and starts the task. Everything the task
     * needs besides extraRequestParams and context is captured here, so later changes to the token
     * or flag do not affect a request already started.
     */
    private void httpPost(String url, String data, final OnSuccessListener successListener, final OnFailListener failListener) {
        RequestCallback callback = new RequestCallback();
        // The path is appended directly, so a base URL of "B" gives "B/user/login". A trailing
        // slash on the base would produce a double slash.
        callback.url = apiClientListener.getApiUrl() + url;
        // The token is read once, at call time. A token that changes after this call is not seen
        // by this request.
        callback.token = apiClientListener.getToken();
        // A string that is not valid JSON becomes an empty object, so the form's data field is
        // then "{}" rather than the request failing.
        callback.requestData = toJSONObject(data);
        // Replacing a null listener with a no-op lets onPostExecute call either listener without
        // checking for null.
        if (successListener == null) {
            callback.onSuccessListener = new OnSuccessListener() {
                @Override
                public void callback(JSONObject response) {
                }
            };
        } else {
            callback.onSuccessListener = successListener;
        }
        if (failListener == null) {
            callback.onFailListener = new OnFailListener() {
                @Override
                public void callback(JSONObject response) {
                }
            };
        } else {
            callback.onFailListener = failListener;
        }
        // Snapshotting the flag means beforeAjaxPost and afterAjaxPost for one request always
        // receive the same value.
        callback.showProgress = showProgress;
        RequestTask task = new RequestTask();
        // The list is created lazily on the first request.
        if (this.requestTasks == null) {
            this.requestTasks = new ArrayList<RequestTask>();
        }
        this.requestTasks.add(task);
        // AsyncTask.execute queues the task on AsyncTask's shared serial executor on API 11 and
        // later, so requests from all clients run one after another rather than in parallel.
        task.setCallback(callback).execute();
    }

    /**
     * Cancels every task this client has started and starts a fresh list. A cancelled task skips
     * onPostExecute, so neither afterAjaxPost nor any listener runs for it, even when
     * beforeAjaxPost already has.
     */
    public void cancelRequests() {
        if (requestTasks != null) {
            for (RequestTask task : requestTasks) {
                // The true argument interrupts the background thread if the task is running. Tasks
                // that already finished are unaffected.
                task.cancel(true);
            }
        }
        // Also runs when the list was null, so after this call requestTasks is never null.
        requestTasks = new ArrayList<RequestTask>();
    }

    /**
     * Any exception from parsing, such as empty, null or non-JSON text, yields an empty JSONObject
     * instead of propagating. Callers therefore always get a non-null object.
     */
    private JSONObject toJSONObject(String data) {
        JSONObject object;
        try {
            object = new JSONObject(data);
        } catch (Exception e) {
            object = new JSONObject();
        }
        return object;
    }

    /**
     * Every two-argument overload passes a null fail listener, which httpPost swaps for a no-op,
     * so failures are silently dropped unless the three-argument form is used.
     */
    public void doArticleIndex(ArticleIndexRequest request, OnSuccessListener successListener) {
        doArticleIndex(request, successListener, null);
    }

    /**
     * The request's toString output is what gets sent. Only its JSON parse is kept, and it falls
     * back to an empty object.
     */
    public void doArticleIndex(ArticleIndexRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/article/index", request.toString(), successListener, failListener);
    }

    public void doArticleLists(ArticleListsRequest request, OnSuccessListener successListener) {
        doArticleLists(request, successListener, null);
    }

    public void doArticleLists(ArticleListsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/article/lists", request.toString(), successListener, failListener);
    }

    public void doCityLists(CityListsRequest request, OnSuccessListener successListener) {
        doCityLists(request, successListener, null);
    }

    public void doCityLists(CityListsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/city/lists", request.toString(), successListener, failListener);
    }

    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener successListener) {
        doFeedbackAdd(request, successListener, null);
    }

    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/feedback/add", request.toString(), successListener, failListener);
    }

    public void doIndexGet(IndexGetRequest request, OnSuccessListener successListener) {
        doIndexGet(request, successListener, null);
    }

    public void doIndexGet(IndexGetRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/index/get", request.toString(), successListener, failListener);
    }

    public void doLocalGet(LocalGetRequest request, OnSuccessListener successListener) {
        doLocalGet(request, successListener, null);
    }

    public void doLocalGet(LocalGetRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/local/get", request.toString(), successListener, failListener);
    }

    public void doMessageLists(MessageListsRequest request, OnSuccessListener successListener) {
        doMessageLists(request, successListener, null);
    }

    public void doMessageLists(MessageListsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/message/lists", request.toString(), successListener, failListener);
    }

    public void doMessageSystem_message_list(MessageSystem_message_listRequest request, OnSuccessListener successListener) {
        doMessageSystem_message_list(request, successListener, null);
    }

    public void doMessageSystem_message_list(MessageSystem_message_listRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/message/system_message_list", request.toString(), successListener, failListener);
    }

    public void doPaysHandleInAppPayNotify(PaysHandleInAppPayNotifyRequest request, OnSuccessListener successListener) {
        doPaysHandleInAppPayNotify(request, successListener, null);
    }

    public void doPaysHandleInAppPayNotify(PaysHandleInAppPayNotifyRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/pays/handleInAppPayNotify", request.toString(), successListener, failListener);
    }

    public void doPaysPay(PaysPayRequest request, OnSuccessListener successListener) {
        doPaysPay(request, successListener, null);
    }

    public void doPaysPay(PaysPayRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/pays/pay", request.toString(), successListener, failListener);
    }

    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener successListener) {
        doPublicSettings(request, successListener, null);
    }

    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/public/settings", request.toString(), successListener, failListener);
    }

    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener successListener) {
        doSmsSend_verify_code(request, successListener, null);
    }

    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/sms/send_verify_code", request.toString(), successListener, failListener);
    }

    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener successListener) {
        doUserAvatar(request, successListener, null);
    }

    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/avatar", request.toString(), successListener, failListener);
    }

    public void doUserCheck_username(UserCheck_usernameRequest request, OnSuccessListener successListener) {
        doUserCheck_username(request, successListener, null);
    }

    public void doUserCheck_username(UserCheck_usernameRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/check_username", request.toString(), successListener, failListener);
    }

    public void doUserCoin_item(UserCoin_itemRequest request, OnSuccessListener successListener) {
        doUserCoin_item(request, successListener, null);
    }

    public void doUserCoin_item(UserCoin_itemRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/coin_item", request.toString(), successListener, failListener);
    }

    public void doUserExist(UserExistRequest request, OnSuccessListener successListener) {
        doUserExist(request, successListener, null);
    }

    public void doUserExist(UserExistRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/exist", request.toString(), successListener, failListener);
    }

    public void doUserFans(UserFansRequest request, OnSuccessListener successListener) {
        doUserFans(request, successListener, null);
    }

    public void doUserFans(UserFansRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/fans", request.toString(), successListener, failListener);
    }

    public void doUserGet(UserGetRequest request, OnSuccessListener successListener) {
        doUserGet(request, successListener, null);
    }

    public void doUserGet(UserGetRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/get", request.toString(), successListener, failListener);
    }

    public void doUserIncome(UserIncomeRequest request, OnSuccessListener successListener) {
        doUserIncome(request, successListener, null);
    }

    public void doUserIncome(UserIncomeRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/income", request.toString(), successListener, failListener);
    }

    public void doUserIndex(UserIndexRequest request, OnSuccessListener successListener) {
        doUserIndex(request, successListener, null);
    }

    public void doUserIndex(UserIndexRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/index", request.toString(), successListener, failListener);
    }

    public void doUserInvite(UserInviteRequest request, OnSuccessListener successListener) {
        doUserInvite(request, successListener, null);
    }

    public void doUserInvite(UserInviteRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/invite", request.toString(), successListener, failListener);
    }

    public void doUserLogin(UserLoginRequest request, OnSuccessListener successListener) {
        doUserLogin(request, successListener, null);
    }

    public void doUserLogin(UserLoginRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/login", request.toString(), successListener, failListener);
    }

    public void doUserRegister(UserRegisterRequest request, OnSuccessListener successListener) {
        doUserRegister(request, successListener, null);
    }

    public void doUserRegister(UserRegisterRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/register", request.toString(), successListener, failListener);
    }

    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener successListener) {
        doUserResetPassword(request, successListener, null);
    }

    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/resetPassword", request.toString(), successListener, failListener);
    }

    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener successListener) {
        doUserUpdate(request, successListener, null);
    }

    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/update", request.toString(), successListener, failListener);
    }

    public void doUserUser_apply_add(UserUser_apply_addRequest request, OnSuccessListener successListener) {
        doUserUser_apply_add(request, successListener, null);
    }

    public void doUserUser_apply_add(UserUser_apply_addRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/user_apply_add", request.toString(), successListener, failListener);
    }

    public void doUserWallet(UserWalletRequest request, OnSuccessListener successListener) {
        doUserWallet(request, successListener, null);
    }

    public void doUserWallet(UserWalletRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/wallet", request.toString(), successListener, failListener);
    }

    public void doUserZhuan_view(UserZhuan_viewRequest request, OnSuccessListener successListener) {
        doUserZhuan_view(request, successListener, null);
    }

    public void doUserZhuan_view(UserZhuan_viewRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user/zhuan_view", request.toString(), successListener, failListener);
    }

    public void doUser_paysAdd(User_paysAddRequest request, OnSuccessListener successListener) {
        doUser_paysAdd(request, successListener, null);
    }

    public void doUser_paysAdd(User_paysAddRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user_pays/add", request.toString(), successListener, failListener);
    }

    public void doUser_paysLists(User_paysListsRequest request, OnSuccessListener successListener) {
        doUser_paysLists(request, successListener, null);
    }

    public void doUser_paysLists(User_paysListsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/user_pays/lists", request.toString(), successListener, failListener);
    }

    public void doZhuanAdd(ZhuanAddRequest request, OnSuccessListener successListener) {
        doZhuanAdd(request, successListener, null);
    }

    public void doZhuanAdd(ZhuanAddRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/add", request.toString(), successListener, failListener);
    }

    public void doZhuanCate_lists(ZhuanCate_listsRequest request, OnSuccessListener successListener) {
        doZhuanCate_lists(request, successListener, null);
    }

    public void doZhuanCate_lists(ZhuanCate_listsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/cate_lists", request.toString(), successListener, failListener);
    }

    public void doZhuanChange_zhuan_status(ZhuanChange_zhuan_statusRequest request, OnSuccessListener successListener) {
        doZhuanChange_zhuan_status(request, successListener, null);
    }

    public void doZhuanChange_zhuan_status(ZhuanChange_zhuan_statusRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/change_zhuan_status", request.toString(), successListener, failListener);
    }

    public void doZhuanDetail(ZhuanDetailRequest request, OnSuccessListener successListener) {
        doZhuanDetail(request, successListener, null);
    }

    public void doZhuanDetail(ZhuanDetailRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/detail", request.toString(), successListener, failListener);
    }

    public void doZhuanEdit(ZhuanEditRequest request, OnSuccessListener successListener) {
        doZhuanEdit(request, successListener, null);
    }

    public void doZhuanEdit(ZhuanEditRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/edit", request.toString(), successListener, failListener);
    }

    public void doZhuanIndex(ZhuanIndexRequest request, OnSuccessListener successListener) {
        doZhuanIndex(request, successListener, null);
    }

    public void doZhuanIndex(ZhuanIndexRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/index", request.toString(), successListener, failListener);
    }

    public void doZhuanLists(ZhuanListsRequest request, OnSuccessListener successListener) {
        doZhuanLists(request, successListener, null);
    }

    public void doZhuanLists(ZhuanListsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/lists", request.toString(), successListener, failListener);
    }

    public void doZhuanZhuan_hits(ZhuanZhuan_hitsRequest request, OnSuccessListener successListener) {
        doZhuanZhuan_hits(request, successListener, null);
    }

    public void doZhuanZhuan_hits(ZhuanZhuan_hitsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/zhuan_hits", request.toString(), successListener, failListener);
    }

    public void doZhuanZhuan_lists(ZhuanZhuan_listsRequest request, OnSuccessListener successListener) {
        doZhuanZhuan_lists(request, successListener, null);
    }

    public void doZhuanZhuan_lists(ZhuanZhuan_listsRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/zhuan_lists", request.toString(), successListener, failListener);
    }

    public void doZhuanZhuan_share(ZhuanZhuan_shareRequest request, OnSuccessListener successListener) {
        doZhuanZhuan_share(request, successListener, null);
    }

    public void doZhuanZhuan_share(ZhuanZhuan_shareRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan/zhuan_share", request.toString(), successListener, failListener);
    }

    public void doZhuan_imgAdd(Zhuan_imgAddRequest request, OnSuccessListener successListener) {
        doZhuan_imgAdd(request, successListener, null);
    }

    public void doZhuan_imgAdd(Zhuan_imgAddRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan_img/add", request.toString(), successListener, failListener);
    }

    public void doZhuan_imgDelete(Zhuan_imgDeleteRequest request, OnSuccessListener successListener) {
        doZhuan_imgDelete(request, successListener, null);
    }

    public void doZhuan_imgDelete(Zhuan_imgDeleteRequest request, OnSuccessListener successListener, OnFailListener failListener) {
        httpPost("/zhuan_img/delete", request.toString(), successListener, failListener);
    }

    /**
     * getApiUrl and getToken are called on the thread that calls a do method. beforeAjaxPost and
     * afterAjaxPost run on the UI thread, before the request and before the listeners
     * respectively.
     */
    public interface OnApiClientListener {
        String getApiUrl();

        String getToken();

        /**
         * Receives the parsed request data, which is the same object later serialized into the
         * form's data field.
         */
        void beforeAjaxPost(JSONObject request, String url, boolean showProgress);

        /**
         * Receives the parsed reply. It is null when the network call or reading the reply threw,
         * and an empty object when the reply was not JSON.
         */
        void afterAjaxPost(JSONObject response, String url, boolean showProgress);
    }

    /**
     * Called on the UI thread only when the reply's integer status is 1. Exceptions thrown from it
     * are caught and printed.
     */
    public interface OnSuccessListener {
        void callback(JSONObject response);
    }

    /**
     * Called with the same object afterAjaxPost saw: null after a network error, or an object
     * whose status is missing, not an integer, or not 1.
     */
    public interface OnFailListener {
        void callback(JSONObject response);
    }

    /**
     * Carries one request's inputs and its reply between the calling thread, the background thread
     * and the UI-thread hooks. AsyncTask makes writes in doInBackground visible to onPostExecute.
     */
    public class RequestCallback {

        public JSONObject requestData;

        public String url;

        public OnSuccessListener onSuccessListener;

        public OnFailListener onFailListener;

        public boolean showProgress;

        public String token;

        /**
         * Sent as the User-Agent header only when non-null. Otherwise the HTTP client's default
         * agent is used.
         */
        public String userAgent;

        /**
         * Written only by doInBackground on a successful read. It stays null if that step threw
         * before reaching the parse.
         */
        public JSONObject responseData;

    }

    /**
     * AsyncTask requires API level 3, which the annotation states. The task returns the raw reply
     * text as its String result.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    class RequestTask extends AsyncTask<Void, Integer, String> {

        private RequestCallback callback;

        /**
         * Must be called before execute. onPreExecute dereferences the callback immediately, and a
         * missing one would throw there.
         */
        public RequestTask setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so any progress UI shown here is up
            // before the network call starts.
            apiClientListener.beforeAjaxPost(callback.requestData, callback.url, callback.showProgress);
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(String s) {
            boolean success = true;
            // The hook runs before either listener and before the status check. It therefore sees
            // every reply, including null ones.
            apiClientListener.afterAjaxPost(callback.responseData, callback.url, callback.showProgress);
            try {
                // A reply such as {"status":1} counts as success. A status of 0, a missing status
                // or a null responseData makes getInt fail or differ from 1, and the request goes
                // to the fail listener.
                if (callback.responseData.getInt("status") != 1) {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
            }
            // Listener exceptions are caught separately. A throwing success listener does not fall
            // through to the fail listener and does not crash the UI thread.
            try {
                if (success) {
                    callback.onSuccessListener.callback(callback.responseData);
                } else {
                    callback.onFailListener.callback(callback.responseData);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(s);

        }

        /**
         * Runs off the UI thread. It builds the form, sends it, and stores the parsed reply in
         * callback.responseData, which is what onPostExecute actually uses.
         */
        @Override
        protected String doInBackground(Void... params) {
            // 参数
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            // The token is shown as "***" when present and as empty when null. The request data, which
            // can hold passwords and personal details, is shown as "***" too.
            Log.d("api_sdk_curl", String.format("curl %s -d 'token=%s&data=%s'", callback.url, callback.token == null ? "" : "***", "***"));
            // The client is declared outside the try so the finally block can close it even when
            // building the request or reading the reply throws.
            HttpClient httpClient = null;
            try {
                HttpPost httpPost = new HttpPost(callback.url);
                // 其他指定的参数
                if (extraRequestParams != null) {
                    // Extra params are added first, ahead of the fixed fields.
                    for (Map.Entry<String, String> entry : extraRequestParams.entrySet()) {
                        String key = entry.getKey();
                        // These names are skipped so a caller's extras cannot add a second token,
                        // platform, bundle, data or version field alongside the ones set below.
                        if (key.equals("token") || key.equals("platform")
                                || key.equals("bundle") || key.equals("data")
                                || key.equals("version")) {
                            continue;
                        }
                        postParams.add(new BasicNameValuePair(key, entry.getValue()));
                    }
                }
                // 常用参数
                postParams.add(new BasicNameValuePair("token", callback.token));
                postParams.add(new BasicNameValuePair("platform", "android"));
                // Sends the application's package name as the bundle field.
                postParams.add(new BasicNameValuePair("bundle", context.getPackageName()));
                // Reading this app's own package info can throw NameNotFoundException. The catch
                // below turns that into a failed request with null responseData.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Joins the version name and code with a dot. For example, name "1.2" and code 5
                // give "1.2.5".
                postParams.add(new BasicNameValuePair("version", packageInfo.versionName + "." + packageInfo.versionCode));
                // 数据
                postParams.add(new BasicNameValuePair("data", callback.requestData.toString()));
                // The fields are form-encoded in UTF-8, so the JSON data travels as one
                // url-encoded field rather than as a JSON body.
                httpPost.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
                // Nothing in httpPost sets userAgent, so this header is added only when a callback
                // has had the field filled in.
                if (callback.userAgent != null) {
                    httpPost.setHeader("User-Agent", callback.userAgent);
                }
                // A new client is built for every request, and closed when it is done. Nothing is
                // pooled or reused between calls.
                httpClient = HttpClientBuilder.create().build();
                // The HTTP status code is not checked. An error page is read like any other body,
                // and it fails later only through the JSON parse and status test.
                HttpResponse response = httpClient.execute(httpPost);
                String lineStr;
                // Reads the body line by line with the platform default charset.
                BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                StringBuilder responseStringBuilder = new StringBuilder("");
                while ((lineStr = in.readLine()) != null) {
                    // A newline follows every line, so the text ends with a trailing newline. JSON
                    // parsing ignores that whitespace.
                    responseStringBuilder.append(lineStr).append("\n");
                }
                in.close();
                // Parsing never throws here. A non-JSON body becomes an empty object, which then
                // fails the status check.
                callback.responseData = toJSONObject(responseStringBuilder.toString());
                // The returned text is only passed on to super.onPostExecute. Callers of the
                // listeners see the parsed object instead.
                return responseStringBuilder.toString();
            } catch (Exception e) {
                // Any failure from building, sending or reading ends here, leaving responseData
                // null, so onPostExecute reports it through the fail listener with a null
                // argument.
                e.printStackTrace();
            } finally {
                // Also releases the connection and its stream when reading the response failed.
                HttpClientUtils.closeQuietly(httpClient);
            }
            // Reached only after an exception. The empty string is ignored, since only
            // responseData drives the result.
            return "";
        }
    }
}
