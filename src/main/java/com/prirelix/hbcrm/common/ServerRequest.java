/*
 * Turns the raw JSON text returned by synchronous ApiClient calls into HashMaps that hold the
 * server code under "keyResponse" and the payload under "keyValue", the shape
 * ProgressTask.handleResult reads. Each method splits "code" and "data" with parseResponse or
 * parseJsonResult. Most then replace the data text with a Gson-built model object, or with a typed
 * list built through the package's TypeToken subclasses. Parse failures go through
 * applyParseError, which overwrites both keys with a JsonResultParseError. Customer, specification
 * and goods-field lists are read from a file cache before the server, and login also stores the
 * session on HBApplication.
 */
package com.prirelix.hbcrm.common;

import android.app.Activity;

import com.google.gson.Gson;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.CheckNameResult;
import com.prirelix.hbcrm.model.CommunicationRecord;
import com.prirelix.hbcrm.model.CustomerBasicInfo;
import com.prirelix.hbcrm.model.CustomerInfo;
import com.prirelix.hbcrm.model.CustomerOutline;
import com.prirelix.hbcrm.model.CustomizeInfo;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.model.JsonResultParseError;
import com.prirelix.hbcrm.model.Order;
import com.prirelix.hbcrm.model.OrderOutLine;
import com.prirelix.hbcrm.model.PartyRole;
import com.prirelix.hbcrm.model.Product;
import com.prirelix.hbcrm.model.ProductOutline;
import com.prirelix.hbcrm.model.RecordDetail;
import com.prirelix.hbcrm.model.RequirementDetail;
import com.prirelix.hbcrm.model.RequirementOutline;
import com.prirelix.hbcrm.model.SalesOrder;
import com.prirelix.hbcrm.model.SalesReportDetailCustomer;
import com.prirelix.hbcrm.model.SalesReportDetailSales;
import com.prirelix.hbcrm.model.SalesReportTotal;
import com.prirelix.hbcrm.model.SalesTarget;
import com.prirelix.hbcrm.model.SampleOrder;
import com.prirelix.hbcrm.model.ShoppingCartItem;
import com.prirelix.hbcrm.model.Specification;
import com.prirelix.hbcrm.model.VisitRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest {

    private static final String logTag = ServerRequest.class.getSimpleName();

    // 应用领域
    public static HashMap<String, Object> getAppliedArea(Activity activity) {
        // Shares getGoodsFields with getShape. "APPLIED_AREA" is both the field type sent to the
        // server and the key that selects the cache file file_area.txt.
        return getGoodsFields("APPLIED_AREA", activity);
    }

    // 销售目标
    public static HashMap<String, Object> getSalesTarget(Activity activity,
            String partyId) {
        String content = ApiClient.getSalesTargetDetail(activity, partyId);
        LogUtil.logDebug(logTag, content);
        HashMap<String, Object> _response = parseResponse(content);
        try {
            // The payload becomes a SalesTarget only on "00000"; any other code leaves the raw
            // data string in keyValue, so callers must check the code before casting.
            if ("00000".equals(_response.get("keyResponse"))) {
                SalesTarget _st = new Gson().fromJson(
                        (String) _response.get("keyValue"), SalesTarget.class);
                _response.put("keyValue", _st);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 用户登录
    public static HashMap<String, Object> login(Activity activity,
            String userName, String password) {
        // Precondition: the activity's Application must be HBApplication. This cast sits outside
        // the try, so a mismatch reaches the caller instead of becoming the parse error.
        HBApplication _app = (HBApplication) activity.getApplication();
        HashMap<String, Object> _response = null;
        String content = ApiClient.userLogin(userName, password, activity);
        _response = parseResponse(content);
        // On success, data must be a JSON object holding a "partyRole" object and a string
        // "sessionId". A missing key or a non-string id throws inside the try and turns the whole
        // result into the parse error.
        if ("00000".equals(_response.get("keyResponse"))) {
            try {
                JSONObject _jsonObject = new JSONObject(
                        (String) _response.get("keyValue"));
                PartyRole _role = new Gson().fromJson(_jsonObject.get(
                        "partyRole").toString(), PartyRole.class);
                LogUtil.logDebug("--------", "role: " + _role.getPartyId());
                LogUtil.logDebug("--------", "role: " + _role.getRoleTypeId());
                // The role, session token and login name are kept on the application for later
                // calls. None of these setters is undone if a later step in this block throws.
                _app.setPartyRole(_role);
                _app.setLoginToken((String) _jsonObject.get("sessionId"));
                // keyValue is narrowed to the role type id, so a successful login hands the caller
                // that one string rather than the PartyRole.
                _response.put("keyValue", _role.getRoleTypeId());
                LogUtil.logDebug(logTag, _jsonObject.toString(2));
                _app.setLoginName(userName);
            } catch (Exception e) {
                LogUtil.logDebug(logTag, "e: " + e.toString());
                _response = applyParseError(_response);
            }

        }

        return _response;
    }

    // 销售报表－销售报表详情
    public static HashMap<String, Object> getSalesReportDetail(
            Activity activity, String partyId, String roleTypeId,
            String beginDate, String endDate, String customerId) {
        HashMap<String, Object> _response = null;
        String content = ApiClient.getSalesReportDetail(activity, partyId,
                roleTypeId, beginDate, endDate, customerId);
        LogUtil.logDebug(logTag, content);
        // parseJsonResult is used here, so text that is not JSON already arrives as the parse
        // error rather than as an empty map.
        _response = parseJsonResult(content);
        // No code check comes before the Gson call, so whatever data a failed reply carries is
        // still handed to Gson. A null roleTypeId throws inside the try and also ends as the parse
        // error.
        try {
            // Any role type containing "SALES" selects SalesReportDetailSales; every other type gets
            // SalesReportDetailCustomer.
            if (roleTypeId.contains("SALES")) {
                SalesReportDetailSales _srs = new Gson().fromJson(
                        (String) _response.get("keyValue"),
                        SalesReportDetailSales.class);
                _response.put("keyValue", _srs);
            } else {
                SalesReportDetailCustomer _src = new Gson().fromJson(
                        (String) _response.get("keyValue"),
                        SalesReportDetailCustomer.class);
                _response.put("keyValue", _src);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 获取产品筛选列表
    public static HashMap<String, Object> getProductList(Activity activity,
                                                          ArrayList<String> fieldArray, ArrayList<String> shapeArray, String searchKey) {
        HashMap<String, Object> _response = null;
        String _content = ApiClient.getProductList(activity, fieldArray, shapeArray,
                searchKey);
        _response = parseJsonResult(_content);
        ArrayList<ProductOutline> _products = null;
        try {
            // The list replaces keyValue whatever the code. A JSON null payload gives a null list
            // here, because Gson returns null for it and nothing swaps in an empty list.
            _products = new Gson().fromJson(
                    (String) _response.get("keyValue"),
                    new ProductOutlineListType().getType());
            _response.put("keyValue", _products);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }

        return _response;
    }

    // 上传图片
    public static HashMap<String, Object> uploadFile(Activity activity,
            Map<String, String> params, Map<String, File> fileMap) {
        HashMap<String, Object> _response = null;
        // Sends the text params and the files together through ApiClient.addOrEditCustomerSafe.
        // The reply is only split into code and data and is not mapped to a model.
        String _content = ApiClient.addOrEditCustomerSafe(activity, params,
                fileMap);
        _response = parseResponse(_content);
        return _response;
    }

    // 个性化定制－个性化定制提交
    public static HashMap<String, Object> submitCustomize(CustomizeInfo info,
            Activity activity) {
        HashMap<String, Object> _response = null;
        // The whole CustomizeInfo is serialized by Gson and sent as the single request parameter.
        String param = new Gson().toJson(info);
        String content = ApiClient.customProduct(param, activity);
        LogUtil.logDebug(logTag, content);
        _response = parseResponse(content);
        return _response;
    }

    // 销售订单－提交销售订单
    public static HashMap<String, Object> submitSalesOrder(SalesOrder order,
            Activity activity) {
        // Passing SalesOrder.class makes Gson serialize the fields of that declared type.
        String param = new Gson().toJson(order, SalesOrder.class);
        String _content = ApiClient.addSalesOrder(param, activity);
        return parseResponse(_content);
    }

    // 样品下单－提交样品下单
    public static HashMap<String, Object> submitSampleOrder(SampleOrder order,
            Activity activity) {
        HashMap<String, Object> _response = null;
        // Serialized against SampleOrder.class, the same way submitSalesOrder does it for
        // SalesOrder.
        String param = new Gson().toJson(order, SampleOrder.class);
        String content = ApiClient.addSampleOrder(param, activity);
        LogUtil.logDebug(logTag, content);
        _response = parseResponse(content);
        return _response;
    }

    /**
     * Splits a reply of the form {"code": ..., "data": ...} into the two map keys. org.json's
     * getString renders a nested object or array as its JSON text, which callers then feed to
     * Gson. If the text is not JSON, or either key is missing, the JSONException is only logged
     * and an empty map is returned. Both puts come after both reads, so a reply with data but no
     * code also yields an empty map.
     */
    private static HashMap<String, Object> parseResponse(String content) {
        HashMap<String, Object> _response = new HashMap<String, Object>();
        try {
            JSONObject object = new JSONObject(content);
            LogUtil.logDebug(logTag, "object: " + object.toString(2));
            String data = object.getString("data");
            String _code = object.getString("code");
            _response.put("keyResponse", _code);
            _response.put("keyValue", data);

        } catch (JSONException e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
        }
        return _response;
    }

    // 产品－产品详情
    public static HashMap<String, Object> getProduct(String productId,
            Activity activity) {
        // No code check comes first. If parseResponse returned an empty map, keyValue is null and
        // toString throws. The catch turns that into the parse error.
        HashMap<String, Object> _response = parseResponse(ApiClient
                .getProductDetail(productId, activity));
        try {
            Product _product = new Gson().fromJson(
                    _response.get("keyValue").toString(), Product.class);
            _response.put("keyValue", _product);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }

        return _response;
    }

    // 购物车－调整产品数量
    public static HashMap<String, Object> changeShoppingListQuantity(String shoppingListId,
            String shoppingListItemSeqId, int quantity, Activity activity) {
        HashMap<String, Object> _response = null;
        String content = ApiClient.changeShoppingListQuantity(shoppingListId, shoppingListItemSeqId,
                quantity, activity);
        LogUtil.logDebug(logTag, content);
        if (content != null) {
            try {
                JSONObject object = new JSONObject(content);
                LogUtil.logDebug(logTag, object.toString(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return _response;
    }

    // 购物车-批量删除
    public static HashMap<String, Object> deleteShoppingListItems(String shoppingListId,
            String shoppingListItemSeqId, Activity activity) {
        String _content = ApiClient.deleteShoppingListItems(shoppingListId,
                shoppingListItemSeqId, activity);
        // shoppingListItemSeqId is passed through as a single string, however many items it names.
        return parseResponse(_content);
    }

    // 待办事项
    public static HashMap<String, Object> getRequirementList(String partyId,
            String roleTypeId, String userLoginId, String searchKey,
            Activity activity) {
        // Outlines start as an empty list and, after Gson, a null result from a JSON null or empty
        // payload is replaced by an empty list. As a result this method never finishes through its
        // last line with a null keyValue.
        String _content = ApiClient.getRequirementList(partyId, roleTypeId,
                userLoginId, searchKey, activity);
        LogUtil.logDebug(logTag, "result:" + _content);
        HashMap<String, Object> _response = parseJsonResult(_content);
        ArrayList<RequirementOutline> _outlines = new ArrayList<RequirementOutline>();
        try {
            _outlines = new Gson().fromJson(_response.get("keyValue")
                    .toString(), new RequirementOutlineListType().getType());
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            // Returns at once so the list put further down cannot overwrite the parse-error
            // values.
            return applyParseError(_response);
        }
        if (_outlines == null) {
            _outlines = new ArrayList<RequirementOutline>();
        }
        _response.put("keyValue", _outlines);
        return _response;
    }

    // 购物车－加入购物车
    public static HashMap<String, Object> addToCart(String partyId,
            String agreementId, String productId, String quantity, String productSpecification,
            Activity activity) {
        String _content = ApiClient.addToCart(partyId, agreementId, productId,
                quantity, productSpecification, activity);
        return parseResponse(_content);
    }

    // 沟通日志／沟通日志新增
    public static HashMap<String, Object> addCommunicationRecord(String partyId,
            String groupName, String visitTime, String discussContent, String effect,
            String workPlan, boolean isVisit, Activity activity) {
        // Uses the same ApiClient.addRecord call as addVisitRecord, passing isVisit through
        // together with the effect and work-plan text.
        String _content = ApiClient.addRecord(partyId, groupName, visitTime, discussContent,
                effect, workPlan, isVisit, activity);
        return parseResponse(_content);
    }

    // 拜访记录／拜访记录新增
    public static HashMap<String, Object> addVisitRecord(String partyId,
            String groupName, String visitTime, String discussContent, boolean isVisit,
            Activity activity) {
        // Visit records send no effect or work plan, so both go as empty strings.
        String _content = ApiClient.addRecord(partyId, groupName, visitTime, discussContent, "",
                "", isVisit, activity);
        return parseResponse(_content);
    }

    // 拜访记录／沟通日志列表
    public static HashMap<String, Object> getCollectionList(
            String partyId,
            String startTime,
            String endTime,
            boolean isLog,
            String groupName,
            String discussContent,
            Activity activity) {
        HashMap<String, Object> _response = null;
        // Both lists start empty so that each branch has a value, but only the one isLog selects
        // is ever put into keyValue.
        ArrayList<CommunicationRecord> communicationRecords = new ArrayList<CommunicationRecord>();
        ArrayList<VisitRecord> visitRecords = new ArrayList<VisitRecord>();
        String _content = ApiClient.getRecord(partyId, startTime, endTime, isLog,
                groupName, discussContent, activity);
        // A server code of "success" is treated as the success code "00000".
        _response = parseJsonResult(_content);
        if ("success".equals(_response.get("keyResponse"))) {
            _response.put("keyResponse", "00000");
        }
        // Only a "00000" code, including one rewritten from "success", gets its payload mapped.
        // Any other code returns with the raw data string still in keyValue.
        if ("00000".equals(_response.get("keyResponse"))) {
            String _str = (String) _response.get("keyValue");
            try {
                // isLog chooses the element type: CommunicationRecord for logs, VisitRecord
                // otherwise. A JSON null payload makes Gson return null, and that null is what
                // gets stored.
                if (isLog) {
                    communicationRecords = new Gson()
                            .fromJson(_str, new CommunicationRecordListType()
                                    .getType());
                } else {
                    visitRecords = new Gson().fromJson(_str,
                            new VisitRecordListType().getType());
                }
            } catch (Exception e) {
                LogUtil.logDebug(logTag, "e: " + e.toString());
                return applyParseError(_response);
            }
            _response.put("keyValue",
                    isLog ? communicationRecords : visitRecords);
        }
        return _response;
    }

    // 样品提交
    public static HashMap<String, Object> submitSampleFeedback(String orderId,
                                                     String customerFeedback, boolean isCustomerSatisfied, String ifContinue, String salesFeedback,
                                                     Activity activity) {
        String _content = ApiClient.sampleFeedback(orderId, customerFeedback, isCustomerSatisfied, ifContinue, salesFeedback,
                activity);
        LogUtil.logDebug(logTag, _content);
        HashMap<String, Object> _response = parseResponse(_content);
        return _response;
    }

    // 形状
    public static HashMap<String, Object> getShape(Activity activity) {
        // Same path as getAppliedArea. "SHAPE" does not equal "APPLIED_AREA", so this list is
        // cached in file_shape.txt.
        return getGoodsFields("SHAPE", activity);
    }

    // 销售报表－销售总额总计
    public static HashMap<String, Object> getSalesReportTotal(Activity activity,
            String partyId, String roleTypeId) {
        HashMap<String, Object> _response = null;
        String content = ApiClient.getSalesReportTotal(activity, partyId,
                roleTypeId);
        LogUtil.logDebug(logTag, content);
        _response = parseResponse(content);
        try {
            // Mapped to SalesReportTotal only on "00000"; any other code leaves the raw data
            // string in keyValue.
            if ("00000".equals(_response.get("keyResponse"))) {
                SalesReportTotal _srt = new Gson().fromJson(
                        (String) _response.get("keyValue"),
                        SalesReportTotal.class);
                _response.put("keyValue", _srt);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    /**
     * Same split as parseResponse, except that malformed text or a missing key is replaced by the
     * parse error. This way, callers always get a map with both keys, provided
     * JsonResultParseError's own JSON has them.
     */
    private static HashMap<String, Object> parseJsonResult(String content) {
        HashMap<String, Object> _response = new HashMap<String, Object>();
        try {
            JSONObject object = new JSONObject(content);
            LogUtil.logDebug(logTag, "e: " + object.toString(2));
            String data = object.getString("data");
            String _code = object.getString("code");
            _response.put("keyResponse", _code);
            _response.put("keyValue", data);
        } catch (JSONException e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    /**
     * Stores a reply for the file-cached lists only when its code is "00000", so a failed load is
     * asked again the next time.
     */
    private static void cacheIfSuccessful(Activity activity, String fileName, String content) {
        // The reply is parsed once here just to read its code, and parsed again later by the
        // caller. A malformed reply is turned into the parse error before the check runs.
        if ("00000".equals(parseJsonResult(content).get("keyResponse"))) {
            FileUtil.writeFile(activity, fileName, content);
        }
    }

    // 销售订单－客户检索下拉
    public static HashMap<String, Object> getCustomerList(String partyId,
            Activity activity) {
        HashMap<String, Object> _response = null;
        // A cached copy wins, and the server is asked only when the file read returns null. Only
        // a successful reply is stored (cacheIfSuccessful).
        String _content = FileUtil.readFile(activity, "file_customer.txt");
        if (_content == null) {
            _content = ApiClient.getCustomerList(partyId, activity);
            cacheIfSuccessful(activity, "file_customer.txt", _content);
        }
        // Cached and freshly fetched text go through the same parsing, so the caller cannot tell a
        // cached reply from a live one.
        _response = parseJsonResult(_content);
        try {
            // Only a success reply becomes a CustomerOutline list; otherwise keyValue keeps the
            // raw data string.
            if ("00000".equals(_response.get("keyResponse"))) {
                ArrayList<CustomerOutline> customers = new Gson().fromJson(
                        (String) _response.get("keyValue"),
                        new CustomerOutlineListType().getType());
                _response.put("keyValue", customers);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    public static HashMap<String, Object> getOrderList(String partyId,
            String orderTypeId, Activity activity) {
        HashMap<String, Object> _response = null;
        ArrayList<OrderOutLine> outLines = new ArrayList<OrderOutLine>();
        String content = ApiClient.getOrderList(partyId, orderTypeId, activity);
        LogUtil.logDebug(logTag, content);
        _response = parseJsonResult(content);
        try {
            // As in getProductList, the list is built without a code check, so a failed reply's
            // data is handed to Gson too.
            outLines = new Gson().fromJson(
                    (String) _response.get("keyValue"),
                    new OrderOutLineListType().getType());
            _response.put("keyValue", outLines);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }

        return _response;
    }

    // 规格
    public static HashMap<String, Object> getSpecifications(Activity activity) {
        HashMap<String, Object> _response = null;
        // Same cache-first order as getCustomerList, using file_specification.txt. Only a "00000"
        // reply is written to that file.
        String content = FileUtil.readFile(activity, "file_specification.txt");
        if (content == null) {
            content = ApiClient.getSpecificationList(activity);
            cacheIfSuccessful(activity, "file_specification.txt", content);
        }
        _response = parseJsonResult(content);
        ArrayList<Specification> _specs = new ArrayList<Specification>();
        try {
            // No code check comes first: whatever data holds, from the cache or the server, is
            // parsed as a Specification list.
            _specs = new Gson()
                    .fromJson(
                            _response.get("keyValue").toString(),
                            new SpecificationListType()
                                    .getType());
            _response.put("keyValue", _specs);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 客户
    public static HashMap<String, Object> getCustomerInfo(String customerId,
            Activity activity) {
        HashMap<String, Object> _response = null;
        JSONObject object = null;
        // The reply is parsed twice: once into object so that "errorMessage" can be read on
        // failure, and once by parseResponse for the code and data.
        String content = ApiClient.getCustomerDetail(customerId, activity);
        try {
            object = new JSONObject(content);
            LogUtil.logDebug(logTag, "object: " + object.toString(2));
            _response = parseResponse(content);
            if ("00000".equals(_response.get("keyResponse"))) {
                CustomerInfo _ci = new Gson().fromJson(_response
                        .get("keyValue").toString(), CustomerInfo.class);
                _response.put("keyValue", _ci);
            } else {
                // On any code other than "00000", the reply's "errorMessage" replaces data. A
                // reply without that key makes get throw a JSONException, which ends as the parse
                // error.
                _response.put("keyValue", object.get("errorMessage"));
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            // If the first JSONObject construction throws, parseResponse never ran and _response
            // is still null. A fresh map is therefore made before applyParseError writes into it.
            if (_response == null) {
                _response = new HashMap<String, Object>();
            }
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 客户信息姓名验证
    public static boolean checkName(String name, Activity activity) {
        // Returns the flag from the server's CheckNameResult without checking the code. Nothing
        // here catches exceptions, so a parse failure reaches the caller.
        HashMap<String, Object> _response = parseResponse(ApiClient
                .checkCustomerInfo(name, activity));
        CheckNameResult result = new Gson().fromJson(
                (String) _response.get("keyValue"), CheckNameResult.class);
        return result.isFlag();
    }

    /**
     * Serves both goods-field lists. The type string is sent to ApiClient.getFieldList and also
     * selects the cache file: "APPLIED_AREA" maps to file_area.txt, and any other value, such as
     * "SHAPE", maps to file_shape.txt.
     */
    public static HashMap<String, Object> getGoodsFields(
            String goodsFieldType, Activity activity) {
        String content = null;
        HashMap<String, Object> _response = null;
        String fileName = "APPLIED_AREA".equals(goodsFieldType) ? "file_area.txt"
                : "file_shape.txt";
        content = FileUtil.readFile(activity, fileName);
        if (content == null) {
            content = ApiClient.getFieldList(goodsFieldType, activity);
            cacheIfSuccessful(activity, fileName, content);
        }
        _response = parseJsonResult(content);
        try {
            // The list is built without a code check, so a cached or live reply with non-list data
            // becomes the parse error through the catch.
            ArrayList<GoodsField> _appAreas = new Gson().fromJson(
                    (String) _response.get("keyValue"),
                    new GoodsFieldListType().getType());
            _response.put("keyValue", _appAreas);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 待办事项详情
    public static HashMap<String, Object> getRequirementDetail(
            String requirementId, Activity activity) {
        HashMap<String, Object> _response = parseResponse(ApiClient
                .getRequirementDetail(requirementId, activity));
        try {
            // The detail is mapped only on success. With any other code, keyValue stays a raw
            // string that callers must not cast to RequirementDetail.
            if ("00000".equals(_response.get("keyResponse"))) {
                RequirementDetail detail = new Gson().fromJson(
                        (String) _response.get("keyValue"),
                        RequirementDetail.class);
                _response.put("keyValue", detail);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 购物车产品列表
    public static HashMap<String, Object> getCartItems(String partyId,
            Activity activity) {
        // Goes through parseJsonResult, then maps data to a ShoppingCartItem list without looking
        // at the code.
        HashMap<String, Object> _response = parseJsonResult(ApiClient
                .getShoppingCartList(partyId, activity));
        try {
            ArrayList<ShoppingCartItem> products = new Gson().fromJson(
                    (String) _response.get("keyValue"),
                    new ShoppingCartItemListType().getType());
            _response.put("keyValue", products);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 获取客户基本信息
    public static HashMap<String, Object> getCustomerBasicInfo(
            String customerId, Activity activity) {
        // Goes through parseValue, which has no catch. A Gson failure on a success reply therefore
        // propagates to the caller instead of becoming the parse error.
        return parseValue(
                parseResponse(ApiClient.getShoppingCartCustomerDetail(
                        customerId, activity)), CustomerBasicInfo.class);
    }

    // 订单详情
    public static HashMap<String, Object> getOrder(String orderId,
            Activity activity) {
        HashMap<String, Object> _response = parseResponse(ApiClient
                .getOrderDetail(orderId, activity));
        try {
            // Mapped to Order only on "00000"; any other code leaves the raw data string in
            // keyValue.
            if ("00000".equals(_response.get("keyResponse"))) {
                Order order = new Gson().fromJson(
                        (String) _response.get("keyValue"), Order.class);
                _response.put("keyValue", order);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }
        return _response;
    }

    // 记录详情
    public static HashMap<String, Object> getRecordDetail(String recordId,
            Activity activity) {
        HashMap<String, Object> _response = null;
        String content = ApiClient.getRecordDetail(recordId, activity);
        LogUtil.logDebug(logTag, content);
        _response = parseResponse(content);
        try {
            // Mapped to RecordDetail only on "00000"; any other code leaves the raw data string in
            // keyValue.
            if ("00000".equals(_response.get("keyResponse"))) {
                RecordDetail _rd = new Gson().fromJson(
                        (String) _response.get("keyValue"), RecordDetail.class);
                _response.put("keyValue", _rd);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
            _response = applyParseError(_response);
        }

        return _response;
    }

    /**
     * Overwrites keyResponse and keyValue in the given map with the code and data read from a
     * fresh JsonResultParseError's JSON. It returns the same map so callers can reassign it, and
     * any other keys stay as they were. The map must not be null, which is why getCustomerInfo
     * builds one first. If that JSON lacks either field, the exception is logged and the map comes
     * back unchanged, because both puts follow both reads.
     */
    public static HashMap<String, Object> applyParseError(
            HashMap<String, Object> _response) {
        try {
            JSONObject object = new JSONObject(new JsonResultParseError()
                    .toJson());
            String data = object.getString("data");
            String _code = object.getString("code");
            _response.put("keyResponse", _code);
            _response.put("keyValue", data);

        } catch (JSONException e) {
            LogUtil.logDebug(logTag, "e: " + e.toString());
        }
        return _response;
    }

    /**
     * Success-only mapping for any model class: on "00000", keyValue's text is replaced by a
     * classType instance, and any other code returns the map untouched. keyValue must be non-null
     * text here, which parseResponse guarantees whenever it stored a code.
     */
    private static HashMap<String, Object> parseValue(
            HashMap<String, Object> _response, Class<?> classType) {
        if ("00000".equals(_response.get("keyResponse"))) {
            _response.put("keyValue",
                    new Gson().fromJson(_response.get("keyValue").toString(),
                            classType));
        }

        return _response;
    }

}
