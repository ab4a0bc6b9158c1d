/*
 * Builds one database session that owns a DAO for each of sixteen entity types, all over a single
 * SQLiteDatabase. The constructor takes shared per-DAO configurations and clones each one. It
 * gives each clone an identity scope of the requested type and hands it to a new DAO bound to this
 * session. It then registers that DAO under its entity class, so the inherited generic session
 * calls can route entities to it. clear() empties those identity scopes, and the getters expose
 * the DAOs built at construction.
 */
package com.obtario.school.dao.user;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a clone taken in the constructor; each carries the identity scope
     * that clear() later empties, so a config and its DAO must stay paired.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig parentInfoDaoConfig;
    private final DaoConfig staffInfoDaoConfig;
    private final DaoConfig kinShipDaoConfig;
    private final DaoConfig studentInfoDaoConfig;
    private final DaoConfig characterDaoConfig;
    private final DaoConfig characterLabelDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig schoolInfoDaoConfig;
    private final DaoConfig clazzInfoDaoConfig;
    private final DaoConfig positionDaoConfig;
    private final DaoConfig clazzStudentDaoConfig;
    private final DaoConfig clazzAllStudentDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig emMessageDaoConfig;
    private final DaoConfig contactListDaoConfig;

    /**
     * Each DAO is built once in the constructor and never reassigned, so a getter returns the same
     * instance for the whole life of the session.
     */
    private final UserInfoDao userInfoDao;
    private final ParentInfoDao parentInfoDao;
    private final StaffInfoDao staffInfoDao;
    private final KinShipDao kinShipDao;
    private final StudentInfoDao studentInfoDao;
    private final CharacterDao characterDao;
    private final CharacterLabelDao characterLabelDao;
    private final CardDao cardDao;
    private final SchoolInfoDao schoolInfoDao;
    private final ClazzInfoDao clazzInfoDao;
    private final PositionDao positionDao;
    private final ClazzStudentDao clazzStudentDao;
    private final ClazzAllStudentDao clazzAllStudentDao;
    private final MessageDao messageDao;
    private final EmMessageDao emMessageDao;
    private final ContactListDao contactListDao;

    /**
     * The map must hold an entry for each of the sixteen DAO classes read below; a missing key
     * makes get return null, and the clone call then throws NullPointerException before any DAO is
     * built. The type decides what kind of identity scope every cloned config receives.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database handed to the superclass is the one the inherited generic session methods
        // work on.
        super(db);

        // The scope is set on this session's clone rather than on the map's entry, so two sessions
        // built from the same map keep separate caches of loaded entities.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        parentInfoDaoConfig = daoConfigMap.get(ParentInfoDao.class).clone();
        parentInfoDaoConfig.initIdentityScope(type);

        staffInfoDaoConfig = daoConfigMap.get(StaffInfoDao.class).clone();
        staffInfoDaoConfig.initIdentityScope(type);

        kinShipDaoConfig = daoConfigMap.get(KinShipDao.class).clone();
        kinShipDaoConfig.initIdentityScope(type);

        studentInfoDaoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoDaoConfig.initIdentityScope(type);

        characterDaoConfig = daoConfigMap.get(CharacterDao.class).clone();
        characterDaoConfig.initIdentityScope(type);

        characterLabelDaoConfig = daoConfigMap.get(CharacterLabelDao.class).clone();
        characterLabelDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        schoolInfoDaoConfig =daoConfigMap.get(SchoolInfoDao.class).clone();
        schoolInfoDaoConfig.initIdentityScope(type);

        clazzInfoDaoConfig =daoConfigMap.get(ClazzInfoDao.class).clone();
        clazzInfoDaoConfig.initIdentityScope(type);

        positionDaoConfig =daoConfigMap.get(PositionDao.class).clone();
        positionDaoConfig.initIdentityScope(type);

        clazzStudentDaoConfig =daoConfigMap.get(ClazzStudentDao.class).clone();
        clazzStudentDaoConfig.initIdentityScope(type);

        clazzAllStudentDaoConfig =daoConfigMap.get(ClazzAllStudentDao.class).clone();
        clazzAllStudentDaoConfig.initIdentityScope(type);

        messageDaoConfig =daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        emMessageDaoConfig =daoConfigMap.get(EmMessageDao.class).clone();
        emMessageDaoConfig.initIdentityScope(type);

        contactListDaoConfig =daoConfigMap.get(ContactListDao.class).clone();
        contactListDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because each DAO takes its
        // config and this session when it is constructed.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        parentInfoDao = new ParentInfoDao(parentInfoDaoConfig, this);
        staffInfoDao = new StaffInfoDao(staffInfoDaoConfig, this);
        kinShipDao = new KinShipDao(kinShipDaoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoDaoConfig, this);
        characterDao = new CharacterDao(characterDaoConfig, this);
        characterLabelDao = new CharacterLabelDao(characterLabelDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        schoolInfoDao = new SchoolInfoDao(schoolInfoDaoConfig, this);
        clazzInfoDao = new ClazzInfoDao(clazzInfoDaoConfig, this);
        positionDao = new PositionDao(positionDaoConfig, this);
        clazzStudentDao = new ClazzStudentDao(clazzStudentDaoConfig, this);
        clazzAllStudentDao = new ClazzAllStudentDao(clazzAllStudentDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        emMessageDao = new EmMessageDao(emMessageDaoConfig, this);
        contactListDao = new ContactListDao(contactListDaoConfig, this);

        // Registration maps each entity class to its DAO; without it the inherited generic methods
        // such as insert(entity) or load(Class, key) could not find a DAO for that class.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(ParentInfo.class, parentInfoDao);
        registerDao(StaffInfo.class, staffInfoDao);
        registerDao(KinShip.class, kinShipDao);
        registerDao(StudentInfo.class, studentInfoDao);
        registerDao(Character.class, characterDao);
        registerDao(CharacterLabel.class, characterLabelDao);
        registerDao(Card.class, cardDao);
        registerDao(SchoolInfo.class, schoolInfoDao);
        registerDao(ClazzInfo.class,clazzInfoDao);
        registerDao(Position.class,positionDao);
        registerDao(ClazzStudent.class,clazzStudentDao);
        registerDao(ClazzAllStudent.class,clazzAllStudentDao);
        registerDao(Message.class, messageDao);
        registerDao(EmMessage.class, emMessageDao);
        registerDao(ContactList.class, contactListDao);
    }

    /**
     * Empties the in-memory identity scope of every DAO, so later loads build fresh objects from
     * the database instead of returning cached instances; no database rows are touched. It expects
     * every config to hold a scope, which holds for any scope type other than
     * IdentityScopeType.None.
     */
    public void clear() {
        userInfoDaoConfig.getIdentityScope().clear();
        parentInfoDaoConfig.getIdentityScope().clear();
        staffInfoDaoConfig.getIdentityScope().clear();
        kinShipDaoConfig.getIdentityScope().clear();
        studentInfoDaoConfig.getIdentityScope().clear();
        characterDaoConfig.getIdentityScope().clear();
        characterLabelDaoConfig.getIdentityScope().clear();
        cardDaoConfig.getIdentityScope().clear();
        schoolInfoDaoConfig.getIdentityScope().clear();
        clazzInfoDaoConfig.getIdentityScope().clear();
        positionDaoConfig.getIdentityScope().clear();
        clazzStudentDaoConfig.getIdentityScope().clear();
        clazzAllStudentDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        emMessageDaoConfig.getIdentityScope().clear();
        contactListDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters only return the DAOs created in the constructor; none of them creates or looks
     * anything up.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public ParentInfoDao getParentInfoDao() {
        return parentInfoDao;
    }

    public StaffInfoDao getStaffInfoDao() {
        return staffInfoDao;
    }

    public KinShipDao getKinShipDao() {
        return kinShipDao;
    }

    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }

    public CharacterDao getCharacterDao() {
        return characterDao;
    }

    public CharacterLabelDao getCharacterLabelDao() {
        return characterLabelDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public SchoolInfoDao getSchoolInfoDao() {
        return schoolInfoDao;
    }

    public ClazzInfoDao getClazzInfoDao() {
        return clazzInfoDao;
    }

    public PositionDao getPositionDao() {
        return positionDao;
    }

    public ClazzStudentDao getClazzStudentDao() {
        return clazzStudentDao;
    }

    public ClazzAllStudentDao getClazzAllStudentDao() {
        return clazzAllStudentDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public EmMessageDao getEmMessageDao() {
        return emMessageDao;
    }

    /**
     * Like the other getters, this never returns null once the constructor has finished.
     */
    public ContactListDao getContactListDao() {
        return contactListDao;
    }
}
