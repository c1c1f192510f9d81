/*
 * Declares the app's client for its remote HTTP service as a Retrofit interface, along with the
 * service and web-page addresses that callers combine with it. A Retrofit instance built on one of
 * the base addresses turns each annotated method into a request: the annotation gives the path,
 * `@Query` arguments become URL query pairs, and `@Part`, `@PartMap` or `@Body` arguments become
 * the request body. Each method returns an RxJava 2 Observable of `StatusCode` wrapping the parsed
 * bean, list or primitive for that endpoint, so a caller must subscribe to get the response or
 * error. The interface keeps no state; its only shared values are the address constants and the
 * release flag.
 */
package com.dorvavel.sxk.http;

import com.dorvavel.sxk.BuildConfig;
import com.dorvavel.sxk.bean.AliPayben;
import com.dorvavel.sxk.bean.AnswerBean;
import com.dorvavel.sxk.bean.BannerBean;
import com.dorvavel.sxk.bean.ChatAllBean;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.bean.CooperationBean;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.bean.DesignerItemBean;
import com.dorvavel.sxk.bean.DesignerListSearchBean;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
import com.dorvavel.sxk.bean.FindCommentBean;
import com.dorvavel.sxk.bean.FindListBean;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.bean.GoodsComentBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.HouseDetailBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.LookPersonBean;
import com.dorvavel.sxk.bean.MemberBean;
import com.dorvavel.sxk.bean.MessageCountBean;
import com.dorvavel.sxk.bean.MyBanlceBean;
import com.dorvavel.sxk.bean.MyHomeInfoBean;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.bean.PeovinceBean;
import com.dorvavel.sxk.bean.ProfitHistoryBean;
import com.dorvavel.sxk.bean.PusHMessageBean;
import com.dorvavel.sxk.bean.QuestionBean;
import com.dorvavel.sxk.bean.ShareHouseDetailBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.StoreListBean;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.bean.UpdateVsersionBean;
import com.dorvavel.sxk.bean.UserCenterBean;
import com.dorvavel.sxk.bean.WeChartpayBean;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.bean.CommAmountTotalBean;
import com.dorvavel.sxk.role.dealer.user.bean.CompanyStatuBean;
import com.dorvavel.sxk.role.dealer.user.bean.DealerPackageEquityBean;
import com.dorvavel.sxk.role.dealer.user.bean.EarningsRecodeBean;
import com.dorvavel.sxk.role.property.user.bean.CooperationCompanyBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Fields in an interface are implicitly public static final, so the addresses and flag below are
 * compile-time or class-init constants read as `Api.baseUrl` and so on. The methods are abstract
 * and have no body here. Retrofit needs an RxJava 2 call adapter registered on the instance that
 * creates this interface, or creating it fails for these Observable return types. Java overloads
 * by parameter types, so methods that share a name, such as `BuildingList`, `PayForAlipay` and
 * `payforwechart`, are told apart only by their argument lists. The same holds for the two
 * `checkUserVIPEquityItem` and `SaveConsultationRelation` methods.
 */
public interface Api {

    /*****
     * URL
     *****/
    String testBaseUrl = "http://203.0.113.10:8087/"; //测试地址
    /**
     * Both API base addresses end with a slash and have no path of their own, which Retrofit
     * requires of a base URL. An endpoint path with a leading slash resolves from the host root,
     * and one without resolves relative to the base path. Because the base path here is empty,
     * both spellings used below, such as "/BuildingCenter/BuildingList" and
     * "BuildingCenter/GetProvCityArea", reach the same place on the host. If a path segment were
     * ever added to a base address, the leading-slash endpoints would skip it while the others
     * would keep it.
     */
    String baseUrl = "http://203.0.113.10:8085/"; //正式接口地址
    /**
     * The two web registration addresses end at the port with no trailing slash, unlike the API
     * base addresses above. A caller that appends a page path must therefore supply the leading
     * separator itself. Nothing in this interface chooses between the test and non-test variant.
     */
    String webRegisterUrlTest = "http://203.0.113.10:8081";
    /**
     * This is the non-test counterpart of the address above and has the same form: host and port
     * only, with no trailing slash.
     */
    String webRegisterUrl = "http://203.0.113.10:8086";
    /**
     * The route after '#' is a URL fragment. A browser does not send it to the server; the loaded
     * page reads it to decide which view to show. Any change to the route name therefore has to
     * match the page's own routing rather than a server path.
     */
    String zengZhi = "http://portal.example:8086/#/ServiceAgreement"; //增值服务协议
    /**
     * This constant has the same fragment-routed form as the agreement link above and is meant to
     * be opened as a complete page address, with nothing appended.
     */
    String yinShi = "http://portal.example:8086/#/PrivacyAgreement"; //隐私政策
    /**
     * The link ends at "houseId=", so callers build a share link by concatenation. For example,
     * `fenXiang + "abc"` yields the same address ending in "share?houseId=abc". The id is appended
     * as-is, with no encoding here. Because the "?houseId=" part sits inside the fragment, it
     * reaches only the page's script, which reads it, and never the server's query parsing.
     */
    String fenXiang = "http://portal.example:8086/#/share?houseId="; //分享链接
    /**
     * This value is copied from the generated `BuildConfig` when the interface is initialized and
     * never changes at run time. No method in this interface reads it. The test and release
     * address pairs above are left for callers to pick between, possibly using this flag.
     */
    boolean isRelease = BuildConfig.isRelease;

    /**
     * 房间模板列表
     */
    @GET("/BuildingCenter/BuildingAttractPrototypeList")
    Observable<StatusCode<List<TemplateRoomListBean>>> BuildingAttractPrototypeList(@Query("ConcernFlag") int Concern, @Query("page") int page,
                                                                                    @Query("pagesize") int pagesize);

    /**
     * 获取banner列表
     *
     * @param type
     * @return
     */
    @GET("/IndexCenter/GetBannerList")
    Observable<StatusCode<List<BannerBean>>> getbanner(@Query("type") int type);

    /**
     * 获取房楼盘详情
     *
     * @param TemplateId
     * @return
     */
    @GET("/BuildingCenter/BuildingAttractPrototypeInfo")
    Observable<StatusCode<ShareHouseDetailBean>> BuildingAttractPrototypeInfo(@Query("TemplateId") String TemplateId);

    /**
     * 样板房列表
     *
     * @param areaid   区域id
     * @param pagesize 每页显示多少条数据
     * @param page     页码(默认为1)
     * @param status   0是初选房源，1是复选房源，2是收藏房源、
     * @return
     */
    @GET("/BuildingCenter/BuildingList")
    Observable<StatusCode<List<HouseBean>>> BuildingList(@Query("screenType") int status, @Query("page") int page, @Query("areaid") String areaid, @Query("pagesize") int pagesize);

    /**
     * 获取附近房源
     *
     * @param latitude
     * @param longitude
     * @param page
     * @param pageSize
     * @param MyFlag    // totalnum 楼盘数量 isfollow 0未收藏楼盘1已收藏楼盘
     * @return
     */
    @GET("/BuildingCenter/BuildingList")
    Observable<StatusCode<List<HouseBean>>> BuildingList(@Query("latitude") double latitude,
                                                         @Query("longitude") double longitude,
                                                         @Query("ConcernFlag") int ConcernFlag,
                                                         @Query("screenType") int type,
                                                         @Query("MyFlag") int MyFlag,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pageSize);

    /**
     * This overload calls the same endpoint as the others but sends no "ConcernFlag" key at all,
     * rather than sending zero. Retrofit only adds the query names declared on the chosen method.
     * For example, `BuildingList(30.5, 120.1, 0, 1, 1, 10)` resolves here, because it takes six
     * arguments with an int in fourth place. It produces the query
     * `latitude=30.5&longitude=120.1&screenType=0&MyFlag=1&page=1&pagesize=10`. The int parameters
     * are primitives, so they are always sent and can never be omitted as a null would be.
     */
    @GET("/BuildingCenter/BuildingList")
    Observable<StatusCode<List<HouseBean>>> BuildingList(@Query("latitude") double latitude,
                                                         @Query("longitude") double longitude,
                                                         @Query("screenType") int type,
                                                         @Query("MyFlag") int MyFlag,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pageSize);

    /**
     * This overload differs from the one above only in its fourth parameter type. A boolean fourth
     * argument selects this method, and it sends "isTouristUser" in place of "MyFlag". Retrofit's
     * default conversion writes the value as "true" or "false". For example, `BuildingList(30.5,
     * 120.1, 0, true, 1, 10)` gives the query
     * `latitude=30.5&longitude=120.1&screenType=0&isTouristUser=true&page=1&pagesize=10`. Passing
     * the int 1 instead would silently pick the MyFlag overload, because Java does not convert int
     * to boolean.
     */
    @GET("/BuildingCenter/BuildingList")
    Observable<StatusCode<List<HouseBean>>> BuildingList(@Query("latitude") double latitude,
                                                         @Query("longitude") double longitude,
                                                         @Query("screenType") int type,
                                                         @Query("isTouristUser") boolean isTouristUser,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pageSize);


    /**
     * 获取附近房源--二版
     *
     * @param latitude
     * @param longitude
     * @param ConcernFlag
     * @param screenType
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/BuildingCenter/BuildingList")
    Observable<StatusCode<List<HouseBean>>> BuildingList2(@Query("latitude") double latitude,
                                                          @Query("longitude") double longitude,
                                                          @Query("ConcernFlag") int ConcernFlag,
                                                          @Query("screenType") int screenType,
                                                          @Query("page") int page,
                                                          @Query("pagesize") int pageSize);


    /**
     * 楼盘加入收藏/取消收藏
     *
     * @param dataId 楼盘id
     * @param type   类型
     * @param status
     * @return
     */
    @POST("/QueryCenter/EditUserFollow")
    Observable<StatusCode<Object>> EditUserFollow(@Query("dataId") String dataId, @Query("followtype") int type,
                                                  @Query("isfollow") int status);


    /**
     * 代理商列表
     *
     * @return
     */
    @GET("/BuildingCenter/BuildingDistributorType")
    Observable<StatusCode<List<DistributorBean>>> BuildingDistributorType(@Query("houseId") String houseId,
                                                                          @Query("userId") String userId);

    /**
     * 房源详情
     *
     * @param houseid 楼盘的id
     * @return
     */
    @GET("/BuildingCenter/BuildingInfo")
    Observable<StatusCode<HouseDetailBean>> BuildingInfo(@Query("houseId") String houseid);

    /**
     * 协议合同
     *
     * @param makeProtoType //(1.经销合同 2.展示合同)
     * @return
     */

    @GET("/BuildingCenter/BuildingContractText")/*makeProtoType: 制样类型（制样类型（1.空房免费、2.空房付费、3.拎包入住、4.硬装）)*/
    Observable<StatusCode<String>> BuildingContractText(@Query("houseId") String houseId, @Query("DistributorTypeID") String makeProtoType);

    /**
     * 用户话单个个人或者是物业公司的信息
     * UserId
     * roleType	1个人 2物业公司 3购房顾问
     *
     * @return
     */
    @GET("MembersCenter/GetUserIsCompany")
    Observable<StatusCode<CompanyStatuBean>> getUserIsCompany(@Query("type") int type);

    /**
     * 会员支付记录接口
     *
     * @param page
     * @param pagesize
     * @return
     */
    @GET("/ManagerCenter/GetCashOutRecordList")
    Observable<StatusCode<List<ProfitHistoryBean>>> GetCashOutRecordList(@Query("page") int page,
                                                                         @Query("pagesize") int pagesize);

    /**
     * 获取用户中心信息(目前无数据)
     *
     * @return
     */
    @Deprecated
    @GET("ManagerCenter/GetUserCenter")
    Observable<StatusCode<UserCenterBean>> GetUserCenter();

    /**
     * 获取我的资产
     * failedAmount	失败返点 waitAmount	待返点 SumAmount 已返现
     * CompanyId	公司ID    opentaobao 淘宝
     *
     * @return
     */
    @GET("/ManagerCenter/GetMyMoney")
    Observable<StatusCode<MyBanlceBean>> GetMyMoney();

    /**
     * 获取用户信息
     * Mobill 手机号   NickName 名字    ImageUrl 头像
     *
     * @return
     */
    @GET("ManagerCenter/GetUserInfo")
    Observable<StatusCode<LoginUser>> GetUserInfo();

    /**
     * 修改用户信息
     *
     * @param token    token
     * @param mobile   手机号
     * @param nickName 名称
     * @param gander   性别 1男 2 女
     * @param birthday
     * @return
     */

    @POST("/MembersCenter/ModifyMemInfo")
    Observable<StatusCode<Object>> ModifyMemInfo(@Query("Token") String token,
                                                 @Query("Mobill") String mobile,
                                                 @Query("NickName") String nickName,
                                                 @Query("Gander") String gander,
                                                 @Query("Birthday") String birthday);


    /**
     * 查看人员列表
     * EnterpriseCode 企业编号，非个人后台查看，则不需要传递
     * RelationPersonID	APP-默认传递的以及加密的个人ID
     * QueryPersonType
     * IsEnterprise
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/UserInteraction/GetLookPersons")
    Observable<StatusCode<List<LookPersonBean>>> GetLookPersons(@Query("UserId") String userId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * 获取注册验证码
     *
     * @param Mobill
     * @return
     */
    @GET("/VerificationCode/GetVerificationCode")
    Observable<StatusCode<Object>> GetVerificationCode(@Query("Mobill") String Mobill);

    /**
     * 注册用户
     *
     * @param Mobill     手机号
     * @param Password   密码
     * @param verifyCode 验证码
     * @return
     */
    @POST("/MembersCenter/RegisterMembers")
    Observable<StatusCode<Object>> registeruser(@Query("Mobill") String Mobill,
                                                @Query("Password") String Password,
                                                @Query("PasswordConfig") String PasswordConfig,
                                                @Query("verifyCode") String verifyCode,
                                                @Query("invitecode") String invitecode);

    /**
     * 登录
     *
     * @param Mobill   手机号
     * @param Password 登录密码
     * @return
     */
    @POST("/MembersCenter/LoginMembers")
    Observable<StatusCode<LoginUser>> LoginMembers(@Query("Mobill") String Mobill,
                                                   @Query("Password") String Password);

    /**
     * 发布我的跟进
     *
     * @param entity json 序列化字符串
     * @return entity = "{
     * "BuildingId":"5d77c7c2640b542a64e3dcc1",
     * "Title":"测试跟进标题",
     * "Content":"跟进信息的真循内容",
     * "ClientTel":"客户电话",
     * "ClientName":"客户姓名",
     * "UserName":"发布人",
     * "UserId":"23fd42a3-67ac-4463-90b2-ed102f17de81",
     * "ImagesID":"1b95100f822145c497c29b47cf1a69d0,6005e39e34fa4893a7900353acf58d8a"
     * }"
     */
    @POST("MembersCenter/SaveAttestation")
    Observable<StatusCode<Object>> SaveAttestation(@Query("entity") String entity);


    @Multipart
    @POST("MembersCenter/SaveAttestation")
    Observable<StatusCode<Object>> saveAttestation(@Part List<MultipartBody.Part> partlist);

    /**
     * 修改密码或者是找回密码
     *
     * @param Mobill      验证票据
     * @param NewPassword 新密码
     * @param verifyCode  验证码
     * @return
     */
    @POST("/MembersCenter/ModifyPassword")
    Observable<StatusCode<Object>> ModifyPassword(@Query("Mobill") String Mobill,
                                                  @Query("NewPassword") String NewPassword,
                                                  @Query("verifyCode") String verifyCode);

    /**
     * 修改用户手机号
     *
     * @param MobillOld     老手机号
     * @param OldverifyCode 老手机短信验证码
     * @param MobillNew     新手机号
     * @param NewverifyCode 新手机短信验证码
     * @return
     */
    @POST("/MembersCenter/ModifyMobill")
    Observable<StatusCode<Object>> ModifyMobill(@Query("MobillOld") String MobillOld,
                                                @Query("OldverifyCode") String OldverifyCode,
                                                @Query("MobillNew") String MobillNew,
                                                @Query("NewverifyCode") String NewverifyCode);

    /**
     * 设计师案例详情
     *
     * @param Id 案例ID
     * @return
     */
    @GET("MembersCenter/GetDesignerExampleDetail")
    Observable<StatusCode<DesignerDetailBean.DesignerExampleListBean>> getDesignerExampleDetail(@Query("Id") String Id);

    /**
     * 设计师独立评论详情
     *
     * @param Id 评论ID
     * @return
     */
    @GET("MembersCenter/GetDesignerEvaluateDetail")
    Observable<StatusCode<DesignerDetailBean.DesignerEvaluateListBean>> getDesignerEvaluateDetail(@Query("Id") String Id);

    /**
     * 获取设计师设计案例列表
     *
     * @param DesignerId ---设计师ID
     * @return
     */
    @GET("MembersCenter/GetDesignerExampleList")
    Observable<StatusCode<List<DesignerDetailBean.DesignerExampleListBean>>> getDesignerExampleList(@Query("designerid") String DesignerId,
                                                                                                    @Query("page") int page,
                                                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取设计师评论列表
     *
     * @param designerid 设计师ID
     * @return
     */
    @GET("MembersCenter/GetDesignerEvaluateList")
    Observable<StatusCode<List<DesignerDetailBean.DesignerEvaluateListBean>>> getDesignerEvaluateList(@Query("designerid") String designerid,
                                                                                                      @Query("page") int page,
                                                                                                      @Query("pageSize") int pageSize);

    /**
     * 获取设计师基本信息
     *
     * @param DesignerId 设计师ID
     * @return
     */
    @GET("MembersCenter/GetDesignerDetail")
    Observable<StatusCode<DesignerDetailBean>> getDesignerDetail(@Query("designerid") String DesignerId);

    /**
     * 获取服务区域
     *
     * @return
     */
    @GET("MembersCenter/GetDesignSelect")
    Observable<StatusCode<DesignerListSearchBean>> getDesignSelect(@Query("isConverAll") int isConverAll);

    /**
     * 设计师评论--主页
     *
     * @return
     */
    @Multipart
    @POST("MembersCenter/SaveDesignerEvaluate")
    Observable<StatusCode<Object>> saveDesignerEvaluate(@Part List<MultipartBody.Part> partList);

    /**
     * 三方账号登录
     *
     * @return
     */
    @POST("/MembersCenter/ThirdPartyLogin")
    Observable<StatusCode<LoginUser>> ThirdPartyLogin(@Query("OpenIdType") int type, @Query("OpenId") String OpenId);

    /**
     * 绑定三方账号
     *
     * @return
     */
    @POST("/MembersCenter/UserBindThirdAccount")
    Observable<StatusCode<Object>> UserBindThirdAccount(@Query("BindAccountType") int BindAccountType, @Query("UserId") String UserId,
                                                        @Query("OpenId") String OpenId);

    /**
     * 获取设计师列表
     *
     * @param searchKey     搜索关键字
     * @param cityName      城市名
     * @param type          设计类型
     * @param ServiceRange  服务范围
     * @param DesignCharges 设计费
     * @param page
     * @param pageSize
     * @return
     */
    @GET("MembersCenter/GetDesignerList")
    Observable<StatusCode<List<DesignerItemBean>>> getDesignerList(@Query("searchKey") String searchKey,
                                                                   @Query("cityName") String cityName,
                                                                   @Query("type") String type,
                                                                   @Query("serviceArea") String ServiceRange,
                                                                   @Query("designCharges") String DesignCharges,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 三方账号绑定手机号
     *
     * @param Mobill
     * @param password
     * @return
     */
    @POST("/MembersCenter/ThirdPartyBindPhone")
    Observable<StatusCode<LoginUser>> ThirdPartyBindPhone(@Query("OpenIdType") int OpenIdType,
                                                          @Query("OpenId") String OpenId,
                                                          @Query("Mobill") String Mobill,
                                                          @Query("verifyCode") String verifyCode,
                                                          @Query("Password") String password);

    /**
     * 文件上传
     *
     * @param Token
     * @param UserId
     * @param UserName
     * @param UpLoadType      上传类型（1图片，2视频， 3其他）
     * @param FileToTableKey
     * @param partList        {"name":"uploadFile","filename":"sdsd.jpg"}
     * @return
     */
    @Multipart
    @POST("/FileService/UpLoadFiles")
    Observable<StatusCode<Object>> UpLoadFiles(@Query("Token") String Token,
                                               @Query("UserId") String UserId,
                                               @Query("UserName") String UserName,
                                               @Query("UpLoadType") int UpLoadType,
                                               @Query("FileToTableKey") String FileToTableKey,
                                               @Part List<MultipartBody.Part> partList);

    /**
     * 获取资讯信息详情
     *
     * @param Id
     * @return
     */
    @GET("ConsultationInfo/GetConsultationInfo")
    Observable<StatusCode<FindListBean>> GetConsultationInfo(@Query("Id") String Id);

    /**
     * 获取客户消息
     *
     * @return
     */
    @GET("/UserInteraction/GetUserChatIndexInfo")
    Observable<StatusCode<ChatAllBean>> GetUserChatIndexInfo();

    /**
     * 获取聊天用户信息
     *
     * @param map 请求参数
     * @return
     */
    @POST("UserInteraction/GetUserChatInfo")
    Observable<StatusCode<List<ChatUserBean>>> GetUserChatInfo(@Body Map map);

    /**
     * 获取咨询列表
     *
     * @return
     */
    @GET("ConsultationInfo/GetConsultationInfoList")
    Observable<StatusCode<List<FindListBean>>> GetConsultationInfoList(@Query("ColumnType") int ColumnType,
                                                                       @Query("page") int page,
                                                                       @Query("pagesize") int pagesize);

    /**
     * 添加关系
     *
     * @param ConsultationInfoID
     * @param type               1点赞 2踩 3 收藏 4 在线客服咨询
     * @return
     */

    @POST("ConsultationInfo/SaveConsultationRelation")
    Observable<StatusCode<Object>> SaveConsultationRelation(@Query("ConsultationInfoID") String ConsultationInfoID,
                                                            @Query("type") int type);


    /**
     * 添加关系
     *
     * @param ConsultationInfoID
     * @param type               1点赞 2踩 3 收藏 4 在线客服咨询
     * @return
     */

    @POST("ConsultationInfo/SaveConsultationRelation")
    Observable<StatusCode<Object>> SaveConsultationRelation(@Query("ConsultationInfoID") String ConsultationInfoID,
                                                            @Query("type") int type,
                                                            @Query("content") String content);

    /**
     * 获取关联列表
     *
     * @return
     */
    @GET("ConsultationInfo/GetConsultationRelationList")
    Observable<StatusCode<List<FindCommentBean>>> GetConsultationRelationList(@Query("ConsultationInfoId") String ConsultationInfoId,
                                                                              @Query("type") int type,
                                                                              @Query("page") int page,
                                                                              @Query("size") int size);

    /**
     * 获取问题列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("QA/GetQuestions")
    Observable<StatusCode<List<QuestionBean>>> GetQuestions(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取问题的回答
     *
     * @param problemId 问题id
     * @return
     */
    @GET("QA/GetAnswers")
    Observable<StatusCode<List<AnswerBean>>> GetAnswer(@Query("problemId") String problemId);

    /**
     * 经销商列表
     *
     * @param map 筛选参数
     * @return
     */
    @Multipart
    @POST("Organization/GetCompanyList")
    Observable<StatusCode<List<DistributorlistBean>>> GetCompanyList(@PartMap Map<String, Object> map);

    /**
     * 获取公司详细页
     *
     * @param id 经销商或者代理商ID
     * @return
     */
    @GET("Organization/GetCompanyDetail")
    Observable<StatusCode<DisrButorDetaiBean>> GetCompanyDetail(@Query("id") String id);

    /**
     * 获取物业公司详情
     *
     * @param id 公司ID
     * @return
     */
    @GET("/Organization/GetCompanyDetail")
    Observable<StatusCode<DisrButorDetaiBean>> getPropertyDetail(@Query("id") String id);

    /**
     * 获取公司提交的信息
     *
     * @param id 公司ID
     * @return
     */
    @GET("Organization/GetCompanySubmit")
    Observable<StatusCode<CompanyInfoBean>> GetCompanySubmit(@Query("id") String id);

    /**
     * 获取外链经销实例标
     *
     * @param id 经销商代理商id
     * @return
     */
    @GET("Organization/GetDealerExampleDetail")
    Observable<StatusCode<ExternalDealerExampleBean>> GetDealerExampleDetail(@Query("Id") String id);

    /**
     * 获取搜索字段联想
     *
     * @param searchKey id
     * @return
     */
    @GET("Organization/GetSearchAssociation")
    Observable<StatusCode<List<String>>> GetSearchAssociation(@Query("searchKey") String searchKey);

    /**
     * 获取省市区
     *
     * @return
     */
    @GET("BuildingCenter/GetProvCityArea")
    Observable<StatusCode<List<PeovinceBean>>> GetProvCityArea();

    /**
     * 获取经销商类型
     *
     * @return
     */
    @GET("Organization/GetDistributorTypeSelect")
    Observable<StatusCode<List<DistributorTypeBean>>> GetDistributorTypeSelect();

    /**
     * 获取外链案例列表
     *
     * @param dealerExampleType 1列表 2详情
     * @param companyId         公司id
     * @param page              页码
     * @return
     */
    @GET("Organization/GetExampleList")
    Observable<StatusCode<Object>> GetExampleList(@Query("dealerExampleType") int dealerExampleType,
                                                  @Query("companyId") String companyId,
                                                  @Query("page") int page);

    /**
     * 扫码注册，需登录后调用
     *
     * @return
     */
    @POST("CommissionCenter/GetInviteCode")
    Observable<StatusCode<String>> getInviteCode();

    /**
     * 获取物业公司招标项目
     *
     * @return
     */
    @GET("BuildingCenter/GetPropertyAttractInvestList")
    Observable<StatusCode<List<HouseBean>>> GetPropertyAttractInvestList(@Query("companyId") String companyId,
                                                                         @Query("page") int page);

    /**
     * 开发商招标产品列表
     *
     * @param entryName
     * @param page
     * @param pagesize
     * @return
     */
    @GET("BuildingCenter/GetAttractInvestList")
    Observable<StatusCode<List<HouseBean>>> GetAttractInvestList(@Query("entryName") String entryName,
                                                                 @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取项目的投标代理商
     *
     * @param attractId 招标项目id
     * @return
     */
    @GET("BuildingCenter/GetBiddingDistributorTypes")
    Observable<StatusCode<List<DistributorBean>>> GetBiddingDistributorTypes(@Query("attractId") String attractId);

    /**
     * 点击航班那邀约
     *
     * @param map otherUserId=&entity={
     *            "CompanyId":"bf5fa70774844497bf78d4ceb8547257",
     *            "CompanyName":"测试公司",
     *            "EnterpriseCode":"2da6f88f",
     *            "DistributorType":2,
     *            "IsCustom":1}
     * @return
     */
    @POST("UserInteraction/PropertyInviteBids")
    Observable<StatusCode<Object>> PropertyInviteBids(@Body HashMap<String, Object> map);

    /**
     * 判断用户是否能交流
     *
     * @param userId
     * @return
     */
    @GET("UserInteraction/CheckCanSendMsg")
    Observable<StatusCode<Boolean>> CheckCanSendMsg(@Query("otherUserId") String userId);

    /**
     * 获取用户消息数量
     *
     * @return
     */
    @GET("ManagerCenter/GetUserMessageCount")
    Observable<StatusCode<List<MessageCountBean>>> GetUserMessageCount();

    /**
     * 消息列表页
     *
     * @return
     */
    @GET("/ManagerCenter/GetUserMessageList")
    Observable<StatusCode<List<PusHMessageBean>>> GetUserMessageList(@Query("type") int type,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 注销账号
     *
     * @return
     */
    @POST("MembersCenter/LogoutAccount")
    Observable<StatusCode<Object>> loginoutAccount();

    /**
     * 稍后二维码请求唯一标识
     *
     * @return
     */
    @GET("ManagerCenter/GetPlateFormProtetyAccount")
    Observable<StatusCode<Object>> getPlateFormProtetyAccount();

    /**
     * 物业公司查看招标代理商
     *
     * @param appType    0是物业 1是设计开发 2是施工项目
     * @return
     */
    @GET("Organization/GetAppointCompanyList")
    Observable<StatusCode<List<CooperationCompanyBean>>> getAppointCompanyList
    (@Query("type") int appType, @Query("page") int page, @Query("pageSize") int pagesize);


    /**
     * 获取广告跳转链接
     *
     * @param houseId 楼盘id
     * @return
     */
    @GET("Organization/DealerExampleBuildingInfo")
    Observable<StatusCode<HouseDetailBean>> propertyGetHouseDetail(@Query("houseId") String houseId);


    /**
     * 开发商招标列表
     *
     * @param entryName
     * @param page
     * @param pagesize
     * @return
     */
    @GET("BuildingCenter/GetAppointAttractInvestList")
    Observable<StatusCode<List<CooperationBean>>> getAppointAttractInvestList(@Query("type") int entryName,
                                                                              @Query("page") int page, @Query("pageSize") int pagesize);


    /**
     * 获取商品评论
     *
     * @param productId
     * @param storeId
     * @param page
     * @param PageSize
     * @return
     */
    @GET("/ProductCenter/GetProductReview")
    Observable<StatusCode<List<GoodsComentBean>>> GetProductReview(@Query("ProductId") String productId,
                                                                   @Query("StoreID") String storeId,
                                                                   @Query("Page") int page,
                                                                   @Query("PageSize") int PageSize);

    /**
     * 提交评论
     *
     * @return
     */
    @POST("/ProductCenter/SaveProductReview")
    Observable<StatusCode<Object>> SaveProductReview(@Query("entity") String entity);


    /**
     * 获取关注店铺列表
     *
     * @param page
     * @param pagesize
     * @return
     */
    @GET("QueryCenter/GetStoreFollowList")
    Observable<StatusCode<List<StoreListBean>>> GetStoreFollowList(@Query("page") int page,
                                                                   @Query("pagesize") int pagesize);

    /**
     * 获取收藏过店铺列表
     *
     * @param page
     * @param pagesize
     * @return
     */
    @GET("QueryCenter/GetUserFollowList")
    Observable<StatusCode<List<GoodsBean>>> GetUserFollowList(@Query("page") int page,
                                                              @Query("pagesize") int pagesize);

    /**
     * 获取当前用户店铺状态
     *
     * @return
     */
    @GET("/ManagerCenter/GetStoreInfo")
    Observable<StatusCode<List<MemberBean>>> GetStoreInfo();

    /**
     * 用户查询收藏的公司
     *
     * @param type     1开发商2物业公司
     * @param page
     * @param pagesize
     * @return
     */
    @GET("Organization/GetUserFollowCompany")
    Observable<StatusCode<List<DistributorlistBean>>> GetUserFollowCompany(@Query("followType") int type,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pagesize);

    /**
     * 获取二版取样房间列表
     *
     * @param houseId 楼盘id
     * @param pagesize 每页条数
     * @return
     */
    @GET("BuildingCenter/BuildingListForSelect")
    Observable<StatusCode<List<HouseBean>>> buildingListForSelect(@Query("wyuserid") String wyUserId,
                                                                  @Query("buildid") String houseId,
                                                                  @Query("page") int page,
                                                                  @Query("pagesize") int pagesize,
                                                                  @Query("latitude") double latitude,
                                                                  @Query("longitude") double longitude);

    /**
     * AppVersionEnum
     *
     * @return 获取最新版本信息
     */
    @GET("MembersCenter/GetAndriodVer")
    Observable<StatusCode<UpdateVsersionBean>> GetAndriodVer();


    /**
     * 获取该经销商的状态，是否能选取样房间
     *
     * @param wyUserId 经销商id
     * @return
     */
    @GET("MembershipInterest/CheckUserVIPEquitItem")
    Observable<StatusCode<Integer>> checkUserVIPEquityItem(@Query("type") String wyUserId);

    /**
     * 验证时候能提交样板房名称
     *
     * @return
     */
    @GET("MembershipInterest/CheckUserVIPEquitItem")
    Observable<StatusCode<Object>> checkUserVIPEquityItem(@Query("type") String wyUserId, @Query("attractId") String attractId);

    /**
     * 获取经销商待返金额信息
     *
     * @return
     */
    @GET("MembershipInterest/GetMyPackageEquitInfo")
    Observable<StatusCode<DealerPackageEquityBean>> getVipPackageEquityInfo();

    /**
     * 扣钱方案
     * @param type
     * @param Numbers
     * @param totalFee
     * @param UserID
     * @param Paytype
     * @return
     */
    @POST("/PayForAlipay/pay")
    Observable<StatusCode<AliPayben>> PayForAlipay(@Query("type") String type,
                                                   @Query("Numbers") String Numbers,
                                                   @Query("totalFee") String totalFee,
                                                   @Query("UserID") String UserID,
                                                   @Query("Paytype") String Paytype);


    /**
     * 扣钱方案
     * @param type
     * @param Numbers
     * @param totalFee
     * @param UserID
     * @param Paytype
     * @return
     */
    @POST("/PayForAlipay/pay")
    Observable<StatusCode<AliPayben>> PayForAlipay(@Query("type") String type,
                                                   @Query("Numbers") String Numbers,
                                                   @Query("totalFee") String totalFee,
                                                   @Query("UserID") String UserID,
                                                   @Query("Paytype") String Paytype,
                                                   @Query("Remark") String Remark);

    /**
     * 微信支付
     * @param type
     * @param Numbers
     * @param totalFee
     * @param UserID
     * @param Paytype
     * @param Remark
     * @return
     */
    @POST("/WXPayCenter/Pay")
    Observable<StatusCode<WeChartpayBean>> payforwechart(@Query("type") String type,
                                                         @Query("Numbers") String Numbers,
                                                         @Query("totalFee") String totalFee,
                                                         @Query("UserID") String UserID,
                                                         @Query("Paytype") String Paytype,
                                                         @Query("Remark") String Remark);

    /**
     * 微信支付
     * @param type
     * @param Numbers
     * @param totalFee
     * @param UserID
     * @param Paytype
     * @return
     */
    @POST("/WXPayCenter/Pay")
    Observable<StatusCode<WeChartpayBean>> payforwechart(@Query("type") String type,
                                                         @Query("Numbers") String Numbers,
                                                         @Query("totalFee") String totalFee,
                                                         @Query("UserID") String UserID,
                                                         @Query("Paytype") String Paytype);

    /**
     * 通联支付
     * @param type
     * @param Numbers
     * @param totalFee
     * @param UserID
     * @param Paytype
     * @return
     */
    @POST("/AllINpay/PayApply")
    Observable<StatusCode<String>> tlPayApply(@Query("type") String type,
                                                         @Query("Numbers") String Numbers,
                                                         @Query("totalFee") String totalFee,
                                                         @Query("UserID") String UserID,
                                                         @Query("Paytype") String Paytype);
    /**
     * 我的推荐提成
     * @param page
     * @param pagesize
     * @return
     */
    @GET("CommissionCenter/GetCommAmountDetail")
    Observable<StatusCode<List<EarningsRecodeBean>>> getCommAmountDetail(@Query("page") int page,
                                                                         @Query("pagesize") int pagesize);

    /**
     * 我的推荐提成汇总
     * @return
     */
    @GET("CommissionCenter/GetCommAmountTotal")
    Observable<StatusCode<CommAmountTotalBean>> getCommAmountTotal();

    /**
     * 获得用户社区主页
     * @return
     */
    @GET("MembersCenter/GetMyHomeInfo")
    Observable<StatusCode<MyHomeInfoBean>> getMyHomeInfo();

    /**
     * 获取关注的设计师列表
     *
     * @return
     */
    @GET("MembersCenter/GetFllowDesigner")
    Observable<StatusCode<List<DesignerItemBean>>> getFllowDesigner(@Query("page") int page,@Query("pageSize") int pageSize);


    /**
     * @param page
     * @param pagesize
     * @return
     */
    @GET("/ManagerCenter/GetCommissionList")
    Observable<StatusCode<List<ProfitHistoryBean>>> GetCommissionList(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 经销商确认退款
     *
     * @param map 退款参数
     * @return
     */
    @POST("BuildingCenter/ConfirmRefound")
    Observable<StatusCode<Object>> ConfirmRefund(@Body Map<String,Object> map);

    //体验项目列表
    @GET("BuildingCenter/GetExperienceAttractInvestList")
    Observable<StatusCode<List<HouseBean>>> getExperienceAttractInvestList(
            @Query("page")        int page,
            @Query("pageSize")        int pageSize);

    //我的浏览记录
    @GET("UserInteraction/GetUserChatList")
    Observable<StatusCode<List<LookPersonBean>>> getUserChatList(@Query("type") int quaryCtpe, @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    //保存公司信息
    @Multipart
    @POST("MembersCenter/SaveCompanyInfo")
    Observable<StatusCode<Object>> saveCompanyInfo(@Part List<MultipartBody.Part> partList);

    /**
     * 删除地址
     *
     * @param addressId 地址id
     * @return Api
     */
    @POST("/ProductCenter/DelShipper")
    Observable<StatusCode<Object>> DelShipper(@Query("address_id") String addressId);

    /**
     * 获取新案例（一级）（首页）
     *
     * @param page
     * @return
     */
    @GET("/BuildingCenter/GetNewAttractInvestList")
    Observable<StatusCode<List<NewHousesBean>>> GetNewAttractInvestList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取新代理商
     *
     * @param page
     * @return
     */
    @GET("/Organization/GetNewCompanyList")
    Observable<StatusCode<List<DistributorlistBean>>> GetNewCompanyList(@Query("page") int page, @Query("pageSize") int pageSize);
}
