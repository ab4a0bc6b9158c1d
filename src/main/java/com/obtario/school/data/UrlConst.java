/*
 * Holds the endpoint addresses the app uses as public static final strings, most of them built by
 * joining a path onto HOST, so changing HOST moves every such endpoint at once. Path and query
 * segments in braces, such as {staff_id} or {page_number}, are tokens that must be replaced before
 * a request is made. Because every field is a compile-time constant, its value is inlined into
 * classes that read it, and those classes need recompiling after a value here changes.
 */
package com.obtario.school.data;

import com.obtario.school.utils.CodingUtil;

/**
 * Every address is a static field and can be read without creating an instance; an instance only
 * adds the codingUtil field.
 */
public class UrlConst {

	/**
	 * 头部
	 */
	public static final String HOST = "http://api.campus.example/";
	/**
	 * Head and School are full literal URLs on their own host rather than paths under HOST.
	 */
	public static final String Head = "http://www.campus.example/v2/";
	public static final String School = "http://www.campus.example/v3/dist/index.html#/school";

	/**
	 * Same path as the leave detail URLs below, but with no resource_type query.
	 */
	public static final String URL_PATCH_QINGJIA = HOST + "api/leave_record/{leave_record_id}";

	/**
	 * 学校动态
	 **/
	// 请假
	public static final String URL_GET_Qingjia_AS_TEACHER = HOST + "api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=class_students";
	/**
	 * This and the teacher query above differ only in resource_type: class_students here becomes
	 * school_students, and the next line uses school_staffs.
	 */
	public static final String URL_GET_STUDENT_Qingjia_AS_HEADMEASTER = HOST + "api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=school_students";
	public static final String URL_GET_STAFF_Qingjia_AS_HEADMEASTER = HOST + "api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=school_staffs";

	//假条审批
	public static final String URL_GET_APPROVAL_List =HOST + "api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=class_students";
	/**
	 * The approval queries repeat the pending queries with status=12 in place of status=0. For
	 * example, with staff_id 7, page 1 and size 20 this becomes
	 * .../leave_records/staff/7?page[number]=1&page[size]=20&status=12&resource_type=school_staffs.
	 */
	public static final String URL_GET_STAFF_APPROVAL_List_AS_HEADMASTER = HOST+"api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=school_staffs";
	public static final String URL_GET_STUDENT_APPROVAL_List_AS_HEADMASTER = HOST+"api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=school_students";

	//请假详情
	public static final String URL_LEAVE_DETAIL_AS_PARENT = HOST + "api/leave_record/{leave_record_id}?resource_type=parent";
	/**
	 * The three detail URLs share one path and differ only in resource_type: parent,
	 * principal_student or staff_my.
	 */
	public static final String URL_LEAVE_DETAIL_AS_TEACHER_STUDENT= HOST + "api/leave_record/{leave_record_id}?resource_type=principal_student";
	public static final String URL_LEAVE_DETAIL_AS_TEACHER_SELF = HOST + "api/leave_record/{leave_record_id}?resource_type=staff_my";

	//我的请假
	public static final String URL_GET_MYASK = HOST + "api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&resource_type=my";

	// 请假申请
	public static final String URL_POST_LEAVE_AS_PARENT = HOST + "api/leave_record/parent";
	/**
	 * Holds the same string as URL_POST_TEA_QINGJIA further down.
	 */
	public static final String URL_POST_LEAVE_AS_STAFF = HOST + "api/leave_record/staff";

	// 通知 (家长)
	public static final String URL_GET_NOTICE_AS_PARENT = HOST + "api/parent/{parent_id}/student/{student_id}/notices?page[number]={page_number}&page[size]={page_size}";
	/**
	 * Unlike most URLs here, the last token is a bare {id}, so the parent, student and notice ids
	 * all need replacing.
	 */
	public static final String URL_GET_NOTICE_DETAIL_AS_PARENT = HOST + "api/parent/{parent_id}/student/{student_id}/notice/{id}";

	// 通知 (老师)
	public static final String URL_GET_NOTICE_AS_TEACHER = HOST + "api/staff/{id}/notices?page[number]={page_number}&page[size]={page_size}";
	/**
	 * Same as the teacher notice list with a trailing /mine segment.
	 */
	public static final String URL_GET_NOTICE_MINE_AS_TEACHER = HOST + "api/staff/{id}/notices/mine?page[number]={page_number}&page[size]={page_size}";
	public static final String URL_GET_NOTICE_DETAIL_AS_TEACHER = HOST + "api/staff/{staff_id}/notice/{id}";
	/**
	 * 消息
	 **/
	// 消息列表展示
	public static final String URL_GET_MESSAGE_LIST = HOST+"api/user/{uid}/type/{type}/message?page[number]={page[number]}&page[size]={page[size]}";
	/**
	 * The list URL above is the only one that writes page tokens as {page[number]} and
	 * {page[size]}, so code that replaces {page_number} will not fill them in.
	 */
	public static final String URL_GET_MESSAGE_RED_POIN = HOST+"api/user/{uid}/message_red_point/count";

	/**
	 * 通用
	 **/
	// 获取用户基本信息
	public static final String URL_GET_STUDENT_INFO = HOST + "api/student/STUDENT_ID";
	/**
	 * Tokens here are upper case, {UID} and {PARENT_ID}, while the message URLs use {uid}.
	 * Replacement has to match case.
	 */
	public static final String URL_GET_STAFF_INFO = HOST + "api/user/{UID}/staff";
	public static final String URL_GET_PARENT_INFO = HOST + "api/user/{UID}/parent";
	public static final String URL_ID_PARENT_INFO = HOST + "api/parent/{PARENT_ID}";

	// 用户信息编辑
	public static final String URL_STAFF_CHANGEINFO = HOST + "api/staff";
	public static final String URL_PARENT_CHANGEINFO = HOST + "api/parent";
	public static final String URL_STUDENT_CHANGEINFO = HOST + "api/student";
	/**
	 * The path segment is spelled suggenstion and must stay as written.
	 */
	public static final String URL_FEEDBACK = HOST + "api/suggenstion";
	/**
	 * 网络认证
	 **/
	// 登录
	public static final String URL_LOGIN_VERIFY = HOST + "auth/code";
	/**
	 * The auth endpoints sit under auth/ instead of api/, directly below HOST.
	 */
	public static final String URL_WX_LOGIN = HOST + "auth/wxlogin";
	public static final String URL_WX_BIND_PHONE = HOST + "auth/wxbind";
	public static final String URL_LOGIN_BY_PHONE = HOST + "auth/codelogin";
	// IM 账号
	public static final String URL_LOGIN_IM = HOST + "api/user/{uid}/im_account";
	// 刷新token
	public static final String URL_REFRESH_TOKEN = HOST + "auth/refresh";
	// 退出登录
	public static final String URL_LOGOUT = HOST + "auth/logout";

	/**
	 * 学校/找把/关系
	 **/
	public static final String URL_GET_SCHOOL_NEWS = HOST + "api/school/";
	/**
	 * Both school URLs end without a query string. URL_GET_SCHOOL_NEWS, above, ends in a slash, so
	 * any suffix appended to it becomes the next path segment.
	 */
	public static final String URL_GET_SCHOOL_INFO = HOST + "api/school/{ID}";

	public static final String URL_GET_SCHOOL_DETAIL = HOST + "api/school/{school_id}/brief/";
	/**
	 * Find is declared further down, but the qualified name is legal and, as a constant, resolves
	 * to its full value, giving Find followed by /details/.
	 */
	public static final String URL_GET_SINGLE_FIND_LIST = UrlConst.Find + "/details/";
	public static final String URL_GET_NEW_DETAIL = HOST + "api/school/news/detail/";

	// 阿里
	public static final String URL_GET_OSS_INFO = HOST + "oss/config";

	// 在这里改一下地址就好
	public static final String Find = "http://ps.campus-find.example/PrimarySchoolWeChat/develop/dist/index.html#/find";

	// 卡片
	public static final String URL_PATCH_CARD_STATE = HOST+ "api/card";
	/**
	 * Holds the same string as URL_PATCH_CARD_STATE.
	 */
	public static final String URL_POST_ADDCARD = HOST+ "api/card";
	// 成长记录
	public static final String URL_POST_GROWTH_RECORD = HOST + "api/growth_record/add";
	public static final String URL_GET_GROWTH_RECORD_BY_SELF = HOST + "api/growth_record/person";
	public static final String URL_GET_GROWTH_RECORD_BY_CLASS = HOST + "api/growth_record/class";
	/**
	 * The user, user type and record id all travel as query parameters rather than in the path.
	 */
	public static final String URL_GET_SINGLE_MESSAGE_LIST = HOST + "api/growth_record/id?user_id={user_id}&user_type={user_type}&id={id}";
	public static final String URL_GROWTH_RECORD_PRAISE = HOST+ "api/growth_record/praise";
	/**
	 * Ends at growth_record/ with a slash, leaving the rest of the path to be appended.
	 */
	public static final String URL_GROWTH_RECORD_CANCEL_PRAISE = HOST+ "api/growth_record/";
	/**
	 * The record id goes in the path, while the user fields stay in the query.
	 */
	public static final String URL_DELETE_GROWTH_RECORD = HOST + "api/growth_record/{record_id}/delete_record?user_id={user_id}&user_type={user_type}";
	// 回复
	public static final String URL_POST_COMMENT = HOST + "api/growth_record/comment";
	public static final String URL_REPLY_COMMENT = HOST + "api/growth_record/reply";
	// 亲情联系卡
	public static final String URL_GET_KINSHIP = HOST + "api/student/{student_id}/kinships";
	/**
	 * Holds the same string as URL_PARENT_CHANGEINFO.
	 */
	public static final String URL_POST_RELATIVE = HOST + "api/parent";
	public static final String URL_PARENT_RELATIVE_PATCH = HOST + "api/kinship";
	public static final String URL_GET_PARENT_CONTACTS =HOST+ "api/parent/{parent_id}/contacts";
	public static final String URL_GET_STAFF_CONTACTS =HOST + "api/staff/{staff_id}/contacts";
	/**
	 * The parent and staff lookups take a contact id, not a parent or staff id.
	 */
	public static final String URL_GET_PARENT_IM_USER_NAME =HOST+"api/parent/contact/{contact_id}";
	public static final String URL_GET_STAFF_IM_USER_NAME =HOST+ "api/staff/contact/{contact_id}";

	// 发送通知
	public static final String URL_POST_NOTICE = HOST + "api/notice";
	public static final String URL_GET_NOTICE_POST_LIST = HOST + "api/staff/{ID}/available_notice_org";
	public static final String URL_GET_CUSTOM_SERVICE = HOST+ "api/custom_service";
	// 撤回通知
	public static final String URL_DELETE_NOTICE_AS_TEACHER = HOST
			+ "api/staff/{staff_id}/notice/{notice_id}";
	/**
	 * The parent-side URL is keyed by student id, while the teacher one above is keyed by staff
	 * id.
	 */
	public static final String URL_DELETE_NOTICE_AS_PARENT = HOST
			+ "api/student/{student_id}/notice/{notice_id}";
	// 审核通知
	public static final String URL_GET_NOTICE_AUDIT_AS_TEACHER = HOST + "api/staff/{id}/notices/audit?page[number]={page_number}&page[size]={page_size}";
	/**
	 * Holds the same string as URL_POST_NOTICE.
	 */
	public static final String URL_NOTICE_AUDIT = HOST + "api/notice";
	// 获取通知联系人
	public static final String URL_GET_NOTICE_CONTACT_LIST = HOST + "api/notice/{ID}/to?page[number]={page_number}&page[size]={page_size}";
	// 考勤
	public static final String URL_GET_STUDENT_ATTENDANCE = HOST + "api/attendance/personal/student/{student_id}";
	/**
	 * Personal attendance takes an id in the path, while the all-attendance and patch URLs below
	 * have none.
	 */
	public static final String URL_GET_STAFF_ATTENDANCE = HOST + "api/attendance/personal/staff/{staff_id}";
	public static final String URL_GET_ALL_STUDENT_ATTENDANCE = HOST + "api/students_attendances";
	public static final String URL_GET_ALL_STAFF_ATTENDANCE = HOST + "api/staffs_attendances";
	public static final String URL_PATCH_STUDENT_ATTENDANCE = HOST +"api/student_attendance";
	public static final String URL_PATCH_STAFF_ATTENDANCE =HOST + "api/staff_attendance";

	/**
	 * The path uses capitalised segments unlike the other api/ paths, and has to be kept exactly
	 * as written.
	 */
	public static final String URL_SET_USER_REGION =  HOST + "api/Home/User/setUserRegion";
	public static final String URL_POST_TEA_QINGJIA =  HOST + "api/leave_record/staff";
	public static final String URL_GET_CLASS_ALL_STUDENT = HOST + "api/class/{ID}/students";

	//视频
	public static final String URL_GET_VIDEO_INFO = HOST + "video/config";

	//福利和积分
	public static final String URL_GET_JIFEN_AS_PARENT = HOST + "pointchange";

	//获取班级
	public static final String URL_GET_CLASS_INFO = HOST + "api/class/{ID}";


	//获取Banner图
	public static final String URL_GET_BANNER = HOST+"api/banner?school_id={school_id}";

	/**
	 * Each instance creates its own CodingUtil. The static constants never use it.
	 */
	CodingUtil codingUtil = new CodingUtil();

	/**
	 * Takes no arguments and does nothing beyond the field initializer above.
	 */
	public UrlConst() {

	}
}
