/*
 * After a login, wipes the local database and preferences, stores the user, then fetches profile
 * records one request at a time, storing each before asking for the next. A staff chain goes
 * staff, each class, each school; a parent chain goes parent, each child, each distinct school of
 * those children. Each request's callback is a Step whose next starts the following request, and
 * the last school ends in loadSchools, which records login state and calls done. A failed request
 * calls done.onFailure and nothing further is fetched.
 */
package com.obtario.school.activity.login;

import com.obtario.school.dao.user.KinShip;
import com.obtario.school.jbean.JClazzBean;
import com.obtario.school.jbean.JParentBean;
import com.obtario.school.jbean.JSchoolBean;
import com.obtario.school.jbean.JStaffBean;
import com.obtario.school.jbean.JStudentInfoBean;
import com.obtario.school.jbean.JUserBean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.thirdparty.yunba.YunBaPush;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 登录成功后拉取并保存用户数据：家长（孩子、班级、学校）或教职工（班级、学校）。
 * Steps run one after another on the HTTP callbacks; the given callback gets the first failure or
 * the end.
 */
public class UserDataLoader {
    private final LoginModule loginModule = LoginModule.getInstance();
    private final ICallBack done;
    /** Set for a user who is both staff and parent: the parent side loads after the staff side, so both are stored for switching identity. */
    private String parentUid;

    private UserDataLoader(ICallBack done) {
        this.done = done;
    }

    /** Stores the logged-in user and everything the app reads about it, then calls done. */
    public static void load(JUserBean userBean, ICallBack done) {
        // The stores are cleared before anything is written, so nothing of a previous account
        // survives, even if a later request fails.
        DbUtil.cleanDataBase();
        PrefUtils.cleanSharedPreferences();
        DbUtil.insertUserInfo(userBean);
        PrefUtils.setToken(userBean.data.id);
        // Only the first included entry is read for the user's attributes.
        JUserBean.IncludedBean.AttributesBean user = userBean.included.get(0).attributes;
        String uid = String.valueOf(user.uid);
        PrefUtils.setUid(uid);
        PrefUtils.setOpenid(user.openid);
        PrefUtils.setWx_Token(user.wx_token);
        UserDataLoader loader = new UserDataLoader(done);
        // Both flags at 1 load the staff side first with parentUid kept; for parent = 1 and staff
        // = 1 the order is staff, classes, schools with the staff owner, then parent, children,
        // schools with the student owner, ending with the parent type. Neither flag fails at once
        // with no request.
        if (user.parent == 1 && user.staff == 1) {
            loader.parentUid = uid;
            loader.loadStaff(uid);
        } else if (user.parent == 1) {
            loader.loadParent(uid);
        } else if (user.staff == 1) {
            loader.loadStaff(uid);
        } else {
            done.onFailure("用户未绑定");
        }
    }

    private void loadParent(String uid) {
        loginModule.getParentData(uid, new Step() {
            @Override
            void next(Object result) {
                JParentBean parentBean = (JParentBean) result;
                DbUtil.insertParentInfo(parentBean);
                PrefUtils.setParentId(parentBean.data.id);
                List<String> studentIds = new ArrayList<>();
                // Child ids are read back from the database right after the parent record is
                // stored.
                for (KinShip kinShip : DbUtil.getKinShip()) {
                    studentIds.add(kinShip.getStudentId());
                }
                // A LinkedHashSet keeps first-seen order and drops repeats, so two children at the
                // same school fetch it once.
                loadStudents(studentIds, new LinkedHashSet<String>());
            }
        });
    }

    /**
     * Consumes studentIds from the front, one request per child; the list and set are shared by
     * every step of this chain.
     */
    private void loadStudents(final List<String> studentIds, final Set<String> schoolIds) {
        if (studentIds.isEmpty()) {
            loadSchools(new ArrayList<>(schoolIds), DbUtil.OWNER_STUDENT, PrefUtils.TYPE_PARENT);
            return;
        }
        loginModule.getStudentData(studentIds.remove(0), new Step() {
            @Override
            void next(Object result) {
                JStudentInfoBean student = (JStudentInfoBean) result;
                DbUtil.insertStudentInfo(student);
                // A student with no data or no school relation adds no school.
                if (student.data != null && student.data.relationships.schools != null) {
                    for (JStudentInfoBean.DataBean.RelationShip.School school : student.data.relationships.schools) {
                        schoolIds.add(school.id);
                    }
                }
                loadStudents(studentIds, schoolIds);
            }
        });
    }

    private void loadStaff(String uid) {
        loginModule.getStaffData(uid, new Step() {
            @Override
            void next(Object result) {
                JStaffBean staffBean = (JStaffBean) result;
                DbUtil.insertStaffInfo(staffBean);
                PrefUtils.setStaffId(staffBean.data.id);
                // Teacher unless some position equals AUTHORITY_PRINCIPAL; for example three
                // positions with one principal give principal, while none or a null list give
                // teacher.
                String authority = PrefUtils.AUTHORITY_TEACHER;
                if (staffBean.data.attributes.positions != null) {
                    for (JStaffBean.DataBean.AttributesBean.PositionsBean position : staffBean.data.attributes.positions) {
                        if (PrefUtils.AUTHORITY_PRINCIPAL.equals(position.position)) {
                            authority = PrefUtils.AUTHORITY_PRINCIPAL;
                        }
                    }
                }
                PrefUtils.setAuthority(authority);
                List<String> classIds = new ArrayList<>();
                if (staffBean.data.relationships.classes != null) {
                    for (JStaffBean.DataBean.RelationshipsBean.ClassesBean clazz : staffBean.data.relationships.classes) {
                        classIds.add(clazz.id);
                    }
                }
                List<String> schoolIds = new ArrayList<>();
                // The staff record carries at most one school; none leaves the school list empty.
                if (staffBean.data.relationships.school != null) {
                    schoolIds.add(staffBean.data.relationships.school.id);
                }
                loadClasses(classIds, schoolIds);
            }
        });
    }

    private void loadClasses(final List<String> classIds, final List<String> schoolIds) {
        // With every class stored, the staff school list is fetched with the staff owner and type.
        if (classIds.isEmpty()) {
            loadSchools(schoolIds, DbUtil.OWNER_STAFF, PrefUtils.TYPE_STAFF);
            return;
        }
        loginModule.getClazzData(classIds.remove(0), new Step() {
            @Override
            void next(Object result) {
                DbUtil.insertClazzInfo((JClazzBean) result);
                loadClasses(classIds, schoolIds);
            }
        });
    }

    private void loadSchools(final List<String> schoolIds, final String owner, final String type) {
        if (schoolIds.isEmpty()) {
            // parentUid is cleared before loadParent, so the parent chain's own end reaches the
            // finish instead of starting the parent side again.
            if (parentUid != null) {
                String uid = parentUid;
                parentUid = null;
                loadParent(uid);
                return;
            }
            // setType picks the current student, school and class from what was stored above.
            PrefUtils.setType(type);
            PrefUtils.setLoginState(true);
            // Push topics are resubscribed only after the new identity and type are stored.
            YunBaPush.getInstance().restartSubscribeTopic();
            done.onSuccess("登录成功", null);
            return;
        }
        loginModule.getSchoolData(schoolIds.remove(0), new Step() {
            @Override
            void next(Object result) {
                DbUtil.insertSchoolInfo((JSchoolBean) result, owner);
                loadSchools(schoolIds, owner, type);
            }
        });
    }

    /** One request of the chain: a failure ends the chain with its message. */
    private abstract class Step implements ICallBack {
        /**
         * Receives the request's result object; each subclass casts it to the bean its request
         * returns.
         */
        abstract void next(Object result);

        @Override
        public void onSuccess(String message, Object result) {
            next(result);
        }

        @Override
        public void onFailure(String errorMsg) {
            done.onFailure(errorMsg);
        }
    }
}
