/*
 * Declares the server's REST endpoints as a Retrofit 1 interface, from which Retrofit builds an
 * implementation. Each void method in it sends its request asynchronously and reports the parsed
 * reply, or a failure, through the trailing Callback. @Query values go into the URL query string
 * and @Body objects are serialized into the request body. The type argument of each Callback
 * decides which model class the reply is parsed into. The calls cover login, company and site
 * selection, material inward and outward entries and lists, and housekeeping and safety checklists
 * in per-shift and weekly forms. Since nothing is returned, callers must act on results inside the
 * callback.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService
{
    /** The password goes in the form body, so it stays out of the request URL and its logs. */
    @FormUrlEncoded
    @POST("/api/LogIn/Login")
    void postUserDetail(
            @Query("pstrUserCode") String pstrUserCode,
            @Field("pstrPassword") String pstrPassword,
            @Query("pstrDeviceId") String pstrDeviceId,
            Callback<LoginResponse> response);

    /**
     * Takes no parameters, and the reply is parsed as a list of CompanyList code and name pairs.
     */
    @GET("/api/SelectDate/SelectCompany")
    void getCompanyResponse(

                            Callback<List<CompanyList>> response);

    /**
     * Sends no query parameters, whereas getSitesd below filters by pstrCoCode. Both parse the
     * reply into SlectedCompanyList entries.
     */
    @GET("/api/SelectDate/SelectSiteV1")
    void SelectSiteV1(Callback<List<SlectedCompanyList>> response);

    @GET("/api/SelectDate/SelectSite")
    void getSitesd(@Query("pstrCoCode") String pstrCoCode,

            Callback<List<SlectedCompanyList>> response);


    /**
     * All three values travel in the query string of a POST with no body, and the reply is a
     * single ConnectionStringResponse.
     */
    @POST("/api/SelectDate/SelectDateOk")
    void postCompanyResponse(@Query("pstrCoCode") String pstrCoCode ,
                             @Query("pstrSiteCode") String pstrSiteCode,
                             @Query("pintPKId") int pintPKId,
                             Callback<ConnectionStringResponse> response);

    /**
     * The V1 path adds pstrModuleCode and expects a list of ConnectionStringResponse, so moving a
     * caller between the two calls also means changing its Callback type.
     */
    @POST("/api/SelectDate/SelectDateOkV1")
    void NewpostCompanyResponse(@Query("pstrCoCode") String pstrCoCode ,
                             @Query("pstrSiteCode") String pstrSiteCode,
                             @Query("pintPKId") int pintPKId,
                                @Query("pstrModuleCode") String pstrModuleCode,
                             Callback<List<ConnectionStringResponse>> response);


    /**
     * Puts the device and printer names in the query and serializes a SendBodyVechical as the
     * request body. The reply is a list of ResponseRecordInserted.
     */
    @POST("/api/MaterialInward/MaterialInwardEntry")
    void postMaterialInwardEntry(@Query("pstrDeviceId") String pstrDeviceId,
                                 @Query("pstrPrinterName") String pstrPrinterName,
                                 @Body SendBodyVechical body,
                                 Callback<List<ResponseRecordInserted>> response);




    /**
     * Shares its path with GetSupplierListTest but sends no query string at all.
     */
    @GET("/api/MaterialInward/GetSupplierList")
    void GetSupplierList(

                              Callback<List<SupplierList>> response);


    @GET("/api/MaterialInward/GetSupplierList")
    void GetSupplierListTest(
            @Query("pstrPrefix") String pstrPrefix,
            Callback<List<SupplierList>> response);


    /**
     * The slip is named by pdtDate together with pintSrNo, and pstrPrinterName is sent as text.
     * The reply is one ConnectionStringResponse, not the slip's content.
     */
    @GET("/api/MaterialInward/MaterialInSlipPrint")
    void  InvoicePrint(
            @Query ("pdtDate") String pdtDate,
            @Query ("pintSrNo") int pintSrNo,
            @Query ("pstrPrinterName") String pstrPrinterName,
           Callback<ConnectionStringResponse> response);


    @GET("/api/MaterialInward/GetPrinterList")
    void GetPrinterList(

                              Callback<List<PrinterList>> response);

    /**
     * Shares its path with postNewMaterialOutwardEntry but differs in body and reply. This one
     * posts an org.json JSONObject and expects a single ResponseRecordInserted; the next posts a
     * SendBodyVechical and expects a list.
     */
    @POST("/api/MaterialOutward/MaterialOutwardEntry")
    void postMaterialOutwardEntry(@Query("pstrDeviceId") String PstrDeviceId,
                                  @Body JSONObject jsonData,
                                   Callback<ResponseRecordInserted> response);

    @POST("/api/MaterialOutward/MaterialOutwardEntry")
    void postNewMaterialOutwardEntry(@Query("pstrDeviceId") String PstrDeviceId,
                                  @Body SendBodyVechical body,
                                  Callback<List<ResponseRecordInserted>> response);

    /**
     * The V1 path adds pstrSign to the query string and takes a SenV1Body in place of
     * SendBodyVechical.
     */
    @POST("/api/MaterialOutward/MaterialOutwardEntryV1")
    void postMaterialOutwardEntryV1(@Query("pstrDeviceId") String PstrDeviceId,
                                    @Query("pstrSign") String psrSign,
                                     @Body SenV1Body body,
                                     Callback<List<ResponseRecordInserted>> response);

    /**
     * Rights come back as a list of ConnectionStringResponse rows, the same type the SelectDateOk
     * calls use.
     */
    @GET("/api/SelectDate/GetUserRights")
    void GetUserRights(@Query ("pstrModuleCode") String pstrModuleCode ,
                       Callback<List<ConnectionStringResponse>> response);


    @GET("/api/MaterialInward/GetASNSupplierList")
    void GetASNSupplierList(

                         Callback<List<ASNSupplierList>> response);


    /**
     * Bills are filtered by date, supplier code and an int ASN number. GetBillNoListV1 takes the
     * same three keys on its own path and parses into the same type.
     */
    @GET("/api/MaterialInward/GetBillNoList")
    void GetBillNoList(
            @Query ("pdtDate") String pdtDate ,
            @Query ("pstrSupplierCode") String pstrSupplierCode ,
            @Query ("pintASNNo") int pintASNNo,
            Callback<List<GetBillNoList>> response);

    /**
     * Both SRM checks send the same three keys and parse a single CheckSupplierOnSRM, whose
     * boolean Result carries the whole answer. The V1 call differs only in path.
     */
    @GET("/api/MaterialInward/CheckSupplierOnSRM")
    void getCheckSupplierOnSRM(
            @Query("pstrSupplierCode") String pstrSupplierCode,
            @Query("pstrBillNo") String pstrBillNo,
            @Query("pstrDocType") String pstrDocType,
            Callback<CheckSupplierOnSRM> response);

    @GET("/api/MaterialInward/CheckSupplierOnSRMV1")
    void CheckSupplierOnSRMV1(
            @Query("pstrSupplierCode") String pstrSupplierCode,
            @Query("pstrBillNo") String pstrBillNo,
            @Query("pstrDocType") String pstrDocType,
            Callback<CheckSupplierOnSRM> response);


    /**
     * Retrofit 1 turns pblNewEntry into the text true or false in the query string. EmptyResponse
     * has no fields, so the callback reports only success or failure.
     */
    @POST("/api/MaterialInward/VehicleInEntry")
    void VehicleOutEntry(
            @Query ("pstrVehicleNo") String pstrVehicleNo,
            @Query ("pstrTransporter") String pstrTransporter ,
            @Query ("pstrDeviceId")  String pstrDeviceId ,
            @Query ("pblNewEntry") boolean pblNewEntry,
            Callback<EmptyResponse> response);


    @GET("/api/MaterialOutward/GetVehicleList")
    void getNewVehicleList(
            @Query ("pdtDate") String pdtDate ,
            Callback<List<VehicleNo>> response);



    /**
     * Both dates are sent as given, and nothing here checks their format or that pdtFromDate comes
     * before pdtToDate.
     */
    @GET("/api/MaterialInward/MaterialInwardView")
    void GetMaterialINtwardView(@Query("pdtFromDate") String pdtFromDate,
            @Query("pdtToDate") String pdtToDate,

            Callback<List<ViewRecords>> response );

    /**
     * The transporter and vehicle master lists take no parameters.
     */
    @GET("/api/MaterialOutward/GetTransporterList")
    void GetTransporterList(Callback<List<GetTransporterList>> response );


    @GET("/api/MaterialOutward/GetVehicleMasterList")
    void GetVehicleMasterList(Callback<List<GetVehicleMasterList>> response );


    /**
     * Uses the same path and keys as GetChallanNoListSS but expects a different reply shape: this
     * call expects a JSON array and the SS call a single object. A reply in the other shape fails
     * conversion and reaches the callback's failure method.
     */
    @GET("/api/MaterialOutward/GetChallanNoList")
    void GetChallanNoList(
            @Query ("pdtDate") String pdtDate ,
            @Query("pstrVehicleNo") String pstrVehicleNo,
            @Query("pintTrnMode") int pintTrnMode,

            Callback<List<GetChallanNoList>> response );

    @GET("/api/MaterialOutward/GetChallanNoList")
    void GetChallanNoListSS(
            @Query ("pdtDate") String pdtDate ,
            @Query("pstrVehicleNo") String pstrVehicleNo,
            @Query("pintTrnMode") int pintTrnMode,

            Callback<GetChallanNoList> response );

    /**
     * Detail rows are chosen by an int bill id plus a challan type string.
     */
    @GET("/api/MaterialOutward/GetChallanDT")
    void GetItemDesc(@Query("pintBillId") int pintBillId,
            @Query("pstrChallanType") String pstrChallanType,

            Callback<List<ItemDesc>> response );

    /**
     * The Java parameter is spelled ptrSiteCode, but only the annotation's key pstrSiteCode
     * reaches the server.
     */
    @GET("/api/SelectDate/SelectControl")
    void getAccounting(@Query("pstrSiteCode") String ptrSiteCode,Callback<List<AccountingResponse>> response );


    @GET("/api/MaterialInward/GetBillNoListV1")
    void GetBillNoListV1(
            @Query ("pdtDate") String pdtDate ,
            @Query ("pstrSupplierCode") String pstrSupplierCode ,
            @Query ("pintASNNo") int pintASNNo,
            Callback<List<GetBillNoList>> response);


    /**
     * The housekeeping and safety store lists have different paths but parse into the same
     * GetStoreList type.
     */
    @GET("/api/HouseKeepingCheckList/GetStoreList")
    void getGetStoreList(

             Callback<List<GetStoreList>> response);

    @GET("/api/SafetyCheckList/GetStoreList")
    void getGetSafetyStoreList(

            Callback<List<GetStoreList>> response);

    /**
     * Weekly checklists take only a store code, while the per-shift GetSafetyCheckList also sends
     * pintShiftNo. Safety and housekeeping checklists all parse into HouseKeepingCategory.
     */
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingCheckList")
    void GetHouseKeepingCheckListWeekly(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            Callback<ArrayList<HouseKeepingCategory>> response
    );


    @GET("/api/SafetyCheckListWeekly/GetSafetyCheckList")
    void GetSafetyCheckListWeeklyNew(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            Callback<ArrayList<HouseKeepingCategory>> response
    );


    @GET("/api/SafetyCheckList/GetSafetyCheckList")
    void GetSafetyCheckList(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pintShiftNo") int pintShiftNo,

            Callback<ArrayList<HouseKeepingCategory>> response
    );
    /**
     * Per-shift issue detail names one check by five keys: date, store, shift, category and
     * pstrCheckCode. The weekly detail calls drop the shift and send the check code under
     * pstrChecklistCode.
     */
    @GET("/api/HouseKeepingCheckList/GetHouseKeepingIssueDetail")
    void GetHouseKeepingIssueDet(
            @Query ("pdtTransDate") String pdtTransDate,
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pintShiftNo") int pintShiftNo,
            @Query ("pstrCategoryCode") String pstrCategoryCode ,
            @Query ("pstrCheckCode") String pstrCheckCode,
            Callback<DetailedCallBack> response

    );


    /**
     * Store comes before date here, the reverse of the per-shift detail calls. Both are Strings,
     * so swapped arguments still compile and send the wrong values.
     */
    @GET("/api/SafetyCheckListWeekly/GetSafetyIssueDetails")
    void GetSafetyIssueDetNew(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pdtTransDate") String pdtTransDate ,
            @Query ("pstrCategoryCode") String pstrCategoryCode,
            @Query ("pstrChecklistCode") String pstrChecklistCode,
            Callback<DetailedCallBack> response
    );


    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueDetails")
    void GetHHouseKeepingIssueDetNew(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pdtTransDate") String pdtTransDate ,
            @Query ("pstrCategoryCode") String pstrCategoryCode,
            @Query ("pstrChecklistCode") String pstrChecklistCode,
            Callback<DetailedCallBack> response
    );


    /**
     * Per-shift views are keyed by store, shift and date, while the weekly views further down take
     * store and date only.
     */
    @GET("/api/HouseKeepingCheckList/GetHouseKeepingCheckListView")
    void GetHouseKeepingCheckListView(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pintShiftNo") int pintShiftNo,
            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response

    );


    /**
     * The body and the reply share the SendBodyHouseKeeping type.
     */
    @POST("/api/HouseKeepingCheckListWeekly/HouseKeepingCheckListNewEntry")
    void postHouseKeeping(@Query("pstrStoreCode") String pstrStoreCode,

                                 @Query("pstrDeviceId") String pstrDeviceId,
                                 @Body SendBodyHouseKeeping body,
                                 Callback<SendBodyHouseKeeping> response);




    /**
     * This is the per-shift safety entry, so unlike the weekly posts it also carries pintShiftNo.
     */
    @POST("/api/SafetyCheckList/SafetyCheckListNewEntry")
    void postSafety(@Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
                                 @Query("pstrDeviceId") String pstrDeviceId,
                                 @Body SendBodyHouseKeeping body,
                                 Callback<SendBodyHouseKeeping> response);

    @POST("/api/SafetyCheckListWeekly/SafetyCheckListNewEntry")
    void postSafteyNewNew(@Query("pstrStoreCode") String pstrStoreCode,
            @Query("pstrDeviceId") String pstrDeviceId,
                                 @Body SendBodyHouseKeeping body,
                                 Callback<SendBodyHouseKeeping> response);




    /**
     * Uses the same path, keys and types as postHouseKeeping, so the two methods send identical
     * requests for identical arguments.
     */
    @POST("/api/HouseKeepingCheckListWeekly/HouseKeepingCheckListNewEntry")
    void postSafetyNew(@Query("pstrStoreCode") String pstrStoreCode,

                                 @Query("pstrDeviceId") String pstrDeviceId,
                                 @Body SendBodyHouseKeeping body,
                                 Callback<SendBodyHouseKeeping> response);





    /**
     * Weekly closing sends store and date in the query with an IssueClosed body and parses an
     * IssueClosed back. CloseSSafetyIssue does the same on the safety path.
     */
    @POST("/api/HouseKeepingCheckListWeekly/CloseHouseKeepingIssue")
    void CloseHouseKeepingIssue(@Query("pstrStoreCode") String pstrStoreCode,
                                @Query("pdtTransDate") String pdtTransDate,
                                @Body IssueClosed body,
                                Callback<IssueClosed> response);

    @POST("/api/SafetyCheckListWeekly/CloseSafetyIssue")
    void CloseSSafetyIssue(@Query("pstrStoreCode") String pstrStoreCode,
                                @Query("pdtTransDate") String pdtTransDate,
                                @Body IssueClosed body,
                                Callback<IssueClosed> response);


    /**
     * The per-shift close takes the date first and the store second, the reverse of the weekly
     * closes, and adds pintShiftNo. Java binds these String arguments by position, so the order at
     * the call site matters.
     */
    @POST("/api/SafetyCheckList/CloseSafetyIssue")
    void CloseSafetyIssue(@Query("pdtTransDate") String pdtTransDate,
                                @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
                                @Body SendIssueClosedBody body,
                                Callback<SendIssueClosedBody> response);



    @GET("/api/SafetyCheckList/GetSafetyCheckListView")
    void GetSafetyCheckListView(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pintShiftNo") int pintShiftNo,
            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response

    );


    @GET("/api/SafetyCheckListWeekly/GetSafetyCheckListView")
    void GetSafetyCheckListViewNew(
            @Query ("pstrStoreCode") String pstrStoreCode ,

            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response

    );

    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingCheckListView")
    void GetHouseKeepingCheckListViewNew(
            @Query ("pstrStoreCode") String pstrStoreCode ,

            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response

    );

    /**
     * Issue lists for a store and date parse into the same HouseKeepingCategory type as the
     * checklists.
     */
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueList")
    void GetCloseGetHouseKeepingIssueList(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response
    );

    @GET("/api/SafetyCheckListWeekly/GetSafetyIssueList")
    void GetCloseGetSafetyIssueList(
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>> response
    );


    /**
     * This is the per-shift safety counterpart of GetHouseKeepingIssueDet, with the same five keys
     * in the same order.
     */
    @GET("/api/SafetyCheckList/GetSafetyIssueDetail")
    void GetSafetyIssueDet(
            @Query ("pdtTransDate") String pdtTransDate,
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pintShiftNo") int pintShiftNo,
            @Query ("pstrCategoryCode") String pstrCategoryCode ,
            @Query ("pstrCheckCode") String pstrCheckCode,
            Callback<DetailedCallBack> response

    );



    /**
     * This uses the same path and keys as GetHHouseKeepingIssueDetNew: the weekly endpoint takes
     * the checklist code as pstrChecklistCode. Argument order does not matter to the server, only
     * the key names.
     */
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueDetails")
    void GetHouseKeepingIssueDetNew(
            @Query ("pdtTransDate") String pdtTransDate,
            @Query ("pstrStoreCode") String pstrStoreCode ,
            @Query ("pstrCategoryCode") String pstrCategoryCode,
            @Query ("pstrChecklistCode") String pstrCheckCode,
            Callback<DetailedCallBack> response

    );




}
