/*
 * Message-count response covering thirteen feature categories, each with a title and a
 * messageNumber, plus a personal code and count and an overall status. Each category has its own
 * class with the same two fields, so adding a category means adding both a class and a field.
 */
package com.obtario.school.jbean;

public class JRedPointBean {

    /**
     * The dollar sign is legal in a Java identifier, so this field name can match a key that
     * starts with it.
     */
    public $categoriesBean $categories;
    public PersonalBean personal;
    public int status;

    public static class $categoriesBean {

        /**
         * Field names are capitalized to match the category keys, and any category absent from the
         * response stays null.
         */
        public SchoolNewsBean SchoolNews;
        public AttendanceManageBean AttendanceManage;
        public LeaveBean Leave;
        public SchoolBusBean SchoolBus;
        public NoticeBean Notice;
        public RecipeBean Recipe;
        public HealthManagerBean HealthManager;
        public MedicineTakingRemindingBean MedicineTakingReminding;
        public XiaofutongBean Xiaofutong;
        public SchoolVideoBean SchoolVideo;
        public CityActBean CityAct;
        public MailerBean Mailer;
        public CourseBean Course;

        public static class SchoolNewsBean {

            public String title;
            /**
             * An int, so it reads 0 when absent.
             */
            public int messageNumber;
        }

        public static class AttendanceManageBean {

            public String title;
            public int messageNumber;
        }

        public static class LeaveBean {

            public String title;
            public int messageNumber;
        }

        public static class SchoolBusBean {

            public String  title;
            public int messageNumber;
        }

        public static class NoticeBean {

            public String title;
            public int messageNumber;
        }

        public static class RecipeBean {

            public String title;
            public int messageNumber;
        }

        public static class HealthManagerBean {

            public String title;
            public int messageNumber;
        }

        public static class MedicineTakingRemindingBean {

            public String title;
            public int messageNumber;
        }

        public static class XiaofutongBean {

            public String title;
            public int messageNumber;
        }

        public static class SchoolVideoBean {

            public String title;
            public int messageNumber;
        }

        public static class CityActBean {

            public String title;
            public int messageNumber;
        }

        /**
         * Unlike its siblings this is an inner class, so each instance is tied to an enclosing
         * $categoriesBean.
         */
        public class MailerBean {

            public String title;
            public int messageNumber;
        }

        public static class CourseBean {

            public String title;
            public int messageNumber;
        }
    }

    public static class PersonalBean {

        /**
         * Both counts read 0 when absent.
         */
        public int code;
        public int count;
    }
}
