/*
 * Builds requests for the CRM server's REST endpoints and returns each raw response body as a
 * String for the caller to parse. Almost every public method packs its arguments into a JSONObject
 * and passes the serialized text to postRequest. postRequest checks for a network, then POSTs to
 * baseUrl() plus a path with a JSESSIONID cookie taken from the HBApplication login token.
 * addOrEditCustomer instead writes a multipart/form-data body by hand to upload text fields and
 * files. On failure, callers get a JSON string from JsonResultNoNetwork, JsonResultServerTimeOut
 * or JsonResultServerDataError rather than a parsed result, so every returned string has to be
 * checked.
 */
package com.prirelix.hbcrm.common;

import android.app.Activity;

import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.JsonResultNoNetwork;
import com.prirelix.hbcrm.model.JsonResultServerDataError;
import com.prirelix.hbcrm.model.JsonResultServerTimeOut;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口
 */
public class ApiClient {

	private static final String TAG = ApiClient.class.getSimpleName();

	/**
	 * 服务器地址: the system property "hbcrm.baseUrl" when set, else the production server over
	 * HTTPS, so that passwords and session cookies travel encrypted.
	 */
	private static String baseUrl() {
		// The property is read on every call, so changing it at runtime redirects later requests.
		// Paths are appended with no separator, so the value must end in "/".
		return System.getProperty("hbcrm.baseUrl", "https://www.crm.example/restapi/");
	}

	/**
	 * 规格列表
	 */
	public static String getSpecificationList(Activity activity) {
		// Goes through getRequest, which is still a POST, only with an empty body and no
		// Content-Length header.
		return getRequest("shoppingCart/getSpecificationList", activity);
	}

	/**
	 * 查看回款详情
	 * 
	 * @param partyId
	 *            用户唯一标识
	 */
	public static String getSalesTargetDetail(Activity activity, String partyId) {
		JSONObject obj = new JSONObject();
		// JSONObject.put with a String key and value only fails on a null key, so this catch is
		// not expected to run; if it did, the request would still be sent with whatever fields
		// were already added.
		try {
			obj.put("partyId", partyId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}

		// The compact JSON text is the whole request body; no Content-Type header is set, so the
		// server reads it as raw text.
		return postRequest("report/getSalesTargetDetail", obj.toString(),
				activity);

	}

	/**
	 * 销售报表汇总
	 */
	public static String getSalesReportTotal(Activity activity, String partyId,
			String roleTypeId) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("roleTypeId", roleTypeId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}

		return postRequest("report/getSalesReportTotal", obj.toString(),
				activity);

	}

	/**
	 * 销售报表明细，customerId为null时不传
	 */
	public static String getSalesReportDetail(Activity activity,
			String partyId, String roleTypeId, String beginDate,
			String endDate, String customerId) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("roleTypeId", roleTypeId);
			obj.put("beginDate", beginDate);
			obj.put("endDate", endDate);
			// Without this check put would still leave the key out, because put with a null value
			// removes the mapping. Either way the field is absent rather than sent as JSON null.
			if (customerId != null) {
				obj.put("customerId", customerId);
			}

		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}

		return postRequest("report/getSalesReportDetail", obj.toString(),
				activity);

	}
	
	/**
	 * 获取商品列表
	 * 
	 * @param activity
	 * @param fieldArray
	 *            规格数组
	 * @param shapeArray
	 *            形态数组
	 * @param keyWords
	 */
	public static String getProductList(Activity activity,
			ArrayList<String> fieldArray, ArrayList<String> shapeArray,
			String keyWords) {
		JSONObject object = new JSONObject();
		// Unlike most methods here, the user's partyId and roleTypeId come from the session held
		// by HBApplication, so a party role must already be stored there before this is called.
		HBApplication application = (HBApplication) activity.getApplication();
		try {
			object.put("partyId", application.getPartyRole().getPartyId());
			object.put("roleTypeId", application.getPartyRole().getRoleTypeId());
			// Null or empty filter lists are left out instead of sent as empty arrays, so the
			// server applies no filter for that dimension.
			if (fieldArray != null && fieldArray.size() > 0) {
				object.put("fieldArray", new JSONArray(fieldArray));
			}
			if (shapeArray != null && shapeArray.size() > 0) {
				object.put("shapeArray", new JSONArray(shapeArray));
			}
			// An empty keyword string is dropped the same way as a null one.
			if (keyWords != null && !"".equals(keyWords)) {
				object.put("keyWords", keyWords);
			}
			object.put("isNeedFeatures", true);
			// toString(2) pretty-prints with two-space indents for the log only; the request body
			// below uses the compact form.
			LogUtil.logDebug(TAG, "object" + object.toString(2));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postRequest("product/getProductList", object.toString(),
				activity);
	}

	/**
	 * 添加或编辑客户信息
	 * 
	 * @param params
	 *            文本参数
	 * @param files
	 *            上传文件
	 * @return
	 * @throws IOException
	 */
	public static String addOrEditCustomer(Activity activity,
			Map<String, String> params, Map<String, File> files)
			throws IOException {
		// A network type of 0 returns the no-network JSON before any connection is opened.
		if(0 == NetworkUtil.getNetworkType(activity)) {
			return new JsonResultNoNetwork().toJson();
		}

		// 使用UUID作边界
		final String boundary = UUID.randomUUID().toString();
		// The random UUID boundary is very unlikely to appear inside a text value or file's bytes,
		// which would otherwise split a part early.
		final URL uri = new URL(baseUrl() + "customer/addOrEditCustomer");
		final HBApplication application = (HBApplication) activity
				.getApplication();
		final HttpURLConnection connection = (HttpURLConnection) uri
				.openConnection();
		// Both timeouts are 10 seconds, as in postRequest. Here, though, a SocketTimeoutException
		// is an IOException and leaves this method as an exception instead of becoming the timeout
		// JSON.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		connection.setDoInput(true);
		// Output must be enabled before getOutputStream can be used to write the body.
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Cookie", "JSESSIONID="
				+ application.getLoginToken());
		connection.setRequestProperty("connection", "keep-alive");
		connection.setRequestProperty("Charsert", "UTF-8");
		// This boundary must be the same one written before every part and in the closing marker,
		// or the server cannot split the body into fields.
		connection.setRequestProperty("Content-Type", "multipart/form-data"
				+ ";boundary=" + boundary);

		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append("--");
			sb.append(boundary);
			sb.append("\r\n");
			sb.append("Content-Disposition: form-data; name=\""
					+ entry.getKey() + "\"\r\n");
			sb.append("Content-Type: text/plain; charset=UTF-8" + "\r\n");
			sb.append("Content-Transfer-Encoding: 8bit" + "\r\n");// 编码格式
			sb.append("\r\n");// 请求正文
			sb.append(entry.getValue());
			sb.append("\r\n");
		}

		LogUtil.logDebug(TAG, "text: " + sb.toString());

		final DataOutputStream outStream = new DataOutputStream(
				connection.getOutputStream());
		// All text parts are written before any file part, so the server sees fields first.
		outStream.write(sb.toString().getBytes());

		if (files != null) {
			/**
			 * 这里重点注意： name里面的值为服务端需要key 只有这个key 才可以得到对应的文件
			 * filename是文件的名字，包含后缀名的 比如:abc.png
			 */
			for (Map.Entry<String, File> file : files.entrySet()) {
				// The part name is the map key the server reads the file by, and the filename is
				// the File's own name, extension included.
				final StringBuilder fileLayout = new StringBuilder();
				fileLayout.append("--");
				fileLayout.append(boundary);
				fileLayout.append("\r\n");
				fileLayout
						.append("Content-Disposition: form-data; filename=\""
								+ file.getValue().getName() + "\"; name=\""
								+ file.getKey() + "\"" + "\r\n");
				fileLayout.append("Content-Type: application/octet-stream; charset=UTF-8" + "\r\n");
				fileLayout.append("\r\n");

				LogUtil.logDebug(TAG, "files: " + fileLayout.toString());

				outStream.write(fileLayout.toString().getBytes());
				// The file is copied in 1024-byte chunks, so it never has to fit in memory as a
				// whole.
				final InputStream inputStream = new FileInputStream(
						file.getValue());

				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				inputStream.close();
				// CRLF closes the file part before the next boundary line or the closing marker.
				outStream.write("\r\n".getBytes());
			}
		}

		final byte[] end_data = ("--" + boundary + "--" + "\r\n").getBytes();// 数据结束标志
		// The trailing "--" after the boundary tells the server that no more parts follow.
		outStream.write(end_data);
		outStream.flush();
		final int responseCode = connection.getResponseCode(); // 把数据传送到服务器并获得返回状态
		LogUtil.logDebug(TAG, "code: " + responseCode);
		String result = new JsonResultServerDataError().toJson();
		// Only 200 counts as success; any other code returns the server-data-error JSON without
		// reading the response body.
		if (responseCode == HttpURLConnection.HTTP_OK) {// 上传成功
			// The reply is decoded as UTF-8 one character at a time into sb2.
			final InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8");
			final StringBuilder sb2 = new StringBuilder();
			int ch;
			while ((ch = in.read()) != -1) {
				sb2.append((char) ch);
			}
			outStream.close();
			connection.disconnect();
			result = sb2.toString();
			LogUtil.logDebug(TAG, "result: " + result);
			return result;
		}

		// Reached only for non-200 codes. Exceptions thrown earlier skip this cleanup and
		// propagate to the caller.
		outStream.close();
		connection.disconnect();
		return result;

	}

	/**
	 * 根据产品ID查询商品详情
	 * 
	 * @param productId
	 *            作为agreementId上传
	 */
	public static String getProductDetail(String productId,
			Activity activity) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("agreementId", productId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postRequest("product/getProductDetail/", obj.toString(),
				activity);
	}

	/**
	 * 更改购物车商品数量
	 * 
	 * @param shoppingListId
	 *            购物车ID
	 * @param shoppingListItemSeqId
	 *            商品唯一标识
	 * @param quantity
	 *            数量
	 */
	public static String changeShoppingListQuantity(String shoppingListId,
			String shoppingListItemSeqId, int quantity, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("shoppingListId", shoppingListId);
			obj.put("shoppingListItemSeqId", shoppingListItemSeqId);
			// quantity is sent as a JSON number here, while addToCart sends its quantity as a
			// string.
			obj.put("quantity", quantity);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("shoppingCart/changeShoppingListQuantity",
				obj.toString(), activity);
	}

	/**
	 * 登录
	 * 
	 * @param username
	 *            账号
	 * @param password
	 *            密码
	 * @return
	 */
	public static String userLogin(String username, String password,
			Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("username", username);
			// Credentials travel in the JSON body. postRequest still attaches a JSESSIONID cookie
			// built from whatever login token the application holds at this moment.
			obj.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return postRequest("login/userLogin", obj.toString(), activity);
	}

	/**
	 * 根据条件获取需求列表
	 * 
	 * @param partyId
	 *            用户唯一标识
	 * @param roleTypeId
	 *            用户角色
	 * @param userLoginId
	 *            登录账号ID
	 * @param customerId
	 *            客户ID
	 * @return
	 */
	public static String getRequirementList(String partyId, String roleTypeId,
			String userLoginId, String customerId, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("roleTypeId", roleTypeId);
			obj.put("userLoginId", userLoginId);
			// Any of these four values that is null is left out of the body rather than sent as
			// null.
			obj.put("customerId", customerId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}

		return postRequest("product/getRequirementList", obj.toString(),
				activity);

	}

	/**
	 * 添加商品到购物车
	 * 
	 * @param partyId
	 *            客户ID
	 * @param agreementId
	 *            商品ID
	 * @param productId
	 *            产品ID
	 * @param quantity
	 *            数量
	 * @param productSpecification
	 *            规格
	 * @return
	 */
	public static String addToCart(String partyId, String agreementId,
			String productId, String quantity, String productSpecification, Activity activity) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("agreementId", agreementId);
			// quantity is passed as the caller's string, so the server receives a JSON string, not
			// a number.
			obj.put("quantity", quantity);
			obj.put("productId", productId);
			obj.put("productSpecification", productSpecification);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("shoppingCart/addToCart", obj.toString(), activity);
	}

	/**
	 * 添加记录
	 * 
	 * @param partyId
	 *            当前用户的Key
	 * @param groupName
	 *            客户名称
	 * @param visitTime
	 *            拜访时间
	 * @param discussContent
	 *            探讨内容
	 * @param effect
	 *            取得的效果
	 * @param workPlan
	 *            下一步工作计划
	 * @param isVisit
	 *            沟通 or 拜访记录
	 * @return 参数组装失败时为null
	 */
	public static String addRecord(String partyId, String groupName,
			String visitTime, String discussContent, String effect,
			String workPlan, boolean isVisit, Activity activity) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("groupName", groupName);
			obj.put("visitTime", visitTime);
			obj.put("discussContent", discussContent);

			// isVisit true maps to "N" and sends no effect or workPlan. false maps to "Y" and
			// includes both, so those two arguments are only used for communication records.
			if (isVisit) {
				obj.put("isCommunicateRecord", "N");
			}
			else {
				obj.put("isCommunicateRecord", "Y");
				obj.put("effect", effect);
				obj.put("workPlan", workPlan);
			}

			LogUtil.logDebug(TAG, "object: " + obj.toString(2));
			// The request is sent inside the try, so a JSONException means no request is made and
			// the method returns null; callers must handle null as well as JSON.
			return postRequest("record/addRecord", obj.toString(), activity);
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 获取记录
	 * 
	 * @param partyId
	 *            当前用户的Key
	 * @param startTime
	 *            起始时间
	 * @param endTime
	 *            结束时间
	 * @param groupName
	 *            客户名称
	 * @param discussContent
	 *            探讨内容
	 * @param isCommunicate
	 *            沟通 or 拜访记录
	 * @return
	 */
	public static String getRecord(String partyId, String startTime,
			String endTime, boolean isCommunicate, String groupName,
			String discussContent, Activity activity) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("startTime", startTime);
			obj.put("endTime", endTime);
			obj.put("groupName", groupName);
			obj.put("discussContent", discussContent);

			// The flag here has the opposite sense to addRecord's isVisit: true means a
			// communication record and sends "Y".
			if (isCommunicate) {
				obj.put("isCommunicateRecord", "Y");
			}
			else {
				obj.put("isCommunicateRecord", "N");
			}
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("record/getRecord", obj.toString(), activity);
	}

	/**
	 * 寻样反馈
	 * 
	 * @param orderId
	 *            订单ID
	 * @param customerFeedback
	 *            客户反馈
	 * @param isCustomerSatisfied
	 *            客户是否满意
	 * @param ifContinue
	 *            是否继续合作
	 * @param salesFeedback
	 *            样品反馈
	 * @return
	 */
	public static String sampleFeedback(String orderId,
			String customerFeedback, boolean isCustomerSatisfied,
			String ifContinue, String salesFeedback, Activity activity) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("orderId", orderId);
			obj.put("customerFeedback", customerFeedback);
			// The boolean becomes the "Y"/"N" string the server expects, while ifContinue is
			// forwarded as the caller's string.
			if (isCustomerSatisfied) {
				obj.put("isCustomerSatisfied", "Y");
			}
			else {
				obj.put("isCustomerSatisfied", "N");
			}
			obj.put("ifContinue", ifContinue);
			obj.put("salesFeedback", salesFeedback);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("sample/sampleFeedback", obj.toString(), activity);
	}

	/**
	 * 添加或编辑客户信息，IO异常时返回服务器数据错误
	 * 
	 * @param params
	 *            文本参数
	 * @param files
	 *            上传文件
	 * @return
	 */
	public static String addOrEditCustomerSafe(Activity activity,
			Map<String, String> params, Map<String, File> files) {
		String result;
		try {
			// Any IOException, including a timeout or a failed file read, becomes the
			// server-data-error JSON. The no-network case is still answered inside
			// addOrEditCustomer, and runtime exceptions still propagate.
			result = addOrEditCustomer(activity, params, files);
		} catch (IOException e) {
			result = new JsonResultServerDataError().toJson();
		}
		return result;
	}

	/**
	 * 获取客户列表
	 * @param partyId
	 * @return
	 */
	public static String getCustomerList(String partyId, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postRequest("customer/CustomerList", obj.toString(), activity);
	}

	/**
	 * 删除购物车内商品
	 * @param shoppingListId
	 *            购物车ID
	 * @param shoppingListItemSeqId
	 *            商品唯一标识
	 */
	public static String deleteShoppingListItems(String shoppingListId,
			String shoppingListItemSeqId, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("shoppingListId", shoppingListId);
			obj.put("shoppingListItemSeqId", shoppingListItemSeqId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("shoppingCart/deleteShoppingListItems",
				obj.toString(), activity);
	}

	/**
	 * 补充获取的客户信息
	 * @param partyId
	 * @return
	 */
	public static String getCustomerDetail(String partyId, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postRequest("customer/getCustomerDetail", obj.toString(), activity);
	}

	/**
	 * 获取订单列表
	 * @param partyId 用户唯一标识
	 * @param orderTypeId 订单类型
	 * @return
	 */
	public static String getOrderList(String partyId, String orderTypeId, Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partyId", partyId);
			obj.put("orderTypeId", orderTypeId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("order/getOrderList", obj.toString(), activity);
	}

	/**
	 * 检查是否已添加用户信息
	 */
	public static String checkCustomerInfo(String userLoginId,
			Activity activity) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("userLoginId", userLoginId);
			// As in addRecord, a JSONException skips the request and the method returns null.
			return postRequest("customer/checkCustomerInfo", obj.toString(),
					activity);
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 接口请求
	 */
	private static String postRequest(String path, String arguments,
			Activity activity) {

		// Same no-network check as addOrEditCustomer, made before any connection exists.
		if(0 == NetworkUtil.getNetworkType(activity)) {
			return new JsonResultNoNetwork().toJson();
		}
		// The default result stays in place unless a 200 reply is read or a timeout is caught.
		String result = new JsonResultServerDataError().toJson();

		PrintWriter out = null;
		BufferedReader in = null;
		HttpURLConnection connection = null;
		HBApplication application = (HBApplication) activity.getApplication();

		try {
			URL url = new URL(baseUrl() + path);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("accept", "*/*");
			// The session cookie is sent on every request, including login, using the
			// application's current token.
			connection.setRequestProperty("Cookie", "JSESSIONID=" + application.getLoginToken());

			if (arguments != null) {
				// The length counts bytes in the default charset, the same encoding PrintWriter
				// uses, so multi-byte characters are counted correctly.
				connection.setRequestProperty("Content-Length",
						String.valueOf(arguments.getBytes().length));
			}
			connection.setDoOutput(true);
			connection.setDoInput(true);
			out = new PrintWriter(connection.getOutputStream());
			// With null arguments (getRequest), nothing is written and the body is empty.
			if (arguments != null) {
				out.write(arguments.toString());
			}
			// The flush pushes buffered text into the connection before getResponseCode sends the
			// request.
			out.flush();

			int responseCode = connection.getResponseCode();
			LogUtil.logDebug("TAG", "function:" + path + "  responseCode: "
					+ responseCode);

			if (responseCode == HttpURLConnection.HTTP_OK) {
				in = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				String line = null;
				StringBuffer res = new StringBuffer();
				// readLine drops line breaks, so a multi-line reply is joined into one string;
				// this is harmless for JSON.
				while ((line = in.readLine()) != null) {
					res.append(line);
				}

				result = res.toString();
			}
		} catch (Exception e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
			// A connect or read timeout yields the timeout JSON. Every other exception keeps the
			// server-data-error default.
			if (e instanceof SocketTimeoutException) {
				result = new JsonResultServerTimeOut().toJson();
			}
		} finally {
			// The connection is released first, then both streams are closed, with close failures
			// only printed.
			connection.disconnect();
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 要求规格库
	 * 
	 * @param productProductFeatureTypeId
	 *            规格类型
	 */
	public static String getFieldList(String productProductFeatureTypeId,
			Activity activity) {
		JSONObject object = new JSONObject();
		try {
			// The feature type is sent under the key "type".
			object.put("type", productProductFeatureTypeId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("customer/getFieldList", object.toString(), activity);
	}

	/**
	 * 报价或沟通
	 * 
	 * @param body
	 *            请求JSON
	 * @return
	 */
	public static String customProduct(String body, Activity activity) {

		// body is forwarded unchanged, so the caller must supply the complete JSON text.
		LogUtil.logDebug(TAG, "e: " + body);
		return postRequest("product/customProduct", body, activity);
	}

	/**
	 * 获取需求详情
	 * 
	 * @param requirementId
	 *            需求单号
	 * @return
	 */
	public static String getRequirementDetail(String requirementId,
			Activity activity) {
		JSONObject object = new JSONObject();
		try {
			object.put("requirementId", requirementId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("product/getRequirementDetail", object.toString(),
				activity);

	}

	/**
	 * 获取客户购物车
	 * 
	 * @param partyId
	 * @param activity
	 * @return
	 */
	public static String getShoppingCartList(String partyId, Activity activity) {
		JSONObject object = new JSONObject();
		try {
			object.put("partyId", partyId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("shoppingCart/getShoppingCartList",
				object.toString(), activity);
	}

	/**
	 * 获取购物车用户个人信息和地址
	 * 
	 * @param partyId
	 *            用户Id
	 * @param activity
	 * @return
	 */
	public static String getShoppingCartCustomerDetail(String partyId,
			Activity activity) {
		JSONObject object = new JSONObject();
		try {
			object.put("partyId", partyId);

		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("shoppingCart/getCustomerDetail", object.toString(),
				activity);
	}

	/**
	 * 添加销售单
	 * 
	 * @param json
	 * @return
	 */
	public static String addSalesOrder(String json, Activity activity) {
		// json must already be the full request body; it is sent as given.
		return postRequest("order/addSalesOrder", json, activity);
	}

	/**
	 * 添加寻样单
	 * 
	 * @param json
	 * @return
	 */
	public static String addSampleOrder(String json, Activity activity) {
		return postRequest("sample/addSampleOrder", json, activity);
	}

	/**
	 * 获取销售单详情
	 * 
	 * @param orderId
	 * @param activity
	 * @return
	 */
	public static String getOrderDetail(String orderId, Activity activity) {
		JSONObject object = new JSONObject();
		try {
			object.put("orderId", orderId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("order/getOrderDetail", object.toString(), activity);
	}

	/**
	 * 获取联系记录详情
	 * 
	 * @param recordId
	 *            记录ID
	 * @return
	 */
	public static String getRecordDetail(String recordId, Activity activity) {
		JSONObject object = new JSONObject();
		try {
			object.put("recordId", recordId);
		} catch (JSONException e) {
			LogUtil.logDebug(TAG, "e: " + e.toString());
		}
		return postRequest("record/getRecordDetail", object.toString(),
				activity);
	}

	/**
	 * 无参数的接口请求
	 */
	private static String getRequest(String path, Activity activity) {
		// Sends a POST with a null body, which postRequest turns into an empty body with no
		// Content-Length.
		return postRequest(path, null, activity);

	}

}
