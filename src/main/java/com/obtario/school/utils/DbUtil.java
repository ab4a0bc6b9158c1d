/*
 * Wraps one greenDAO session over the local SQLite file user.db and maps parsed server beans into
 * its tables: users, staff, parents, students, schools, classes, cards, kinships, character tags,
 * contacts, messages and per-phone conversation rows. init must run first. It opens the file and
 * stores the helper, database, master and session in static fields, and every other method reaches
 * the session through those fields. The insert methods copy bean fields into entity rows. For the
 * included entry types they handle, they decode the attributes through HttpUtils and store the row
 * only when the decoded result is valid. Most update methods look rows up by an id or phone string
 * and change only the first match. Every method is static synchronized, so calls from any thread
 * run one at a time under the DbUtil class lock.
 */
package com.obtario.school.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.obtario.school.dao.user.Card;
import com.obtario.school.dao.user.CardDao;
import com.obtario.school.dao.user.CharacterDao;
import com.obtario.school.dao.user.CharacterLabel;
import com.obtario.school.dao.user.CharacterLabelDao;
import com.obtario.school.dao.user.ClazzAllStudent;
import com.obtario.school.dao.user.ClazzAllStudentDao;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.dao.user.ClazzInfoDao;
import com.obtario.school.dao.user.ClazzStudent;
import com.obtario.school.dao.user.ClazzStudentDao;
import com.obtario.school.dao.user.ContactList;
import com.obtario.school.dao.user.ContactListDao;
import com.obtario.school.dao.user.DaoMaster;
import com.obtario.school.dao.user.DaoSession;
import com.obtario.school.dao.user.EmMessage;
import com.obtario.school.dao.user.EmMessageDao;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.dao.user.KinShipDao;
import com.obtario.school.dao.user.Message;
import com.obtario.school.dao.user.MessageDao;
import com.obtario.school.dao.user.ParentInfo;
import com.obtario.school.dao.user.ParentInfoDao;
import com.obtario.school.dao.user.Position;
import com.obtario.school.dao.user.PositionDao;
import com.obtario.school.dao.user.SchoolInfo;
import com.obtario.school.dao.user.SchoolInfoDao;
import com.obtario.school.dao.user.StaffInfo;
import com.obtario.school.dao.user.StaffInfoDao;
import com.obtario.school.dao.user.StudentInfo;
import com.obtario.school.dao.user.StudentInfoDao;
import com.obtario.school.dao.user.UserInfo;
import com.obtario.school.dao.user.UserInfoDao;
import com.obtario.school.jbean.JClassAllStudent;
import com.obtario.school.jbean.JClazzBean;
import com.obtario.school.jbean.JContactBean;
import com.obtario.school.jbean.JParentBean;
import com.obtario.school.jbean.JSchoolBean;
import com.obtario.school.jbean.JStaffBean;
import com.obtario.school.jbean.JStudentInfoBean;
import com.obtario.school.jbean.JUserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class holds no instances. All of its state is the four static fields below, so the database
 * is shared by the whole process. Because every method locks DbUtil.class, a method that calls
 * another one, such as updateMessage calling insertMessage, re-enters the same lock and does not
 * block.
 */
public class DbUtil {

    /**
     * This file name is passed to the open helper in init. Every table below lives in this one
     * database file.
     */
    public static final String DB_USER = "user.db";
    /**
     * These strings are meant for the mtype column passed to insertMessage and updateMessage,
     * where updateMessage uses mtype as part of its lookup key.
     */
    public static final String MESSAGE_CHAT = "chat";
    public static final String MESSAGE_ATTENDANCE = "attendance";
    public static final String MESSAGE_LEAVE_RECORD = "leave_record";
    public static final String MESSAGE_NOTICE = "notice";
    public static final String MESSAGE_SCHOOL_NEWS = "school_news";
    /**
     * These owner tags are written into the owner column of Card and ClazzInfo rows. getCard
     * filters by them and getClassIdList keeps only OWNER_STAFF classes, so a row stored under
     * another tag is invisible to those readers.
     */
    public static final String OWNER_PARENT = "owner_parent";
    public static final String OWNER_STAFF = "owner_staff";
    public static final String OWNER_STUDENT = "owner_student";

    /**
     * These fields stay null until init runs. Any method called before that throws
     * NullPointerException when it dereferences the session.
     */
    public static DaoMaster.OpenHelper helper;
    public static SQLiteDatabase db;
    public static DaoMaster master;
    public static DaoSession daoSession;


    /**
     * Opens or creates user.db and replaces all four static fields. Calling it twice builds a new
     * helper and session, and the earlier ones are no longer referenced here.
     */
    public synchronized static void init(Context context) {
        LogUtils.i("[DbUtil] init");
        // The helper is built with the application context, so the static field does not keep an
        // Activity or Service alive. The null argument passes no custom cursor factory.
        helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_USER, null);
        // getWritableDatabase creates the schema on the first run and opens the database for both
        // reads and writes. All later inserts and updates go through this handle.
        db = helper.getWritableDatabase();
        master = new DaoMaster(db);
        // The session hands out one DAO per entity. Every getXxxDao call below returns that
        // session's DAO, so all methods share its entity cache.
        daoSession = master.newSession();
    }

    /**
     * Returns whatever init stored, which is null before init. Being synchronized, the read sees a
     * session set by init on another thread.
     */
    public synchronized static DaoSession getUserDaoSession() {
        return daoSession;
    }

    /**
     * Empties the profile tables: user, card, class, class-student, school, parent, staff,
     * student, character, position, kinship and character label. The contact, message,
     * conversation and class-roster tables are not touched by this method and keep their rows.
     */
    public synchronized static void cleanDataBase() {
        LogUtils.i("[DbUtil] cleanDataBase");
        getUserDaoSession().getUserInfoDao().deleteAll();
        getUserDaoSession().getCardDao().deleteAll();
        getUserDaoSession().getClazzInfoDao().deleteAll();
        getUserDaoSession().getClazzStudentDao().deleteAll();
        getUserDaoSession().getSchoolInfoDao().deleteAll();
        getUserDaoSession().getParentInfoDao().deleteAll();
        getUserDaoSession().getStaffInfoDao().deleteAll();
        getUserDaoSession().getStudentInfoDao().deleteAll();
        getUserDaoSession().getCharacterDao().deleteAll();
        getUserDaoSession().getPositionDao().deleteAll();
        getUserDaoSession().getKinShipDao().deleteAll();
        getUserDaoSession().getCharacterLabelDao().deleteAll();
    }

    /**
     * Stores one UserInfo row. The uid, parent and staff values come from the first included
     * entry, and the id comes from data. The bean's included list must hold at least one entry, or
     * get(0) throws.
     */
    public synchronized static void insertUserInfo(JUserBean userBean) {
        LogUtils.i("[DbUtil] insertUserInfo");
        UserInfoDao userInfoDao = getUserDaoSession().getUserInfoDao();
        // The null first argument lets SQLite assign the row key. The parent and staff attributes
        // are stored as Integer values.
        userInfoDao.insert(new UserInfo(null,
                String.valueOf(userBean.included.get(0).attributes.uid),
                userBean.data.id,
                Integer.valueOf(userBean.included.get(0).attributes.parent),
                Integer.valueOf(userBean.included.get(0).attributes.staff)
        ));
    }

    /**
     * Writes one StaffInfo row, then one Position row per listed position, then one Card row per
     * valid included card. Included entries of any other type are skipped. Nothing here removes
     * older rows, so calling it twice duplicates them.
     */
    public synchronized static void insertStaffInfo(JStaffBean staffBean) {
        LogUtils.i("[DbUtil] insertStaffInfo");
        StaffInfoDao staffInfoDao = getUserDaoSession().getStaffInfoDao();
        PositionDao positionDao = getUserDaoSession().getPositionDao();
        CardDao cardDao = getUserDaoSession().getCardDao();

        // The school id is taken from data.relationships.school, which must be non-null along with
        // data.attributes.
        staffInfoDao.insert(new StaffInfo(null,
                staffBean.data.id,
                staffBean.data.attributes.name,
                staffBean.data.attributes.sex,
                staffBean.data.attributes.phone,
                staffBean.data.attributes.headimg,
                staffBean.data.attributes.lang,
                staffBean.data.attributes.obtario_id,
                staffBean.data.relationships.school.id));

        // A null or empty positions list simply adds no Position rows. Each entry stores its
        // org_id and position name.
        List<JStaffBean.DataBean.AttributesBean.PositionsBean> positionsBeanList = staffBean.data.attributes.positions;
        if (positionsBeanList != null && positionsBeanList.size() > 0) {
            for (JStaffBean.DataBean.AttributesBean.PositionsBean positionsBean : positionsBeanList) {
                positionDao.insert(new Position(null,
                        positionsBean.org_id,
                        positionsBean.position));
            }
        }

        // A null or empty included list adds no cards.
        List<JStaffBean.IncludedBean> includedBeanList = staffBean.included;
        if (includedBeanList != null && includedBeanList.size() > 0) {
            for (JStaffBean.IncludedBean includedBean : includedBeanList) {
                // A switch on a String throws NullPointerException when type is null. Any type
                // other than card falls through without a case.
                switch (includedBean.type) {
                    case "card":
                        HttpUtils.JsonResult<JStaffBean.IncludeCard> card_include =
                                HttpUtils.getInstance().fromJson(includedBean.attributes, JStaffBean.IncludeCard.class);
                        // fromJson wraps the decode in a JsonResult, and an invalid result drops
                        // that card silently. The loop then continues with the next entry.
                        if (card_include.isResultValid()) {
                            // Staff cards get an empty student id and OWNER_STAFF, with the
                            // included entry id as owner id. For example, getCard(OWNER_STAFF, "")
                            // matches them because the filter compares against "".
                            cardDao.insert(new Card(null,
                                    "",
                                    OWNER_STAFF,
                                    includedBean.id,
                                    card_include.getResult().card_num,
                                    card_include.getResult().type,
                                    card_include.getResult().status
                            ));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Writes one ParentInfo row, then a Card row for each valid included card and a KinShip row
     * for each valid included kinship. Other included types are ignored. Repeated calls add
     * duplicate rows.
     */
    public synchronized static void insertParentInfo(JParentBean parentBean) {
        LogUtils.i("[DbUtil] insertParentInfo");
        ParentInfoDao parentInfoDao = getUserDaoSession().getParentInfoDao();
        CardDao cardDao = getUserDaoSession().getCardDao();
        KinShipDao kinShipDao = getUserDaoSession().getKinShipDao();

        // The credit attribute is copied as given. updateParentCredit later changes it on the
        // first row with the same parent id.
        parentInfoDao.insert(new ParentInfo(null,
                parentBean.data.id,
                parentBean.data.attributes.name,
                parentBean.data.attributes.sex,
                parentBean.data.attributes.phone,
                parentBean.data.attributes.headimg,
                parentBean.data.attributes.lang,
                parentBean.data.attributes.obtario_id,
                parentBean.data.attributes.credit));

        // Cards and kinships can be mixed in one included list in any order. Each entry is handled
        // on its own.
        List<JParentBean.IncludedBean> includedBeanList = parentBean.included;
        if (includedBeanList != null && includedBeanList.size() > 0) {
            for (JParentBean.IncludedBean includedBean : includedBeanList) {
                switch (includedBean.type) {
                    case "card":
                        HttpUtils.JsonResult<JParentBean.IncludeCard> card_include =
                                HttpUtils.getInstance().fromJson(includedBean.attributes, JParentBean.IncludeCard.class);
                        if (card_include.isResultValid()) {
                            cardDao.insert(new Card(null,
                                    "",
                                    OWNER_PARENT,
                                    includedBean.id,
                                    card_include.getResult().card_num,
                                    card_include.getResult().type,
                                    card_include.getResult().status
                            ));
                        }
                        break;
                    // A kinship links a student id to a parent id with a relation and an
                    // is_primary flag. getPrimary and updatePrimary later read and rewrite that
                    // flag.
                    case "kinship":
                        HttpUtils.JsonResult<JParentBean.IncludeKinships> kinship_include =
                                HttpUtils.getInstance().fromJson(includedBean.attributes, JParentBean.IncludeKinships.class);
                        // The included entry id becomes the kinship row's own id column. The
                        // student and parent ids come from the decoded attributes.
                        if (kinship_include.isResultValid()) {
                            kinShipDao.insert(new KinShip(null,
                                    includedBean.id,
                                    kinship_include.getResult().student_id,
                                    kinship_include.getResult().parent_id,
                                    kinship_include.getResult().relation,
                                    kinship_include.getResult().is_primary
                            ));
                        }
                        break;
                }
            }
        }

    }

    /**
     * Stores a student's cards and classes from included, then the StudentInfo row, then one
     * Character row. When student.data is null, the method writes nothing.
     */
    public synchronized static void insertStudentInfo(JStudentInfoBean student) {
        LogUtils.i("[DbUtil] insertStudentInfo");
        StudentInfoDao studentInfoDao = getUserDaoSession().getStudentInfoDao();
        CharacterDao characterDao = getUserDaoSession().getCharacterDao();
        CardDao cardDao = getUserDaoSession().getCardDao();
        ClazzInfoDao clazzInfoDao = getUserDaoSession().getClazzInfoDao();

        // The body also needs data.relationships and data.attributes to be non-null.
        // attributes.character must be a non-null list, or the join loop below throws.
        if (student.data != null) {
            // These start empty, so a student with no school or no class entry is stored with ""
            // in those columns.
            String classId = "";
            String schoolId = "";
            List<JStudentInfoBean.DataBean.RelationShip.School> schools =
                    student.data.relationships.schools;
            // Only the first school is used. The school id is resolved before the included loop so
            // that each class row inserted there already carries it.
            if (schools != null && schools.size() > 0) {
                schoolId = schools.get(0).id;
            }

            List<JStudentInfoBean.IncludedBean> includedBeanList =
                    student.included;
            // Included entries are handled in list order. Types other than card and class are
            // ignored.
            if (includedBeanList != null && includedBeanList.size() > 0) {
                for (JStudentInfoBean.IncludedBean includedBean : includedBeanList) {
                    switch (includedBean.type) {
                        case "card":
                            HttpUtils.JsonResult<JStudentInfoBean.IncludeCard> card_include =
                                    HttpUtils.getInstance().fromJson(includedBean.attributes, JStudentInfoBean.IncludeCard.class);
                            if (card_include.isResultValid()) {
                                // Student cards carry the student id and OWNER_STUDENT, which is
                                // what getCard(OWNER_STUDENT, sid) filters on.
                                cardDao.insert(new Card(null,
                                        String.valueOf(student.data.id),
                                        OWNER_STUDENT,
                                        String.valueOf(includedBean.id),
                                        card_include.getResult().card_num,
                                        card_include.getResult().type,
                                        card_include.getResult().status));
                            }
                            break;
                        case "class":
                            HttpUtils.JsonResult<JStudentInfoBean.IncludeClass> class_include =
                                    HttpUtils.getInstance().fromJson(includedBean.attributes, JStudentInfoBean.IncludeClass.class);
                            // classId is overwritten on every class entry, even one whose
                            // attributes fail to decode. The StudentInfo row below therefore keeps
                            // the last class seen; for example, classes 7 then 9 leave "9".
                            classId = "" + includedBean.id;
                            // Only a valid decode writes a ClazzInfo row. Each such row is tagged
                            // OWNER_STUDENT with the student's id, so getClassIdList never returns
                            // it.
                            if (class_include.isResultValid()) {
                                clazzInfoDao.insert(new ClazzInfo(null,
                                        String.valueOf(student.data.id),
                                        OWNER_STUDENT,
                                        classId,
                                        class_include.getResult().name,
                                        class_include.getResult().org_id,
                                        schoolId));
                            }
                            break;
                    }
                }
            }

            // The student row is inserted after the loop because it needs the final classId.
            // card_quantity is copied from the bean rather than counted from the cards just
            // stored.
            studentInfoDao.insert(new StudentInfo(null,
                    String.valueOf(student.data.id),
                    student.data.attributes.name,
                    student.data.attributes.sex,
                    student.data.attributes.headimg,
                    student.data.attributes.birthday,
                    student.data.attributes.hobby,
                    student.data.attributes.card_quantity,
                    classId,
                    schoolId));

            // Joins the character tags with "#" and puts no separator after the last one. For
            // example, ["kind","calm"] becomes "kind#calm", and an empty list gives "".
            // getCharacter splits on the same "#", so a tag that contains "#" comes back as two
            // tags.
            String characteristicString = "";
            List<String> characteristicList = student.data.attributes.character;
            for (int i = 0; i < characteristicList.size(); i++) {
                String characteristic = characteristicList.get(i);
                if (i == characteristicList.size() - 1) {
                    characteristicString = characteristicString + characteristic;
                } else {
                    characteristicString = characteristicString + characteristic + "#";
                }
            }

            // Unlike insertCharacter, this inserts without deleting the student's earlier
            // Character rows. getCharacter returns the first one it meets.
            characterDao.insert(new com.obtario.school.dao.user.Character(null,
                    String.valueOf(student.data.id),
                    characteristicString
            ));
        }
    }

    /**
     * Stores a class seen from the staff side: one ClazzInfo row, one Position row for its org,
     * and one ClazzStudent link per listed student.
     */
    public synchronized static void insertClazzInfo(JClazzBean clazz) {
        LogUtils.i("[DbUtil] insertClazzInfo");
        ClazzInfoDao clazzInfoDao = getUserDaoSession().getClazzInfoDao();
        ClazzStudentDao clazzStudentDao = getUserDaoSession().getClazzStudentDao();
        PositionDao positionDao = getUserDaoSession().getPositionDao();

        // Staff-side class rows have an empty student id and OWNER_STAFF. These are the rows
        // getClassIdList returns.
        clazzInfoDao.insert(new ClazzInfo(null,
                "",
                OWNER_STAFF,
                String.valueOf(clazz.data.id),
                clazz.data.attributes.name,
                clazz.data.attributes.org_id,
                clazz.data.relationships.school.data.id));

        // The position name is left empty. Only the org_id of the class is recorded.
        positionDao.insert(new Position(null,
                clazz.data.attributes.org_id,
                ""
        ));

        // relationships.students must be non-null; only its data list may be null. A null list
        // adds no links.
        List<JClazzBean.DataBean.RelationshipsBean.StudentsBean.DataStudentBean> dataStudentBeanList =
                clazz.data.relationships.students.data;
        if (dataStudentBeanList != null) {
            for (JClazzBean.DataBean.RelationshipsBean.StudentsBean.DataStudentBean dataStudentBean : dataStudentBeanList) {
                // Each link pairs the class id, made into a String by concatenation, with a
                // student id.
                clazzStudentDao.insert(new ClazzStudent(null,
                        clazz.data.id + "",
                        dataStudentBean.id
                ));
            }
        }
    }

    /**
     * Appends a contact row without checking for an existing row with the same phone. Lookups by
     * phone can therefore return several rows.
     */
    public synchronized static void insertContact(JContactBean.DataBean data) {
        ContactListDao contactListDao = getUserDaoSession().getContactListDao();
        contactListDao.insert(new ContactList(null,
                data.type,
                data.attributes.headimg,
                data.attributes.phone,
                data.attributes.title,
                data.attributes.student_id
        ));
    }

    /**
     * Returns every contact row with this exact phone, possibly an empty list.
     */
    @Nullable
    public synchronized static List<ContactList> getContactBeanByPhone(String phone) {
        LogUtils.i("[DbUtil] getContactBean");

        ContactListDao contactListDao = getUserDaoSession().getContactListDao();
        return contactListDao.queryBuilder().where(ContactListDao.Properties.Phone.eq(phone)).list();
    }

    /**
     * Only the first contact with this phone gets the new head image through setHeading. A phone
     * with no row leaves the table unchanged.
     */
    @Nullable
    public synchronized static void updateContactHeadByPhone(String phone, String heading) {
        LogUtils.i("[DbUtil] updateContactBean");

        ContactListDao contactListDao = getUserDaoSession().getContactListDao();
        List<ContactList> contactLists = contactListDao.queryBuilder().where(ContactListDao.Properties.Phone.eq(phone)).list();
        if (contactLists != null && contactLists.size() > 0) {
            ContactList contacts = contactLists.get(0);
            contacts.setHeading(heading);
            contactListDao.update(contacts);
        }
    }

    /**
     * Appends a label row for the student. To replace a student's labels, call
     * deleteCurrentCharacterLabel first, since this does not remove older ones.
     */
    public synchronized static void insertCharacterLabel(String studentId, String labelString) {
        LogUtils.i("[DbUtil] insertCharacterLabel");
        CharacterLabelDao characterLabelDao = getUserDaoSession().getCharacterLabelDao();
        characterLabelDao.insert(new CharacterLabel(null,
                studentId,
                labelString
        ));
    }

    /**
     * Returns all label rows stored for this student id, in query order.
     */
    @Nullable
    public synchronized static List<CharacterLabel> getCharacterLabel(String studentId) {
        LogUtils.i("[DbUtil] getCharacterLabel");

        CharacterLabelDao characterLabelDao = getUserDaoSession().getCharacterLabelDao();
        return characterLabelDao.queryBuilder().where(CharacterLabelDao.Properties.StudentId.eq(studentId)).list();
    }

    /**
     * Deletes the matched rows one by one through the DAO. A student with no labels leaves the
     * table unchanged.
     */
    public synchronized static void deleteCurrentCharacterLabel(String studentId) {
        LogUtils.i("[DbUtil] deleteCurrentCharacterLabel");
        CharacterLabelDao characterLabelDao = getUserDaoSession().getCharacterLabelDao();
        List<CharacterLabel> characterLabels = characterLabelDao.queryBuilder().where(CharacterLabelDao.Properties.StudentId.eq(studentId)).list();

        for (CharacterLabel characterLabel : characterLabels) {
            characterLabelDao.delete(characterLabel);
        }
    }

    /**
     * Sets the head image on the first staff row with this staff id. With no match, nothing is
     * written.
     */
    public synchronized static void updateStaffHeader(String staffId, String headImg) {
        LogUtils.i("[DbUtil] updateStaffHeader");

        StaffInfoDao staffInfoDao = getUserDaoSession().getStaffInfoDao();
        List<StaffInfo> staffInfoList = staffInfoDao.queryBuilder().where(StaffInfoDao.Properties.StaffId.eq(staffId)).list();
        if (staffInfoList != null && staffInfoList.size() > 0) {
            StaffInfo staffInfo = staffInfoList.get(0);
            staffInfo.setHeadImg(headImg);
            staffInfoDao.update(staffInfo);
        }
    }

    /**
     * Queries kinships by parent id in SQL, then keeps only those whose student id equals sid. For
     * example, a parent with rows for students s1 and s2 and sid "s2" gets one row back. With no
     * match, the result is an empty list, never null.
     */
    public synchronized static List<KinShip> getPrimary(String pid, String sid) {
        LogUtils.i("[DbUtil] getPrimary");
        List<KinShip> kinShips = new ArrayList<>();

        KinShipDao kinShipDao = getUserDaoSession().getKinShipDao();
        List<KinShip> kinShipList = kinShipDao.queryBuilder().where(KinShipDao.Properties.ParentId.eq(pid)).list();
        for (KinShip kinShip : kinShipList) {
            // getStudentId must be non-null on each of this parent's rows, or equals throws.
            if (kinShip.getStudentId().equals(sid)) {
                kinShips.add(kinShip);
            }
        }

        return kinShips;
    }

    /**
     * Makes pid the only primary parent of student sid by rewriting every kinship row of that
     * student.
     */
    public synchronized static void updatePrimary(String pid, String sid) {
        LogUtils.i("[DbUtil] updatePrimary");

        KinShipDao kinShipDao = getUserDaoSession().getKinShipDao();
        List<KinShip> kinShipList = kinShipDao.queryBuilder().where(KinShipDao.Properties.StudentId.eq(sid)).list();
        for (KinShip kinShip : kinShipList) {
            // The flag is a String, "1" or "0". A row holding any other value is left as is unless
            // it belongs to pid.
            if (kinShip.getIsPrimary().equals("1")) {
                kinShip.setIsPrimary("0");
            }
            // This check runs after the reset, so pid's row always ends at "1". For example, rows
            // A:"1", B:"0" with pid B become A:"0", B:"1". A pid with no row leaves all of the
            // student's rows at "0" or their other value.
            if (kinShip.getParentId().equals(pid)) {
                kinShip.setIsPrimary("1");
            }
            // Every row of the student is written back, whether or not its flag changed.
            kinShipDao.update(kinShip);
        }
    }

    /**
     * Renames the first parent row with this parent id. No match means no write.
     */
    public synchronized static void updateParentName(String parentId, String name) {
        LogUtils.i("[DbUtil] updateParentName");

        ParentInfoDao parentInfoDao = getUserDaoSession().getParentInfoDao();
        List<ParentInfo> parentInfoList = parentInfoDao.queryBuilder().where(ParentInfoDao.Properties.ParentId.eq(parentId)).list();
        if (parentInfoList != null && parentInfoList.size() > 0) {
            ParentInfo parentInfo = parentInfoList.get(0);
            parentInfo.setName(name);
            parentInfoDao.update(parentInfo);
        }
    }

    /**
     * Same first-match rule as updateParentName, applied to the credit column.
     */
    public synchronized static void updateParentCredit(String parentId, String credit) {
        LogUtils.i("[DbUtil] updateParentCredit");

        ParentInfoDao parentInfoDao = getUserDaoSession().getParentInfoDao();
        List<ParentInfo> parentInfoList = parentInfoDao.queryBuilder().where(ParentInfoDao.Properties.ParentId.eq(parentId)).list();
        if (parentInfoList != null && parentInfoList.size() > 0) {
            ParentInfo parentInfo = parentInfoList.get(0);
            parentInfo.setCredit(credit);
            parentInfoDao.update(parentInfo);
        }
    }

    /**
     * Same first-match rule, applied to the parent's head image.
     */
    public synchronized static void updateParentHeader(String parentId, String headImg) {
        LogUtils.i("[DbUtil] updateParentHeader");

        ParentInfoDao parentInfoDao = getUserDaoSession().getParentInfoDao();
        List<ParentInfo> parentInfoList = parentInfoDao.queryBuilder().where(ParentInfoDao.Properties.ParentId.eq(parentId)).list();
        if (parentInfoList != null && parentInfoList.size() > 0) {
            ParentInfo parentInfo = parentInfoList.get(0);
            parentInfo.setHeadImg(headImg);
            parentInfoDao.update(parentInfo);
        }
    }

    /**
     * Updates the sex of the first student row with this student id. The next three methods follow
     * the same pattern for the head image, hobby and birthday, and a missing student is ignored.
     */
    public synchronized static void updateBabySex(String stu_id, String sex) {
        LogUtils.i("[DbUtil] updateBabySex");

        StudentInfoDao studentInfoDao = getUserDaoSession().getStudentInfoDao();
        List<StudentInfo> studentInfoList = studentInfoDao.queryBuilder().where(StudentInfoDao.Properties.StudentId.eq(stu_id)).list();
        if (studentInfoList != null && studentInfoList.size() > 0) {
            StudentInfo studentInfo = studentInfoList.get(0);
            studentInfo.setSex(sex);
            studentInfoDao.update(studentInfo);
        }
    }

    public synchronized static void updateBabyHeader(String stu_id, String headImg) {
        LogUtils.i("[DbUtil] updateBabyHeader");

        StudentInfoDao studentInfoDao = getUserDaoSession().getStudentInfoDao();
        List<StudentInfo> studentInfoList = studentInfoDao.queryBuilder().where(StudentInfoDao.Properties.StudentId.eq(stu_id)).list();
        if (studentInfoList != null && studentInfoList.size() > 0) {
            StudentInfo studentInfo = studentInfoList.get(0);
            studentInfo.setHeadImg(headImg);
            studentInfoDao.update(studentInfo);
        }
    }

    public synchronized static void updateBabyHobby(String stu_id, String hobby) {
        LogUtils.i("[DbUtil] updateBabyHobby");

        StudentInfoDao studentInfoDao = getUserDaoSession().getStudentInfoDao();
        List<StudentInfo> studentInfoList = studentInfoDao.queryBuilder().where(StudentInfoDao.Properties.StudentId.eq(stu_id)).list();
        if (studentInfoList != null && studentInfoList.size() > 0) {
            StudentInfo studentInfo = studentInfoList.get(0);
            studentInfo.setHobby(hobby);
            studentInfoDao.update(studentInfo);
        }
    }

    public synchronized static void updateBabyBirthday(String stu_id, String birthday) {
        LogUtils.i("[DbUtil] updateBabyBirthday");

        StudentInfoDao studentInfoDao = getUserDaoSession().getStudentInfoDao();
        List<StudentInfo> studentInfoList = studentInfoDao.queryBuilder().where(StudentInfoDao.Properties.StudentId.eq(stu_id)).list();
        if (studentInfoList != null && studentInfoList.size() > 0) {
            StudentInfo studentInfo = studentInfoList.get(0);
            studentInfo.setBirthday(birthday);
            studentInfoDao.update(studentInfo);
        }
    }

    /**
     * Adds one roster row per student in the bean under the given class id. allStudent.data must
     * be non-null, and earlier rows for the class are not removed.
     */
    public synchronized static void insertClazzAllStudent(JClassAllStudent allStudent, String class_id) {
        LogUtils.i("[DbUtil] insertClazzAllStudent");
        ClazzAllStudentDao clazzAllStudentDao = getUserDaoSession().getClazzAllStudentDao();
        List<JClassAllStudent.DataBean> dataBeans = allStudent.data;
        // The student id is turned into a String, matching the string ids that
        // getClassAllStudentList and the other tables compare against.
        for (JClassAllStudent.DataBean dataBean : dataBeans) {
            clazzAllStudentDao.insert(new ClazzAllStudent(null,
                    dataBean.attributes.name,
                    dataBean.attributes.sex,
                    dataBean.attributes.card_quantity,
                    dataBean.attributes.headimg,
                    String.valueOf(dataBean.id),
                    class_id));
        }
    }

    /**
     * Stores one school row tagged with the caller's user type. getSchoolInfo later returns the
     * first row with the same school id, whatever its user type.
     */
    public synchronized static void insertSchoolInfo(JSchoolBean schoolBean, String user_type) {
        LogUtils.i("[DbUtil] insertSchoolInfo");

        SchoolInfoDao schoolInfoDao = getUserDaoSession().getSchoolInfoDao();
        schoolInfoDao.insert(new SchoolInfo(null,
                String.valueOf(schoolBean.data.id),
                user_type,
                schoolBean.data.attributes.name,
                schoolBean.data.attributes.type,
                schoolBean.data.attributes.address,
                schoolBean.data.attributes.country,
                schoolBean.data.attributes.province,
                schoolBean.data.attributes.city,
                schoolBean.data.attributes.district,
                schoolBean.data.attributes.longitude,
                schoolBean.data.attributes.latitude,
                schoolBean.data.attributes.lang,
                schoolBean.data.attributes.phone));
    }

    /**
     * Inserts a card from raw values. The owner should be one of the OWNER_* tags for getCard to
     * find it.
     */
    public synchronized static void insertCard(String student_id, String owner, String owner_id, String card_num, String type, String status) {
        LogUtils.i("[DbUtil] insertCard");

        CardDao cardDao = getUserDaoSession().getCardDao();
        cardDao.insert(new Card(null,
                student_id,
                owner,
                owner_id,
                card_num,
                type,
                status));
    }

    /**
     * Returns all cards with this owner tag, possibly an empty list.
     */
    @Nullable
    public synchronized static List<Card> getCard(String owner) {
        LogUtils.i("[DbUtil] getCard");
        return getUserDaoSession().getCardDao().queryBuilder().where(CardDao.Properties.Owner.eq(owner)).list();
    }

    /**
     * Filters the owner's cards by student id in Java. Staff and parent cards carry "" as student
     * id, so sid "" selects them, and a card with a null student id throws here.
     */
    public synchronized static List<Card> getCard(String owner, String sid) {
        LogUtils.i("[DbUtil] getCard");

        List<Card> cardsList = new ArrayList<>();
        List<Card> cards = getUserDaoSession().getCardDao().queryBuilder().where(CardDao.Properties.Owner.eq(owner)).list();
        for (Card card : cards) {
            if (card.getStudentId().equals(sid)) {
                cardsList.add(card);
            }
        }
        return cardsList;
    }

    /**
     * Returns every kinship row, for every parent and student.
     */
    public synchronized static List<KinShip> getKinShip() {
        LogUtils.i("[DbUtil] getKinShip");
        return getUserDaoSession().getKinShipDao().loadAll();
    }

    /**
     * Returns class rows of both owner tags. getClassIdList narrows them to staff-side ones.
     */
    public synchronized static List<ClazzInfo> getClazz() {
        LogUtils.i("[DbUtil] getClazz");
        return getUserDaoSession().getClazzInfoDao().loadAll();
    }

    /**
     * Returns the first stored user row, or null when the table is empty.
     */
    @Nullable
    public synchronized static UserInfo getUserInfo() {
        LogUtils.i("[DbUtil] getUserInfo");
        List<UserInfo> list = getUserDaoSession().getUserInfoDao().loadAll();
        UserInfo userInfo = null;
        if (list != null && list.size() != 0) {
            // loadAll runs a second time here. The first list was only used for the emptiness
            // check.
            userInfo = getUserDaoSession().getUserInfoDao().loadAll().get(0);
        }
        return userInfo;
    }

    /**
     * An empty table is reported as null rather than as an empty list, so callers must check for
     * null.
     */
    @Nullable
    public synchronized static List<UserInfo> getAllUserInfo() {
        LogUtils.i("[DbUtil] getUserInfo");
        List<UserInfo> list = getUserDaoSession().getUserInfoDao().loadAll();
        if (list == null || list.size() == 0) {
            list = null;
        }
        return list;
    }

    /**
     * Returns the first parent row, or null when none is stored. loadAll is queried up to three
     * times: twice for the checks and once for the row.
     */
    public synchronized static ParentInfo getParentInfo() {
        LogUtils.i("[DbUtil] getParentInfo");

        ParentInfo parentInfo = null;
        if (getUserDaoSession().getParentInfoDao().loadAll() != null && getUserDaoSession().getParentInfoDao().loadAll().size() > 0) {
            parentInfo = getUserDaoSession().getParentInfoDao().loadAll().get(0);
        }
        return parentInfo;
    }

    /**
     * A staff row must exist, or get(0) on the empty list throws IndexOutOfBoundsException. Call
     * it only after insertStaffInfo has stored one.
     */
    public synchronized static StaffInfo getStaffInfo() {
        LogUtils.i("[DbUtil] getStaffInfo");
        return getUserDaoSession().getStaffInfoDao().loadAll().get(0);
    }

    /**
     * Returns the first student row with this student id, or null when none matches.
     */
    @Nullable
    public synchronized static StudentInfo getStudentInfo(String stu_id) {
        LogUtils.i("[DbUtil] getStudentInfo");

        StudentInfo studentInfo = null;
        List<StudentInfo> studentInfoList = getUserDaoSession().getStudentInfoDao().queryBuilder().
                where(StudentInfoDao.Properties.StudentId.eq(stu_id)).list();
        if (studentInfoList.size() > 0) {
            studentInfo = studentInfoList.get(0);
        }
        return studentInfo;
    }

    /**
     * Returns the first school row with this school id, or null when none matches.
     */
    @Nullable
    public synchronized static SchoolInfo getSchoolInfo(String schoolId) {
        LogUtils.i("[DbUtil] getSchoolInfo");

        SchoolInfo schoolInfo = null;
        List<SchoolInfo> schoolInfoList = getUserDaoSession().getSchoolInfoDao().queryBuilder().
                where(SchoolInfoDao.Properties.SchoolId.eq(schoolId)).list();

        if (schoolInfoList != null && schoolInfoList.size() > 0) {
            schoolInfo = schoolInfoList.get(0);
        }
        return schoolInfo;
    }

    /**
     * Replaces the student's character string: it deletes every existing Character row for the
     * student, then inserts one row. Afterwards, getCharacter finds exactly this value unless
     * insertStudentInfo adds another row.
     */
    public synchronized static void insertCharacter(String studentId, String character) {
        LogUtils.i("[DbUtil] insertCharacter");
        CharacterDao characterDao = getUserDaoSession().getCharacterDao();

        List<com.obtario.school.dao.user.Character> characterList = getUserDaoSession().getCharacterDao().queryBuilder().
                where(CharacterDao.Properties.StudentId.eq(studentId)).list();
        for (com.obtario.school.dao.user.Character character1 : characterList) {
            characterDao.delete(character1);
        }

        characterDao.insert(new com.obtario.school.dao.user.Character(null,
                studentId,
                character));
    }

    /**
     * Loads every Character row and returns the first one whose student id matches, split on "#".
     * For example, "kind#calm" gives ["kind","calm"]. No match gives an empty list.
     */
    public synchronized static List<String> getCharacter(String stu_id) {
        LogUtils.i("[DbUtil] getCharacter");
        List<com.obtario.school.dao.user.Character> characters = getUserDaoSession().getCharacterDao().loadAll();
        for (com.obtario.school.dao.user.Character character : characters) {
            if (character.getStudentId().equals(stu_id)) {
                // Arrays.asList returns a fixed-size list, so callers cannot add or remove tags on
                // it. A stored "" splits into one empty-string element, not an empty list.
                return Arrays.asList(character.getCharacter().split("#"));
            }
        }

        return new ArrayList<>();
    }

    /**
     * Reads the user type from PrefUtils. For "parent" or "staff" it returns the class rows tagged
     * OWNER_STAFF, and any other type returns an empty list. getType must not return null, or
     * equals throws.
     */
    public synchronized static List<ClazzInfo> getClassIdList() {
        LogUtils.i("[DbUtil] getClassIdList");

        List<ClazzInfo> list = new ArrayList<>();
        List<ClazzInfo> infoList = null;
        if (PrefUtils.getType().equals("parent")) {
            infoList = getClazz();
            for (ClazzInfo clazzInfo : infoList) {
                if (clazzInfo.getOwner().equals(OWNER_STAFF)) {
                    list.add(clazzInfo);
                }
            }
        } else if (PrefUtils.getType().equals("staff")) {
            infoList = getClazz();
            for (ClazzInfo clazzInfo : infoList) {
                if (clazzInfo.getOwner().equals(OWNER_STAFF)) {
                    list.add(clazzInfo);
                }
            }
        }

        return list;
    }

    /**
     * Returns the roster rows stored by insertClazzAllStudent under this class id.
     */
    public synchronized static List<ClazzAllStudent> getClassAllStudentList(String classId) {
        LogUtils.i("[DbUtil] getClassAllStudentList");
        return getUserDaoSession().getClazzAllStudentDao().queryBuilder().
                where(ClazzAllStudentDao.Properties.ClassId.eq(classId)).list();
    }

    /**
     * The literal 1 fills the unread field, so every newly inserted message starts unread. No
     * duplicate check is made here, which is why updateMessage is the entry point for upserts.
     */
    public synchronized static void insertMessage(String mid, String mtype, String msg, String msg_title, String msg_sender, String sendTime, String relativeId, String senderType) {
        LogUtils.i("[DbUtil] insertMessage");
        MessageDao messageDao = getUserDaoSession().getMessageDao();
        messageDao.insert(new Message(null,
                mid,
                mtype,
                1,
                msg,
                msg_title,
                msg_sender,
                sendTime,
                relativeId,
                senderType));
    }

    /**
     * Upserts the message keyed by mid, mtype and relativeId: a new one is inserted unread, one that
     * is already there takes the new text, title, sender and time and is unread again.
     */
    public synchronized static void updateMessage(String mid, String mtype, String msg, String msg_title, String msg_sender, String sendTime, String relativeId, String senderType) {
        LogUtils.i("[DbUtil] updateMessage");
        MessageDao messageDao = getUserDaoSession().getMessageDao();
        // All three columns must match for a row to count as the same message. The same mid under
        // another mtype or relativeId is stored as a separate row.
        List<Message> list = messageDao.queryBuilder().where(MessageDao.Properties.Mid.eq(mid),
                MessageDao.Properties.Mtype.eq(mtype), MessageDao.Properties.RelativeId.eq(relativeId)).list();
        if (list.isEmpty()) {
            insertMessage(mid, mtype, msg, msg_title, msg_sender, sendTime, relativeId, senderType);
        } else {
            // When several rows match, only the first is updated. Its mid, mtype and relativeId
            // stay the same.
            Message message = list.get(0);
            message.setUnread(1);
            message.setMsg(msg);
            message.setMsg_title(msg_title);
            message.setMsg_sender(msg_sender);
            message.setCreate_time(sendTime);
            message.setSenderType(senderType);
            messageDao.update(message);
        }
    }

    /**
     * Only the first row of the logged-in user matching the phone is reset. A phone with no row is
     * ignored.
     */
    public synchronized static void changeCount(String phone) {
        LogUtils.i("[DbUtil] changeCount");

        // The uid comes from PrefUtils.getUid, so only the current user's rows are searched.
        EmMessageDao em_messageDao = getUserDaoSession().getEmMessageDao();
        List<EmMessage> listPhone = em_messageDao.queryBuilder().where(EmMessageDao.Properties.Phone.eq(phone),
                EmMessageDao.Properties.Uid.eq(PrefUtils.getUid())).list();

        if (listPhone != null && listPhone.size() > 0) {
            EmMessage message = listPhone.get(0);
            message.setCount(0);
            em_messageDao.update(message);
        }
    }

    /**
     * A null uid returns null. Otherwise the result is the user's rows, which may be an empty
     * list.
     */
    public synchronized static List<EmMessage> getEmMessage(String uid) {
        LogUtils.i("[DbUtil] getEmMessage");
        List<EmMessage> list;
        if (uid == null) {
            list = null;
        } else {
            list = getUserDaoSession().getEmMessageDao().queryBuilder().where(EmMessageDao.Properties.Uid.eq(uid)).list();
        }
        return list;
    }

    /**
     * Every new conversation row starts with count 1. updateEmMessage then raises it on later
     * messages, and changeCount sets it back to 0.
     */
    public synchronized static void insertEmMessage(String uid, String phone, String oppositeName, String headimg, String text, String time) {
        LogUtils.i("[DbUtil] insertEmMessage");
        // The static daoSession field is used directly here. It is the same object
        // getUserDaoSession returns, and it is null before init.
        EmMessageDao em_messageDao = daoSession.getEmMessageDao();

        em_messageDao.insert(
                new EmMessage(null,
                        uid,
                        phone,
                        oppositeName,
                        headimg,
                        text,
                        time,
                        1)
        );

    }

    /**
     * Upserts the user's conversation keyed by uid and phone. A new pair inserts a row with count
     * 1. An existing row gets count + 1 and the latest name, avatar, text and time. For example, a
     * count of 3 becomes 4.
     */
    public synchronized static void updateEmMessage(String uid, String phone, String oppositeName, String headimg, String text, String time) {
        LogUtils.i("[DbUtil] updateEmMessage");
        // Both uid and phone filter the query, so two users on the same device keep separate rows
        // for the same phone.
        EmMessageDao em_messageDao = daoSession.getEmMessageDao();
        List<EmMessage> listPhone = em_messageDao.queryBuilder().where(EmMessageDao.Properties.Phone.eq(phone),
                EmMessageDao.Properties.Uid.eq(uid)).list();

        if (listPhone == null || listPhone.size() == 0) {
            insertEmMessage(uid, phone, oppositeName, headimg, text, time);
        } else {
            EmMessage messages = listPhone.get(0);
            // The phone already matches the query value, so this write does not change the key.
            messages.setPhone(phone);
            messages.setCount(messages.getCount() + 1);
            messages.setOppositeName(oppositeName);
            messages.setHeadimg(headimg);
            messages.setText(text);
            messages.setTime(time);
            em_messageDao.update(messages);
        }
    }
}
