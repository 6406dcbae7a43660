/*
 * Declares the app's HTTP endpoints for Retrofit. Each method is a suspend call that posts
 * form-encoded fields from a caller-built HashMap to a path resolved against the base URL. It
 * returns the decoded BaseResponse, which carries code and msg alongside data. Login calls return
 * LoginInfoBean. Many reward calls share ReceiveGoldData. Turntable, lottery, idiom guessing,
 * messages and shared Wi-Fi each decode into their own bean type.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.base.data.bean.LotteryDetailBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.MessageBean
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.ReceiveIncreaseGoldData
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.WithdrawRecord

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/doMobileLogin")
    suspend fun doMobileLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("login/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("login/doMobileCodeLogin")
    suspend fun doMobileCodeLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * 绑定微信号登录
     */
    @FormUrlEncoded
    @POST("login/doBindWechat")
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * 获取app配置
     *
     */
    @FormUrlEncoded
    @POST("common/initialize/info")
    suspend fun getAppConfig(@FieldMap params: HashMap<String, String>): BaseResponse<AppConfigBean>

    /**
     * 每日签到
     */
    @FormUrlEncoded
    @POST("point/doSign")
    suspend fun doSign(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 赚取金币
     */
    @FormUrlEncoded
    @POST("point/getEarnPointInfo")
    suspend fun getEarnPointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TaskCenterData?>

    /**
     * 领取手机绑定金币
     */
    @FormUrlEncoded
    @POST("point/receiveBindMobilePoint")
    suspend fun receiveBindMobilePoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 领取绑定微信金币
     */
    @FormUrlEncoded
    @POST("point/receiveBindWechatPoint")
    suspend fun receiveBindWechatPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 领取双倍奖励
     */
    @FormUrlEncoded
    @POST("point/receiveDoublePoint")
    suspend fun receiveDoublePoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 通过wifi领取金币
     */
    @FormUrlEncoded
    @POST("point/receiveWifiLinkPoint")
    suspend fun receiveConnectWifiPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 领取随机奖励
     */
    @FormUrlEncoded
    @POST("point/receiveRandomPoint")
    suspend fun receiveRandomGoldPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 金币累计
     */
    @FormUrlEncoded
    @POST("point/receiveWifiLinkSpeedPoint")
    suspend fun receiveIncreaseGoldPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveIncreaseGoldData?>

    /**
     * 领取每日任务奖励
     */
    @FormUrlEncoded
    @POST("point/receiveDailyTaskPoint")
    suspend fun receiveDailyTaskPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 能量风暴
     */
    @FormUrlEncoded
    @POST("point/barrier")
    suspend fun barrier(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * Progress query paired with barrier above. Its data decodes into StormBean and may be null.
     */
    @FormUrlEncoded
    @POST("point/barrierProgress")
    suspend fun barrierProgress(@FieldMap params: HashMap<String, String>): BaseResponse<StormBean?>


    /**
     * 大转盘
     */
    @FormUrlEncoded
    @POST("turntable/info")
    suspend fun turntableInfo(@FieldMap params: HashMap<String, String>): BaseResponse<LuckBean?>

    /**
     * Draw request for the turntable described by turntableInfo. The nullable result decodes into
     * GetLuckBean.
     */
    @FormUrlEncoded
    @POST("turntable/draw")
    suspend fun turntableDraw(@FieldMap params: HashMap<String, String>): BaseResponse<GetLuckBean?>

    /**
     * 个人中心信息
     */
    @FormUrlEncoded
    @POST("center/pointInfo")
    suspend fun pointInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PointInfoBean?>

    /**
     * 获取登录验证码
     */
    @FormUrlEncoded
    @POST("login/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, String>): BaseResponse<String?>

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("center/applyWithdraw")
    suspend fun withDraw(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("center/queryWithdrawRecord")
    suspend fun queryWithdrawRecord(@FieldMap params: HashMap<String, String>): BaseResponse<WithdrawRecord?>

    /**
     * Lists lotteries from lottery/ongoingLotteryList. Data is a LotteryData that may be null.
     */
    @FormUrlEncoded
    @POST("lottery/ongoingLotteryList")
    suspend fun ongoingLotteryList(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryData?>

    /**
     * Fetches one lottery's detail as LotteryDetailBean. Which lottery is returned depends on the
     * fields the caller puts in params.
     */
    @FormUrlEncoded
    @POST("lottery/lotteryDetail")
    suspend fun lotteryDetail(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryDetailBean?>

    /**
     * Params defaults to an empty HashMap, so callers may omit it and the POST then carries no
     * form fields. Kotlin fills in the default before the call reaches Retrofit's proxy.
     */
    @FormUrlEncoded
    @POST("point/receiveRedPacketPoint")
    suspend fun receiveNewUserPackage(@FieldMap params: HashMap<String, String> = HashMap()): BaseResponse<ReceiveGoldData?>

    /**
     * 领取抽奖券
     */
    @FormUrlEncoded
    @POST("lottery/receiveLotteryTicket")
    suspend fun joinLottery(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * The BaseResponse is star-projected, so data has no declared type. Callers get code and msg
     * in typed form but no typed data value.
     */
    @FormUrlEncoded
    @POST("feedback/submit")
    suspend fun feedBack(@FieldMap params: HashMap<String, String>): BaseResponse<*>

    /**
     * The message list arrives as an ArrayList of MessageBean, or as null data.
     */
    @FormUrlEncoded
    @POST("messages/getList")
    suspend fun messagesList(@FieldMap params: HashMap<String, String>): BaseResponse<ArrayList<MessageBean>?>

    /**
     * Loads the idiom guessing details as IdiomGuessDetail. The three calls below share the same
     * idiomGuess path prefix.
     */
    @FormUrlEncoded
    @POST("idiomGuess/idiomGuessDetail")
    suspend fun idiomGuessDetail(@FieldMap params: HashMap<String, String>): BaseResponse<IdiomGuessDetail?>

    /**
     * Sends an answer as form fields and decodes the server's reply into SubmitAnswer, which may
     * be null.
     */
    @FormUrlEncoded
    @POST("idiomGuess/submitAnswer")
    suspend fun submitAnswer(@FieldMap params: HashMap<String, String>): BaseResponse<SubmitAnswer?>

    /**
     * Returns the extra reward status as IdiomExtraRewardBean. The reward itself is claimed with
     * receiveExtraRewardPoint.
     */
    @FormUrlEncoded
    @POST("idiomGuess/idiomExtraRewardStatus")
    suspend fun idiomExtraRewardStatus(@FieldMap params: HashMap<String, String>): BaseResponse<IdiomExtraRewardBean?>

    /**
     * Claims the idiom extra reward. It returns ReceiveGoldData like the other reward calls.
     */
    @FormUrlEncoded
    @POST("idiomGuess/receiveExtraRewardPoint")
    suspend fun receiveExtraRewardPoint(@FieldMap params: HashMap<String, String>): BaseResponse<ReceiveGoldData?>

    /**
     * Uploads a network to share. As with feedBack, data is star-projected and has no typed value.
     */
    @FormUrlEncoded
    @POST("shareWifi/share")
    suspend fun shareWifi(@FieldMap params: HashMap<String, String>): BaseResponse<*>

    /**
     * Data is declared as a non-null List of SharedWifiBean, unlike most endpoints here, whose
     * data type is nullable.
     */
    @FormUrlEncoded
    @POST("shareWifi/nearbyShareWifi")
    suspend fun getNearbySharedWifi(@FieldMap params: HashMap<String, String>): BaseResponse<List<SharedWifiBean>>
}
