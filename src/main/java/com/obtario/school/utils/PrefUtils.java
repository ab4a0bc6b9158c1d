/*
 * Keeps the app's session and settings in one private SharedPreferences file and gives typed
 * static getters and setters over it. The static sp handle is set by init, so init must run before
 * any other method. Several getters fall back to the first row of a local DAO table when their key
 * is empty, and they do not write that value back. The type, student and school setters cascade
 * into each other. setType picks a student or a school, setCurStudentId sets school and class, and
 * setSchoolId picks a class, so later calls in a chain overwrite the class chosen by earlier ones.
 */
package com.obtario.school.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.dao.user.ClazzInfoDao;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.dao.user.ParentInfo;
import com.obtario.school.dao.user.SchoolInfo;
import com.obtario.school.dao.user.SchoolInfoDao;
import com.obtario.school.dao.user.StaffInfo;
import com.obtario.school.dao.user.StudentInfo;
import com.obtario.school.dao.user.StudentInfoDao;
import com.obtario.school.dao.user.UserInfo;

import java.util.List;

/**
 * 偏好工具类
 */
public class PrefUtils {

    /**
     * Every method uses this one handle. It stays null until init runs, so any call made before
     * init fails with a NullPointerException.
     */
    private static SharedPreferences sp;

    public static final String PREF_NAME = "config";

    public static final String LOGIN_STATE = "loginState";
    public static final String CLASS_CARD = "classCard";

    public static final String TOKEN = "token";

    public static final String CURRENT_KINSHIP = "CURRENT_KINSHIP";

    public static final String TYPE = "type";
    public static final String UID = "uid";
    public static final String TYPE_STAFF = "staff";
    public static final String TYPE_PARENT = "parent";
    public static final String TYPE_NONE = "none";

    public static final String STAFF_ID = "staffId";
    public static final String AUTHORITY = "authority";
    public static final String AUTHORITY_PRINCIPAL = "principal";
    public static final String AUTHORITY_TEACHER = "teacher";

    public static final String PARENT_ID = "parentId";
    public static final String CUR_STUDENT_ID = "curStudentId";
    public static final String SCHOOL_ID = "schoolId";
    public static final String CUR_CLASS_ID = "curClassId";
    public static final String WX_TOKEN = "WX_TOKEN";
    public static final String OPENID = "OPENID";
    public static final String BANNER_JSON = "BANNER_JSON";
    public static final String IS_GUIDE_SHOW = "IS_GUIDE_SHOW";
    public static final String MyApplicationCreateTime = "MY_APPLICATION_CREATE_TIME";
    public static final String REGION_NAME="REGION_NAME";

    /**
     * Uses the application context, so the stored handle does not hold on to an Activity. Calling
     * init again just replaces sp with a handle to the same "config" file.
     */
    public static void init(Context ctx) {
        sp = ctx.getApplicationContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 清空偏好，保留新手引导标志
     */
    public static void cleanSharedPreferences() {
        // The guide flag is read before clear and written back after it, so it survives. Every
        // other key is removed, including token, login state, type and the current ids.
        boolean isGuideShow = isGuideShow();
        sp.edit().clear().apply();
        setGuideShow(isGuideShow);
    }

    /**
     * 设置登录状态
     *
     * @param state
     */
    public static void setLoginState(boolean state) {
        sp.edit().putBoolean(LOGIN_STATE, state).apply();
    }

    public static boolean getLoginState() {
        return sp.getBoolean(LOGIN_STATE, false);
    }

    /**
     * 设置班牌是否首次
     *
     * @param state
     */
    public static void setClassCard(boolean state) {
        sp.edit().putBoolean(CLASS_CARD, state).apply();
    }

    public static boolean getClassCard() {
        // Defaults to true, so this reads as the first time until setClassCard(false) has been
        // stored.
        return sp.getBoolean(CLASS_CARD, true);
    }

    /**
     * 设置Token
     *
     * @param token
     */
    public static void setToken(String token) {
        sp.edit().putString(TOKEN, token).apply();
        // Besides storing the token, passes the same token to the HttpUtils instance.
        HttpUtils.getInstance().setToken(token);
    }

    public static String getToken() {
        return sp.getString(TOKEN, "");
    }

    /**
     * 设置url
     *
     * @param url
     */
    public static void setURL(String url) {
        // The key is the literal "data1" and not one of the constants above, so any other reader
        // of this value must use that same literal.
        sp.edit().putString("data1", url).apply();
    }

    public static String getUrl() {
        return sp.getString("data1", "");
    }

    /**
     * 设置当前亲属关系
     *
     * @param value
     */
    public static void setCurrentKinship(String value) {
        sp.edit().putString(CURRENT_KINSHIP, value).apply();
    }

    public static String getCurrentKinship() {
        return sp.getString(CURRENT_KINSHIP, "");
    }

    /**
     * 设置 区域Name
     *
     * @param value
     */
    public static void setRegionName(String value) {
        sp.edit().putString(REGION_NAME, value).apply();
    }

    public static String getRegionName() {
        return sp.getString(REGION_NAME, "");
    }

    /**
     * 设置微信token
     *
     * @param wx_token
     */
    public static void setWx_Token(String wx_token) {
        sp.edit().putString(WX_TOKEN, wx_token).apply();
    }

    public static String getWxToken() {
        return sp.getString(WX_TOKEN, "");
    }

    /**
     * 设置openid
     *
     * @param openid
     */
    public static void setOpenid(String openid) {
        sp.edit().putString(OPENID, openid).apply();
    }

    public static String getOpenid() {
        return sp.getString(OPENID, "");
    }

    /**
     * 设置用户ID
     *
     * @param uid
     */
    public static void setUid(String uid) {
        sp.edit().putString(UID, uid).apply();
    }

    public static String getUid() {
        String uid = sp.getString(UID, "");
        // An empty stored uid falls back to the uid of the first UserInfo row. The fallback is not
        // stored, so the table is read again on every call until setUid writes a value. "" is
        // returned when the table is empty.
        if (uid.equals("")) {
            List<UserInfo> userInfoList = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
            if (userInfoList != null && userInfoList.size() > 0) {
                uid = userInfoList.get(0).getUid();
            }
        }
        return uid;
    }

    /**
     * 设置登录类型
     *
     * @param type
     */
    public static void setType(String type) {
        // TYPE is stored before the cascade below because setSchoolId calls getType. apply updates
        // the in-memory values at once, so that call already sees the new type. type must be
        // non-null, since the equals call follows the write.
        sp.edit().putString(TYPE, type).apply();
        if (type.equals(TYPE_PARENT)) {
            // For a parent, the first StudentInfo row becomes current. setCurStudentId already
            // sets school and class from that student. setSchoolId then picks the class of the
            // first student found in that school, which may be another child. The last
            // setCurClazzId call is what leaves the class matching this student.
            List<StudentInfo> studentInfoList = DbUtil.getUserDaoSession().getStudentInfoDao().loadAll();
            if (studentInfoList != null && studentInfoList.size() > 0) {
                setCurStudentId(studentInfoList.get(0).getStudentId());
                setSchoolId(studentInfoList.get(0).getSchoolId());
                setCurClazzId(studentInfoList.get(0).getClazzId());
            }
        } else if (type.equals(TYPE_STAFF)) {
            // For staff, only school and class rows owned by "owner_staff" are used. The class is
            // only looked up once a school id is stored, and only among that school's classes.
            List<SchoolInfo> schoolInfoList = DbUtil.getUserDaoSession().getSchoolInfoDao().queryBuilder()
                    .where(SchoolInfoDao.Properties.Owner.eq("owner_staff"))
                    .list();
            // If no owner_staff school row exists, nothing is stored here. The class lookup below
            // then uses whatever school id earlier calls left behind.
            if (schoolInfoList != null && schoolInfoList.size() > 0) {
                // setSchoolId picks the first class of this school whatever its owner. The
                // owner_staff query below overwrites that choice when it finds a row.
                setSchoolId(schoolInfoList.get(0).getSchoolId());
            }
            if (!getSchoolId().equals("")) {
                List<ClazzInfo> clazzInfoList = DbUtil.getUserDaoSession().getClazzInfoDao().queryBuilder()
                        .where(ClazzInfoDao.Properties.Owner.eq("owner_staff"), ClazzInfoDao.Properties.SchoolId.eq(getSchoolId()))
                        .list();
                if (clazzInfoList != null && clazzInfoList.size() > 0) {
                    setCurClazzId(clazzInfoList.get(0).getClazzId());
                }
            }
        }
    }

    public static String getType() {
        String type = sp.getString(TYPE, "");
        // With no stored type, derives one from the first UserInfo row without storing it. A
        // parent flag of 1 wins over a staff flag of 1. For example, parent=1 with staff=1 gives
        // "parent", parent=null with staff=1 gives "staff", and neither gives "none". With no user
        // rows the result stays "".
        if (type.equals("")) {
            List<UserInfo> userInfoList = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
            if (userInfoList != null && userInfoList.size() > 0) {
                Integer parent = userInfoList.get(0).getParent();
                Integer staff = userInfoList.get(0).getStaff();
                if (parent != null && 1 == parent)
                    type = TYPE_PARENT;
                else if (staff != null && 1 == staff)
                    type = TYPE_STAFF;
                else
                    type = TYPE_NONE;
            }
        }
        return type;
    }

    /**
     * 设置员工权限
     *
     * @param authority
     */
    public static void setAuthority(String authority) {
        sp.edit().putString(AUTHORITY, authority).apply();
    }

    public static String getAuthority() {
        // With no stored value, every caller is treated as a teacher rather than a principal.
        return sp.getString(AUTHORITY, AUTHORITY_TEACHER);
    }

    /**
     * 设置家长ID
     *
     * @param parentId
     */
    public static void setParentId(String parentId) {
        sp.edit().putString(PARENT_ID, parentId).apply();
    }

    public static String getParentId() {
        String parentId = sp.getString(PARENT_ID, "");
        // Same fallback as getUid, reading the first ParentInfo row. The result is not stored, and
        // it is "" when there are no rows.
        if (parentId.equals("")) {
            List<ParentInfo> parentInfoList = DbUtil.getUserDaoSession().getParentInfoDao().loadAll();
            if (parentInfoList != null && parentInfoList.size() > 0) {
                parentId = parentInfoList.get(0).getParentId();
            }
        }
        return parentId;
    }

    /**
     * 设置员工ID
     *
     * @param staffId
     */
    public static void setStaffId(String staffId) {
        sp.edit().putString(STAFF_ID, staffId).apply();
    }

    public static String getStaffId() {
        String staffId = sp.getString(STAFF_ID, "");
        // Same fallback as getUid, reading the first StaffInfo row. The result is not stored, and
        // it is "" when there are no rows.
        if (staffId.equals("")) {
            List<StaffInfo> staffInfoList = DbUtil.getUserDaoSession().getStaffInfoDao().loadAll();
            if (staffInfoList != null && staffInfoList.size() > 0) {
                staffId = staffInfoList.get(0).getStaffId();
            }
        }
        return staffId;
    }

    /**
     * 设置学生ID
     * 同时把学校ID和班级ID设为该学生所在的学校和班级
     *
     * @param curStudentId
     */
    public static void setCurStudentId(String curStudentId) {
        LogUtils.e("setStudentId " + curStudentId);
        sp.edit().putString(CUR_STUDENT_ID, curStudentId).apply();
        // The id is stored even when DbUtil finds no such student. In that case school and class
        // keep their earlier values.
        StudentInfo studentInfo = DbUtil.getStudentInfo(curStudentId);
        if (null != studentInfo) {
            setSchoolId(studentInfo.getSchoolId());
            setCurClazzId(studentInfo.getClazzId());
        }
    }

    /**
     * 默认返回第一个孩子的ID
     *
     * @return
     */
    public static String getCurStudentId() {
        String curStudentId = sp.getString(CUR_STUDENT_ID, "");
        if ("".equals(curStudentId)) {
            // The fallback reads the KinShip table, not StudentInfo as setType does. With no
            // stored id, the first kinship's student id is returned but not stored.
            List<KinShip> kinShipList = DbUtil.getUserDaoSession().getKinShipDao().loadAll();
            if (kinShipList != null && kinShipList.size() > 0) {
                curStudentId = kinShipList.get(0).getStudentId();
            }
        }
        return curStudentId;
    }

    /**
     * 设置学校ID
     *
     * @param schoolId
     */
    public static void setSchoolId(String schoolId) {
        LogUtils.e("setSchoolId " + schoolId);
        // The school is stored first, then the current class is moved into it. For a parent it
        // becomes the class of the first student in that school. For staff it becomes the first
        // class of that school, whatever its owner. For any other type, or when a query finds
        // nothing, the earlier class id stays. getType may itself read the database here.
        sp.edit().putString(SCHOOL_ID, schoolId).apply();
        if (getType().equals(PrefUtils.TYPE_PARENT)) {
            List<StudentInfo> studentInfoList = DbUtil.getUserDaoSession().getStudentInfoDao().queryBuilder()
                    .where(StudentInfoDao.Properties.SchoolId.eq(schoolId))
                    .list();
            if (studentInfoList != null && studentInfoList.size() > 0) {
                setCurClazzId(studentInfoList.get(0).getClazzId());
            }
        } else if (getType().equals(PrefUtils.TYPE_STAFF)) {
            List<ClazzInfo> clazzInfoList = DbUtil.getUserDaoSession().getClazzInfoDao().queryBuilder()
                    .where(ClazzInfoDao.Properties.SchoolId.eq(schoolId))
                    .list();
            if (clazzInfoList != null && clazzInfoList.size() > 0) {
                setCurClazzId(clazzInfoList.get(0).getClazzId());
            }
        }
    }

    public static String getSchoolId() {
        return sp.getString(SCHOOL_ID, "");
    }

    /**
     * 设置班级ID
     *
     * @param clazzId
     */
    public static void setCurClazzId(String clazzId) {
        LogUtils.e("setClazzId " + clazzId);
        sp.edit().putString(CUR_CLASS_ID, clazzId).apply();
    }

    public static String getCurClazzId() {
        return sp.getString(CUR_CLASS_ID, "");
    }

    /**
     * 设置横幅JSON
     *
     * @param JSON
     */
    public static void setBannerJson(String JSON) {
        sp.edit().putString(BANNER_JSON, JSON).apply();
    }

    public static String getBannerJson() {
        return sp.getString(BANNER_JSON, "");
    }

    /**
     * 设置是否显示新手引导图
     *
     * @param isGuide
     */
    public static void setGuideShow(boolean isGuide) {
        sp.edit().putBoolean(IS_GUIDE_SHOW, isGuide).apply();
    }


    public static boolean isGuideShow() {
        // Defaults to false when the flag was never set. cleanSharedPreferences then writes false
        // back explicitly.
        return sp.getBoolean(IS_GUIDE_SHOW, false);
    }


    /**
     * 设置应用创建的时间
     *
     * @param time
     */
    public static void setMyApplicationCreateTime(int time) {
        // Uses commit, unlike the other setters, so the write finishes before the method returns.
        // The boolean result of commit is ignored.
        sp.edit().putInt(MyApplicationCreateTime, time).commit();
    }

    public static Integer getMyApplicationCreateTime() {
        // Returns 0 when nothing was stored. The int is boxed into an Integer.
        return sp.getInt(MyApplicationCreateTime, 0);
    }

    /** 获取布尔值 */
    public static boolean getBoolean(Context ctx, String key, boolean defValue)
    {
        // The ctx parameter is ignored here and in the three methods below. They use the same file
        // as the typed accessors, so passing a key constant such as TOKEN reads or writes that
        // same value, and setting TOKEN this way skips HttpUtils.
        return sp.getBoolean(key, defValue);
    }

    /** 设置布尔值 */
    public static void setBoolean(Context ctx, String key, boolean value)
    {
        sp.edit().putBoolean(key, value).apply();
    }

    /** 获取字符串值 */
    public static String getString(Context ctx, String key, String defValue)
    {
        return sp.getString(key, defValue);
    }

    /** 设置字符串值 */
    public static void setString(Context ctx, String key, String value)
    {
        sp.edit().putString(key, value).apply();
    }



}
